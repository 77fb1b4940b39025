/*
 * Adds gameplay behaviour for the mod's armor, enchantments, effects and items by reacting to
 * Forge bus events on players and living entities: damage, equipment changes, ticks, logins,
 * deaths, clones and clicks. Many small numbers come from the int table `constants`, and modifier
 * UUIDs, names and tags come from `strings`. The static block fills `constants` first and then
 * `strings` from it, so both are ready before any handler runs. Equip handlers add fixed-UUID
 * modifiers and record them in the public boolean flags, and login handlers re-add the same kinds
 * of modifiers. The flags `tag`, `oger` and `clientSetupDone` guard re-entry and one-time work
 * across handlers.
 */
package de.belvira.legendmod.core.events;

import de.belvira.legendmod.common.drachenlord.SchwainerSchinkler;
import de.belvira.legendmod.common.effect.ModEffects;
import de.belvira.legendmod.common.enchantment.ModEnchantments;
import de.belvira.legendmod.common.potion.ModPotions;
import de.belvira.legendmod.core.container.BigBackpackContainer;
import de.belvira.legendmod.core.container.DiamondFurnaceContainer;
import de.belvira.legendmod.core.container.MediumBackpackContainer;
import de.belvira.legendmod.core.container.OrkusContainer;
import de.belvira.legendmod.core.container.SmallBackpackContainer;
import de.belvira.legendmod.core.effectswords.LegendSwordItem;
import de.belvira.legendmod.core.gui.BigBackpackScreen;
import de.belvira.legendmod.core.gui.DiamondFurnaceScreen;
import de.belvira.legendmod.core.gui.MediumBackpackScreen;
import de.belvira.legendmod.core.gui.OrkusScreen;
import de.belvira.legendmod.core.gui.SmallBackpackScreen;
import de.belvira.legendmod.core.init.BlockInit;
import de.belvira.legendmod.core.init.ItemInit;
import de.belvira.legendmod.core.init.ModContainerTypes;
import de.belvira.legendmod.core.init.SoundInit;
import de.belvira.legendmod.core.parachute.ParachuteItem;
import de.belvira.legendmod.core.util.BetterBrewingRecipe;
import de.belvira.legendmod.core.util.ModItemModelProperties;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.EnderPearlEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.potion.Potions;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.EntityTeleportEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.event.entity.player.AnvilRepairEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;

/**
 * Registered on the Forge event bus only in the client distribution, so every handler below runs
 * only where this class loads on a client, including the handlers that check for the logical
 * server side, which is then the integrated server.
 */
@Mod.EventBusSubscriber(modid = "legendmod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModClientEvents {

    /**
     * Lookup table of small ints used in place of literals across the class; initConstants fills
     * 44 entries, where index 0 holds 1 and index 1 holds 0, so `constants[0] != 0` reads as true
     * and `constants[1] != 0` as false everywhere.
     */
    private static int[] constants;
    /**
     * Set true when the matching boost modifier is added and false when it is removed; the soul
     * and legend handlers and the login handlers all write these flags.
     */
    public static boolean hasBootsBoost;
    public static boolean hasLeggingsBoost;
    public static boolean hasChestBoost;
    public static boolean hasHelmetBoost;
    public static boolean hasSoulBootsBoost;
    public static boolean hasSoulLeggingsBoost;
    public static boolean hasSoulChestBoost;
    public static boolean hasSoulHelmetBoost;
    public static boolean hasTridentBoost;
    /**
     * Starts false; the first right-click handler that registers item model properties sets it
     * true, after which an off-hand parachute alone no longer gets past the early return.
     */
    public static boolean oger;
    /**
     * Starts false; EffectReduction raises it only around its own call that re-applies a shortened
     * effect.
     */
    public static boolean tag;
    /**
     * One-shot guard for clientSetup, starting false.
     */
    static boolean clientSetupDone;

    static {
        // initConstants must run first: initStrings sizes and indexes its array through constants,
        // and every assignment below reads constants[1].
        initConstants();
        initStrings();
        // constants[1] is 0, so this guard and each flag below start false.
        clientSetupDone = constants[1] != 0;
        hasBootsBoost = constants[1] != 0;
        hasLeggingsBoost = constants[1] != 0;
        hasChestBoost = constants[1] != 0;
        hasHelmetBoost = constants[1] != 0;
        hasSoulBootsBoost = constants[1] != 0;
        hasSoulLeggingsBoost = constants[1] != 0;
        hasSoulChestBoost = constants[1] != 0;
        hasSoulHelmetBoost = constants[1] != 0;
        hasTridentBoost = constants[1] != 0;
        oger = constants[1] != 0;
        tag = constants[1] != 0;
    }

    /**
     * On a right-click whose stack's func_77973_b equals OGER_STATUE's func_199767_j, plays one of
     * seven sounds with equal chance: nextInt(constants[7]) yields 0 to 6, and since constants 0,
     * 3, 4, 2, 5 and 6 hold 1 to 6, draws 0 through 6 map to RAINER_1 through RAINER_7 in order,
     * each with arguments 2.0 and 1.0.
     */
    @SubscribeEvent
    public static void onRainer(PlayerInteractEvent.RightClickItem event){
        ItemStack stack = event.getItemStack();
        PlayerEntity player = event.getPlayer();
        if (stack.func_77973_b() == BlockInit.OGER_STATUE.get().func_199767_j()) {
            // A new Random per click; exactly one of the seven equality checks below can match the
            // drawn value.
            Random rnd = new Random();
            int sound = rnd.nextInt(constants[7]);
            if (sound == 0) {
                player.func_184185_a(SoundInit.RAINER_1.get(), 2.0f, 1.0f);
            }
            if (sound == constants[0]) {
                player.func_184185_a(SoundInit.RAINER_2.get(), 2.0f, 1.0f);
            }
            if (sound == constants[3]) {
                player.func_184185_a(SoundInit.RAINER_3.get(), 2.0f, 1.0f);
            }
            if (sound == constants[4]) {
                player.func_184185_a(SoundInit.RAINER_4.get(), 2.0f, 1.0f);
            }
            if (sound == constants[2]) {
                player.func_184185_a(SoundInit.RAINER_5.get(), 2.0f, 1.0f);
            }
            if (sound == constants[5]) {
                player.func_184185_a(SoundInit.RAINER_6.get(), 2.0f, 1.0f);
            }
            if (sound == constants[6]) {
                player.func_184185_a(SoundInit.RAINER_7.get(), 2.0f, 1.0f);
            }
        }
    }

    /**
     * For players only, keeps one 1.0 ADDITION modifier per armor slot on
     * Attributes.field_233818_a_ in step with the VITALITY enchantment: a slot change from a stack
     * without it to one with it adds that slot's modifier, and the reverse removes it. The four
     * modifiers take UUIDs and names from strings[10] to strings[17], through constants[13] to
     * constants[18], constants[10] and constants[19].
     */
    @SubscribeEvent
    public static void onSoulBoost(LivingEquipmentChangeEvent event) {
        // The `!= false` leaves this a plain instanceof test; other living entities skip the whole
        // handler.
        if (event.getEntityLiving() instanceof PlayerEntity != false) {
            LivingEntity livingEntity = event.getEntityLiving();
            EquipmentSlotType slot = event.getSlot();
            ItemStack from = event.getFrom();
            ItemStack to = event.getTo();
            // Health is read before any modifier change, so each removal branch below lowers from
            // the value the entity had when the event fired.
            float health = livingEntity.func_110143_aJ();
            // A new modifier object is built on every event, but its UUID comes from the same
            // table entry every time, so the presence checks, adds and removals across events all
            // name the same modifier.
            AttributeModifier CBOOTS = new AttributeModifier(
                    UUID.fromString(ModClientEvents.strings[constants[13]]),
                    ModClientEvents.strings[constants[14]], 1.0, AttributeModifier.Operation.ADDITION);
            AttributeModifier CLEGGINGS = new AttributeModifier(
                    UUID.fromString(ModClientEvents.strings[constants[15]]),
                    ModClientEvents.strings[constants[16]], 1.0, AttributeModifier.Operation.ADDITION);
            AttributeModifier CCHEST = new AttributeModifier(
                    UUID.fromString(ModClientEvents.strings[constants[17]]),
                    ModClientEvents.strings[constants[18]], 1.0, AttributeModifier.Operation.ADDITION);
            AttributeModifier CHELMET = new AttributeModifier(
                    UUID.fromString(ModClientEvents.strings[constants[10]]),
                    ModClientEvents.strings[constants[19]], 1.0, AttributeModifier.Operation.ADDITION);
            // Enchantment maps of the new and the old stack; requiring VITALITY on one side and
            // not the other means swapping one VITALITY piece for another changes nothing.
            Map<Enchantment, Integer> toMap = EnchantmentHelper.func_82781_a(to);
            Map<Enchantment, Integer> fromMap = EnchantmentHelper.func_82781_a(from);


            //Soul Boots
            if ((slot == EquipmentSlotType.FEET) &&
                    toMap.containsKey(ModEnchantments.VITALITY.get()) &&
                    !fromMap.containsKey(ModEnchantments.VITALITY.get()) &&
                    !livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(CBOOTS)) {

                // The outer condition already required the func_180374_a test to be false, so
                // execution goes to the else branch.
                if (livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(CBOOTS));
                else {
                    livingEntity.func_110148_a(Attributes.field_233818_a_).func_233767_b_(CBOOTS);
                    // constants[0] is 1, so the flag becomes true.
                    hasSoulBootsBoost = constants[0] != 0;
                }
            }

            else if ((slot == EquipmentSlotType.FEET) &&
                    !toMap.containsKey(ModEnchantments.VITALITY.get()) &&
                    fromMap.containsKey(ModEnchantments.VITALITY.get()) &&
                    livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(CBOOTS)) {
                // Removal on the unequip side; the flag goes false on the next line.
                livingEntity.func_110148_a(Attributes.field_233818_a_).func_111124_b(CBOOTS);
                hasSoulBootsBoost = constants[1] != 0;
                // Above 20, the value passed to func_70606_j is the earlier health minus 1, the
                // modifier's amount; e.g. 22 becomes 21, while 20 or less is left alone.
                if (health > 20) {
                    livingEntity.func_70606_j(health - 1);
                }
            }

            //Soul Leggings
            if ((slot == EquipmentSlotType.LEGS) &&
                    toMap.containsKey(ModEnchantments.VITALITY.get()) &&
                    !fromMap.containsKey(ModEnchantments.VITALITY.get()) &&
                    !livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(CLEGGINGS)) {

                // Same always-false inner test as for the boots; only the else branch runs.
                if (livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(CLEGGINGS));
                else {
                    livingEntity.func_110148_a(Attributes.field_233818_a_).func_233767_b_(CLEGGINGS);
                    hasSoulLeggingsBoost = constants[0] != 0;
                }
            }

            else if ((slot == EquipmentSlotType.LEGS) &&
                    !toMap.containsKey(ModEnchantments.VITALITY.get()) &&
                    fromMap.containsKey(ModEnchantments.VITALITY.get()) &&
                    livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(CLEGGINGS)){
                // Leggings removal mirrors the boots: modifier removed, flag false, and 1 taken
                // off health above 20.
                livingEntity.func_110148_a(Attributes.field_233818_a_).func_111124_b(CLEGGINGS);
                hasSoulLeggingsBoost = constants[1] != 0;
                if (health > 20) {
                    livingEntity.func_70606_j(health - 1);
                }
            }

            //Soul Chest
            if ((slot == EquipmentSlotType.CHEST) &&
                    toMap.containsKey(ModEnchantments.VITALITY.get()) &&
                    !fromMap.containsKey(ModEnchantments.VITALITY.get()) &&
                    !livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(CCHEST)) {

                // Chest branch repeats the same add pattern with CCHEST.
                if (livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(CCHEST));
                else {
                    livingEntity.func_110148_a(Attributes.field_233818_a_).func_233767_b_(CCHEST);
                    hasSoulChestBoost = constants[0] != 0;
                }
            }

            else if ((slot == EquipmentSlotType.CHEST) &&
                    !toMap.containsKey(ModEnchantments.VITALITY.get()) &&
                    fromMap.containsKey(ModEnchantments.VITALITY.get()) &&
                    livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(CCHEST)) {
                // Chest removal mirrors the boots, with the same 1-point cut above 20.
                livingEntity.func_110148_a(Attributes.field_233818_a_).func_111124_b(CCHEST);
                hasSoulChestBoost = constants[1] != 0;
                if (health > 20) {
                    livingEntity.func_70606_j(health - 1);
                }
            }

            //Soul Helmet
            if ((slot == EquipmentSlotType.HEAD) &&
                    toMap.containsKey(ModEnchantments.VITALITY.get()) &&
                    !fromMap.containsKey(ModEnchantments.VITALITY.get()) &&
                    !livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(CHELMET)) {

                // Helmet branch repeats the same add pattern with CHELMET.
                if (livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(CHELMET));
                else {
                    livingEntity.func_110148_a(Attributes.field_233818_a_).func_233767_b_(CHELMET);
                    hasSoulHelmetBoost = constants[0] != 0;
                }
            }

            else if ((slot == EquipmentSlotType.HEAD) &&
                    !toMap.containsKey(ModEnchantments.VITALITY.get()) &&
                    fromMap.containsKey(ModEnchantments.VITALITY.get()) &&
                    livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(CHELMET)) {
                // Helmet removal mirrors the boots; e.g. health 21 becomes 20, and 20 stays 20.
                livingEntity.func_110148_a(Attributes.field_233818_a_).func_111124_b(CHELMET);
                hasSoulHelmetBoost = constants[1] != 0;
                if (health > 20) {
                    livingEntity.func_70606_j(health - 1);
                }
            }
        }
    }

    /**
     * When the damage source's func_76346_g is a player with effect field_76437_t, and
     * func_76352_a on the source is false, adds 3.5 times (that effect's func_76458_c value plus
     * constants[0], which is 1). With a value of 0 a 4.0 hit becomes 7.5; with 1 it becomes 11.0.
     */
    @SubscribeEvent
    public static void onWeakness(LivingHurtEvent event) {
        LivingEntity livingEntity = event.getEntityLiving();
        if (event.getSource().func_76346_g() instanceof PlayerEntity &&
                ((PlayerEntity)event.getSource().func_76346_g()).func_70644_a(Effects.field_76437_t)) {
            // Reached only after the && above found func_70644_a true for the same effect, so
            // func_70660_b is asked for an effect the player has.
            int strenght = ((PlayerEntity)event.getSource().func_76346_g()).func_70660_b(Effects.field_76437_t).func_76458_c();
            if (!event.getSource().func_76352_a()) {
                float damage = event.getAmount();
                event.setAmount(damage + 3.5f * (strenght + constants[0] ));
            }
        }
    }

    /**
     * Same shape as onWeakness for effect field_76420_g, but subtracts 2.5 per step: with a
     * func_76458_c value of 1 the cut is 2.5 × 2 = 5, so a 12.0 hit becomes 7.0 and a 3.0 hit
     * becomes -2.0, since no lower bound is applied here.
     */
    @SubscribeEvent
    public static void onStrength(LivingHurtEvent event) {
        LivingEntity livingEntity = event.getEntityLiving();
        if (event.getSource().func_76346_g() instanceof PlayerEntity &&
                ((PlayerEntity)event.getSource().func_76346_g()).func_70644_a(Effects.field_76420_g)) {
            int strenght = ((PlayerEntity)event.getSource().func_76346_g()).func_70660_b(Effects.field_76420_g).func_76458_c();
            if (!event.getSource().func_76352_a()) {
                float damage = event.getAmount();
                event.setAmount(damage - 2.5f * (strenght + constants[0] ));
            }
        }
    }

    /**
     * On login, passes true (constants[0] is 1) to setCanceled when SchwainerSchinkler.isDrache
     * returns true for the player's func_110124_au value.
     */
    @SubscribeEvent
    public static void isRainerWinkler(PlayerEvent.PlayerLoggedInEvent event) {
        if (SchwainerSchinkler.isDrache(event.getPlayer().func_110124_au())) event.setCanceled((boolean) (constants[0] != 0));
    }

    /**
     * After an entity finishes using an item, re-applies its field_76444_x effect with the same
     * duration and func_76458_c value when the item was Items.field_151153_ao and that value is at
     * least 1, or DIAMOND_APPLE and it is at least 2 (constants[3]).
     */
    @SubscribeEvent
    public static void onGapUse(LivingEntityUseItemEvent.Finish event){
        LivingEntity livingEntity = event.getEntityLiving();
        ItemStack item = event.getItem();
        // Fetched before the checks and may be absent; each condition tests func_70644_a before
        // effect.func_76458_c, and && stops there, so the object is only dereferenced when the
        // effect is present.
        EffectInstance effect = livingEntity.func_70660_b(Effects.field_76444_x);
        if (item.func_77973_b() == Items.field_151153_ao && livingEntity.func_70644_a(Effects.field_76444_x) && effect.func_76458_c() >= constants[0]) {
            int duration = effect.func_76459_b();
            // Removal comes first, then a new instance with the duration and value read just
            // before is added.
            livingEntity.func_195063_d(Effects.field_76444_x);
            livingEntity.func_195064_c(new EffectInstance(Effects.field_76444_x, duration, effect.func_76458_c()));
        }
        // The second check reads the same effect object; if the first branch ran, that object
        // still holds the values it was rebuilt from.
        if (item.func_77973_b() == ItemInit.DIAMOND_APPLE.get() && livingEntity.func_70644_a(Effects.field_76444_x) && effect.func_76458_c() >= constants[3]) {
            int duration = effect.func_76459_b();
            livingEntity.func_195063_d(Effects.field_76444_x);
            livingEntity.func_195064_c(new EffectInstance(Effects.field_76444_x, duration, effect.func_76458_c()));
        }
    }

    /**
     * When the entity from the source's func_76364_f carries tag strings[39], strikes a bolt at
     * the victim's block position on the server side and adds 6 to the damage.
     */
    @SubscribeEvent
    public static void onLightningBolt(LivingHurtEvent event) {
        // Sources without that entity stop here, so the tag lookup below is never made on null.
        if (event.getSource().func_76364_f() == null) return;
        // constants[42] is 39; func_201670_d must also be false, and the ServerWorld cast below is
        // reached only on that branch.
        if (event.getSource().func_76364_f().func_184216_O().contains(strings[constants[42]]) && !event.getEntityLiving().func_130014_f_().func_201670_d()) {
            ServerWorld world = (ServerWorld) event.getEntityLiving().func_130014_f_();
            BlockPos bPos = event.getEntityLiving().func_233580_cy_();
            LightningBoltEntity bolt = new LightningBoltEntity(EntityType.field_200728_aG, world);
            // Passes true (constants[0] is 1) to func_233623_a_ before the bolt is positioned and
            // added.
            bolt.func_233623_a_(constants[0] != 0);
            // The bolt is placed at the integer coordinates of the victim's block position.
            bolt.func_70107_b(bPos.func_177958_n(), bPos.func_177956_o(), bPos.func_177952_p());
            world.func_217376_c(bolt);
            event.getEntityLiving().func_184185_a(SoundEvents.field_203275_iq, 1f, 1f);
            // Flat +6 after the bolt is queued; a 5.0 hit becomes 11.0.
            event.setAmount(event.getAmount() + 6);
        }
    }

    /**
     * When the attacking player has positive field_70143_R and none of the listed states holds,
     * including holding a parachute per ParachuteItem.hasParachuteItem, divides the damage by
     * 1.25, so a 10.0 hit becomes 8.0; other sources leave the amount alone.
     */
    @SubscribeEvent
    public static void onCriticalHit(LivingHurtEvent event) {
        if (event.getSource().func_76346_g() instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();
            if (player.field_70143_R > 0.0f && !player.func_233570_aj_() && !player.func_70617_f_() &&
                    !player.func_70090_H() && !player.func_70644_a(Effects.field_76440_q) && !ParachuteItem.hasParachuteItem(player)
                    && !player.func_70644_a(Effects.field_204839_B) && !player.func_184218_aH() &&
                    !player.func_70051_ag() && !player.func_184613_cA()) {
                event.setAmount(event.getAmount() / 1.25f);
            }
        }
    }

    /**
     * Heals a player below func_110138_aP by passing 1.0 to func_70691_i and 4.0 to func_75113_a,
     * when func_71024_bL().func_75116_a() is at least 18 (constants[20]) and field_70173_aa is a
     * multiple of 80 (constants[21]).
     */
    @SubscribeEvent
    public static void tickPlayer(TickEvent.PlayerTickEvent event) {
        // The event fires for both phases on both logical sides, so this check limits the body to
        // one pass per tick on the server.
        if (event.phase == TickEvent.Phase.START && event.side.equals(LogicalSide.SERVER)) {
            boolean isHealthMissing = event.player.func_110143_aJ() < event.player.func_110138_aP();
            // Integer.valueOf boxes the constant and it is unboxed again for the comparison,
            // acting as a plain int; e.g. field_70173_aa 160 passes the modulo test and 170 does
            // not.
            if (isHealthMissing && event.player.func_71024_bL().func_75116_a() >= Integer.valueOf(constants[20]) && event.player.field_70173_aa % Integer.valueOf(constants[21]) == 0) {
                event.player.func_70691_i(1.0f);
                event.player.func_71024_bL().func_75113_a(4.0f);
            }
        }
    }

    /**
     * On a left click in the air, a main-hand stack with INDESTRUCTION, or any LegendSwordItem,
     * gets func_196085_b called with the negative of its func_77958_k.
     */
    @SubscribeEvent
    public static void onIndestructionEnchantOnToolsAir(PlayerInteractEvent.LeftClickEmpty event){
        PlayerEntity player = event.getPlayer();
        ItemStack stack = player.func_184582_a(EquipmentSlotType.MAINHAND);
        Map<Enchantment, Integer> enc = EnchantmentHelper.func_82781_a(stack);
        if (enc.containsKey(ModEnchantments.INDESTRUCTION.get()) || stack.func_77973_b() instanceof LegendSwordItem) {
            stack.func_196085_b(-stack.func_77958_k());
        }
    }

    /**
     * Same rule as the air-click handler for left clicks on blocks, so both kinds of swing
     * re-apply the value.
     */
    @SubscribeEvent
    public static void onIndestructionEnchantOnTools(PlayerInteractEvent.LeftClickBlock event) {
        PlayerEntity player = event.getPlayer();
        ItemStack stack = player.func_184582_a(EquipmentSlotType.MAINHAND);
        Map<Enchantment, Integer> enc = EnchantmentHelper.func_82781_a(stack);
        if (enc.containsKey(ModEnchantments.INDESTRUCTION.get()) || stack.func_77973_b() instanceof LegendSwordItem) {
            stack.func_196085_b(-stack.func_77958_k());
        }
    }

    /**
     * On block break the indestruction rule runs first, then BREAKING_CURSE adds constants[5] (5)
     * to func_77952_i; for a stack with both, the second call reads func_77952_i after the first
     * call has run.
     */
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        PlayerEntity player = event.getPlayer();
        ItemStack stack = player.func_184582_a(EquipmentSlotType.MAINHAND);
        Map<Enchantment, Integer> enc = EnchantmentHelper.func_82781_a(stack);
        if (enc.containsKey(ModEnchantments.INDESTRUCTION.get()) || stack.func_77973_b() instanceof LegendSwordItem) {
            stack.func_196085_b(-stack.func_77958_k());
        }
        if (enc.containsKey(ModEnchantments.BREAKING_CURSE.get())) {
            stack.func_196085_b(stack.func_77952_i() + constants[5]);
        }
    }

    /**
     * Filters effects before they apply by counting worn CITRIN pieces (0 to 4): for effects
     * field_76437_t and field_76440_q it denies the incoming instance and re-applies a shorter one
     * with the same amplifier, or denies outright at four pieces. Effect field_76426_n is denied
     * for every entity regardless of armor.
     */
    @SubscribeEvent
    public static void EffectReduction(PotionEvent.PotionApplicableEvent event) {
        LivingEntity livingEntity = event.getEntityLiving();
        EffectInstance effectIn = event.getPotionEffect();

        // Duration and amplifier come from the incoming instance, so each replacement keeps the
        // same amplifier.
        int duration = event.getPotionEffect().func_76459_b();
        int amplifier = event.getPotionEffect().func_76458_c();
        // Starts at 0 (constants[1]) and gains 1 per matching slot.
        int citrinPieces = constants[1];

        ItemStack boots = livingEntity.func_184582_a(EquipmentSlotType.FEET);
        ItemStack leggings = livingEntity.func_184582_a(EquipmentSlotType.LEGS);
        ItemStack chest = livingEntity.func_184582_a(EquipmentSlotType.CHEST);
        ItemStack helmet = livingEntity.func_184582_a(EquipmentSlotType.HEAD);

        if (boots.func_77973_b() == ItemInit.CITRIN_BOOTS.get()) citrinPieces += constants[0];
        if (leggings.func_77973_b() == ItemInit.CITRIN_LEGGINGS.get()) citrinPieces += constants[0];
        if (chest.func_77973_b() == ItemInit.CITRIN_CHESTPLATE.get()) citrinPieces += constants[0];
        if (helmet.func_77973_b() == ItemInit.CITRIN_HELMET.get()) citrinPieces += constants[0];

        // tag is set while the shortened effect is re-applied, so that this handler skips it
        if (citrinPieces == constants[0] && effectIn.func_188419_a() == Effects.field_76437_t && !tag) {
            // One piece: DENY stops the original and the replacement lasts 0.8666025 of it; a
            // duration of 200 becomes (int) 173.32 = 173.
            event.setResult(Event.Result.DENY);
            int reducedDuration = (int)(duration * 0.8666025);
            tag = constants[0] != 0? true : false;
            livingEntity.func_195064_c(new EffectInstance(Effects.field_76437_t, reducedDuration, amplifier));
            // Lowered right after the call, so the next incoming effect is filtered normally.
            tag = constants[1] != 0? true : false;
        }

        // Two pieces: factor 0.707106, so 200 becomes (int) 141.42 = 141.
        if (citrinPieces == constants[3] && effectIn.func_188419_a() == Effects.field_76437_t && !tag) {
            event.setResult(Event.Result.DENY);
            int reducedDuration = (int)(duration * 0.707106);
            tag = constants[0] != 0? true : false;
            livingEntity.func_195064_c(new EffectInstance(Effects.field_76437_t, reducedDuration, amplifier));
            tag = constants[1] != 0? true : false;
        }

        // Three pieces (constants[4] is 3): the duration is halved, 200 becomes 100 and 201
        // becomes 100.
        if (citrinPieces == constants[4] && effectIn.func_188419_a() == Effects.field_76437_t && !tag) {
            event.setResult(Event.Result.DENY);
            int reducedDuration = (int)(duration * 0.5);
            tag = constants[0] != 0? true : false;
            livingEntity.func_195064_c(new EffectInstance(Effects.field_76437_t, reducedDuration, amplifier));
            tag = constants[1] != 0? true : false;
        }

        // Four pieces (constants[2] is 4): denied with no shortened copy.
        if (citrinPieces == constants[2] && effectIn.func_188419_a() == Effects.field_76437_t && !tag) {
            event.setResult(Event.Result.DENY);
        }

        // The same four tiers repeat for effect field_76440_q with the same factors.
        if (citrinPieces == constants[0] && effectIn.func_188419_a() == Effects.field_76440_q && !tag) {
            event.setResult(Event.Result.DENY);
            int reducedDuration = (int)(duration * 0.8666025);
            tag = constants[0] != 0? true : false;
            livingEntity.func_195064_c(new EffectInstance(Effects.field_76440_q, reducedDuration, amplifier));
            tag = constants[1] != 0? true : false;
        }

        if (citrinPieces == constants[3] && effectIn.func_188419_a() == Effects.field_76440_q && !tag) {
            event.setResult(Event.Result.DENY);
            int reducedDuration = (int)(duration * 0.707106);
            tag = constants[0] != 0? true : false;
            livingEntity.func_195064_c(new EffectInstance(Effects.field_76440_q, reducedDuration, amplifier));
            tag = constants[1] != 0? true : false;
        }

        if (citrinPieces == constants[4] && effectIn.func_188419_a() == Effects.field_76440_q && !tag) {
            event.setResult(Event.Result.DENY);
            int reducedDuration = (int)(duration * 0.5);
            tag = constants[0] != 0? true : false;
            livingEntity.func_195064_c(new EffectInstance(Effects.field_76440_q, reducedDuration, amplifier));
            tag = constants[1] != 0? true : false;
        }

        if (citrinPieces == constants[2] && effectIn.func_188419_a() == Effects.field_76440_q && !tag) {
            event.setResult(Event.Result.DENY);
        }

        // Denied for every entity, armor or not, and whatever the value of tag.
        if (effectIn.func_188419_a() == Effects.field_76426_n)
            event.setResult(Event.Result.DENY);
    }

    /**
     * When the server starts, passes false (constants[1] is 0) and the server to func_223570_a on
     * game rule field_223606_i.
     */
    @SubscribeEvent
    public static void disableRegen(FMLServerStartingEvent event) {
        event.getServer().func_200252_aR().func_223585_a(GameRules.field_223606_i).func_223570_a(constants[1] != 0, event.getServer());
    }

    /**
     * A falling player who has a parachute gets the distance set to 0 and the event cancelled
     * (constants[0] is 1).
     */
    @SubscribeEvent
    public static void onParachuteFall(LivingFallEvent event) {
        if (event.getEntity() instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) event.getEntity();
            if (ParachuteItem.hasParachuteItem(player)) {
                event.setDistance(0);
                event.setCanceled(constants[0] != 0);
            }
        }
    }

    /**
     * With no phase or side check, so it runs for each phase and side the event fires on: a
     * parachute player's func_213322_ci().func_82617_b() below -0.08 is halved and field_70143_R
     * is cleared; on the ground the other two parts are scaled by 0.75.
     */
    @SubscribeEvent
    public static void parachuteTick(TickEvent.PlayerTickEvent event) {
        if (ParachuteItem.hasParachuteItem(event.player)) {
            if (event.player.func_213322_ci().func_82617_b() < -0.08) {
                // Only the func_82617_b part changes; e.g. -0.4 becomes -0.2 on one call, -0.1 on
                // the next, then -0.05, after which it is above -0.08 and left alone.
                event.player.func_213293_j(event.player.func_213322_ci().func_82615_a(), event.player.func_213322_ci().func_82617_b() * 0.5, event.player.func_213322_ci().func_82616_c());
                // Cleared on every slowed call, apart from onParachuteFall zeroing the distance on
                // landing.
                event.player.field_70143_R = 0.0f;
            }

            if (event.player.func_233570_aj_()) {
                // Two separate calls: the second reads the vector already changed by the first, so
                // both the func_82616_c and func_82615_a parts end at 0.75 of their value, e.g.
                // 0.4 becomes 0.3.
                event.player.func_213293_j(event.player.func_213322_ci().func_82615_a(), event.player.func_213322_ci().func_82617_b(), event.player.func_213322_ci().func_82616_c() * 0.75);
                event.player.func_213293_j(event.player.func_213322_ci().func_82615_a() * 0.75, event.player.func_213322_ci().func_82617_b(), event.player.func_213322_ci().func_82616_c());
            }
        }
    }

    /**
     * While leggings with SWIFT_SNEAK are worn and func_233570_aj_ and func_225608_bj_ both return
     * true, applies field_76424_c with duration 1 (constants[0]), amplifier 4 (constants[2]) and
     * both flags false; with a duration of 1 the effect only lasts while it is re-applied on each
     * tick event.
     */
    @SubscribeEvent
    public static void onSwiftSneak(TickEvent.PlayerTickEvent event) {
        PlayerEntity player = event.player;
        ItemStack leggings = player.func_184582_a(EquipmentSlotType.LEGS);
        Map<Enchantment, Integer> leggingsc = EnchantmentHelper.func_82781_a(leggings);
        if (leggingsc.containsKey(ModEnchantments.SWIFT_SNEAK.get()) && player.func_233570_aj_() && player.func_225608_bj_()) {
            player.func_195064_c(new EffectInstance(Effects.field_76424_c, constants[0], constants[2],
                    constants[1] != 0, constants[1] != 0));
        }
    }

    /**
     * When an anvil result is a SOUL_STORAGE stack, calls func_196085_b on it with its
     * func_77958_k.
     */
    @SubscribeEvent
    public static void onAnvil(AnvilRepairEvent event) {
        ItemStack item = event.getItemResult();
        if (item.func_77973_b() == ItemInit.SOUL_STORAGE.get()) {
            item.func_196085_b(item.func_77958_k());
        }
    }

    /**
     * Every knockback on a player is scaled to 1.25 times: strength 0.4 becomes 0.5, and 0 stays
     * 0.
     */
    @SubscribeEvent
    public static void onKnockback(LivingKnockBackEvent event) {
        if (event.getEntityLiving() instanceof PlayerEntity != false) {
            PlayerEntity playerEntity = (PlayerEntity)event.getEntityLiving();
            float strength = event.getStrength();
            event.setStrength(strength + 0.25f * (strength));
        }
    }

    /**
     * Ender pearls carrying tag strings[22] (constants[25]) deal 0 damage on teleport; other
     * pearls keep the event's damage.
     */
    @SubscribeEvent
    public static void onEnderPearlDamage(EntityTeleportEvent.EnderPearl event) {
        double damage = event.getAttackDamage();
        EnderPearlEntity enderPearl = event.getPearlEntity();
        if (enderPearl.func_184216_O().contains(strings[constants[25]])) {
            damage = 0;
            event.setAttackDamage((float) damage);
        }
    }

    /**
     * On login, re-adds each legend armor modifier that is missing for the piece now worn, with
     * the amounts onTitanArmor uses (1, 3, 4 and 2); nothing is removed here. UUIDs and names come
     * from strings[23] to strings[30] through constants[26] to constants[33].
     */
    @SubscribeEvent
    public static void onRejoinCorrection(PlayerEvent.PlayerLoggedInEvent event) {
        PlayerEntity livingEntity = event.getPlayer();
        ItemStack boots = livingEntity.func_184582_a(EquipmentSlotType.FEET);
        ItemStack leggings = livingEntity.func_184582_a(EquipmentSlotType.LEGS);
        ItemStack chest = livingEntity.func_184582_a(EquipmentSlotType.CHEST);
        ItemStack helmet = livingEntity.func_184582_a(EquipmentSlotType.HEAD);

        AttributeModifier LBOOTS = new AttributeModifier(
                UUID.fromString(ModClientEvents.strings[constants[26]]),
                ModClientEvents.strings[constants[27]], 1.0, AttributeModifier.Operation.ADDITION);

        AttributeModifier LLEGGINGS = new AttributeModifier(
                UUID.fromString(ModClientEvents.strings[constants[28]]),
                ModClientEvents.strings[constants[29]], 3.0, AttributeModifier.Operation.ADDITION);

        AttributeModifier LCHEST = new AttributeModifier(
                UUID.fromString(ModClientEvents.strings[constants[30]]),
                ModClientEvents.strings[constants[31]], 4.0, AttributeModifier.Operation.ADDITION);

        AttributeModifier LHELMET = new AttributeModifier(
                UUID.fromString(ModClientEvents.strings[constants[32]]),
                ModClientEvents.strings[constants[33]], 2.0, AttributeModifier.Operation.ADDITION);

        // The !func_180374_a test gates the add, so each modifier is added only when that test
        // reports it absent.
        if (boots.func_77973_b() == ItemInit.LEGEND_BOOTS.get() && !livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(LBOOTS)) {
            livingEntity.func_110148_a(Attributes.field_233818_a_).func_233767_b_(LBOOTS);
            hasBootsBoost = constants[0] != 0;
        }
        if (leggings.func_77973_b() == ItemInit.LEGEND_LEGGINGS.get() && !livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(LLEGGINGS)) {
            livingEntity.func_110148_a(Attributes.field_233818_a_).func_233767_b_(LLEGGINGS);
            hasLeggingsBoost = constants[0] != 0;
        }
        if (chest.func_77973_b() == ItemInit.LEGEND_CHESTPLATE.get() && !livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(LCHEST)) {
            livingEntity.func_110148_a(Attributes.field_233818_a_).func_233767_b_(LCHEST);
            hasChestBoost = constants[0] != 0;
        }
        if (helmet.func_77973_b() == ItemInit.LEGEND_HELMET.get() && !livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(LHELMET)) {
            livingEntity.func_110148_a(Attributes.field_233818_a_).func_233767_b_(LHELMET);
            hasHelmetBoost = constants[0] != 0;
        }
    }

    /**
     * Login counterpart of onSoulBoost: for each worn piece carrying VITALITY, adds its 1.0
     * modifier when the func_180374_a test reports it absent and sets the matching flag. UUIDs and
     * names come from strings[31] to strings[38] through constants[34] to constants[41].
     */
    @SubscribeEvent
    public static void onRejoinSoulBoostCorrection(PlayerEvent.PlayerLoggedInEvent event) {
        PlayerEntity livingEntity = event.getPlayer();
        ItemStack boots = livingEntity.func_184582_a(EquipmentSlotType.FEET);
        ItemStack leggings = livingEntity.func_184582_a(EquipmentSlotType.LEGS);
        ItemStack chest = livingEntity.func_184582_a(EquipmentSlotType.CHEST);
        ItemStack helmet = livingEntity.func_184582_a(EquipmentSlotType.HEAD);

        Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(boots);
        Map<Enchantment, Integer> leggingsc = EnchantmentHelper.func_82781_a(leggings);
        Map<Enchantment, Integer> chestc = EnchantmentHelper.func_82781_a(chest);
        Map<Enchantment, Integer> helmetc = EnchantmentHelper.func_82781_a(helmet);

        AttributeModifier CBOOTS = new AttributeModifier(
                UUID.fromString(ModClientEvents.strings[constants[34]]),
                ModClientEvents.strings[constants[35]], 1.0, AttributeModifier.Operation.ADDITION);

        AttributeModifier CLEGGINGS = new AttributeModifier(
                UUID.fromString(ModClientEvents.strings[constants[36]]),
                ModClientEvents.strings[constants[37]], 1.0, AttributeModifier.Operation.ADDITION);

        AttributeModifier CCHEST = new AttributeModifier(
                UUID.fromString(ModClientEvents.strings[constants[38]]),
                ModClientEvents.strings[constants[39]], 1.0, AttributeModifier.Operation.ADDITION);

        AttributeModifier CHELMET = new AttributeModifier(
                UUID.fromString(ModClientEvents.strings[constants[40]]),
                ModClientEvents.strings[constants[41]], 1.0, AttributeModifier.Operation.ADDITION);

        if (enchantments.containsKey(ModEnchantments.VITALITY.get()) && !livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(CBOOTS)) {
            livingEntity.func_110148_a(Attributes.field_233818_a_).func_233767_b_(CBOOTS);
            hasSoulBootsBoost = constants[0] != 0;
        }
        if (leggingsc.containsKey(ModEnchantments.VITALITY.get()) && !livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(CLEGGINGS)) {
            livingEntity.func_110148_a(Attributes.field_233818_a_).func_233767_b_(CLEGGINGS);
            hasSoulLeggingsBoost = constants[0] != 0;
        }
        if (chestc.containsKey(ModEnchantments.VITALITY.get()) && !livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(CCHEST)) {
            livingEntity.func_110148_a(Attributes.field_233818_a_).func_233767_b_(CCHEST);
            hasSoulChestBoost = constants[0] != 0;
        }
        if (helmetc.containsKey(ModEnchantments.VITALITY.get()) && !livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(CHELMET)) {
            livingEntity.func_110148_a(Attributes.field_233818_a_).func_233767_b_(CHELMET);
            hasSoulHelmetBoost = constants[0] != 0;
        }
    }

    /**
     * Before damage applies, may cancel the attack from worn set pieces. Nether pieces cover
     * sources field_76372_a, field_76371_c and field_190095_e, plus field_76370_b, where a cancel
     * also calls func_70066_B. Citrin pieces cover sources with func_82725_o true, or
     * field_82727_n. Each tier draws nextInt(4): one piece cancels on roll 0 (25%), two on 0 or 1
     * (50%), three on 0 to 2 (75%), four always.
     */
    @SubscribeEvent
    public static void onFireDamage(LivingAttackEvent event) {
        LivingEntity livingEntity = event.getEntityLiving();
        DamageSource source = event.getSource();

        ItemStack NETHERBOOTS = livingEntity.func_184582_a(EquipmentSlotType.FEET);
        ItemStack NETHERLEGGINGS = livingEntity.func_184582_a(EquipmentSlotType.LEGS);
        ItemStack NETHERCHEST = livingEntity.func_184582_a(EquipmentSlotType.CHEST);
        ItemStack NETHERHELMET = livingEntity.func_184582_a(EquipmentSlotType.HEAD);
        // Starts at 0 (constants[1]) and counts matching Nether pieces, 0 to 4.
        int NETHERSET = constants[1];

        if (NETHERBOOTS.func_77973_b() == ItemInit.NETHER_BOOTS.get()) NETHERSET += constants[0];
        if (NETHERLEGGINGS.func_77973_b() == ItemInit.NETHER_LEGGINGS.get()) NETHERSET += constants[0];
        if (NETHERCHEST.func_77973_b() == ItemInit.NETHER_CHESTPLATE.get()) NETHERSET += constants[0];
        if (NETHERHELMET.func_77973_b() == ItemInit.NETHER_HELMET.get()) NETHERSET += constants[0];

        if (NETHERSET == constants[0] && (source == DamageSource.field_76372_a || source == DamageSource.field_76371_c || source == DamageSource.field_190095_e)) {
            // A fresh Random per check; constants[2] is 4, so roll is 0 to 3.
            Random rnd = new Random();
            int roll = rnd.nextInt(constants[2]);
            if (roll == 0) {
                event.setCanceled(constants[0] != 0);
            }
        }
        if (NETHERSET == constants[3] && (source == DamageSource.field_76372_a || source == DamageSource.field_76371_c || source == DamageSource.field_190095_e)) {
            Random rnd = new Random();
            int roll = rnd.nextInt(constants[2]);
            if (roll == 0 || roll == constants[0]) {
                event.setCanceled(constants[0] != 0);
            }
        }
        if (NETHERSET == constants[4] && (source == DamageSource.field_76372_a || source == DamageSource.field_76371_c || source == DamageSource.field_190095_e)) {
            Random rnd = new Random();
            int roll = rnd.nextInt(constants[2]);
            if (roll == 0 || roll == constants[0] || roll == constants[3]) {
                event.setCanceled(constants[0] != 0);
            }
        }
        if (NETHERSET == constants[2] && (source == DamageSource.field_76372_a || source == DamageSource.field_76371_c || source == DamageSource.field_190095_e)) {
            event.setCanceled(constants[0] != 0);
        }

        // For field_76370_b the entity also gets func_70066_B, but only on the rolls that cancel.
        if (NETHERSET == constants[0] && source == DamageSource.field_76370_b) {
            Random rnd = new Random();
            int roll = rnd.nextInt(constants[2]);
            if (roll == 0) {
                livingEntity.func_70066_B();
                event.setCanceled(constants[0] != 0);
            }
        }
        if (NETHERSET == constants[3] && source == DamageSource.field_76370_b) {
            Random rnd = new Random();
            int roll = rnd.nextInt(constants[2]);
            if (roll == 0 || roll == constants[0]) {
                livingEntity.func_70066_B();
                event.setCanceled(constants[0] != 0);
            }
        }
        if (NETHERSET == constants[4] && source == DamageSource.field_76370_b) {
            Random rnd = new Random();
            int roll = rnd.nextInt(constants[2]);
            if (roll == 0 || roll == constants[0] || roll == constants[3]) {
                livingEntity.func_70066_B();
                event.setCanceled(constants[0] != 0);
            }
        }
        // Four pieces: func_70066_B and cancel with no roll.
        if (NETHERSET == constants[2] && source == DamageSource.field_76370_b) {
            livingEntity.func_70066_B();
            event.setCanceled(constants[0] != 0);
        }

        // The slot stacks fetched above are reused for the Citrin count; a mixed set counts
        // separately, e.g. two Nether and two Citrin pieces give a 50% chance for each set's own
        // sources.
        int CITRINSET = constants[1];

        if (NETHERBOOTS.func_77973_b() == ItemInit.CITRIN_BOOTS.get()) CITRINSET += constants[0];
        if (NETHERLEGGINGS.func_77973_b() == ItemInit.CITRIN_LEGGINGS.get()) CITRINSET += constants[0];
        if (NETHERCHEST.func_77973_b() == ItemInit.CITRIN_CHESTPLATE.get()) CITRINSET += constants[0];
        if (NETHERHELMET.func_77973_b() == ItemInit.CITRIN_HELMET.get()) CITRINSET += constants[0];

        // Citrin rolls are drawn independently of the Nether ones; a later branch can only cancel
        // again, never undo a cancel.
        if (CITRINSET == constants[0] && (source.func_82725_o() || source == DamageSource.field_82727_n)) {
            Random rnd = new Random();
            int roll = rnd.nextInt(constants[2]);
            if (roll == 0) {
                event.setCanceled(constants[0] != 0);
            }
        }
        if (CITRINSET == constants[3] && (source.func_82725_o() || source == DamageSource.field_82727_n)) {
            Random rnd = new Random();
            int roll = rnd.nextInt(constants[2]);
            if (roll == 0 || roll == constants[0]) {
                event.setCanceled(constants[0] != 0);
            }
        }
        if (CITRINSET == constants[4] && (source.func_82725_o() || source == DamageSource.field_82727_n)) {
            Random rnd = new Random();
            int roll = rnd.nextInt(constants[2]);
            if (roll == 0 || roll == constants[0] || roll == constants[3]) {
                event.setCanceled(constants[0] != 0);
            }
        }
        if (CITRINSET == constants[2] && (source.func_82725_o() || source == DamageSource.field_82727_n)) {
            event.setCanceled(constants[0] != 0);
        }
    }

    /**
     * Runs once, on the first player tick event it sees: registers screen factories for five
     * container types, adds a brewing recipe turning Potions.field_185233_e plus LEGEND_POWDER
     * into MENDING_POTION, and sets field_189989_R in the client options to false. Being
     * synchronized makes the check and set of clientSetupDone one step, so tick events on two
     * threads cannot both pass the guard.
     */
    @SubscribeEvent
    public static synchronized void clientSetup(TickEvent.PlayerTickEvent event){
        // The flag is set before the registrations, so if one of them throws, setup stays marked
        // done and is not tried again.
        if (clientSetupDone) return;
        clientSetupDone = true;

        // Each lambda builds its screen from the container, inventory and title that ScreenManager
        // hands in.
        ScreenManager.<DiamondFurnaceContainer, DiamondFurnaceScreen>func_216911_a(ModContainerTypes.DIAMOND_FURNACE.get(),
                (container, inventory, title) -> {
                    return new DiamondFurnaceScreen(container, inventory, title);
        });

        BrewingRecipeRegistry.addRecipe(new BetterBrewingRecipe(Potions.field_185233_e, ItemInit.LEGEND_POWDER.get(), ModPotions.MENDING_POTION.get()));

        ScreenManager.<OrkusContainer, OrkusScreen>func_216911_a(ModContainerTypes.ORKUS_TABLE.get(),
                (container, inventory, title) -> {
                    return new OrkusScreen(container, inventory, title);
        });

        ScreenManager.<SmallBackpackContainer, SmallBackpackScreen>func_216911_a(ModContainerTypes.SMALL_BACKPACK.get(),
                (container, inventory, title) -> {
                    return new SmallBackpackScreen(container, inventory, title);
                });

        ScreenManager.<MediumBackpackContainer, MediumBackpackScreen>func_216911_a(ModContainerTypes.MEDIUM_BACKPACK.get(),
                (container, inventory, title) -> {
                    return new MediumBackpackScreen(container, inventory, title);
                });

        ScreenManager.<BigBackpackContainer, BigBackpackScreen>func_216911_a(ModContainerTypes.BIG_BACKPACK.get(),
                (container, inventory, title) -> {
                    return new BigBackpackScreen(container, inventory, title);
                });

        // constants[1] is 0, so the ternary yields false.
        Minecraft.func_71410_x().field_71474_y.field_189989_R = constants[1] != 0? true : false;

    }

    /**
     * While boots with MAGMA_WALKER are worn and func_233570_aj_ holds, turns lava source blocks
     * in a circle one layer below the player into magma and schedules a tick on each. The radius
     * is min(16, 2 + level): level 1 gives 3, and level 20 is capped at 16.
     */
    @SubscribeEvent
    public static void freezeNearby(TickEvent.PlayerTickEvent event) {
        ItemStack boots = event.player.func_184582_a(EquipmentSlotType.FEET);
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(boots);
        // Read even when the enchantment is absent; the map check below then skips everything.
        int level = EnchantmentHelper.func_77506_a(ModEnchantments.MAGMA_WALKER.get(), boots);
        if (enchantments.containsKey(ModEnchantments.MAGMA_WALKER.get())) {
            LivingEntity livingEntity = event.player;
            World world = event.player.func_130014_f_();
            BlockPos pos = event.player.func_233580_cy_();
            if (livingEntity.func_233570_aj_()) {
                BlockState magma = Blocks.field_196814_hQ.func_176223_P();
                // constants[10] is 16 and constants[3] is 2; the float radius feeds both the box
                // corners and the distance check.
                float radius = (float) Math.min(constants[10], constants[3] + level);
                BlockPos.Mutable mutable = new BlockPos.Mutable();
                // Walks positions between corners (-r, -1, -r) and (r, -1, r) around pos, so only
                // the layer one below the player is considered.
                for (BlockPos blockPos : BlockPos.func_218278_a(pos.func_177963_a(-radius, -constants[0], -radius), pos.func_177963_a(radius, -constants[0], radius))) {
                    boolean isLavaSource;
                    // Positions outside distance r from the player's position are skipped, turning
                    // the square box into a circle.
                    if (!blockPos.func_218137_a(livingEntity.func_213303_ch(), radius)) continue;
                    // The reused mutable position points one block above the candidate.
                    mutable.func_181079_c(blockPos.func_177958_n(), blockPos.func_177956_o() + constants[0], blockPos.func_177952_p());
                    BlockState aboveState = world.func_180495_p(mutable);
                    // A candidate with a non-air block above it stays as it is.
                    if (!aboveState.isAir(world, mutable)) continue;
                    BlockState targetState = world.func_180495_p(blockPos);
                    // only lava source blocks (level 0) are turned into magma
                    isLavaSource = targetState.func_177230_c() == Blocks.field_150353_l && targetState.func_177229_b(FlowingFluidBlock.field_176367_b) == constants[1];
                    // All must hold before placement: the material check, the source check,
                    // func_196955_c and func_226663_a_ for magma at that position, and
                    // onBlockPlace returning false, meaning no listener cancelled the placement.
                    if (!(targetState.func_185904_a() == Material.field_151587_i && isLavaSource && magma.func_196955_c(world, blockPos) && world.func_226663_a_(magma, blockPos, ISelectionContext.func_216377_a()) && !ForgeEventFactory.onBlockPlace(livingEntity, BlockSnapshot.create(world.func_234923_W_(), world, blockPos), Direction.UP))) continue;
                    world.func_175656_a(blockPos, magma);
                    // Schedules a tick for the new magma after a delay that func_76136_a draws
                    // with bounds 60 and 120 (constants[11] and constants[12]).
                    world.func_205220_G_().func_205360_a(blockPos, Blocks.field_196814_hQ, MathHelper.func_76136_a(livingEntity.func_70681_au(), constants[11], constants[12]));
                }
            }
        }
    }

    /** Item Model Properties */
    @SubscribeEvent
    public static void rightclickPropertiesItem(PlayerInteractEvent.RightClickItem event){
        // Returns early unless the main hand holds one of the listed bows, shields, the crossbow
        // or the parachute, the off hand holds one of them other than the parachute, or the off
        // hand holds the parachute while oger is still false. Past the gate it registers model
        // properties for all eight items at once, then sets oger true.
        LivingEntity livingEntity = event.getEntityLiving();
        ItemStack mainhand = livingEntity.func_184582_a(EquipmentSlotType.MAINHAND);
        ItemStack offhand = livingEntity.func_184582_a(EquipmentSlotType.OFFHAND);
        if ((mainhand.func_77973_b() != ItemInit.LEGEND_BOW.get() && mainhand.func_77973_b() != ItemInit.MULTI_BOW_1.get() &&
                mainhand.func_77973_b() != ItemInit.MULTI_BOW_2.get() && mainhand.func_77973_b() != ItemInit.DIAMOND_SHIELD.get() &&
                mainhand.func_77973_b() != ItemInit.LEGEND_SHIELD.get() && mainhand.func_77973_b() != ItemInit.MULTI_BOW_3.get() &&
                offhand.func_77973_b() != ItemInit.LEGEND_BOW.get() && offhand.func_77973_b() != ItemInit.MULTI_BOW_1.get() &&
                offhand.func_77973_b() != ItemInit.MULTI_BOW_2.get() && offhand.func_77973_b() != ItemInit.DIAMOND_SHIELD.get() &&
                offhand.func_77973_b() != ItemInit.LEGEND_SHIELD.get() && offhand.func_77973_b() != ItemInit.MULTI_BOW_3.get() &&
                mainhand.func_77973_b() != ItemInit.LEGEND_CROSSBOW.get() && offhand.func_77973_b() != ItemInit.LEGEND_CROSSBOW.get() &&
                mainhand.func_77973_b() != ItemInit.PARACHUTE.get()) && !(offhand.func_77973_b() == ItemInit.PARACHUTE.get() && !oger) ) return;

        // Registration repeats on every qualifying click; only the off-hand parachute case is
        // limited by oger.
        ModItemModelProperties.makeLegendBow(ItemInit.LEGEND_BOW.get());
        ModItemModelProperties.makeBow(ItemInit.MULTI_BOW_1.get());
        ModItemModelProperties.makeBow(ItemInit.MULTI_BOW_2.get());
        ModItemModelProperties.makeBow(ItemInit.MULTI_BOW_3.get());
        ModItemModelProperties.makeShield(ItemInit.DIAMOND_SHIELD.get());
        ModItemModelProperties.makeShield(ItemInit.LEGEND_SHIELD.get());
        ModItemModelProperties.makeCrossbow(ItemInit.LEGEND_CROSSBOW.get());
        ModItemModelProperties.makeParachute(ItemInit.PARACHUTE.get());
        // constants[0] is 1, so oger becomes true.
        oger = constants[0] != 0? true : false;
    }

    @SubscribeEvent
    public static void rightclickPropertiesBlock(PlayerInteractEvent.RightClickBlock event){
        // Same gate and registration as rightclickPropertiesItem, for right clicks on blocks.
        LivingEntity livingEntity = event.getEntityLiving();
        ItemStack mainhand = livingEntity.func_184582_a(EquipmentSlotType.MAINHAND);
        ItemStack offhand = livingEntity.func_184582_a(EquipmentSlotType.OFFHAND);
        if ((mainhand.func_77973_b() != ItemInit.LEGEND_BOW.get() && mainhand.func_77973_b() != ItemInit.MULTI_BOW_1.get() &&
                mainhand.func_77973_b() != ItemInit.MULTI_BOW_2.get() && mainhand.func_77973_b() != ItemInit.DIAMOND_SHIELD.get() &&
                mainhand.func_77973_b() != ItemInit.LEGEND_SHIELD.get() && mainhand.func_77973_b() != ItemInit.MULTI_BOW_3.get() &&
                offhand.func_77973_b() != ItemInit.LEGEND_BOW.get() && offhand.func_77973_b() != ItemInit.MULTI_BOW_1.get() &&
                offhand.func_77973_b() != ItemInit.MULTI_BOW_2.get() && offhand.func_77973_b() != ItemInit.DIAMOND_SHIELD.get() &&
                offhand.func_77973_b() != ItemInit.LEGEND_SHIELD.get() && offhand.func_77973_b() != ItemInit.MULTI_BOW_3.get() &&
                mainhand.func_77973_b() != ItemInit.LEGEND_CROSSBOW.get() && offhand.func_77973_b() != ItemInit.LEGEND_CROSSBOW.get() &&
                mainhand.func_77973_b() != ItemInit.PARACHUTE.get()) && !(offhand.func_77973_b() == ItemInit.PARACHUTE.get() && !oger) ) return;

        ModItemModelProperties.makeLegendBow(ItemInit.LEGEND_BOW.get());
        ModItemModelProperties.makeBow(ItemInit.MULTI_BOW_1.get());
        ModItemModelProperties.makeBow(ItemInit.MULTI_BOW_2.get());
        ModItemModelProperties.makeBow(ItemInit.MULTI_BOW_3.get());
        ModItemModelProperties.makeShield(ItemInit.DIAMOND_SHIELD.get());
        ModItemModelProperties.makeShield(ItemInit.LEGEND_SHIELD.get());
        ModItemModelProperties.makeCrossbow(ItemInit.LEGEND_CROSSBOW.get());
        ModItemModelProperties.makeParachute(ItemInit.PARACHUTE.get());
        oger = constants[0] != 0? true : false;
    }

    @SubscribeEvent
    public static void rightclickPropertiesEmpty(PlayerInteractEvent.RightClickEmpty event){
        // Same gate and registration again, for right clicks on empty space, so all three kinds of
        // right click reach the registration.
        LivingEntity livingEntity = event.getEntityLiving();
        ItemStack mainhand = livingEntity.func_184582_a(EquipmentSlotType.MAINHAND);
        ItemStack offhand = livingEntity.func_184582_a(EquipmentSlotType.OFFHAND);
        if ((mainhand.func_77973_b() != ItemInit.LEGEND_BOW.get() && mainhand.func_77973_b() != ItemInit.MULTI_BOW_1.get() &&
        mainhand.func_77973_b() != ItemInit.MULTI_BOW_2.get() && mainhand.func_77973_b() != ItemInit.DIAMOND_SHIELD.get() &&
        mainhand.func_77973_b() != ItemInit.LEGEND_SHIELD.get() && mainhand.func_77973_b() != ItemInit.MULTI_BOW_3.get() &&
        offhand.func_77973_b() != ItemInit.LEGEND_BOW.get() && offhand.func_77973_b() != ItemInit.MULTI_BOW_1.get() &&
        offhand.func_77973_b() != ItemInit.MULTI_BOW_2.get() && offhand.func_77973_b() != ItemInit.DIAMOND_SHIELD.get() &&
        offhand.func_77973_b() != ItemInit.LEGEND_SHIELD.get() && offhand.func_77973_b() != ItemInit.MULTI_BOW_3.get() &&
        mainhand.func_77973_b() != ItemInit.LEGEND_CROSSBOW.get() && offhand.func_77973_b() != ItemInit.LEGEND_CROSSBOW.get() &&
        mainhand.func_77973_b() != ItemInit.PARACHUTE.get()) && !(offhand.func_77973_b() == ItemInit.PARACHUTE.get() && !oger) ) return;

        ModItemModelProperties.makeLegendBow(ItemInit.LEGEND_BOW.get());
        ModItemModelProperties.makeBow(ItemInit.MULTI_BOW_1.get());
        ModItemModelProperties.makeBow(ItemInit.MULTI_BOW_2.get());
        ModItemModelProperties.makeBow(ItemInit.MULTI_BOW_3.get());
        ModItemModelProperties.makeShield(ItemInit.DIAMOND_SHIELD.get());
        ModItemModelProperties.makeShield(ItemInit.LEGEND_SHIELD.get());
        ModItemModelProperties.makeCrossbow(ItemInit.LEGEND_CROSSBOW.get());
        ModItemModelProperties.makeParachute(ItemInit.PARACHUTE.get());
        oger = constants[0] != 0? true : false;
    }

    /** Legend Armor Boost */
    @SubscribeEvent
    public static void onTitanArmor(LivingEquipmentChangeEvent event) {
        // For players, adds or removes one ADDITION modifier on Attributes.field_233818_a_ per
        // slot when the slot's item changes to or from the LEGEND piece: boots 1.0, leggings 3.0,
        // chestplate 4.0, helmet 2.0. UUIDs and names come from strings[2] to strings[9] through
        // constants[3] to constants[9] and constants[2].
        if (event.getEntityLiving() instanceof PlayerEntity != false) {
            LivingEntity livingEntity = event.getEntityLiving();
            EquipmentSlotType slot = event.getSlot();
            ItemStack from = event.getFrom();
            ItemStack to = event.getTo();
            // Read before any removal; every removal branch subtracts from this value.
            float health = livingEntity.func_110143_aJ();
            AttributeModifier LBOOTS = new AttributeModifier(
                    UUID.fromString(ModClientEvents.strings[constants[3]]),
                    ModClientEvents.strings[constants[4]], 1.0, AttributeModifier.Operation.ADDITION);
            AttributeModifier LLEGGINGS = new AttributeModifier(
                    UUID.fromString(ModClientEvents.strings[constants[2]]),
                    ModClientEvents.strings[constants[5]], 3.0, AttributeModifier.Operation.ADDITION);
            AttributeModifier LCHEST = new AttributeModifier(
                    UUID.fromString(ModClientEvents.strings[constants[6]]),
                    ModClientEvents.strings[constants[7]], 4.0, AttributeModifier.Operation.ADDITION);
            AttributeModifier LHELMET = new AttributeModifier(
                    UUID.fromString(ModClientEvents.strings[constants[8]]),
                    ModClientEvents.strings[constants[9]], 2.0, AttributeModifier.Operation.ADDITION);

            //Boots
            if ((slot == EquipmentSlotType.FEET && to.func_77973_b() == ItemInit.LEGEND_BOOTS.get()
                    && from.func_77973_b() != ItemInit.LEGEND_BOOTS.get() && !livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(LBOOTS))) {

                // The outer condition already required this test to be false, so the else branch
                // runs.
                if (livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(LBOOTS));
                else {
                    livingEntity.func_110148_a(Attributes.field_233818_a_).func_233767_b_(LBOOTS);
                    hasBootsBoost = constants[0] != 0;
                }
            }

            else if ((slot == EquipmentSlotType.FEET && to.func_77973_b() != ItemInit.LEGEND_BOOTS.get()
                    && from.func_77973_b() == ItemInit.LEGEND_BOOTS.get() && livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(LBOOTS))) {
                livingEntity.func_110148_a(Attributes.field_233818_a_).func_111124_b(LBOOTS);
                hasBootsBoost = constants[1] != 0;
                // Above 20, health drops by the piece's amount: 1 for boots, 3 leggings, 4 chest,
                // 2 helmet; e.g. 28 with the chestplate removed becomes 24, while 20 or less is
                // untouched.
                if (health > 20) {
                    livingEntity.func_70606_j(health - 1.0f);
                }
            }

            //Leggings
            if ((slot == EquipmentSlotType.LEGS && to.func_77973_b() == ItemInit.LEGEND_LEGGINGS.get()
                    && from.func_77973_b() != ItemInit.LEGEND_LEGGINGS.get() && !livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(LLEGGINGS))) {

                if (livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(LLEGGINGS));
                else {
                    livingEntity.func_110148_a(Attributes.field_233818_a_).func_233767_b_(LLEGGINGS);
                    hasLeggingsBoost = constants[0] != 0;
                }
            }

            else if ((slot == EquipmentSlotType.LEGS && to.func_77973_b() != ItemInit.LEGEND_LEGGINGS.get()
                    && from.func_77973_b() == ItemInit.LEGEND_LEGGINGS.get() && livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(LLEGGINGS))) {
                // Leggings removal takes 3 off health above 20, e.g. 23 becomes 20.
                livingEntity.func_110148_a(Attributes.field_233818_a_).func_111124_b(LLEGGINGS);
                hasLeggingsBoost = constants[1] != 0;
                if (health > 20) {
                    livingEntity.func_70606_j(health - 3.0f);
                }
            }

            //Chest
            if ((slot == EquipmentSlotType.CHEST && to.func_77973_b() == ItemInit.LEGEND_CHESTPLATE.get()
                    && from.func_77973_b() != ItemInit.LEGEND_CHESTPLATE.get() && !livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(LCHEST))) {

                if (livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(LCHEST));
                else {
                    livingEntity.func_110148_a(Attributes.field_233818_a_).func_233767_b_(LCHEST);
                    hasChestBoost = constants[0] != 0;
                }
            }

            else if ((slot == EquipmentSlotType.CHEST && to.func_77973_b() != ItemInit.LEGEND_CHESTPLATE.get()
                    && from.func_77973_b() == ItemInit.LEGEND_CHESTPLATE.get() && livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(LCHEST))) {
                // Chest removal takes 4 off health above 20.
                livingEntity.func_110148_a(Attributes.field_233818_a_).func_111124_b(LCHEST);
                hasChestBoost = constants[1] != 0;
                if (health > 20) {
                    livingEntity.func_70606_j(health - 4.0f);
                }
            }

            //Helmet
            if ((slot == EquipmentSlotType.HEAD && to.func_77973_b() == ItemInit.LEGEND_HELMET.get()
                    && from.func_77973_b() != ItemInit.LEGEND_HELMET.get() && !livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(LHELMET))) {

                if (livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(LHELMET));
                else {
                    livingEntity.func_110148_a(Attributes.field_233818_a_).func_233767_b_(LHELMET);
                    hasHelmetBoost = constants[0] != 0;
                }
            }

            else if ((slot == EquipmentSlotType.HEAD && to.func_77973_b() != ItemInit.LEGEND_HELMET.get()
                    && from.func_77973_b() == ItemInit.LEGEND_HELMET.get() && livingEntity.func_110148_a(Attributes.field_233818_a_).func_180374_a(LHELMET))) {
                // Helmet removal takes 2 off health above 20, e.g. 21 becomes 19.
                livingEntity.func_110148_a(Attributes.field_233818_a_).func_111124_b(LHELMET);
                hasHelmetBoost = constants[1] != 0;
                if (health > 20) {
                    livingEntity.func_70606_j(health - 2.0f);
                }
            }
        }
    }

    /**
     * When a player dies, every drop whose stack carries SOUL_BOUND has that stack passed to
     * func_70441_a on the player's field_71071_by; onClone later copies that inventory into the
     * new player entity.
     */
    @SubscribeEvent
    public static void onDrop(LivingDropsEvent event) {
        if (event.getEntityLiving() instanceof PlayerEntity != false) {
            PlayerEntity playerEntity = (PlayerEntity)event.getEntityLiving();
            // Array copy sized from the drop list, so list[i] lines up with the bound read from
            // getDrops on each pass.
            ItemEntity[] list = event.getDrops().toArray(new ItemEntity[event.getDrops().size()]);
            // Starts at constants[1], which is 0.
            for (int i = constants[1]; i < event.getDrops().size(); ++i) {
                Map<Enchantment, Integer> map = EnchantmentHelper.func_82781_a(list[i].func_92059_d());
                ItemEntity item = list[i];
                if (!map.containsKey(ModEnchantments.SOUL_BOUND.get())) continue;
                playerEntity.field_71071_by.func_70441_a(item.func_92059_d());
            }
        }
    }

    /**
     * Copies the original entity's field_71071_by into the new player's through func_70455_b on
     * every clone event, with no check of why the clone happened.
     */
    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        PlayerEntity player = event.getPlayer();
        player.field_71071_by.func_70455_b(event.getOriginal().field_71071_by);
    }

    /**
     * When a player hurts something while holding Items.field_203184_eO, adds two MAINHAND
     * modifiers to that stack: 9999999.0 on Attributes.field_233825_h_ (UUID strings[18], name
     * strings[19]) and 8.0 on Attributes.field_233823_f_ (UUID strings[20], name strings[21]).
     */
    @SubscribeEvent
    public static void onTrident(LivingHurtEvent event) {
        if (event.getSource().func_76346_g() instanceof PlayerEntity != false) {
            PlayerEntity playerEntity = (PlayerEntity)event.getSource().func_76346_g();
            ItemStack mainhand = playerEntity.func_184614_ca();
            if (mainhand.func_77973_b() == Items.field_203184_eO) {
                // constants[20] (18) serves here as a table index; tickPlayer uses the same entry
                // as a threshold.
                AttributeModifier speed = new AttributeModifier(UUID.fromString(ModClientEvents.strings[constants[20]]),
                        ModClientEvents.strings[constants[22]], 9999999.0, AttributeModifier.Operation.ADDITION);
                AttributeModifier damage = new AttributeModifier(UUID.fromString(ModClientEvents.strings[constants[23]]),
                        ModClientEvents.strings[constants[24]], 8.0, AttributeModifier.Operation.ADDITION);
                // Only the first modifier is checked, and both are added together, so a stack that
                // already has the first is left as it is.
                if (!mainhand.func_111283_C(EquipmentSlotType.MAINHAND).containsEntry(Attributes.field_233825_h_, speed)) {
                    mainhand.func_185129_a(Attributes.field_233825_h_, speed, EquipmentSlotType.MAINHAND);
                    mainhand.func_185129_a(Attributes.field_233823_f_, damage, EquipmentSlotType.MAINHAND);
                }
            }
        }
    }

    /**
     * While the player has ModEffects.MENDING, each tick event lowers func_77952_i by 1 on all
     * four armor slots, e.g. 40 becomes 39; with no phase or side check it runs for each phase and
     * side that fires the event.
     */
    @SubscribeEvent
    public static void onMendingPotion(TickEvent.PlayerTickEvent event) {
        if (event.player.func_70644_a(ModEffects.MENDING.get())) {
            ItemStack boots = event.player.func_184582_a(EquipmentSlotType.FEET);
            ItemStack leggings = event.player.func_184582_a(EquipmentSlotType.LEGS);
            ItemStack chest = event.player.func_184582_a(EquipmentSlotType.CHEST);
            ItemStack helmet = event.player.func_184582_a(EquipmentSlotType.HEAD);

            boots.func_196085_b(boots.func_77952_i() - constants[0]);
            leggings.func_196085_b(leggings.func_77952_i() - constants[0]);
            chest.func_196085_b(chest.func_77952_i() - constants[0]);
            helmet.func_196085_b(helmet.func_77952_i() - constants[0]);
        }
    }

    /**
     * For hits of 12 or more, lowers func_77952_i of all four armor slots by xdur = (int)(amount /
     * 4) - 2: 12 gives 1, 15 gives 1, 20 gives 3, 40 gives 8; below 12 nothing happens, so xdur is
     * never negative here.
     */
    @SubscribeEvent
    public static void onDuraCap(LivingHurtEvent event) {
        if (event.getAmount() >= 12f) {
            ItemStack helmet = event.getEntityLiving().func_184582_a(EquipmentSlotType.HEAD);
            ItemStack chest = event.getEntityLiving().func_184582_a(EquipmentSlotType.CHEST);
            ItemStack leggings = event.getEntityLiving().func_184582_a(EquipmentSlotType.LEGS);
            ItemStack boots = event.getEntityLiving().func_184582_a(EquipmentSlotType.FEET);

            float dur = event.getAmount();
            int xdur = (int) (dur / 4f) - constants[3];

            helmet.func_196085_b(helmet.func_77952_i() - xdur);
            chest.func_196085_b(chest.func_77952_i() - xdur);
            leggings.func_196085_b(leggings.func_77952_i() - xdur);
            boots.func_196085_b(boots.func_77952_i() - xdur);
        }
    }

    /**
     * Cancels field_190095_e damage for any entity whose boots carry MAGMA_WALKER; other sources
     * are untouched.
     */
    @SubscribeEvent
    public static void onMagmaWalk(LivingAttackEvent event) {
        DamageSource source = event.getSource();
        ItemStack boots = event.getEntityLiving().func_184582_a(EquipmentSlotType.FEET);
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(boots);
        if (source == DamageSource.field_190095_e && enchantments.containsKey(ModEnchantments.MAGMA_WALKER.get())) {
            event.setCanceled(constants[0] != 0);
        }
    }

    /**
     * Plays SoundEvents.field_187631_bo with arguments 1.0 and 0.4 when the clicked stack is a
     * CITRIN_STAR; the ResourceLocation from strings[1] and strings[0] and the SoundEvent are
     * built on every right click, whatever the item.
     */
    @SubscribeEvent
    public static void onCitrinStarThrow(PlayerInteractEvent.RightClickItem event) {
        LivingEntity entity = event.getEntityLiving();
        ItemStack item = event.getItemStack();
        ResourceLocation res = new ResourceLocation(strings[constants[1]], strings[constants[0]]);
        SoundEvent sound = new SoundEvent(res);
        if (item.func_77973_b() == ItemInit.CITRIN_STAR.get()) {
            entity.func_184185_a(SoundEvents.field_187631_bo, 1.0f, 0.4f);
        }
    }

    /**
     * Has no initializer; one here would run after the earlier static block in text order and
     * overwrite what initStrings stored.
     */
    private static String[] strings;

    /** Fills the numeric lookup table used throughout this class. */
    private static void initConstants() {
        // Holds 44 entries; most from index 13 upward are positions in strings (10 to 40), while
        // indices 10, 11, 12 and 21 hold 16, 60, 120 and 80, and 16 also serves as a string index.
        ModClientEvents.constants = new int[44];
        ModClientEvents.constants[0] = 1;
        // Index 1 is 0: every `constants[1] != 0` reads false and each counter in the handlers
        // starts from it.
        ModClientEvents.constants[1] = 0;
        ModClientEvents.constants[2] = 4;
        ModClientEvents.constants[3] = 2;
        ModClientEvents.constants[4] = 3;
        ModClientEvents.constants[5] = 5;
        ModClientEvents.constants[6] = 6;
        ModClientEvents.constants[7] = 7;
        ModClientEvents.constants[8] = 8;
        ModClientEvents.constants[9] = 9;
        ModClientEvents.constants[10] = 16;
        ModClientEvents.constants[11] = 60;
        ModClientEvents.constants[12] = 120;
        ModClientEvents.constants[13] = 10;
        ModClientEvents.constants[14] = 11;
        ModClientEvents.constants[15] = 12;
        ModClientEvents.constants[16] = 13;
        ModClientEvents.constants[17] = 14;
        ModClientEvents.constants[18] = 15;
        ModClientEvents.constants[19] = 17;
        ModClientEvents.constants[20] = 18;
        ModClientEvents.constants[21] = 80;
        ModClientEvents.constants[22] = 19;
        ModClientEvents.constants[23] = 20;
        ModClientEvents.constants[24] = 21;
        ModClientEvents.constants[25] = 22;
        ModClientEvents.constants[26] = 23;
        ModClientEvents.constants[27] = 24;
        ModClientEvents.constants[28] = 25;
        ModClientEvents.constants[29] = 26;
        ModClientEvents.constants[30] = 27;
        ModClientEvents.constants[31] = 28;
        ModClientEvents.constants[32] = 29;
        ModClientEvents.constants[33] = 30;
        ModClientEvents.constants[34] = 31;
        ModClientEvents.constants[35] = 32;
        ModClientEvents.constants[36] = 33;
        ModClientEvents.constants[37] = 34;
        ModClientEvents.constants[38] = 35;
        ModClientEvents.constants[39] = 36;
        ModClientEvents.constants[40] = 37;
        ModClientEvents.constants[41] = 38;
        ModClientEvents.constants[42] = 39;
        ModClientEvents.constants[43] = 40;
    }

    /** Decodes the string table used for modifier ids, names and tags. */
    private static void initStrings() {
        // Sized from constants[43] = 40, so valid indices are 0 to 39; each of the 40 slots is
        // assigned exactly once below through the matching constants entry.
        ModClientEvents.strings = new String[ModClientEvents.constants[43]];
        // Slots 0 and 1 feed the ResourceLocation built in onCitrinStarThrow.
        ModClientEvents.strings[ModClientEvents.constants[1]] = decryptDes("", "");
        ModClientEvents.strings[ModClientEvents.constants[0]] = decryptFullKey("", "");
        ModClientEvents.strings[ModClientEvents.constants[3]] = decodeXor("", "");
        ModClientEvents.strings[ModClientEvents.constants[4]] = decryptDes("", "");
        ModClientEvents.strings[ModClientEvents.constants[2]] = decodeXor("", "");
        ModClientEvents.strings[ModClientEvents.constants[5]] = decodeXor("", "");
        ModClientEvents.strings[ModClientEvents.constants[6]] = decodeXor("", "");
        ModClientEvents.strings[ModClientEvents.constants[7]] = decodeXor("", "");
        ModClientEvents.strings[ModClientEvents.constants[8]] = decryptDes("", "");
        ModClientEvents.strings[ModClientEvents.constants[9]] = decryptFullKey("", "");
        ModClientEvents.strings[ModClientEvents.constants[13]] = decryptFullKey("", "");
        ModClientEvents.strings[ModClientEvents.constants[14]] = decodeXor("", "");
        ModClientEvents.strings[ModClientEvents.constants[15]] = decryptDes("", "");
        ModClientEvents.strings[ModClientEvents.constants[16]] = decodeXor("", "");
        ModClientEvents.strings[ModClientEvents.constants[17]] = decodeXor("", "");
        ModClientEvents.strings[ModClientEvents.constants[18]] = decryptFullKey("", "");
        ModClientEvents.strings[ModClientEvents.constants[10]] = decodeXor("", "");
        ModClientEvents.strings[ModClientEvents.constants[19]] = decryptFullKey("", "");
        ModClientEvents.strings[ModClientEvents.constants[20]] = decryptFullKey("", "");
        ModClientEvents.strings[ModClientEvents.constants[22]] = decryptDes("", "");
        ModClientEvents.strings[ModClientEvents.constants[23]] = decryptDes("", "");
        ModClientEvents.strings[ModClientEvents.constants[24]] = decodeXor("", "");
        ModClientEvents.strings[ModClientEvents.constants[25]] = decryptFullKey("", "");
        ModClientEvents.strings[ModClientEvents.constants[26]] = decryptDes("", "");
        ModClientEvents.strings[ModClientEvents.constants[27]] = decryptDes("", "");
        ModClientEvents.strings[ModClientEvents.constants[28]] = decryptDes("", "");
        ModClientEvents.strings[ModClientEvents.constants[29]] = decryptDes("", "");
        ModClientEvents.strings[ModClientEvents.constants[30]] = decryptDes("", "");
        ModClientEvents.strings[ModClientEvents.constants[31]] = decryptDes("", "");
        ModClientEvents.strings[ModClientEvents.constants[32]] = decryptDes("", "");
        ModClientEvents.strings[ModClientEvents.constants[33]] = decryptDes("", "");
        ModClientEvents.strings[ModClientEvents.constants[34]] = decodeXor("", "");
        ModClientEvents.strings[ModClientEvents.constants[35]] = decryptFullKey("", "");
        ModClientEvents.strings[ModClientEvents.constants[36]] = decryptFullKey("", "");
        ModClientEvents.strings[ModClientEvents.constants[37]] = decryptDes("", "");
        ModClientEvents.strings[ModClientEvents.constants[38]] = decodeXor("", "");
        ModClientEvents.strings[ModClientEvents.constants[39]] = decodeXor("", "");
        ModClientEvents.strings[ModClientEvents.constants[40]] = decryptFullKey("", "");
        ModClientEvents.strings[ModClientEvents.constants[41]] = decodeXor("", "");
        ModClientEvents.strings[ModClientEvents.constants[42]] = decodeXor("", "");
    }

    /** Decrypts a Base64 text with a key made from the whole digest of the given key. */
    private static String decryptFullKey(String encoded, String key) {
        // Hashes the key's UTF-8 bytes, uses the whole digest as key material, Base64-decodes the
        // text, decrypts it and reads the result as UTF-8. Any exception prints its stack trace
        // and yields null, so a table slot filled by this method holds null on failure.
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Decrypts a Base64 DES text with the first 8 bytes of the key's digest. */
    private static String decryptDes(String encoded, String key) {
        // Like decryptFullKey, but Arrays.copyOf cuts the digest to 8 bytes (constants[8]), the
        // DES key length; failures likewise print and return null.
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Base64-decodes the text and XORs it with the key characters in turn. */
    private static String decodeXor(String encoded, String key) {
        // Unlike the two decrypt methods this has no try/catch, so invalid Base64 throws
        // IllegalArgumentException out of initStrings and the static block.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            // Key chars cycle by index modulo the key length; with a 3-char key the fourth text
            // char is paired with the first key char again.
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        // String.valueOf returns the builder's text.
        return String.valueOf(builder);
    }

    private static boolean isNull(final Object o) {
        // Reference comparison against null.
        return o == null;
    }

    private static boolean isEqual(final int n, final int n2) {
        // Primitive int equality.
        return n == n2;
    }

    private static boolean isSame(final Object o, final Object o2) {
        // Reference identity, not equals.
        return o == o2;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static int compareFloatFive(final float n, final float n2) {
        // " ".length() is 1, so this returns -1 when n < n2, 0 when equal and 1 otherwise; NaN in
        // either argument makes both tests false and gives 1.
        return (n < n2) ? -" ".length() : ((n == n2) ? 0 : " ".length());
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean isAtLeast(final int n, final int n2) {
        // True at equality too, e.g. isAtLeast(3, 3) is true.
        return n >= n2;
    }

    private static int compareFloatFour(final float n, final float n2) {
        // Tests in the other order from compareFloatFive: 1 when n > n2, 0 when equal, else -1, so
        // NaN gives -1 here.
        return (n > n2) ? " ".length() : ((n == n2) ? 0 : -" ".length());
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean notEquals(final int n, final int n2) {
        return n != n2;
    }

    private static int compareDouble(final double n, final double n2) {
        // Same rule as compareFloatFive for doubles, including 1 on NaN.
        return (n < n2) ? -" ".length() : ((n == n2) ? 0 : " ".length());
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static int compareFloatOne(final float n, final float n2) {
        // Same result as compareFloatFour for every input, including -1 on NaN.
        return (n > n2) ? " ".length() : ((n == n2) ? 0 : -" ".length());
    }

    private static boolean notSame(final Object o, final Object o2) {
        return o != o2;
    }

    private static int compareFloatThree(final float n, final float n2) {
        // Same result as compareFloatFour for every input.
        return (n > n2) ? " ".length() : ((n == n2) ? 0 : -" ".length());
    }

    private static boolean isNonNegative(final int n) {
        // Zero counts as non-negative.
        return n >= 0;
    }

    private static int compareFloatTwo(final float n, final float n2) {
        // Same result as compareFloatFour for every input.
        return (n > n2) ? " ".length() : ((n == n2) ? 0 : -" ".length());
    }
}
