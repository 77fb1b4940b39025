// Stand-in for Minecraft's EnchantmentType: not the game; only what this mod calls.
package net.minecraft.enchantment;

/** The item groups an enchantment is meant for. */
public enum EnchantmentType {
    ARMOR,
    ARMOR_FEET,
    ARMOR_LEGS,
    WEAPON,
    DIGGER,
    BREAKABLE,
    BOW
}
