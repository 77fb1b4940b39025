/*
 * Curse whose two combat callbacks add a fixed 5 to an item's func_77952_i value through
 * func_196085_b. The attack callback always changes the main-hand stack. The hurt callback checks
 * each of the four armour slots separately and changes only those whose enchantment map contains
 * the registered Breaking curse. Neither callback reads the level, so each level behaves the same,
 * and both call the superclass method afterward.
 */
package de.belvira.legendmod.common.enchantment;

import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;

public class BreakingCurseEnchantment extends Enchantment {
	private static int[] constants;

	/**
	 * Returns constants[0], which is 1.
	 */
	@Override
	public int func_77325_b() {
		return BreakingCurseEnchantment.constants[0];
	}

	private static void initConstants() {
		// Index 0 is 1, index 1 is 0, and index 2 is 5, the amount added on each trigger.
		BreakingCurseEnchantment.constants = new int[3];
		BreakingCurseEnchantment.constants[0] = " ".length();
		BreakingCurseEnchantment.constants[1] = 0;
		BreakingCurseEnchantment.constants[2] = 5;
	}

	@Override
	public boolean isAllowedOnBooks() {
		// Returns false; func_190936_d and func_185261_e both return true because constants[0] is
		// 1.
		return BreakingCurseEnchantment.constants[1] != 0;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	@Override
	public boolean func_190936_d() {
		return BreakingCurseEnchantment.constants[0] != 0;
	}

	// Attacking wears down the main hand item
	@Override
	public void func_151368_a(LivingEntity user, Entity target, int level) {
		// The main-hand stack is not checked for the curse: whatever is held gets 5 added, so a
		// value of 10 becomes 15.
		ItemStack mainHand = user.func_184582_a(EquipmentSlotType.MAINHAND);
		mainHand.func_196085_b(mainHand.func_77952_i()
				+ BreakingCurseEnchantment.constants[2]);
		super.func_151368_a(user, target, level);
	}

	protected BreakingCurseEnchantment(Enchantment.Rarity rarity, EnchantmentType type, EquipmentSlotType... slots) {
		super(rarity, type, slots);
	}

	static {
		initConstants();
	}

	@Override
	public boolean func_185261_e() {
		return BreakingCurseEnchantment.constants[0] != 0;
	}

	// Getting hurt wears down every armor piece carrying this curse
	@Override
	public void func_151367_b(LivingEntity user, Entity attacker, int level) {
		ItemStack feet = user.func_184582_a(EquipmentSlotType.FEET);
		ItemStack legs = user.func_184582_a(EquipmentSlotType.LEGS);
		ItemStack chest = user.func_184582_a(EquipmentSlotType.CHEST);
		ItemStack head = user.func_184582_a(EquipmentSlotType.HEAD);
		// Each slot's map is read separately, so on one hit a cursed head piece and cursed feet
		// piece each gain 5.
		Map<Enchantment, Integer> feetEnchantments = EnchantmentHelper.func_82781_a(feet);
		Map<Enchantment, Integer> legsEnchantments = EnchantmentHelper.func_82781_a(legs);
		Map<Enchantment, Integer> chestEnchantments = EnchantmentHelper.func_82781_a(chest);
		Map<Enchantment, Integer> headEnchantments = EnchantmentHelper.func_82781_a(head);
		if (isNonZero(feetEnchantments.containsKey(ModEnchantments.BREAKING_CURSE.get())
				? 1
				: 0)) {
			feet.func_196085_b(feet.func_77952_i()
					+ BreakingCurseEnchantment.constants[2]);
		}

		if (isNonZero(legsEnchantments
				.containsKey(ModEnchantments.BREAKING_CURSE.get()) ? 1 : 0)) {
			legs.func_196085_b(legs.func_77952_i()
					+ BreakingCurseEnchantment.constants[2]);
		}

		if (isNonZero(chestEnchantments.containsKey(ModEnchantments.BREAKING_CURSE.get())
				? 1
				: 0)) {
			chest.func_196085_b(chest.func_77952_i()
					+ BreakingCurseEnchantment.constants[2]);
		}

		if (isNonZero(headEnchantments.containsKey(ModEnchantments.BREAKING_CURSE.get())
				? 1
				: 0)) {
			head.func_196085_b(head.func_77952_i()
					+ BreakingCurseEnchantment.constants[2]);
		}

		// The superclass call comes only after all four slots are updated.
		super.func_151367_b(user, attacker, level);
	}
}
