// Stand-in for Forge's BrewingRecipeRegistry: not the game; only what this mod calls.
package net.minecraftforge.common.brewing;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.ItemStack;

/** The brewing recipes added, in order; a brewing stand asks them for an output. */
public class BrewingRecipeRegistry {
    private static final List<IBrewingRecipe> recipes = new ArrayList<>();

    public static boolean addRecipe(IBrewingRecipe recipe) {
        return recipes.add(recipe);
    }

    /** The first non-empty output a recipe gives, or the empty stack. */
    public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        for (IBrewingRecipe recipe : recipes) {
            ItemStack output = recipe.getOutput(input, ingredient);
            if (!output.func_190926_b()) {
                return output;
            }
        }
        return ItemStack.field_190927_a;
    }
}
