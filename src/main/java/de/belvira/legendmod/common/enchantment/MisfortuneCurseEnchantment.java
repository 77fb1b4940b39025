/*
 * Defines a one-level curse made only of settings: func_185261_e and func_190936_d return true,
 * and isAllowedOnBooks returns false. It has no hooks. It refuses two enchantments,
 * Enchantments.field_185308_t and field_185306_r, in addition to whatever super refuses.
 */
package de.belvira.legendmod.common.enchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.inventory.EquipmentSlotType;

public class MisfortuneCurseEnchantment extends Enchantment {

    private static int[] constants;

    static {
        initConstants();
    }

    protected MisfortuneCurseEnchantment(Rarity rarity, EnchantmentType type, EquipmentSlotType... slots) {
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
    public boolean func_190936_d() {
        // Reads the same slot as func_185261_e, so both flags change together if slot 0 is edited.
        return constants[0] != 0;
    }

    /**
     * Although it is written after the getters, it runs from the static initializer at class load,
     * before any getter is called.
     */
    private static void initConstants() {
        constants = new int[2];
        constants[0] = 1;
        constants[1] = 0;
    }

    @Override
    protected boolean func_77326_a(Enchantment ench) {
        // Both notSame checks must pass; an ench equal to either listed enchantment picks
        // constants[1] = 0, giving false.
        int compatible = super.func_77326_a(ench) ? 1 : 0;
        return (compatible != 0
                && notSame(ench, Enchantments.field_185308_t) && notSame(ench, Enchantments.field_185306_r) ? constants[0] : constants[1]) != 0;
    }

    private static boolean notSame(Object value1, Object value2) {
        return value1 != value2;
    }

}
