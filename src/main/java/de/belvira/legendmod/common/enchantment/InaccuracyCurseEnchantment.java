/*
 * Enchantment defined only by constant answers: 3 from func_77325_b, true from func_190936_d and
 * func_185261_e, and false from isAllowedOnBooks. It has no callbacks of its own, and
 * FocusEnchantment's compatibility check rejects the registry's instance of it.
 */
package de.belvira.legendmod.common.enchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class InaccuracyCurseEnchantment extends Enchantment {
	private static int[] constants;

	@Override
	public boolean func_190936_d() {
		return InaccuracyCurseEnchantment.constants[1] != 0;
	}

	@Override
	public int func_77325_b() {
		return InaccuracyCurseEnchantment.constants[0];
	}

	@Override
	public boolean func_185261_e() {
		return InaccuracyCurseEnchantment.constants[1] != 0;
	}

	@Override
	public boolean isAllowedOnBooks() {
		return InaccuracyCurseEnchantment.constants[2] != 0;
	}

	private static void initConstants() {
		// Index 0 is 3, index 1 is 1 and index 2 is 0; the static block fills the array at class
		// initialisation, before any override reads it.
		InaccuracyCurseEnchantment.constants = new int[3];
		InaccuracyCurseEnchantment.constants[0] = new StringBuilder()
				.append(" ").append("  ").toString().length();
		InaccuracyCurseEnchantment.constants[1] = " ".length();
		InaccuracyCurseEnchantment.constants[2] = 0;
	}

	protected InaccuracyCurseEnchantment(Enchantment.Rarity rarity, EnchantmentType type, EquipmentSlotType... slots) {
		super(rarity, type, slots);
	}

	static {
		initConstants();
	}
}
