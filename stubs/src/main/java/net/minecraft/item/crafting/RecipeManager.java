// Stand-in for Minecraft's RecipeManager: not the game; only what this mod calls.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.inventory.IInventory;
import net.minecraft.world.World;

/** Holds the recipes given to it, in order. */
public class RecipeManager {
    private final List<IRecipe<?>> recipes = new ArrayList<>();

    /** Replaces the held recipes with the given ones. */
    public void func_223389_a(Iterable<IRecipe<?>> recipes) {
        this.recipes.clear();
        recipes.forEach(this.recipes::add);
    }

    /** The first held recipe of the type that matches the inventory. */
    @SuppressWarnings("unchecked")
    public <C extends IInventory, T extends IRecipe<C>> Optional<T> func_215371_a(IRecipeType<T> type, C inv, World world) {
        for (IRecipe<?> recipe : recipes) {
            if (recipe.func_222127_g() == type && ((T) recipe).func_77569_a(inv, world)) {
                return Optional.of((T) recipe);
            }
        }
        return Optional.empty();
    }
}
