/*
 * Defines a creative-menu item group whose icon is a new stack of the LEGEND_CRYSTAL item and
 * whose item list is filled exactly as ItemGroup fills it. A static initializer fills a two-entry
 * int table, then a one-entry string table for the label, then creates the shared LEGEND_MOD
 * instance. Each step reads the table built before it, so this order is required.
 */
package de.belvira.legendmod.core.itemgroup;

import de.belvira.legendmod.core.init.ItemInit;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class LegendModItemGroup extends ItemGroup {

	/**
	 * Holds 0 and 1 once initIntConstants runs; these serve as array indexes and sizes throughout
	 * the class.
	 */
	private static int[] intConstants;
	private static String[] stringConstants;
	
	public static final LegendModItemGroup LEGEND_MOD;

	public LegendModItemGroup(int index, String label) {
		super(index, label);
		
	}
	
	/**
	 * Adds nothing of its own; the list is filled exactly as the parent class fills it.
	 */
	@Override
	public void func_78018_a(NonNullList<ItemStack> items) {
		super.func_78018_a(items);
	}

	/**
	 * Builds a fresh ItemStack on each call from the registered LEGEND_CRYSTAL entry, so that
	 * entry must be available when the icon is first requested.
	 */
	@Override
	public ItemStack func_78016_d() {
		return new ItemStack(ItemInit.LEGEND_CRYSTAL.get());
	}
	
	private static void initIntConstants() {
		intConstants = new int[2];
		// Evaluates to 0: 132^194 is 70, 242^190 is 76, 70 & ~76 is 2, and 2^2 is 0.
		intConstants[0] = (((132 ^ 194) & ~(242 ^ 190)) ^ 2);
		// The one-space string gives 1, which sizes the string table.
		intConstants[1] = " ".length();
	}
	
	private static void initStringConstants() {
		// Must run after initIntConstants, since both the array size and the slot index come from
		// intConstants.
		stringConstants = new String[intConstants[1]];
		stringConstants[intConstants[0]] = decodeString("", "");
	}
	
	private static boolean isLess(final int n, final int n2) {
		return n < n2;
	}
	
	// Base64-decodes the first argument and XORs it with the characters of the key.
	private static String decodeString(final String s, final String s2) {
		final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] charArray = s2.toCharArray();
		// Key position n advances with every character and wraps by the key length, so with a
		// 3-char key the fourth character is XORed with key char 0 again.
		int n = LegendModItemGroup.intConstants[0];
		final char[] charArray2 = s3.toCharArray();
		for (int length = charArray2.length, i = LegendModItemGroup.intConstants[0]; isLess(i, length); ++i) {
			sb.append((char)(charArray2[i] ^ charArray[n % charArray.length]));
			"".length();
			++n;
			"".length();
			if ((0xD ^ 0x2) <= "  ".length()) {
				return null;
			}
		}
		return String.valueOf(sb);
	}
	
	static {
		initIntConstants();
		initStringConstants();
		// The current length of the inherited field_78032_a array becomes this group's index, and
		// the label is the only string-table entry.
		LEGEND_MOD = new LegendModItemGroup(field_78032_a.length, LegendModItemGroup.stringConstants[LegendModItemGroup.intConstants[0]]);
	}
}
