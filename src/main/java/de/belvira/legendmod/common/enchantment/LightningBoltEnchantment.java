/*
 * Defines a one-level enchantment with fixed settings: func_77325_b returns 1, and func_77321_a
 * and func_223551_b return 20 and 50.
 */
package de.belvira.legendmod.common.enchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class LightningBoltEnchantment extends Enchantment {

    private static int[] constants;

    static {
        initConstants();
    }

    protected LightningBoltEnchantment(Rarity rarity, EnchantmentType type, EquipmentSlotType... slots) {
        super(rarity, type, slots);
    }

    @Override
    public int func_77325_b() {
        return constants[0];
    }

    @Override
    public int func_77321_a(int level) {
        // The level argument is ignored, so level 1 and any other level both give 20.
        return constants[1];
    }

    @Override
    public int func_223551_b(int level) {
        // Also ignores the level, so the range from 20 to 50 never changes.
        return constants[2];
    }

    private static void initConstants() {
        constants = new int[3];
        constants[0] = 1;
        constants[1] = 20;
        constants[2] = 50;
    }

}
