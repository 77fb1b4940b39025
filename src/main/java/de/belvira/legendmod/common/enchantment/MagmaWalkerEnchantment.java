/*
 * Defines a two-level enchantment whose level costs grow linearly with the level. It refuses
 * Enchantments.field_185301_j as a partner. All values come from a static five-slot table filled
 * at class load.
 */
package de.belvira.legendmod.common.enchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.inventory.EquipmentSlotType;

public class MagmaWalkerEnchantment extends Enchantment {

    private static int[] constants;

    static {
        initConstants();
    }

    protected MagmaWalkerEnchantment(Rarity rarity, EnchantmentType type, EquipmentSlotType... slots) {
        super(rarity, type, slots);
    }

    @Override
    public int func_77325_b() {
        return constants[0];
    }

    @Override
    public int func_77321_a(int level) {
        // Level 1 gives 10 and level 2 gives 20.
        return level * constants[1];
    }

    @Override
    public int func_223551_b(int level) {
        // Builds on this.func_77321_a, so level 2 gives 20 + 15 = 35, a fixed 15 above the lower
        // value.
        return this.func_77321_a(level) + constants[2];
    }

    @Override
    protected boolean func_77326_a(Enchantment ench) {
        int compatible = super.func_77326_a(ench) ? 1 : 0;
        // Picks constants[3] when super accepts ench and ench is not field_185301_j, and
        // constants[4] otherwise; the answer is whether the picked slot is nonzero.
        return (compatible != 0
                && notSame(ench, Enchantments.field_185301_j) ? constants[3] : constants[4]) != 0;
    }

    private static boolean notSame(Object value1, Object value2) {
        return value1 != value2;
    }

    private static void initConstants() {
        // Slots 3 and 4 are read only through the != 0 test in func_77326_a.
        constants = new int[5];
        constants[0] = 2;
        constants[1] = 10;
        constants[2] = 15;
        constants[3] = " ".length();
        constants[4] = ((0x1 ^ 0x77) & ~(0xE2 ^ 0x94)) & ((0xB0 ^ 0xA4) & ~(0x7E ^ 0x62) ^ -" ".length());
    }

}
