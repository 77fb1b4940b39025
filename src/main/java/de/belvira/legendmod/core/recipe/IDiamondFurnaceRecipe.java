/*
 * Declares the diamond-furnace recipe contract on top of IRecipe over a RecipeWrapper: an input
 * accessor plus defaults that fix the recipe type and the size check. The type is looked up by
 * RECIPE_TYPE_ID, so whatever registers that type must use the same namespace and path.
 */
package de.belvira.legendmod.core.recipe;

import javax.annotation.Nonnull;

import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.items.wrapper.RecipeWrapper;

public interface IDiamondFurnaceRecipe extends IRecipe<RecipeWrapper> {
	
	ResourceLocation RECIPE_TYPE_ID = new ResourceLocation("legendmod", "diamondfurnace");
	
	Ingredient getInput();
	
	@Nonnull
	default IRecipeType<?> func_222127_g() {
		// Looks up the entry under RECIPE_TYPE_ID in Registry.field_218367_H on each call.
		return Registry.field_218367_H.func_82594_a(IDiamondFurnaceRecipe.RECIPE_TYPE_ID);
	}
	
	default boolean func_194133_a(final int width, final int height) {
		// Always false for any width and height: 0x7B^0x76 and 0x78^0x75 are both 0x0D, their XOR
		// is 0, and 0 ANDed with anything stays 0.
		return ((0x7B ^ 0x76 ^ (0x78 ^ 0x75)) & (0xF2 ^ 0xC1 ^ (0xD7 ^ 0x86) ^ -" ".length()) & "   ".length()) != 0x0;
	}
}
