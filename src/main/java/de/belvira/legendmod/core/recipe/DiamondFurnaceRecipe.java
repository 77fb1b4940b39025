/*
 * Represents one diamond-furnace recipe: a single input ingredient that produces a fixed output
 * stack when it accepts the stack in slot 0 of the wrapped inventory. The serializer comes from
 * RecipeSerializerInit, and DiamondFurnaceRecipeSerializer writes the ingredient list exposed here
 * to the network. A two-entry int table holding 0 and 1 supplies the slot index, the array size
 * and the boolean results.
 */
package de.belvira.legendmod.core.recipe;

import de.belvira.legendmod.core.init.RecipeSerializerInit;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.items.wrapper.RecipeWrapper;

public class DiamondFurnaceRecipe implements IDiamondFurnaceRecipe {
	
	private static int[] intConstants;
	private final ItemStack output;
	private final ResourceLocation id;
	private Ingredient input;
	
	public DiamondFurnaceRecipe(final ResourceLocation id, final Ingredient input, final ItemStack output) {
		this.id = id;
		this.output = output;
		this.input = input;
	}
	
	public boolean func_77569_a(final RecipeWrapper inv, final World world) {
		// Only slot 0 is tested, and other slots in the wrapper are ignored; a match returns true
		// (intConstants[1] is 1), and anything else returns false (intConstants[0] is 0).
		if (isNonZero(this.input.test(inv.func_70301_a(DiamondFurnaceRecipe.intConstants[0])) ? 1 : 0)) {
			return DiamondFurnaceRecipe.intConstants[1] != 0;
		}
		return DiamondFurnaceRecipe.intConstants[0] != 0;
	}
	
	private static boolean isNonZero(final int n) {
		return n != 0;
	}
	
	public ResourceLocation func_199560_c() {
		return this.id;
	}
	
	public IRecipeSerializer<?> func_199559_b() {
		return RecipeSerializerInit.DIAMONDFURNACE_SERIALIZER.get();
	}
	
	/**
	 * Returns the same stored stack instance on every call, for any inventory passed in.
	 */
	public ItemStack func_77572_b(final RecipeWrapper inv) {
		return this.output;
	}
	
	public ItemStack func_77571_b() {
		return this.output;
	}
	
	public Ingredient getInput() {
		return this.input;
	}
	
	public NonNullList<Ingredient> func_192400_c() {
		// A fresh one-element array with the input at index 0, which is the element the serializer
		// writes.
		final Ingredient[] ingredients = new Ingredient[DiamondFurnaceRecipe.intConstants[1]];
		ingredients[DiamondFurnaceRecipe.intConstants[0]] = this.input;
		return NonNullList.func_193580_a(null, ingredients);
	}
	
	private static void initIntConstants() {
		intConstants = new int[2];
		// Evaluates to 0: 0xEF^0xB3 is 0x5C, 0x1E^0x52 is 0x4C, 0x5C & ~0x4C is 0x10, and
		// 0x10^0x10 is 0.
		DiamondFurnaceRecipe.intConstants[0] = ((0xEF ^ 0xB3) & ~(0x1E ^ 0x52) ^ 0x10);
		DiamondFurnaceRecipe.intConstants[1] = " ".length();
	}
	
	static {
		initIntConstants();
	}
}
