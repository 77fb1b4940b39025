/*
 * Registers every item of the mod with Forge through one deferred register: crafting materials,
 * bows and arrows, tools, essences, three armour sets and forty effect swords. Most entries start
 * from group(), which gives a fresh Properties placed in the mod's creative tab, and may add
 * durability, stack size or food values before the item class is built inside a supplier. Armour
 * and swords take their durability and damage from CustomArmorMaterial and CustomToolMaterial, so
 * changing a material value changes every item of that set at once.
 */
package de.belvira.legendmod.core.init;

import de.belvira.legendmod.Legendmod;
import de.belvira.legendmod.common.material.CustomArmorMaterial;
import de.belvira.legendmod.common.material.CustomToolMaterial;
import de.belvira.legendmod.common.material.EnhancedPickaxeItem;
import de.belvira.legendmod.core.custombows.EnhancedBowItem;
import de.belvira.legendmod.core.custombows.FinalLegendBow;
import de.belvira.legendmod.core.custombows.citrinstar.CitrinStarItem;
import de.belvira.legendmod.core.custombows.multibow.LegendArrows.BlindnessArrowItem;
import de.belvira.legendmod.core.custombows.multibow.LegendArrows.FireArrowItem;
import de.belvira.legendmod.core.custombows.multibow.LegendArrows.PoisonArrowItem;
import de.belvira.legendmod.core.custombows.multibow.LegendArrows.WeaknessArrowItem;
import de.belvira.legendmod.core.custombows.multibow.LegendArrows.WitherArrowItem;
import de.belvira.legendmod.core.custombows.slingshot.LegendCrossbowItem;
import de.belvira.legendmod.core.effectarmor.LegendArmorItem;
import de.belvira.legendmod.core.effectarmor.LegendLeggingsItem;
import de.belvira.legendmod.core.effectarmor.NetherArmorItem;
import de.belvira.legendmod.core.effectessence.BlindnessEssenceItem;
import de.belvira.legendmod.core.effectessence.FireEssenceItem;
import de.belvira.legendmod.core.effectessence.PoisonEssenceItem;
import de.belvira.legendmod.core.effectessence.WeaknessEssenceItem;
import de.belvira.legendmod.core.effectessence.WitherEssenceItem;
import de.belvira.legendmod.core.effectessence.elixir.ElixirItem;
import de.belvira.legendmod.core.effectessence.soulstorage.SoulStorageItem;
import de.belvira.legendmod.core.effectswords.Citrin.Citrin1Blind;
import de.belvira.legendmod.core.effectswords.Citrin.Citrin1Fire;
import de.belvira.legendmod.core.effectswords.Citrin.Citrin1Poison;
import de.belvira.legendmod.core.effectswords.Citrin.Citrin1Weak;
import de.belvira.legendmod.core.effectswords.Citrin.Citrin1Wither;
import de.belvira.legendmod.core.effectswords.Citrin.Citrin2Blind;
import de.belvira.legendmod.core.effectswords.Citrin.Citrin2Fire;
import de.belvira.legendmod.core.effectswords.Citrin.Citrin2Poison;
import de.belvira.legendmod.core.effectswords.Citrin.Citrin2Weak;
import de.belvira.legendmod.core.effectswords.Citrin.Citrin2Wither;
import de.belvira.legendmod.core.effectswords.Legend.Legend1Blind;
import de.belvira.legendmod.core.effectswords.Legend.Legend1Fire;
import de.belvira.legendmod.core.effectswords.Legend.Legend1Poison;
import de.belvira.legendmod.core.effectswords.Legend.Legend1Weak;
import de.belvira.legendmod.core.effectswords.Legend.Legend1Wither;
import de.belvira.legendmod.core.effectswords.Legend.Legend2Blind;
import de.belvira.legendmod.core.effectswords.Legend.Legend2Fire;
import de.belvira.legendmod.core.effectswords.Legend.Legend2Poison;
import de.belvira.legendmod.core.effectswords.Legend.Legend2Weak;
import de.belvira.legendmod.core.effectswords.Legend.Legend2Wither;
import de.belvira.legendmod.core.effectswords.Nether.Nether1Blind;
import de.belvira.legendmod.core.effectswords.Nether.Nether1Fire;
import de.belvira.legendmod.core.effectswords.Nether.Nether1Poison;
import de.belvira.legendmod.core.effectswords.Nether.Nether1Weak;
import de.belvira.legendmod.core.effectswords.Nether.Nether1Wither;
import de.belvira.legendmod.core.effectswords.Nether.Nether2Blind;
import de.belvira.legendmod.core.effectswords.Nether.Nether2Fire;
import de.belvira.legendmod.core.effectswords.Nether.Nether2Poison;
import de.belvira.legendmod.core.effectswords.Nether.Nether2Weak;
import de.belvira.legendmod.core.effectswords.Nether.Nether2Wither;
import de.belvira.legendmod.core.effectswords.diamond.Diamond1Blind;
import de.belvira.legendmod.core.effectswords.diamond.Diamond1Fire;
import de.belvira.legendmod.core.effectswords.diamond.Diamond1Poison;
import de.belvira.legendmod.core.effectswords.diamond.Diamond1Weak;
import de.belvira.legendmod.core.effectswords.diamond.Diamond1Wither;
import de.belvira.legendmod.core.effectswords.diamond.Diamond2Blind;
import de.belvira.legendmod.core.effectswords.diamond.Diamond2Fire;
import de.belvira.legendmod.core.effectswords.diamond.Diamond2Poison;
import de.belvira.legendmod.core.effectswords.diamond.Diamond2Weak;
import de.belvira.legendmod.core.effectswords.diamond.Diamond2Wither;
import de.belvira.legendmod.core.inventory.backpacks.bigBackpack.BigBackpackItem;
import de.belvira.legendmod.core.inventory.backpacks.mediumBackpack.MediumBackpackItem;
import de.belvira.legendmod.core.itemgroup.LegendModItemGroup;
import de.belvira.legendmod.core.parachute.ParachuteItem;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ShieldItem;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only static registry handles; the items exist once the item registry event has run, so
 * get() on a field must come after it.
 */
public class ItemInit {

    /**
     * Each supplier below runs inside that event, so no item is built while this class loads.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, Legendmod.MOD_ID);

    // Materials
    public static final RegistryObject<Item> LEGEND_CRYSTAL = ITEMS.register("legend_crystal", () -> new Item(group()));
    /**
     * A plain item with nothing but the tab, so it stacks to the default 64; registry names like
     * this one must stay lower-case.
     */
    public static final RegistryObject<Item> LEGEND_POWDER = ITEMS.register("legend_powder", () -> new Item(group()));

    // Bows, crossbow, shields and arrows
    public static final RegistryObject<Item> LEGEND_BOW = ITEMS.register("legend_bow", () -> new FinalLegendBow(group().func_200918_c(2000)));
    /**
     * The three multi bows share EnhancedBowItem; only their durability differs here, 600, 900 and
     * 1200, rising by 300 a step.
     */
    public static final RegistryObject<Item> MULTI_BOW_1 = ITEMS.register("multi_bow_1", () -> new EnhancedBowItem(group().func_200918_c(600)));
    public static final RegistryObject<Item> MULTI_BOW_2 = ITEMS.register("multi_bow_2", () -> new EnhancedBowItem(group().func_200918_c(900)));
    /**
     * Even the top multi bow lasts less than the 2000 of the legend bow.
     */
    public static final RegistryObject<Item> MULTI_BOW_3 = ITEMS.register("multi_bow_3", () -> new EnhancedBowItem(group().func_200918_c(1200)));
    /**
     * 2000 durability, the same as the legend bow and the legend shield.
     */
    public static final RegistryObject<Item> LEGEND_CROSSBOW = ITEMS.register("legend_crossbow", () -> new LegendCrossbowItem(group().func_200918_c(2000)));
    /**
     * A vanilla ShieldItem with 1000 durability, half the legend shield's; neither shield has a
     * class of its own.
     */
    public static final RegistryObject<Item> DIAMOND_SHIELD = ITEMS.register("diamond_shield", () -> new ShieldItem(group().func_200918_c(1000)));
    /**
     * 2000 durability, the highest value set in this class.
     */
    public static final RegistryObject<Item> LEGEND_SHIELD = ITEMS.register("legend_shield", () -> new ShieldItem(group().func_200918_c(2000)));
    /**
     * Five arrow items, one class each, in the same effect order as the essences and the swords:
     * blindness, fire, poison, weakness, wither.
     */
    public static final RegistryObject<Item> BLINDNESS_ARROW = ITEMS.register("blindness_arrow", () -> new BlindnessArrowItem(group()));
    public static final RegistryObject<Item> FIRE_ARROW = ITEMS.register("fire_arrow", () -> new FireArrowItem(group()));
    public static final RegistryObject<Item> POISON_ARROW = ITEMS.register("poison_arrow", () -> new PoisonArrowItem(group()));
    public static final RegistryObject<Item> WEAKNESS_ARROW = ITEMS.register("weakness_arrow", () -> new WeaknessArrowItem(group()));
    public static final RegistryObject<Item> WITHER_ARROW = ITEMS.register("wither_arrow", () -> new WitherArrowItem(group()));

    // Tools and useful items
    public static final RegistryObject<Item> PARACHUTE = ITEMS.register("parachute", () -> new ParachuteItem(group().func_200917_a(1)));
    /**
     * Stacks to 16, against the parachute's 1 above.
     */
    public static final RegistryObject<Item> CITRIN_STAR = ITEMS.register("citrin_star", () -> new CitrinStarItem(group().func_200917_a(16)));
    // Always edible; its Absorption of amplifier 2 is what onGapUse refills.
    public static final RegistryObject<Item> DIAMOND_APPLE = ITEMS.register("diamond_apple", () -> new Item(group().func_221540_a(new Food.Builder().func_221456_a(4).func_221454_a(1.2F).func_221455_b()
            .func_221452_a(new EffectInstance(Effects.field_76444_x, 2400, 2), 1.0F).func_221453_d())));
    // Stores up to 30 levels as missing durability.
    public static final RegistryObject<Item> SOUL_STORAGE = ITEMS.register("soul_storage", () -> new SoulStorageItem(group().func_200918_c(30)));
    /**
     * The only pickaxe here, on the DIAMOND material (1561 uses, 3.0 damage), passed 1 and -2.8F
     * where the swords pass 3 and -2.4F; a change to DIAMOND also changes the diamond swords
     * below.
     */
    public static final RegistryObject<Item> ENHANCED_PICKAXE = ITEMS.register("enhanced_pickaxe", () -> new EnhancedPickaxeItem(CustomToolMaterial.DIAMOND, 1, -2.8F, group()));
    /**
     * Both backpacks are built by constructor reference with no Properties from group(), so their
     * tab, stack size and the rest come from their own classes.
     */
    public static final RegistryObject<Item> MEDIUM_BACKPACK = ITEMS.register("medium_backpack", MediumBackpackItem::new);
    public static final RegistryObject<Item> BIG_BACKPACK = ITEMS.register("big_backpack", BigBackpackItem::new);

    // Essences and the elixir
    public static final RegistryObject<Item> BLINDNESS_ESSENCE = ITEMS.register("blindness_essence", () -> new BlindnessEssenceItem(group()));
    /**
     * Each essence is its own class with only the plain tab properties from group().
     */
    public static final RegistryObject<Item> FIRE_ESSENCE = ITEMS.register("fire_essence", () -> new FireEssenceItem(group()));
    public static final RegistryObject<Item> POISON_ESSENCE = ITEMS.register("poison_essence", () -> new PoisonEssenceItem(group()));
    public static final RegistryObject<Item> WEAKNESS_ESSENCE = ITEMS.register("weakness_essence", () -> new WeaknessEssenceItem(group()));
    public static final RegistryObject<Item> WITHER_ESSENCE = ITEMS.register("wither_essence", () -> new WitherEssenceItem(group()));
    // A drink: always drinkable, so it can cure a player who is not hungry.
    public static final RegistryObject<Item> ELIXIR = ITEMS.register("elixir", () -> new ElixirItem(group().func_200917_a(16).func_221540_a(new Food.Builder().func_221456_a(2).func_221454_a(0.1F).func_221455_b().func_221453_d())));

    // Armour
    public static final RegistryObject<Item> CITRIN_HELMET = ITEMS.register("citrin_helmet", () -> new ArmorItem(CustomArmorMaterial.CITRIN, EquipmentSlotType.HEAD, group()));
    /**
     * Citrin armour is plain ArmorItem with multiplier 35: the chestplate lasts 16 × 35 = 560 and
     * the helmet 11 × 35 = 385.
     */
    public static final RegistryObject<Item> CITRIN_CHESTPLATE = ITEMS.register("citrin_chestplate", () -> new ArmorItem(CustomArmorMaterial.CITRIN, EquipmentSlotType.CHEST, group()));
    /**
     * 15 × 35 = 525.
     */
    public static final RegistryObject<Item> CITRIN_LEGGINGS = ITEMS.register("citrin_leggings", () -> new ArmorItem(CustomArmorMaterial.CITRIN, EquipmentSlotType.LEGS, group()));
    /**
     * 13 × 35 = 455, the FEET case of the durability switch.
     */
    public static final RegistryObject<Item> CITRIN_BOOTS = ITEMS.register("citrin_boots", () -> new ArmorItem(CustomArmorMaterial.CITRIN, EquipmentSlotType.FEET, group()));
    /**
     * Nether pieces use their own class; multiplier 40 gives 11 × 40 = 440 for the helmet.
     */
    public static final RegistryObject<Item> NETHER_HELMET = ITEMS.register("nether_helmet", () -> new NetherArmorItem(CustomArmorMaterial.NETHER, EquipmentSlotType.HEAD, group()));
    /**
     * 16 × 40 = 640.
     */
    public static final RegistryObject<Item> NETHER_CHESTPLATE = ITEMS.register("nether_chestplate", () -> new NetherArmorItem(CustomArmorMaterial.NETHER, EquipmentSlotType.CHEST, group()));
    /**
     * 15 × 40 = 600.
     */
    public static final RegistryObject<Item> NETHER_LEGGINGS = ITEMS.register("nether_leggings", () -> new NetherArmorItem(CustomArmorMaterial.NETHER, EquipmentSlotType.LEGS, group()));
    /**
     * 13 × 40 = 520.
     */
    public static final RegistryObject<Item> NETHER_BOOTS = ITEMS.register("nether_boots", () -> new NetherArmorItem(CustomArmorMaterial.NETHER, EquipmentSlotType.FEET, group()));
    /**
     * Legend pieces, multiplier 50: the helmet lasts 11 × 50 = 550.
     */
    public static final RegistryObject<Item> LEGEND_HELMET = ITEMS.register("legend_helmet", () -> new LegendArmorItem(CustomArmorMaterial.LEGEND, EquipmentSlotType.HEAD, group()));
    /**
     * 16 × 50 = 800, the most durable piece of any set.
     */
    public static final RegistryObject<Item> LEGEND_CHESTPLATE = ITEMS.register("legend_chestplate", () -> new LegendArmorItem(CustomArmorMaterial.LEGEND, EquipmentSlotType.CHEST, group()));
    /**
     * The leggings alone use LegendLeggingsItem instead of LegendArmorItem; 15 × 50 = 750.
     */
    public static final RegistryObject<Item> LEGEND_LEGGINGS = ITEMS.register("legend_leggings", () -> new LegendLeggingsItem(CustomArmorMaterial.LEGEND, EquipmentSlotType.LEGS, group()));
    /**
     * 13 × 50 = 650.
     */
    public static final RegistryObject<Item> LEGEND_BOOTS = ITEMS.register("legend_boots", () -> new LegendArmorItem(CustomArmorMaterial.LEGEND, EquipmentSlotType.FEET, group()));

    // Effect swords: tier 1 gives its effect 1 in 4 hits, tier 2 2 in 4
    public static final RegistryObject<Item> DIAMOND_1_BLIND = ITEMS.register("diamond_1_blind", () -> new Diamond1Blind(CustomToolMaterial.DIAMOND, 3, -2.4F, group()));
    /**
     * Every sword row passes the same 3 and -2.4F; only the class and the material change between
     * rows.
     */
    public static final RegistryObject<Item> DIAMOND_1_FIRE = ITEMS.register("diamond_1_fire", () -> new Diamond1Fire(CustomToolMaterial.DIAMOND, 3, -2.4F, group()));
    public static final RegistryObject<Item> DIAMOND_1_POISON = ITEMS.register("diamond_1_poison", () -> new Diamond1Poison(CustomToolMaterial.DIAMOND, 3, -2.4F, group()));
    public static final RegistryObject<Item> DIAMOND_1_WEAK = ITEMS.register("diamond_1_weak", () -> new Diamond1Weak(CustomToolMaterial.DIAMOND, 3, -2.4F, group()));
    public static final RegistryObject<Item> DIAMOND_1_WITHER = ITEMS.register("diamond_1_wither", () -> new Diamond1Wither(CustomToolMaterial.DIAMOND, 3, -2.4F, group()));
    /**
     * Level 2 rows of the diamond swords; same material and arguments as the level 1 rows above.
     */
    public static final RegistryObject<Item> DIAMOND_2_BLIND = ITEMS.register("diamond_2_blind", () -> new Diamond2Blind(CustomToolMaterial.DIAMOND, 3, -2.4F, group()));
    public static final RegistryObject<Item> DIAMOND_2_FIRE = ITEMS.register("diamond_2_fire", () -> new Diamond2Fire(CustomToolMaterial.DIAMOND, 3, -2.4F, group()));
    public static final RegistryObject<Item> DIAMOND_2_POISON = ITEMS.register("diamond_2_poison", () -> new Diamond2Poison(CustomToolMaterial.DIAMOND, 3, -2.4F, group()));
    public static final RegistryObject<Item> DIAMOND_2_WEAK = ITEMS.register("diamond_2_weak", () -> new Diamond2Weak(CustomToolMaterial.DIAMOND, 3, -2.4F, group()));
    public static final RegistryObject<Item> DIAMOND_2_WITHER = ITEMS.register("diamond_2_wither", () -> new Diamond2Wither(CustomToolMaterial.DIAMOND, 3, -2.4F, group()));
    /**
     * CITRIN material: 1800 uses and 3.5 damage, against DIAMOND's 1561 and 3.0.
     */
    public static final RegistryObject<Item> CITRIN_1_BLIND = ITEMS.register("citrin_1_blind", () -> new Citrin1Blind(CustomToolMaterial.CITRIN, 3, -2.4F, group()));
    public static final RegistryObject<Item> CITRIN_1_FIRE = ITEMS.register("citrin_1_fire", () -> new Citrin1Fire(CustomToolMaterial.CITRIN, 3, -2.4F, group()));
    public static final RegistryObject<Item> CITRIN_1_POISON = ITEMS.register("citrin_1_poison", () -> new Citrin1Poison(CustomToolMaterial.CITRIN, 3, -2.4F, group()));
    public static final RegistryObject<Item> CITRIN_1_WEAK = ITEMS.register("citrin_1_weak", () -> new Citrin1Weak(CustomToolMaterial.CITRIN, 3, -2.4F, group()));
    public static final RegistryObject<Item> CITRIN_1_WITHER = ITEMS.register("citrin_1_wither", () -> new Citrin1Wither(CustomToolMaterial.CITRIN, 3, -2.4F, group()));
    /**
     * Citrin level 2 rows, again only the class differs.
     */
    public static final RegistryObject<Item> CITRIN_2_BLIND = ITEMS.register("citrin_2_blind", () -> new Citrin2Blind(CustomToolMaterial.CITRIN, 3, -2.4F, group()));
    public static final RegistryObject<Item> CITRIN_2_FIRE = ITEMS.register("citrin_2_fire", () -> new Citrin2Fire(CustomToolMaterial.CITRIN, 3, -2.4F, group()));
    public static final RegistryObject<Item> CITRIN_2_POISON = ITEMS.register("citrin_2_poison", () -> new Citrin2Poison(CustomToolMaterial.CITRIN, 3, -2.4F, group()));
    public static final RegistryObject<Item> CITRIN_2_WEAK = ITEMS.register("citrin_2_weak", () -> new Citrin2Weak(CustomToolMaterial.CITRIN, 3, -2.4F, group()));
    public static final RegistryObject<Item> CITRIN_2_WITHER = ITEMS.register("citrin_2_wither", () -> new Citrin2Wither(CustomToolMaterial.CITRIN, 3, -2.4F, group()));
    /**
     * NETHER material: 2200 uses and 4.0 damage.
     */
    public static final RegistryObject<Item> NETHER_1_BLIND = ITEMS.register("nether_1_blind", () -> new Nether1Blind(CustomToolMaterial.NETHER, 3, -2.4F, group()));
    public static final RegistryObject<Item> NETHER_1_FIRE = ITEMS.register("nether_1_fire", () -> new Nether1Fire(CustomToolMaterial.NETHER, 3, -2.4F, group()));
    public static final RegistryObject<Item> NETHER_1_POISON = ITEMS.register("nether_1_poison", () -> new Nether1Poison(CustomToolMaterial.NETHER, 3, -2.4F, group()));
    public static final RegistryObject<Item> NETHER_1_WEAK = ITEMS.register("nether_1_weak", () -> new Nether1Weak(CustomToolMaterial.NETHER, 3, -2.4F, group()));
    public static final RegistryObject<Item> NETHER_1_WITHER = ITEMS.register("nether_1_wither", () -> new Nether1Wither(CustomToolMaterial.NETHER, 3, -2.4F, group()));
    /**
     * Nether level 2 rows.
     */
    public static final RegistryObject<Item> NETHER_2_BLIND = ITEMS.register("nether_2_blind", () -> new Nether2Blind(CustomToolMaterial.NETHER, 3, -2.4F, group()));
    public static final RegistryObject<Item> NETHER_2_FIRE = ITEMS.register("nether_2_fire", () -> new Nether2Fire(CustomToolMaterial.NETHER, 3, -2.4F, group()));
    public static final RegistryObject<Item> NETHER_2_POISON = ITEMS.register("nether_2_poison", () -> new Nether2Poison(CustomToolMaterial.NETHER, 3, -2.4F, group()));
    public static final RegistryObject<Item> NETHER_2_WEAK = ITEMS.register("nether_2_weak", () -> new Nether2Weak(CustomToolMaterial.NETHER, 3, -2.4F, group()));
    public static final RegistryObject<Item> NETHER_2_WITHER = ITEMS.register("nether_2_wither", () -> new Nether2Wither(CustomToolMaterial.NETHER, 3, -2.4F, group()));
    /**
     * LEGEND material: 3000 uses and 5.0 damage, the highest in CustomToolMaterial.
     */
    public static final RegistryObject<Item> LEGEND_1_BLIND = ITEMS.register("legend_1_blind", () -> new Legend1Blind(CustomToolMaterial.LEGEND, 3, -2.4F, group()));
    public static final RegistryObject<Item> LEGEND_1_FIRE = ITEMS.register("legend_1_fire", () -> new Legend1Fire(CustomToolMaterial.LEGEND, 3, -2.4F, group()));
    public static final RegistryObject<Item> LEGEND_1_POISON = ITEMS.register("legend_1_poison", () -> new Legend1Poison(CustomToolMaterial.LEGEND, 3, -2.4F, group()));
    public static final RegistryObject<Item> LEGEND_1_WEAK = ITEMS.register("legend_1_weak", () -> new Legend1Weak(CustomToolMaterial.LEGEND, 3, -2.4F, group()));
    public static final RegistryObject<Item> LEGEND_1_WITHER = ITEMS.register("legend_1_wither", () -> new Legend1Wither(CustomToolMaterial.LEGEND, 3, -2.4F, group()));
    /**
     * Legend level 2 rows.
     */
    public static final RegistryObject<Item> LEGEND_2_BLIND = ITEMS.register("legend_2_blind", () -> new Legend2Blind(CustomToolMaterial.LEGEND, 3, -2.4F, group()));
    public static final RegistryObject<Item> LEGEND_2_FIRE = ITEMS.register("legend_2_fire", () -> new Legend2Fire(CustomToolMaterial.LEGEND, 3, -2.4F, group()));
    public static final RegistryObject<Item> LEGEND_2_POISON = ITEMS.register("legend_2_poison", () -> new Legend2Poison(CustomToolMaterial.LEGEND, 3, -2.4F, group()));
    public static final RegistryObject<Item> LEGEND_2_WEAK = ITEMS.register("legend_2_weak", () -> new Legend2Weak(CustomToolMaterial.LEGEND, 3, -2.4F, group()));
    /**
     * Last of the forty swords: four materials times two levels times five effects.
     */
    public static final RegistryObject<Item> LEGEND_2_WITHER = ITEMS.register("legend_2_wither", () -> new Legend2Wither(CustomToolMaterial.LEGEND, 3, -2.4F, group()));

    /**
     * Builds a new Properties on each call, so the durability, stack size or food set on one item
     * never carries over to the next.
     */
    private static Item.Properties group() {
        // Every item built from it goes into the one tab LegendModItemGroup.LEGEND_MOD.
        return new Item.Properties().func_200916_a(LegendModItemGroup.LEGEND_MOD);
    }
}
