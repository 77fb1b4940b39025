/*
 * Enchantment whose func_77325_b returns 3 and whose func_77321_a grows linearly with level;
 * func_223551_b adds 50 to the superclass's value of func_77321_a.
 */
package de.belvira.legendmod.common.enchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class BreachingEnchantment extends Enchantment {
	private static int[] constants;

	@Override
	public int func_223551_b(int level) {
		// This uses the superclass func_77321_a, not the override below, and adds 50: level 1 gives 11 + 50 = 61.
		return super.func_77321_a(level) + BreachingEnchantment.constants[4];
	}


	private static void initConstants() {
		// Index 0 is 3 (string lengths 1 plus 2), 1 is 12, 2 is 1, 3 is 9 and 4 is 50.
		BreachingEnchantment.constants = new int[5];
		BreachingEnchantment.constants[0] = new StringBuilder().append(" ")
				.append("  ").toString().length();
		BreachingEnchantment.constants[1] = 12;
		BreachingEnchantment.constants[2] = "1".length();
		BreachingEnchantment.constants[3] = 9;
		BreachingEnchantment.constants[4] = 50;
	}

	protected BreachingEnchantment(Enchantment.Rarity rarity, EnchantmentType type, EquipmentSlotType... slots) {
		super(rarity, type, slots);
	}

	@Override
	public int func_77325_b() {
		return BreachingEnchantment.constants[0];
	}

	@Override
	public int func_77321_a(int level) {
		// Computes 12 + (level - 1) * 9: level 1 gives 12, level 2 gives 21, level 3 gives 30;
		// level 0 would give 3.
		return BreachingEnchantment.constants[1]
				+ (level - BreachingEnchantment.constants[2]) * BreachingEnchantment.constants[3];
	}

	static {
		initConstants();
	}
}
