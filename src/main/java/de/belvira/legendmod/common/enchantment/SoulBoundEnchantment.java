/*
 * Defines a one-level enchantment that returns true from func_185261_e and false from
 * isAllowedOnBooks. It refuses Enchantments.field_190940_C as a partner, in addition to whatever
 * super refuses. Its values come from a static two-slot table filled at class load.
 */
package de.belvira.legendmod.common.enchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.inventory.EquipmentSlotType;

public class SoulBoundEnchantment extends Enchantment {

    private static int[] constants;

    static {
        initConstants();
    }

    protected SoulBoundEnchantment(Rarity rarity, EnchantmentType type, EquipmentSlotType... slots) {
        super(rarity, type, slots);
    }

    @Override
    public int func_77325_b() {
        return constants[0];
    }

    @Override
    public boolean func_185261_e() {
        return constants[0] != 0;
    }

    @Override
    public boolean isAllowedOnBooks() {
        return constants[1] != 0;
    }

    @Override
    protected boolean func_77326_a(Enchantment ench) {
        // Yields constants[0] = 1 only when super accepts ench and ench is not field_190940_C;
        // that instance picks 0, giving false.
        int compatible = super.func_77326_a(ench) ? 1 : 0;
        return (compatible != 0
                && notSame(ench, Enchantments.field_190940_C) ? constants[0] : constants[1]) != 0;
    }

    private static boolean notSame(Object value1, Object value2) {
        return value1 != value2;
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = 1;
        constants[1] = 0;
    }

}
