/*
 * Enchantment that returns 3 from func_77325_b, true from func_185261_e and false from
 * isAllowedOnBooks. Its only behaviour beyond these constants is the compatibility check against
 * the registered Inaccuracy curse.
 */
package de.belvira.legendmod.common.enchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class FocusEnchantment extends Enchantment {
	private static int[] constants;

	@Override
	public boolean isAllowedOnBooks() {
		return FocusEnchantment.constants[2] != 0;
	}

	// Cannot be combined with the Inaccuracy curse
	@Override
	protected boolean func_77326_a(Enchantment other) {
		boolean compatible;
		// Both conditions must hold for true. The curse is matched by reference to the object from
		// INACCURACY_CURSE.get(), so any other enchantment the superclass accepts stays
		// compatible.
		if (isNonZero(super.func_77326_a(other) ? 1 : 0)
				&& isNotSame(other, ModEnchantments.INACCURACY_CURSE.get())) {
			compatible = FocusEnchantment.constants[1] != 0;
		} else {
			compatible = FocusEnchantment.constants[2] != 0;
		}

		return compatible;
	}

	protected FocusEnchantment(Enchantment.Rarity rarity, EnchantmentType type, EquipmentSlotType... slots) {
		super(rarity, type, slots);
	}

	private static void initConstants() {
		// Index 0 is 3 (one space plus two), index 1 is 1 and index 2 is 0.
		FocusEnchantment.constants = new int[3];
		FocusEnchantment.constants[0] = new StringBuilder().append(" ")
				.append("  ").toString().length();
		FocusEnchantment.constants[1] = " ".length();
		FocusEnchantment.constants[2] = 0;
	}

	@Override
	public boolean func_185261_e() {
		return FocusEnchantment.constants[1] != 0;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isNotSame(Object first, Object second) {
		return first != second;
	}

	@Override
	public int func_77325_b() {
		return FocusEnchantment.constants[0];
	}

	static {
		initConstants();
	}
}
