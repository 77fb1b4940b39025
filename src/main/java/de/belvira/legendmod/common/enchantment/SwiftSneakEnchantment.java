/*
 * Defines a one-level enchantment whose cost methods use a linear formula. Its values are kept in
 * a static four-slot table filled at class load.
 */
package de.belvira.legendmod.common.enchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class SwiftSneakEnchantment extends Enchantment {

    private static int[] constants;

    static {
        initConstants();
    }

    protected SwiftSneakEnchantment(Rarity rarity, EnchantmentType type, EquipmentSlotType... slots) {
        super(rarity, type, slots);
    }

    @Override
    public int func_77321_a(int level) {
        // Computes 10 + 20 × (level − 1), so level 1 gives 10 and level 3 gives 50.
        return constants[0] + constants[1] * (level - constants[2]);
    }

    @Override
    public int func_223551_b(int level) {
        // Calls super.func_77321_a rather than the override above, so the 50 is added to the base
        // class value, not to 10 + 20 × (level − 1).
        return super.func_77321_a(level) + constants[3];
    }

    @Override
    public int func_77325_b() {
        // Slot 2 (1) is also the offset subtracted in func_77321_a.
        return constants[2];
    }

    private static void initConstants() {
        constants = new int[4];
        constants[0] = 10;
        constants[1] = 20;
        constants[2] = 1;
        constants[3] = 50;
    }

}
