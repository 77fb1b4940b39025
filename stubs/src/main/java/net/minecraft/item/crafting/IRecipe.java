// Stand-in for Minecraft's IRecipe: not the game; only what this mod calls.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/** A recipe over an inventory of type C. */
public interface IRecipe<C extends net.minecraft.inventory.IInventory> {
    boolean func_77569_a(C inv, World world);

    ItemStack func_77572_b(C inv);

    boolean func_194133_a(int width, int height);

    ItemStack func_77571_b();

    ResourceLocation func_199560_c();

    IRecipeSerializer<?> func_199559_b();

    IRecipeType<?> func_222127_g();

    default NonNullList<Ingredient> func_192400_c() {
        return NonNullList.func_191196_a();
    }
}
