// Stand-in for Minecraft's Enchantment: not the game; only what this mod calls.
package net.minecraft.enchantment;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

/** An enchantment's rules with plain defaults that the mod's enchantments override. */
public abstract class Enchantment extends net.minecraftforge.registries.ForgeRegistryEntry<Enchantment> {
    private final Rarity rarity;
    private final EnchantmentType type;
    private final EquipmentSlotType[] slots;

    protected Enchantment(Rarity rarity, EnchantmentType type, EquipmentSlotType[] slots) {
        this.rarity = rarity;
        this.type = type;
        this.slots = slots;
    }

    /** Maximum level. */
    public int func_77325_b() {
        return 1;
    }

    /** Minimum enchantability for a level. */
    public int func_77321_a(int level) {
        return 1 + level * 10;
    }

    /** Maximum enchantability for a level. */
    public int func_223551_b(int level) {
        return func_77321_a(level) + 5;
    }

    /** Treasure enchantment. */
    public boolean func_185261_e() {
        return false;
    }

    /** Curse. */
    public boolean func_190936_d() {
        return false;
    }

    public boolean isAllowedOnBooks() {
        return true;
    }

    /** Whether this may sit on an item together with the other one; subclasses narrow it. */
    protected boolean func_77326_a(Enchantment other) {
        return this != other;
    }

    /** Compatible when each of the two allows the other. */
    public final boolean func_191560_c(Enchantment other) {
        return func_77326_a(other) && other.func_77326_a(this);
    }

    /** Called for each enchantment on the victim's items when it is hurt by an entity. */
    public void func_151367_b(LivingEntity user, Entity attacker, int level) {
    }

    /** Called for each enchantment on the attacker's items after it damaged a target. */
    public void func_151368_a(LivingEntity user, Entity target, int level) {
    }

    public enum Rarity {
        RARE,
        VERY_RARE
    }
}
