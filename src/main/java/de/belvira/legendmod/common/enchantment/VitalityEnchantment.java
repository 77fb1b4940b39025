/*
 * Defines a one-level enchantment with only settings: func_185261_e returns true and
 * isAllowedOnBooks returns false. It has no hooks and no compatibility override.
 */
package de.belvira.legendmod.common.enchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class VitalityEnchantment extends Enchantment {

    /**
     * Slot 0 (1) serves as both the level count and true; slot 1 (0) is read as false.
     */
    private static int[] constants;

    static {
        initConstants();
    }

    protected VitalityEnchantment(Rarity rarity, EnchantmentType type, EquipmentSlotType... slots) {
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

    private static void initConstants() {
        constants = new int[2];
        constants[0] = 1;
        constants[1] = 0;
    }

}
