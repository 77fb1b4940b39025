/*
 * Curse whose attack callback lowers the user's func_110143_aJ value through func_70606_j, but
 * only when the target's func_70089_S reports false. The amount is 1 at level 1 and 2 at level 2.
 * When the current value is not above that amount, the value is set to 0.5 instead of being
 * reduced.
 */
package de.belvira.legendmod.common.enchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class DeathStealerCurseEnchantment extends Enchantment {
	private static int[] constants;

	// Killing a target costs the user health, never dropping below half a heart
	@Override
	public void func_151368_a(LivingEntity user, Entity target, int level) {
		// Level 1: health 5.0 becomes 4.0 and health 1.5 becomes 0.5. Health 1.0 makes compare
		// return 0, which is not positive, so health is set to 0.5.
		if (isEqual(level, DeathStealerCurseEnchantment.constants[1])
				&& isZero(target.func_70089_S() ? 1 : 0)) {
			if (isPositive(compare(user.func_110143_aJ(), 1.0F))) {
				user.func_70606_j(user.func_110143_aJ() - 1.0F);
			} else {
				user.func_70606_j(0.5F);
			}
		}

		// Level 2 subtracts 2 with a threshold of 2, so health 3.0 becomes 1.0; any level other
		// than 1 or 2 goes straight to the superclass call.
		if (isEqual(level, DeathStealerCurseEnchantment.constants[0])
				&& isZero(target.func_70089_S() ? 1 : 0)) {
			if (isPositive(compare(user.func_110143_aJ(), 2.0F))) {
				user.func_70606_j(user.func_110143_aJ() - 2.0F);
			} else {
				user.func_70606_j(0.5F);
			}
		}

		super.func_151368_a(user, target, level);
	}

	@Override
	public int func_77325_b() {
		return DeathStealerCurseEnchantment.constants[0];
	}

	@Override
	public boolean func_185261_e() {
		return DeathStealerCurseEnchantment.constants[1] != 0;
	}

	private static boolean isEqual(int value, int other) {
		return value == other;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static void initConstants() {
		// Index 0 is 2 (two single spaces), index 1 is 1 and index 2 is 0.
		DeathStealerCurseEnchantment.constants = new int[3];
		DeathStealerCurseEnchantment.constants[0] = new StringBuilder()
				.append(" ").append(" ").toString().length();
		DeathStealerCurseEnchantment.constants[1] = " ".length();
		DeathStealerCurseEnchantment.constants[2] = 0;
	}

	protected DeathStealerCurseEnchantment(Enchantment.Rarity rarity, EnchantmentType type,
			EquipmentSlotType... slots) {
		super(rarity, type, slots);
	}

	@Override
	public boolean func_190936_d() {
		return DeathStealerCurseEnchantment.constants[1] != 0;
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}

	/**
	 * Returns false because constants[2] is 0.
	 */
	@Override
	public boolean isAllowedOnBooks() {
		return DeathStealerCurseEnchantment.constants[2] != 0;
	}

	// NaN compares as less than
	private static int compare(float value, float other) {
		// A value equal to other returns 0, which isPositive rejects, so health exactly at the
		// threshold takes the 0.5 branch.
		return value > other ? 1 : value == other ? 0 : -1;
	}

	static {
		initConstants();
	}
}
