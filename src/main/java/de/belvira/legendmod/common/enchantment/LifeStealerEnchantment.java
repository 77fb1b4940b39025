/*
 * Defines an enchantment that heals the user from func_151368_a by an amount that depends on its
 * level. Healing happens only when the target's func_70089_S returns false. Its settings and level
 * checks read a static three-slot table filled at class load. Compatibility is refused for the
 * DEATH_STEALER_CURSE instance.
 */
package de.belvira.legendmod.common.enchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class LifeStealerEnchantment extends Enchantment {

    /**
     * Slot 0 (2) is both the func_77325_b result and the level-2 key; slot 1 (1) is the level-1
     * key and true; slot 2 (0) is false.
     */
    private static int[] constants;

    static {
        initConstants();
    }

    protected LifeStealerEnchantment(Rarity rarity, EnchantmentType type, EquipmentSlotType... slots) {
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
    protected boolean func_77326_a(Enchantment ench) {
        // Yields true only when super accepts ench and ench is not DEATH_STEALER_CURSE; otherwise
        // constants[2] = 0 gives false.
        int compatible = super.func_77326_a(ench) ? 1 : 0;
        return (compatible != 0
                && notSame(ench, ModEnchantments.DEATH_STEALER_CURSE.get()) ? constants[1] : constants[2]) != 0;
    }

    @Override
    public void func_151368_a(LivingEntity user, Entity target, int level) {

        // Level 1 passes 1.0f and level 2 passes 2.0f. Any other level adds nothing. Both need
        // func_70089_S on target to return false, and target must not be null.
        if (intsEqual(level, constants[1])) {
            // Passing the boolean as 1 or 0 to isZero negates it, so healing runs only when
            // func_70089_S is false.
            if (isZero(target.func_70089_S() ? 1 : 0)) {
                user.func_70691_i(1.0f);
            }
        }
        // This check cannot overlap the one above, since one level cannot equal both 1 and 2.
        if (intsEqual(level, constants[0])) {
            if (isZero(target.func_70089_S() ? 1 : 0)) {
                user.func_70691_i(2.0f);
            }
        }

        // Runs at every level, including levels that healed nothing.
        super.func_151368_a(user, target, level);
    }

    private static boolean notSame(Object value1, Object value2) {
        return value1 != value2;
    }

    private static void initConstants() {
        constants = new int[3];
        constants[0] = 2;
        constants[1] = 1;
        constants[2] = 0;
    }

    private static boolean intsEqual(int value1, int value2) {
        return value1 == value2;
    }

    private static boolean isZero(int value1) {
        return value1 == 0;
    }

}
