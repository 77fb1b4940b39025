/*
 * Enchantment that acts in func_151367_b when the user's func_110143_aJ value is at or below a
 * threshold tied to the exact level: 4 at level 1, 5 at level 2 and 6 at level 3. Each matching
 * branch applies a new Effects.field_76424_c instance, removes five listed effects the user has
 * and calls func_70066_B when func_70027_ad is true. Every number comes from the static constants
 * array, which the static block fills at class initialisation, before any instance method reads
 * it. func_77326_a rejects pairing with the registered Otium curse.
 */
package de.belvira.legendmod.common.enchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

public class AdrenalineEnchantment extends Enchantment {
	/**
	 * Lookup table filled by initConstants: index 0 is 3, 1 is 1, 2 is 0, 3 is 100 and 4 is 2; the
	 * boolean overrides read nonzero as true.
	 */
	private static int[] constants;

	@Override
	public boolean func_185261_e() {
		// constants[1] is 1 and is never reassigned, so this returns true.
		return constants[1] != 0;
	}

	private static boolean isEqual(int value, int other) {
		return value == other;
	}

	private static void initConstants() {
		AdrenalineEnchantment.constants = new int[5];
		// A one-space string plus a two-space string has length 3, so index 0 holds 3, the level
		// tested by the third branch and the value func_77325_b returns.
		AdrenalineEnchantment.constants[0] = new StringBuilder().append(" ")
				.append("  ").toString().length();
		AdrenalineEnchantment.constants[1] = " ".length();
		AdrenalineEnchantment.constants[2] = 0;
		AdrenalineEnchantment.constants[3] = 100;
		AdrenalineEnchantment.constants[4] = 2;
	}

	// When hurt at low health, grants speed and clears harmful effects and fire
	@Override
	public void func_151367_b(LivingEntity user, Entity attacker, int level) {
		// Levels are matched by exact equality, so only one branch can run per call and a level
		// outside 1 to 3 does nothing. Float.compare(health, 4.0F) is zero or negative for health
		// of 4.0 or less, so 4.0 itself qualifies. A NaN health compares greater than any number
		// under Float.compare and skips every branch.
		float health = user.func_110143_aJ();
		if (isEqual(level, AdrenalineEnchantment.constants[1])
				&& isNonPositive(Float.compare(health, 4.0F))) {
			// The instance is built from constants[3] (100) and constants[1] (1) and is applied
			// before the removals; its effect is not among the five cleared below.
			user.func_195064_c(
					new EffectInstance(Effects.field_76424_c, AdrenalineEnchantment.constants[3],
							AdrenalineEnchantment.constants[1]));
			// Each removal is guarded by func_70644_a, so func_195063_d is called only for an
			// effect the user currently has.
			if (isNonZero(user.func_70644_a(Effects.field_76436_u) ? 1 : 0)) {
				user.func_195063_d(Effects.field_76436_u);
			}

			if (isNonZero(user.func_70644_a(Effects.field_76437_t) ? 1 : 0)) {
				user.func_195063_d(Effects.field_76437_t);
			}

			if (isNonZero(user.func_70644_a(Effects.field_82731_v) ? 1 : 0)) {
				user.func_195063_d(Effects.field_82731_v);
			}

			if (isNonZero(user.func_70644_a(Effects.field_76421_d) ? 1 : 0)) {
				user.func_195063_d(Effects.field_76421_d);
			}

			if (isNonZero(user.func_70644_a(Effects.field_76440_q) ? 1 : 0)) {
				user.func_195063_d(Effects.field_76440_q);
			}

			if (isNonZero(user.func_70027_ad() ? 1 : 0)) {
				user.func_70066_B();
			}
		}

		// Same steps as level 1 with a looser threshold: health 4.5 compares below 5.0 and passes
		// here, but would fail the level 1 check.
		if (isEqual(level, AdrenalineEnchantment.constants[4])
				&& isNonPositive(Float.compare(health, 5.0F))) {
			user.func_195064_c(
					new EffectInstance(Effects.field_76424_c, AdrenalineEnchantment.constants[3],
							AdrenalineEnchantment.constants[1]));
			if (isNonZero(user.func_70644_a(Effects.field_76436_u) ? 1 : 0)) {
				user.func_195063_d(Effects.field_76436_u);
			}

			if (isNonZero(user.func_70644_a(Effects.field_76437_t) ? 1 : 0)) {
				user.func_195063_d(Effects.field_76437_t);
			}

			if (isNonZero(user.func_70644_a(Effects.field_82731_v) ? 1 : 0)) {
				user.func_195063_d(Effects.field_82731_v);
			}

			if (isNonZero(user.func_70644_a(Effects.field_76421_d) ? 1 : 0)) {
				user.func_195063_d(Effects.field_76421_d);
			}

			if (isNonZero(user.func_70644_a(Effects.field_76440_q) ? 1 : 0)) {
				user.func_195063_d(Effects.field_76440_q);
			}

			if (isNonZero(user.func_70027_ad() ? 1 : 0)) {
				user.func_70066_B();
			}
		}

		// Level 3 matches constants[0]; health of exactly 6.0 gives Float.compare 0, which
		// isNonPositive accepts.
		if (isEqual(level, AdrenalineEnchantment.constants[0])
				&& isNonPositive(Float.compare(health, 6.0F))) {
			user.func_195064_c(
					new EffectInstance(Effects.field_76424_c, AdrenalineEnchantment.constants[3],
							AdrenalineEnchantment.constants[1]));
			if (isNonZero(user.func_70644_a(Effects.field_76436_u) ? 1 : 0)) {
				user.func_195063_d(Effects.field_76436_u);
			}

			if (isNonZero(user.func_70644_a(Effects.field_76437_t) ? 1 : 0)) {
				user.func_195063_d(Effects.field_76437_t);
			}

			if (isNonZero(user.func_70644_a(Effects.field_82731_v) ? 1 : 0)) {
				user.func_195063_d(Effects.field_82731_v);
			}

			if (isNonZero(user.func_70644_a(Effects.field_76421_d) ? 1 : 0)) {
				user.func_195063_d(Effects.field_76421_d);
			}

			if (isNonZero(user.func_70644_a(Effects.field_76440_q) ? 1 : 0)) {
				user.func_195063_d(Effects.field_76440_q);
			}

			if (isNonZero(user.func_70027_ad() ? 1 : 0)) {
				user.func_70066_B();
			}
		}

	}

	@Override
	public int func_77325_b() {
		// Returns 3, the highest level that func_151367_b handles.
		return AdrenalineEnchantment.constants[0];
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	protected AdrenalineEnchantment(Enchantment.Rarity rarity, EnchantmentType type, EquipmentSlotType... slots) {
		super(rarity, type, slots);
	}

	private static boolean isNotSame(Object first, Object second) {
		return first != second;
	}

	public boolean isAllowedOnBooks() {
		// constants[2] is 0, so this returns false.
		return AdrenalineEnchantment.constants[2] != 0;
	}

	// Cannot be combined with the Otium curse
	@Override
	protected boolean func_77326_a(Enchantment other) {
		boolean compatible;
		// True only when the superclass check passes and other is not the object returned by
		// OTIUM_CURSE.get(); the comparison is by reference.
		if (isNonZero(super.func_77326_a(other) ? 1 : 0)
				&& isNotSame(other, ModEnchantments.OTIUM_CURSE.get())) {
			compatible = AdrenalineEnchantment.constants[1] != 0;
		} else {
			compatible = AdrenalineEnchantment.constants[2] != 0;
		}

		return compatible;
	}

	static {
		// Runs once at class initialisation and fills constants before any constructor or override
		// can read it.
		initConstants();
	}

	private static boolean isNonPositive(int value) {
		return value <= 0;
	}
}
