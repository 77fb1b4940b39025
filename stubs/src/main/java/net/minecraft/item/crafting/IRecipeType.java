// Stand-in for Minecraft's IRecipeType: not the game; only what this mod calls.
package net.minecraft.item.crafting;

/** A kind of recipe; recipes are matched to it by identity. */
public interface IRecipeType<T extends IRecipe<?>> {
}
