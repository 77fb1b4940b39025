/*
 * Defines an enchantment whose two hook methods reset the wear value on equipment that carries
 * ModEnchantments.INDESTRUCTION. func_151368_a rewrites the damage of the main-hand stack, and
 * func_151367_b rewrites the damage of each of the four armor stacks. A stack is changed only when
 * its own enchantment map contains INDESTRUCTION. The settings methods read a static two-slot
 * table, which is filled at class load before any instance exists. Compatibility is refused for
 * the BREAKING_CURSE instance.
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

public class IndestructionEnchantment extends Enchantment {

    /**
     * Slot 0 holds 1 and slot 1 holds 0; every override reads slot 0 as the number or as true, and
     * slot 1 as false.
     */
    private static int[] constants;

    static {
        // Runs once at class load, so constants is filled before any override can index it.
        initConstants();
    }

    protected IndestructionEnchantment(Rarity rarity, EnchantmentType type, EquipmentSlotType... slots) {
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
        // Because the ternary binds looser than &&, this yields constants[0] only when super
        // accepts ench and ench is not the BREAKING_CURSE instance; BREAKING_CURSE picks
        // constants[1] = 0, giving false.
        int compatible = super.func_77326_a(ench) ? 1 : 0;
        return (compatible != 0
                && notSame(ench, ModEnchantments.BREAKING_CURSE.get()) ? constants[0] : constants[1]) != 0;
    }

    @Override
    public void func_151368_a(LivingEntity user, Entity target, int level) {
        ItemStack mainhand = user.func_184582_a(EquipmentSlotType.MAINHAND);
        Map<Enchantment, Integer> enchMainhand = EnchantmentHelper.func_82781_a(mainhand);
        // Presence is tested on the main-hand stack's own map, not taken from the level argument.
        int hasIndestruction = enchMainhand.containsKey(ModEnchantments.INDESTRUCTION.get()) ? 1 : 0;
        // If func_77958_k returns 250, the value set is -(250 + 1) = -251.
        if (hasIndestruction != 0) {
            // a negative damage value keeps the item from wearing out
            mainhand.func_196085_b(-(mainhand.func_77958_k() + constants[0]));
        }
        // Runs after the damage rewrite, whether or not the stack was changed.
        super.func_151368_a(user, target, level);
    }

    @Override
    public void func_151367_b(LivingEntity user, Entity attacker, int level) {
        ItemStack feet = user.func_184582_a(EquipmentSlotType.FEET);
        ItemStack legs = user.func_184582_a(EquipmentSlotType.LEGS);
        ItemStack torso = user.func_184582_a(EquipmentSlotType.CHEST);
        ItemStack head = user.func_184582_a(EquipmentSlotType.HEAD);
        Map<Enchantment, Integer> enchFeet = EnchantmentHelper.func_82781_a(feet);
        Map<Enchantment, Integer> enchLegs = EnchantmentHelper.func_82781_a(legs);
        Map<Enchantment, Integer> enchChest = EnchantmentHelper.func_82781_a(torso);
        Map<Enchantment, Integer> enchHead = EnchantmentHelper.func_82781_a(head);
        // Each armor slot is checked and rewritten separately, with no added constant; a piece
        // whose func_77958_k is 250 gets -250.
        int hasIndestruction = enchFeet.containsKey(ModEnchantments.INDESTRUCTION.get()) ? 1 : 0;
        if (hasIndestruction != 0) {
            feet.func_196085_b(-feet.func_77958_k());
        }

        hasIndestruction = enchLegs.containsKey(ModEnchantments.INDESTRUCTION.get()) ? 1 : 0;
        if (hasIndestruction != 0) {
            legs.func_196085_b(-legs.func_77958_k());
        }

        hasIndestruction = enchChest.containsKey(ModEnchantments.INDESTRUCTION.get()) ? 1 : 0;
        if (hasIndestruction != 0) {
            torso.func_196085_b(-torso.func_77958_k());

        }

        hasIndestruction = enchHead.containsKey(ModEnchantments.INDESTRUCTION.get()) ? 1 : 0;
        if (hasIndestruction != 0) {
            head.func_196085_b(-head.func_77958_k());
        }

        // Runs after all four armor slots have been handled.
        super.func_151367_b(user, attacker, level);
    }

    /**
     * Compares references, so only the same registered instance counts as equal.
     */
    private static boolean notSame(Object value1, Object value2) {
        return value1 != value2;
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = 1;
        constants[1] = 0;
    }

}
