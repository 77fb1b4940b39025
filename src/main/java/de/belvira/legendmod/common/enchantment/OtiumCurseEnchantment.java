/*
 * Defines a curse that acts only when func_151367_b fires. It reads the user's health and, if the
 * health is at or below a threshold tied to the level, applies Effects.field_76421_d for 100 ticks
 * at amplifier 1. Level 1 uses 4.0, level 2 uses 5.0, and the level in constants[0] uses 6.0. The
 * settings and levels all come from a static five-slot table filled at class load.
 */
package de.belvira.legendmod.common.enchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

public class OtiumCurseEnchantment extends Enchantment {

    private static int[] constants;

    static {
        initConstants();
    }

    protected OtiumCurseEnchantment(Rarity rarity, EnchantmentType type, EquipmentSlotType... slots) {
        super(rarity, type, slots);
    }

    @Override
    public int func_77325_b() {
        return constants[0];
    }

    @Override
    public boolean func_185261_e() {
        return constants[1] != 0;
    }

    @Override
    public boolean isAllowedOnBooks() {
        return constants[2] != 0;
    }

    @Override
    public boolean func_190936_d() {
        return constants[1] != 0;
    }

    @Override
    public void func_151367_b(LivingEntity user, Entity attacker, int level) {
        float health = user.func_110143_aJ();
        // compareDoubles returns 0 or less exactly when health is at most the threshold: at level
        // 1, health 4.0 gives 0 and applies the effect, while health 4.5 gives 1 and applies
        // nothing.
        if (intsEqual(level, constants[1]) && isNonPositive(compareDoubles(health, 4.0))) {
            user.func_195064_c(new EffectInstance(Effects.field_76421_d, constants[3], constants[1]));
        }
        // The branches are not chained with else, so each one tests the level on its own.
        if (intsEqual(level, constants[4]) && isNonPositive(compareDoubles(health, 5.0))) {
            user.func_195064_c(new EffectInstance(Effects.field_76421_d, constants[3], constants[1]));
        }
        if (intsEqual(level, constants[0]) && isNonPositive(compareDoubles(health, 6.0))) {
            user.func_195064_c(new EffectInstance(Effects.field_76421_d, constants[3], constants[1]));
        }
    }

    private static void initConstants() {
        constants = new int[5];
        // This slot is read both as the func_77325_b result and as the level that is tested
        // against 6.0.
        constants[0] = (146 ^ 149 ^ (238 ^ 238)) & (145 + 6 - 17 + 60 ^ 113 + 61 - 169 + 209 ^ -" ".length());
        constants[1] = 1;
        constants[2] = 0;
        constants[3] = 100;
        constants[4] = 2;
    }

    private static int compareDoubles(double value1, double value2) {
        // A NaN health fails both < and ==, so it returns 1 and never triggers the effect.
        return value1 < value2 ? -1 : (value1 == value2 ? 0 : 1);
    }

    private static boolean intsEqual(int value1, int value2) {
        return value1 == value2;
    }

    private static boolean isNonPositive(int value) {
        return value <= 0;
    }

}
