/*
 * Reads diamond-furnace recipes from JSON and moves them over a PacketBuffer in both directions.
 * JSON loading takes the output stack from one named object and the input ingredient from another,
 * and a two-entry string table holds both key names. The network reader and writer must agree on
 * order: output stack first, then the ingredient. A static initializer builds the int table (0, 1,
 * 2) before the string table, since the string table's size and slots, and decodeString, all read
 * it.
 */
package de.belvira.legendmod.core.recipe;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class DiamondFurnaceRecipeSerializer extends ForgeRegistryEntry<IRecipeSerializer<?>> implements IRecipeSerializer<DiamondFurnaceRecipe> {
	
	private static String[] stringConstants;
	private static int[] intConstants;
	
	public DiamondFurnaceRecipe func_199425_a_(final ResourceLocation id, final JsonObject json) {
		// The output comes from the object named by stringConstants[0], with CraftingHelper's flag
		// set to true (intConstants[1] is 1).
		final ItemStack stackFromJson = CraftingHelper.getItemStack(JSONUtils.func_152754_s(json, DiamondFurnaceRecipeSerializer.stringConstants[DiamondFurnaceRecipeSerializer.intConstants[0]]), DiamondFurnaceRecipeSerializer.intConstants[1] != 0);
		// The input ingredient is read from the object named by stringConstants[1].
		final Ingredient ingredient = Ingredient.func_199802_a(JSONUtils.func_152754_s(json, DiamondFurnaceRecipeSerializer.stringConstants[DiamondFurnaceRecipeSerializer.intConstants[1]]));
		// Arguments follow the constructor's order, ingredient before output, even though they
		// were read the other way round.
		return new DiamondFurnaceRecipe(id, ingredient, stackFromJson);
	}
	
	@Nullable
	public DiamondFurnaceRecipe func_199426_a_(final ResourceLocation id, final PacketBuffer buffer) {
		// Reads in the same order the writer below writes: the stack first, then the ingredient.
		final ItemStack output = buffer.func_150791_c();
		final Ingredient ingredient = Ingredient.func_199566_b(buffer);
		return new DiamondFurnaceRecipe(id, ingredient, output);
	}
	
	public void func_199427_a_(final PacketBuffer buffer, final DiamondFurnaceRecipe recipe) {
		// Written with the flag false (intConstants[0] is 0), unlike the true flag on the JSON
		// path.
		buffer.writeItemStack(recipe.func_77571_b(), DiamondFurnaceRecipeSerializer.intConstants[0] != 0);
		// Writes element 0 of the one-element list that DiamondFurnaceRecipe builds, which is its
		// input.
		recipe.func_192400_c().get(DiamondFurnaceRecipeSerializer.intConstants[0]).func_199564_a(buffer);
	}
	
	private static boolean isLess(final int n, final int n2) {
		return n < n2;
	}
	
	private static void initIntConstants() {
		intConstants = new int[3];
		// Evaluates to 0: 14^24 and 52^34 are both 22, and 22 & ~22 is 0.
		DiamondFurnaceRecipeSerializer.intConstants[0] = ((14 ^ 24) & ~(52 ^ 34));
		DiamondFurnaceRecipeSerializer.intConstants[1] = " ".length();
		DiamondFurnaceRecipeSerializer.intConstants[2] = "  ".length();
	}
	
	private static void initStringConstants() {
		// Size 2 from intConstants[2]; the two slots hold the JSON key names used for the output
		// and the input.
		stringConstants = new String[DiamondFurnaceRecipeSerializer.intConstants[2]];
		DiamondFurnaceRecipeSerializer.stringConstants[DiamondFurnaceRecipeSerializer.intConstants[0]] = decodeString("", "");
		DiamondFurnaceRecipeSerializer.stringConstants[DiamondFurnaceRecipeSerializer.intConstants[1]] = decodeString("", "");
	}
	
	// Base64-decodes the first argument and XORs it with the characters of the key.
	private static String decodeString(final String s, final String s2) {
		final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] charArray = s2.toCharArray();
		// Key index n wraps by the key length, so with a 2-char key the third decoded character is
		// XORed with key char 0.
		int n = DiamondFurnaceRecipeSerializer.intConstants[0];
		final char[] charArray2 = s3.toCharArray();
		for (int length = charArray2.length, i = DiamondFurnaceRecipeSerializer.intConstants[0]; isLess(i, length); ++i) {
			sb.append((char)(charArray2[i] ^ charArray[n % charArray.length]));
			"".length();
			++n;
			"".length();
			if (((0x74 ^ 0x62 ^ (0x1C ^ 0xE)) & (0xBC ^ 0xA7 ^ (0xB7 ^ 0xC0) ^ -" ".length()) & ((0xB8 ^ 0xA8 ^ (0x6D ^ 0x6F)) & (0x44 ^ 0x43 ^ (0x6A ^ 0x69) ^ -" ".length()) ^ -" ".length())) != 0x0) {
				return null;
			}
		}
		return String.valueOf(sb);
	}
	
	static {
		// The int table must come first, because initStringConstants and decodeString both index
		// into it.
		initIntConstants();
		initStringConstants();
	}
}
