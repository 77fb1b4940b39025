/*
 * Registers the mod's fifteen enchantments with Forge through one deferred register, each under a
 * lower-case name and built lazily by its supplier. Each entry fixes a rarity, the item category
 * it may go on, and the equipment slots whose items count when its level is read from an entity.
 * All five curses, Indestruction, Soul Bound and Lightning Bolt are very rare; the rest are rare.
 * The register creates nothing until the enchantment registry event fires.
 */
package de.belvira.legendmod.common.enchantment;

import de.belvira.legendmod.Legendmod;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only static fields; the RegistryObject handles stay empty until registration has run, so get()
 * on any of them must come after it.
 */
public class ModEnchantments {

    /**
     * The four armour slots, so an armour enchantment counts on any worn piece; vanilla's
     * per-entity lookup takes the highest level found over the listed slots.
     */
    private static final EquipmentSlotType[] ARMOR_SLOTS = {EquipmentSlotType.HEAD, EquipmentSlotType.CHEST, EquipmentSlotType.LEGS, EquipmentSlotType.FEET};
    /**
     * Main hand plus the four armour slots but not the off hand, so an enchanted item held in the
     * off hand is not found through these slots.
     */
    private static final EquipmentSlotType[] HAND_AND_ARMOR_SLOTS = {EquipmentSlotType.MAINHAND, EquipmentSlotType.HEAD, EquipmentSlotType.CHEST, EquipmentSlotType.LEGS, EquipmentSlotType.FEET};

    /**
     * Names registered here get the mod id as namespace, so "adrenaline" becomes
     * MOD_ID:adrenaline.
     */
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, Legendmod.MOD_ID);

    // Hurt at low health: worn armour.
    public static final RegistryObject<Enchantment> ADRENALINE = ENCHANTMENTS.register("adrenaline", () -> new AdrenalineEnchantment(Enchantment.Rarity.RARE, EnchantmentType.ARMOR, ARMOR_SLOTS));
    // Shield breaking with a sword.
    public static final RegistryObject<Enchantment> BREACHING = ENCHANTMENTS.register("breaching", () -> new BreachingEnchantment(Enchantment.Rarity.RARE, EnchantmentType.WEAPON, EquipmentSlotType.MAINHAND));
    // Wears the held item on attack and the worn armour when hurt.
    public static final RegistryObject<Enchantment> BREAKING_CURSE = ENCHANTMENTS.register("breaking_curse", () -> new BreakingCurseEnchantment(Enchantment.Rarity.VERY_RARE, EnchantmentType.BREAKABLE, HAND_AND_ARMOR_SLOTS));
    // Costs health on a kill.
    public static final RegistryObject<Enchantment> DEATH_STEALER_CURSE = ENCHANTMENTS.register("death_stealer_curse", () -> new DeathStealerCurseEnchantment(Enchantment.Rarity.VERY_RARE, EnchantmentType.WEAPON, EquipmentSlotType.MAINHAND));
    /**
     * Bows in the main hand only; a bow held in the off hand is not found through this slot.
     */
    public static final RegistryObject<Enchantment> FOCUS = ENCHANTMENTS.register("focus", () -> new FocusEnchantment(Enchantment.Rarity.RARE, EnchantmentType.BOW, EquipmentSlotType.MAINHAND));
    /**
     * Same category and slot as Focus, but very rare, the rarity every curse here has.
     */
    public static final RegistryObject<Enchantment> INACCURACY_CURSE = ENCHANTMENTS.register("inaccuracy_curse", () -> new InaccuracyCurseEnchantment(Enchantment.Rarity.VERY_RARE, EnchantmentType.BOW, EquipmentSlotType.MAINHAND));
    // Repairs the held item on attack and the worn armour when hurt; tools through the events.
    public static final RegistryObject<Enchantment> INDESTRUCTION = ENCHANTMENTS.register("indestruction", () -> new IndestructionEnchantment(Enchantment.Rarity.VERY_RARE, EnchantmentType.BREAKABLE, HAND_AND_ARMOR_SLOTS));
    // Heals on a kill.
    public static final RegistryObject<Enchantment> LIFE_STEALER = ENCHANTMENTS.register("life_stealer", () -> new LifeStealerEnchantment(Enchantment.Rarity.RARE, EnchantmentType.WEAPON, EquipmentSlotType.MAINHAND));
    /**
     * The one bow enchantment here that is very rare without being a curse; main hand only as
     * well.
     */
    public static final RegistryObject<Enchantment> LIGHTNING_BOLT = ENCHANTMENTS.register("lightning_bolt", () -> new LightningBoltEnchantment(Enchantment.Rarity.VERY_RARE, EnchantmentType.BOW, EquipmentSlotType.MAINHAND));
    // Read on the boots.
    public static final RegistryObject<Enchantment> MAGMA_WALKER = ENCHANTMENTS.register("magma_walker", () -> new MagmaWalkerEnchantment(Enchantment.Rarity.RARE, EnchantmentType.ARMOR_FEET, EquipmentSlotType.FEET));
    // Excludes Fortune and Silk Touch: a digging tool.
    public static final RegistryObject<Enchantment> MISFORTUNE_CURSE = ENCHANTMENTS.register("misfortune_curse", () -> new MisfortuneCurseEnchantment(Enchantment.Rarity.VERY_RARE, EnchantmentType.DIGGER, EquipmentSlotType.MAINHAND));
    // Hurt at low health: worn armour.
    public static final RegistryObject<Enchantment> OTIUM_CURSE = ENCHANTMENTS.register("otium_curse", () -> new OtiumCurseEnchantment(Enchantment.Rarity.VERY_RARE, EnchantmentType.ARMOR, ARMOR_SLOTS));
    // Kept on death: any item.
    public static final RegistryObject<Enchantment> SOUL_BOUND = ENCHANTMENTS.register("soul_bound", () -> new SoulBoundEnchantment(Enchantment.Rarity.VERY_RARE, EnchantmentType.BREAKABLE, EquipmentSlotType.values()));
    // Read on the leggings.
    public static final RegistryObject<Enchantment> SWIFT_SNEAK = ENCHANTMENTS.register("swift_sneak", () -> new SwiftSneakEnchantment(Enchantment.Rarity.RARE, EnchantmentType.ARMOR_LEGS, EquipmentSlotType.LEGS));
    // Read on every armour piece.
    public static final RegistryObject<Enchantment> VITALITY = ENCHANTMENTS.register("vitality", () -> new VitalityEnchantment(Enchantment.Rarity.RARE, EnchantmentType.ARMOR, ARMOR_SLOTS));
}
