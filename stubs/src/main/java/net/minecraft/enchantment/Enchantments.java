// Stand-in for Minecraft's Enchantments: not the game; only what this mod calls.
package net.minecraft.enchantment;

import net.minecraft.inventory.EquipmentSlotType;

/** The vanilla enchantments the mod names, as plain enchantments with the default rules. */
public class Enchantments {
    /** Frost Walker. */
    public static final Enchantment field_185301_j = plain(EnchantmentType.ARMOR_FEET, EquipmentSlotType.FEET);
    /** Silk Touch. */
    public static final Enchantment field_185306_r = plain(EnchantmentType.DIGGER, EquipmentSlotType.MAINHAND);
    /** Fortune. */
    public static final Enchantment field_185308_t = plain(EnchantmentType.DIGGER, EquipmentSlotType.MAINHAND);
    /** Curse of Vanishing. */
    public static final Enchantment field_190940_C = plain(EnchantmentType.BREAKABLE, EquipmentSlotType.values());

    private static Enchantment plain(EnchantmentType type, EquipmentSlotType... slots) {
        return new Enchantment(Enchantment.Rarity.RARE, type, slots) {
        };
    }
}
