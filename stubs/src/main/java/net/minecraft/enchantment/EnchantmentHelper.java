// Stand-in for Minecraft's EnchantmentHelper: not the game; only what this mod calls.
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;

/** Reads and writes the enchantments an ItemStack holds, and runs their hit hooks. */
public class EnchantmentHelper {
    /** A new map of the stack's enchantments to their levels, in the order they were added. */
    public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) {
        return new LinkedHashMap<>(stack.getEnchantments());
    }

    /** The level of the enchantment on the stack, 0 when it has none. */
    public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
        Integer level = stack.getEnchantments().get(enchantment);
        return level == null ? 0 : level;
    }

    /** The victim was hurt by the attacker: onUserHurt of each enchantment on each item the victim wears or holds. */
    public static void func_151384_a(LivingEntity user, Entity attacker) {
        for (EquipmentSlotType slot : EquipmentSlotType.values()) {
            for (Map.Entry<Enchantment, Integer> entry : func_82781_a(user.func_184582_a(slot)).entrySet()) {
                entry.getKey().func_151367_b(user, attacker, entry.getValue());
            }
        }
    }

    /** The user damaged the target: onEntityDamaged of each enchantment on each item the user wears or holds. */
    public static void func_151385_b(LivingEntity user, Entity target) {
        for (EquipmentSlotType slot : EquipmentSlotType.values()) {
            for (Map.Entry<Enchantment, Integer> entry : func_82781_a(user.func_184582_a(slot)).entrySet()) {
                entry.getKey().func_151368_a(user, target, entry.getValue());
            }
        }
    }
}
