// Stand-in for Forge's IBrewingRecipe: not the game; only what this mod calls.
package net.minecraftforge.common.brewing;

import net.minecraft.item.ItemStack;

public interface IBrewingRecipe {
    /** Whether the stack may stand in a bottle slot for this recipe. */
    boolean isInput(ItemStack input);

    /** Whether the stack may be the ingredient of this recipe. */
    boolean isIngredient(ItemStack ingredient);

    /** The brewed stack, or the empty stack when this recipe does not apply. */
    ItemStack getOutput(ItemStack input, ItemStack ingredient);
}
