/*
 * Changes how combat, armour, potions, movement and login behave for the mod's items and
 * enchantments, through static Forge event handlers that run only on a dedicated server. Each
 * handler reads its event, looks at the entity's equipped stacks or their enchantment maps, and
 * then edits either the event (damage amount, cancel flag, result) or the entity and its stacks in
 * place. No handler calls another. State shared between them lives in static fields: the
 * intConstants and stringConstants tables, which the static initializer fills once (ints first),
 * and nine boolean flags. The equipment-change and login handlers set eight of those flags, and
 * EffectReduction sets and reads tag. Most numbers are read from intConstants instead of written
 * inline, so intConstants[1] stands for 1, intConstants[3] for 2, intConstants[4] for 3 and
 * intConstants[2] for 4.
 */
package de.belvira.legendmod.core.events;

import de.belvira.legendmod.common.drachenlord.SchwainerSchinkler;
import de.belvira.legendmod.common.effect.ModEffects;
import de.belvira.legendmod.common.enchantment.ModEnchantments;
import de.belvira.legendmod.common.potion.ModPotions;
import de.belvira.legendmod.core.effectswords.LegendSwordItem;
import de.belvira.legendmod.core.init.BlockInit;
import de.belvira.legendmod.core.init.ItemInit;
import de.belvira.legendmod.core.init.SoundInit;
import de.belvira.legendmod.core.parachute.ParachuteItem;
import de.belvira.legendmod.core.util.BetterBrewingRecipe;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.material.Material;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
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
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.event.ClickEvent;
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
 * value = DEDICATED_SERVER means Forge subscribes this class only in a dedicated-server
 * environment, so none of these handlers run in single-player. Behaviour has to be checked on a
 * dedicated server.
 */
@Mod.EventBusSubscriber(modid = "legendmod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = {Dist.DEDICATED_SERVER})
public class ModServerEvent {
    // Number table filled by initIntConstants and read almost everywhere in place of literals.
    // Changing one entry changes every handler that reads that slot, both as a plain number and as
    // an index into stringConstants.
    private static int[] intConstants;
    // The four hasSoul*Boost flags are set to true when onSoulBoost or onRejoinSoulBoostCorrection
    // adds that slot's Vitality modifier, and set to false when onSoulBoost removes it. Being
    // static, each flag holds one value for the whole server rather than one per player.
    public static boolean hasSoulLeggingsBoost;
    public static boolean hasSoulHelmetBoost;
    public static boolean hasSoulChestBoost;
    // Guard used only by EffectReduction. It is true only while that handler applies its own
    // shortened effect, so the PotionApplicableEvent fired for that effect skips every reduction
    // branch.
    public static boolean tag;
    // The four has*Boost flags without "Soul" follow the Legend armour modifiers. onTitanArmor and
    // onRejoinCorrection set them, with the same server-wide sharing as the soul flags.
    public static boolean hasLeggingsBoost;
    public static boolean hasBootsBoost;
    public static boolean hasSoulBootsBoost;
    public static boolean hasHelmetBoost;
    public static boolean hasChestBoost;
    // Strings decoded once by initStringConstants and always indexed through intConstants. Going
    // by how they are used, they are UUID texts and names for attribute modifiers, entity tags,
    // chat text, a click target and damage-type names. A slot is null when its cipher decoder
    // failed.
    private static String[] stringConstants;

    // Decrypts a Base64 string with a key derived from the digest of the given password
    private static String decryptWithCipher(String encoded, String password) {
        try {
            // The key bytes are the whole digest of the UTF-8 password. Mode 2 passed to init is
            // Cipher.DECRYPT_MODE. The Base64 text is decoded to bytes, decrypted in one doFinal
            // call, and the result is read back as UTF-8.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(2, keySpec);
            String decrypted = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decrypted;
        } catch (Exception exception) {
            // Any exception from these steps is printed and turned into a null return, so a bad
            // entry leaves a null slot in stringConstants instead of stopping class
            // initialisation.
            exception.printStackTrace();
            return null;
        }
    }

    // Same steps as decryptWithCipher, except that Arrays.copyOf cuts the digest to 8 bytes (or
    // pads it with zeros), the key length DES accepts. The cipher is requested by the bare name
    // DES, so the provider's default mode and padding apply. It also returns null on any
    // exception.
    private static String decryptDes(String encoded, String password) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, keySpec);
            String decrypted = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decrypted;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the input, reads the bytes as UTF-8 text, and then XORs each char with a key
    // char, cycling through the key. For example, with a two-char key, text chars 0, 1 and 2 use
    // key chars 0, 1 and 0. Unlike the cipher decoders it catches nothing, so malformed Base64
    // throws out of the caller.
    private static String decodeXorBase64(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // keyIndex starts at 0 and keeps increasing over the whole text. The modulo in the loop
        // wraps it back to the key's start.
        int keyIndex = intConstants[0];
        char[] chars;
        int length = (chars = encoded.toCharArray()).length;

        for(int i = intConstants[0]; isLessThan(i, length); ++i) {
            char c = chars[i];
            builder.append((char)(c ^ keyChars[keyIndex++ % keyChars.length]));
        }

        return String.valueOf(builder);
    }

    // When the damage source's func_76346_g is a player with effect field_76420_g, the hurt amount
    // drops by 2.5 × (amplifier + 1). Amplifier 0 removes 2.5 and amplifier 1 removes 5.0. Nothing
    // clamps the result, so 4.0 damage at amplifier 1 becomes -1.0.
    @SubscribeEvent
    public static void onStrength(LivingHurtEvent event) {
        event.getEntityLiving();
        // Both tests share one &&, so the cast in the second test only runs after instanceof has
        // confirmed a player.
        if (!isZero(event.getSource().func_76346_g() instanceof PlayerEntity ? 1 : 0) && !isZero(((PlayerEntity)event.getSource().func_76346_g()).func_70644_a(Effects.field_76420_g) ? 1 : 0)) {
            int amplifier = ((PlayerEntity)event.getSource().func_76346_g()).func_70660_b(Effects.field_76420_g).func_76458_c();
            // The reduction applies only when the source's func_76352_a is false. The same gate is
            // used in onWeakness.
            if (isZero(event.getSource().func_76352_a() ? 1 : 0)) {
                event.setAmount(event.getAmount() - 2.5F * (float)(amplifier + intConstants[1]));
            }

        }
    }

    // Divides the damage by 1.25 (10.0 becomes 8.0) when the attacking player's field_70143_R is
    // above zero and every other check fails: no parachute, and each of the listed player methods
    // and effect tests returns false. parachuteTick also zeroes field_70143_R for parachute
    // holders, so the parachute test matters only while that value is still positive.
    @SubscribeEvent
    public static void onCriticalHit(LivingHurtEvent event) {
        if (!isZero(event.getSource().func_76346_g() instanceof PlayerEntity ? 1 : 0)) {
            PlayerEntity player = (PlayerEntity)event.getSource().func_76346_g();
            // compareFloatSign returns -1 for NaN, so a NaN field_70143_R fails isPositive and
            // leaves the damage unchanged.
            if (isPositive(compareFloatSign(player.field_70143_R, 0.0F)) && isZero(player.func_233570_aj_() ? 1 : 0) && isZero(player.func_70617_f_() ? 1 : 0) && isZero(player.func_70090_H() ? 1 : 0) && isZero(player.func_70644_a(Effects.field_76440_q) ? 1 : 0) && isZero(ParachuteItem.hasParachuteItem(player) ? 1 : 0) && isZero(player.func_70644_a(Effects.field_204839_B) ? 1 : 0) && isZero(player.func_184218_aH() ? 1 : 0) && isZero(player.func_70051_ag() ? 1 : 0) && isZero(player.func_184613_cA() ? 1 : 0)) {
                event.setAmount(event.getAmount() / 1.25F);
            }
        }
    }

    // Mirror of onStrength for effect field_76437_t: the damage rises by 3.5 × (amplifier + 1), so
    // amplifier 0 adds 3.5 and amplifier 2 adds 10.5. This happens only when the source's
    // func_76352_a is false.
    @SubscribeEvent
    public static void onWeakness(LivingHurtEvent e) {
        e.getEntityLiving();
        if (!isZero(e.getSource().func_76346_g() instanceof PlayerEntity ? 1 : 0) && !isZero(((PlayerEntity)e.getSource().func_76346_g()).func_70644_a(Effects.field_76437_t) ? 1 : 0)) {
            int amplifier = ((PlayerEntity)e.getSource().func_76346_g()).func_70660_b(Effects.field_76437_t).func_76458_c();
            if (isZero(e.getSource().func_76352_a() ? 1 : 0)) {
                e.setAmount(e.getAmount() + 3.5F * (float)(amplifier + intConstants[1]));
            }

        }
    }

    private static boolean isAtLeast(int value, int other) {
        return value >= other;
    }

    // Handlers turn booleans into 1 or 0 and test them here, so !isZero(x ? 1 : 0) reads as x and
    // isZero(x ? 1 : 0) reads as !x.
    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isEqual(int value, int other) {
        return value == other;
    }

    // Works on the breaking player's main-hand stack. With INDESTRUCTION, or with an item that is
    // a LegendSwordItem, the stack gets func_196085_b(-func_77958_k()), for example -250 when
    // func_77958_k is 250. An empty hand has an empty enchantment map, so neither step fires.
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        PlayerEntity player = event.getPlayer();
        ItemStack stack = player.func_184582_a(EquipmentSlotType.MAINHAND);
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(stack);
        if (!isZero(enchantments.containsKey(ModEnchantments.INDESTRUCTION.get()) ? 1 : 0) || !isZero(stack.func_77973_b() instanceof LegendSwordItem ? 1 : 0)) {
            stack.func_196085_b(-stack.func_77958_k());
        }

        // Runs after the first step and reads func_77952_i again, so on a stack with both
        // enchantments the curse's +5 builds on whatever the first write stored.
        if (!isZero(enchantments.containsKey(ModEnchantments.BREAKING_CURSE.get()) ? 1 : 0)) {
            stack.func_196085_b(stack.func_77952_i() + intConstants[5]);
        }

    }

    // Copies the old player's field_71071_by into the new one through func_70455_b on every clone.
    // The handler never checks why the clone happened, so death clones copy the inventory too.
    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        PlayerEntity player = event.getPlayer();
        player.field_71071_by.func_70455_b(event.getOriginal().field_71071_by);
    }

    // At login, each armour slot whose stack has VITALITY gets a +1.0 ADDITION modifier on the
    // field_233818_a_ attribute instance, unless func_180374_a reports that the instance already
    // has it. The slot's hasSoul flag is then set. This handler takes its UUIDs and names from
    // string slots 41–48, while onSoulBoost reads slots 18–25. The presence test therefore
    // concerns only the modifiers built here.
    @SubscribeEvent
    public static void onRejoinSoulBoostCorrection(PlayerEvent.PlayerLoggedInEvent event) {
        PlayerEntity player = event.getPlayer();
        ItemStack boots = player.func_184582_a(EquipmentSlotType.FEET);
        ItemStack leggings = player.func_184582_a(EquipmentSlotType.LEGS);
        ItemStack chestplate = player.func_184582_a(EquipmentSlotType.CHEST);
        ItemStack helmet = player.func_184582_a(EquipmentSlotType.HEAD);
        Map<Enchantment, Integer> bootsEnchantments = EnchantmentHelper.func_82781_a(boots);
        Map<Enchantment, Integer> leggingsEnchantments = EnchantmentHelper.func_82781_a(leggings);
        Map<Enchantment, Integer> chestplateEnchantments = EnchantmentHelper.func_82781_a(chestplate);
        Map<Enchantment, Integer> helmetEnchantments = EnchantmentHelper.func_82781_a(helmet);
        // A fixed UUID per slot lets the same modifier be found again on later logins. Without it,
        // every login would build a modifier the check below could never match.
        AttributeModifier bootsModifier = new AttributeModifier(UUID.fromString(stringConstants[intConstants[44]]), stringConstants[intConstants[45]], 1.0D, AttributeModifier.Operation.ADDITION);
        AttributeModifier leggingsModifier = new AttributeModifier(UUID.fromString(stringConstants[intConstants[46]]), stringConstants[intConstants[47]], 1.0D, AttributeModifier.Operation.ADDITION);
        AttributeModifier chestplateModifier = new AttributeModifier(UUID.fromString(stringConstants[intConstants[48]]), stringConstants[intConstants[49]], 1.0D, AttributeModifier.Operation.ADDITION);
        AttributeModifier helmetModifier = new AttributeModifier(UUID.fromString(stringConstants[intConstants[50]]), stringConstants[intConstants[51]], 1.0D, AttributeModifier.Operation.ADDITION);
        // Adding only when func_180374_a is false means that a modifier still on the player from
        // an earlier session is not added a second time.
        if (!isZero(bootsEnchantments.containsKey(ModEnchantments.VITALITY.get()) ? 1 : 0) && isZero(player.func_110148_a(Attributes.field_233818_a_).func_180374_a(bootsModifier) ? 1 : 0)) {
            player.func_110148_a(Attributes.field_233818_a_).func_233767_b_(bootsModifier);
            hasSoulBootsBoost = intConstants[1] != 0;
        }

        if (!isZero(leggingsEnchantments.containsKey(ModEnchantments.VITALITY.get()) ? 1 : 0) && isZero(player.func_110148_a(Attributes.field_233818_a_).func_180374_a(leggingsModifier) ? 1 : 0)) {
            player.func_110148_a(Attributes.field_233818_a_).func_233767_b_(leggingsModifier);
            hasSoulLeggingsBoost = intConstants[1] != 0;
        }

        if (!isZero(chestplateEnchantments.containsKey(ModEnchantments.VITALITY.get()) ? 1 : 0) && isZero(player.func_110148_a(Attributes.field_233818_a_).func_180374_a(chestplateModifier) ? 1 : 0)) {
            player.func_110148_a(Attributes.field_233818_a_).func_233767_b_(chestplateModifier);
            hasSoulChestBoost = intConstants[1] != 0;
        }

        if (!isZero(helmetEnchantments.containsKey(ModEnchantments.VITALITY.get()) ? 1 : 0) && isZero(player.func_110148_a(Attributes.field_233818_a_).func_180374_a(helmetModifier) ? 1 : 0)) {
            player.func_110148_a(Attributes.field_233818_a_).func_233767_b_(helmetModifier);
            hasSoulHelmetBoost = intConstants[1] != 0;
        }

    }

    // At server start, uses func_223570_a to set game rule GameRules.field_223606_i on that
    // server's func_200252_aR rules to intConstants[0] != 0, which is false.
    @SubscribeEvent
    public static void disableRegen(FMLServerStartingEvent event) {
        event.getServer().func_200252_aR().func_223585_a(GameRules.field_223606_i).func_223570_a(intConstants[0] != 0, event.getServer());
    }

    // When the anvil output is a SOUL_STORAGE stack, passes its own func_77958_k to func_196085_b,
    // after the anvil has already built the result.
    @SubscribeEvent
    public static void onAnvil(AnvilRepairEvent event) {
        ItemStack result = event.getItemResult();
        if (result.func_77973_b() == ItemInit.SOUL_STORAGE.get()) {
            result.func_196085_b(result.func_77958_k());
        }

    }

    // Cancels the attack when the boots carry MAGMA_WALKER and the source is the
    // DamageSource.field_190095_e instance. The == test matches only that shared instance, not
    // another source that has the same type name.
    @SubscribeEvent
    public static void onMagmaWalk(LivingAttackEvent event) {
        DamageSource source = event.getSource();
        ItemStack boots = event.getEntityLiving().func_184582_a(EquipmentSlotType.FEET);
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(boots);
        if (source == DamageSource.field_190095_e && !isZero(enchantments.containsKey(ModEnchantments.MAGMA_WALKER.get()) ? 1 : 0)) {
            event.setCanceled(intConstants[1] != 0);
        }

    }

    // Registers the brewing recipe inside FMLServerStartingEvent rather than at mod setup, so it
    // exists only after a server has started. The three arguments are passed in the order
    // BetterBrewingRecipe's constructor takes them.
    @SubscribeEvent
    public static void onServerStart(FMLServerStartingEvent event) {
        BrewingRecipeRegistry.addRecipe(new BetterBrewingRecipe(Potions.field_185233_e, ItemInit.LEGEND_POWDER.get(), ModPotions.MENDING_POTION.get()));
    }

    @SubscribeEvent
    public static void onEnderPearlDamage(EntityTeleportEvent.EnderPearl event) {
        double attackDamage = event.getAttackDamage();
        // Matches when the pearl entity's tag set from func_184216_O contains string slot 32. Only
        // then is the teleport damage set to 0.
        if (!isZero(event.getPearlEntity().func_184216_O().contains(stringConstants[intConstants[35]]) ? 1 : 0)) {
            event.setAttackDamage(0.0F);
        }

    }

    // For a player who has a parachute item, sets the fall distance to 0 and also cancels the
    // event. setCanceled(intConstants[1] != 0) is setCanceled(true) in this handler and in every
    // other place that pattern appears.
    @SubscribeEvent
    public static void onParachuteFall(LivingFallEvent e) {
        if (!isZero(e.getEntity() instanceof PlayerEntity ? 1 : 0)) {
            PlayerEntity player = (PlayerEntity)e.getEntity();
            if (!isZero(ParachuteItem.hasParachuteItem(player) ? 1 : 0)) {
                e.setDistance(0.0F);
                e.setCanceled(intConstants[1] != 0);
            }

        }
    }

    // Raises knockback taken by every player by a fifth, whatever they wear: 0.5 becomes 0.6 and
    // 1.0 becomes 1.2.
    @SubscribeEvent
    public static void onKnockback(LivingKnockBackEvent event) {
        if (!isZero(event.getEntityLiving() instanceof PlayerEntity ? 1 : 0)) {
            PlayerEntity player = (PlayerEntity)event.getEntityLiving();
            float strength = event.getStrength();
            event.setStrength(strength + 0.2F * strength);
        }

    }

    // After an entity finishes using Items.field_151153_ao while holding effect field_76444_x at
    // amplifier 1 or higher, or finishes DIAMOND_APPLE with that effect at amplifier 2 or higher,
    // the effect is removed and then re-added with the same duration and amplifier. Removing it
    // first makes func_195064_c start a fresh instance instead of merging into the existing one.
    @SubscribeEvent
    public static void onGapUse(LivingEntityUseItemEvent.Finish e) {
        LivingEntity entityLiving = e.getEntityLiving();
        ItemStack stack = e.getItem();
        // absorption is read before the checks and is null when the effect is absent. In each
        // condition the func_70644_a test comes before isAtLeast, so func_76458_c is never called
        // on null.
        EffectInstance absorption = entityLiving.func_70660_b(Effects.field_76444_x);
        if (stack.func_77973_b() == Items.field_151153_ao && !isZero(entityLiving.func_70644_a(Effects.field_76444_x) ? 1 : 0) && isAtLeast(absorption.func_76458_c(), intConstants[1])) {
            int duration = absorption.func_76459_b();
            entityLiving.func_195063_d(Effects.field_76444_x);
            entityLiving.func_195064_c(new EffectInstance(Effects.field_76444_x, duration, absorption.func_76458_c()));
        }

        if (stack.func_77973_b() == ItemInit.DIAMOND_APPLE.get() && !isZero(entityLiving.func_70644_a(Effects.field_76444_x) ? 1 : 0) && isAtLeast(absorption.func_76458_c(), intConstants[3])) {
            int duration = absorption.func_76459_b();
            entityLiving.func_195063_d(Effects.field_76444_x);
            entityLiving.func_195064_c(new EffectInstance(Effects.field_76444_x, duration, absorption.func_76458_c()));
        }

    }

    // Plays SoundEvents.field_187631_bo from the entity at volume 1.0 and pitch 1.0 whenever a
    // CITRIN_STAR is right-clicked. The event itself is not cancelled or changed.
    @SubscribeEvent
    public static void onCitrinStarThrow(PlayerInteractEvent.RightClickItem event) {
        LivingEntity entity = event.getEntityLiving();
        ItemStack stack = event.getItemStack();
        new SoundEvent(new ResourceLocation(stringConstants[intConstants[8]], stringConstants[intConstants[9]]));
        if (stack.func_77973_b() == ItemInit.CITRIN_STAR.get()) {
            entity.func_184185_a(SoundEvents.field_187631_bo, 1.0F, 1.0F);
        }

    }

    // Same rule as the first step of onBlockBreak, applied when the player left-clicks into air.
    // The main-hand stack is reset each time it is swung at nothing.
    @SubscribeEvent
    public static void onIndestructionEnchantOnToolsAir(PlayerInteractEvent.LeftClickEmpty event) {
        PlayerEntity player = event.getPlayer();
        ItemStack stack = player.func_184582_a(EquipmentSlotType.MAINHAND);
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(stack);
        if (!isZero(enchantments.containsKey(ModEnchantments.INDESTRUCTION.get()) ? 1 : 0) || !isZero(stack.func_77973_b() instanceof LegendSwordItem ? 1 : 0)) {
            stack.func_196085_b(-stack.func_77958_k());
        }

    }

    // Same rule again for left-clicks on a block, so INDESTRUCTION or LegendSwordItem stacks are
    // reset both when a block is hit and when it is broken.
    @SubscribeEvent
    public static void onIndestructionEnchantOnTools(PlayerInteractEvent.LeftClickBlock event) {
        PlayerEntity player = event.getPlayer();
        ItemStack stack = player.func_184582_a(EquipmentSlotType.MAINHAND);
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(stack);
        if (!isZero(enchantments.containsKey(ModEnchantments.INDESTRUCTION.get()) ? 1 : 0) || !isZero(stack.func_77973_b() instanceof LegendSwordItem ? 1 : 0)) {
            stack.func_196085_b(-stack.func_77958_k());
        }

    }

    // When a player deals damage while func_184614_ca holds Items.field_203184_eO, writes two
    // MAINHAND modifiers onto that stack: +9999999.0 to field_233825_h_ and +8.0 to
    // field_233823_f_. UUIDs and names come from string slots 26–29. Once a stack carries its own
    // modifiers, func_111283_C reads them from the stack's data instead of the item's defaults.
    @SubscribeEvent
    public static void onTrident(LivingHurtEvent event) {
        if (!isZero(event.getSource().func_76346_g() instanceof PlayerEntity ? 1 : 0)) {
            PlayerEntity player = (PlayerEntity)event.getSource().func_76346_g();
            ItemStack stack = player.func_184614_ca();
            if (stack.func_77973_b() == Items.field_203184_eO) {
                UUID speedId = UUID.fromString(stringConstants[intConstants[29]]);
                String speedName = stringConstants[intConstants[30]];
                double speedAmount = 9999999.0D;
                AttributeModifier speedModifier = new AttributeModifier(speedId, speedName, speedAmount, AttributeModifier.Operation.ADDITION);
                UUID damageId = UUID.fromString(stringConstants[intConstants[31]]);
                String damageName = stringConstants[intConstants[32]];
                double damageAmount = 8.0D;
                AttributeModifier damageModifier = new AttributeModifier(damageId, damageName, damageAmount, AttributeModifier.Operation.ADDITION);
                // Only the speed modifier is looked for. If it is already in the stack's MAINHAND
                // map both are skipped, which keeps later hits from appending the pair again.
                if (isZero(stack.func_111283_C(EquipmentSlotType.MAINHAND).containsEntry(Attributes.field_233825_h_, speedModifier) ? 1 : 0)) {
                    stack.func_185129_a(Attributes.field_233825_h_, speedModifier, EquipmentSlotType.MAINHAND);
                    stack.func_185129_a(Attributes.field_233823_f_, damageModifier, EquipmentSlotType.MAINHAND);
                }
            }

        }
    }

    // Turns lava source blocks around a player wearing Magma Walker boots into magma blocks
    @SubscribeEvent
    public static void freezeNearby(TickEvent.PlayerTickEvent event) {
        ItemStack boots = event.player.func_184582_a(EquipmentSlotType.FEET);
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(boots);
        // Level comes from func_77506_a and sets the radius below. The containsKey test on the
        // next line is what decides whether the rest runs.
        int level = EnchantmentHelper.func_77506_a(ModEnchantments.MAGMA_WALKER.get(), boots);
        if (!isZero(enchantments.containsKey(ModEnchantments.MAGMA_WALKER.get()) ? 1 : 0)) {
            LivingEntity living = event.player;
            World world = event.player.func_130014_f_();
            BlockPos pos = event.player.func_233580_cy_();
            if (!isZero(living.func_233570_aj_() ? 1 : 0)) {
                BlockState magma = Blocks.field_196814_hQ.func_176223_P();
                // radius = min(16, 2 + level). Level 1 gives 3, and level 20 is capped at 16.
                float radius = Math.min(intConstants[16], intConstants[3] + level);
                BlockPos.Mutable above = new BlockPos.Mutable();
                // Walks a square one block below the player's position, from (-radius, -1,
                // -radius) to (radius, -1, radius). With radius 3 that is a 7 × 7 layer.
                Iterator<BlockPos> positions = BlockPos.func_218278_a(pos.func_177963_a(-radius, -1.0D, -radius), pos.func_177963_a(radius, -1.0D, radius)).iterator();

                while(!isZero(positions.hasNext() ? 1 : 0)) {
                    BlockPos target = positions.next();
                    // func_218137_a keeps only positions within radius of func_213303_ch, so the
                    // square is trimmed toward a disc.
                    if (!isZero(target.func_218137_a(living.func_213303_ch(), radius) ? 1 : 0)) {
                        // above is one mutable position reused for each target and set to the
                        // block directly over it. That block must report isAir.
                        above.func_181079_c(target.func_177958_n(), target.func_177956_o() + intConstants[1], target.func_177952_p());
                        if (!isZero(world.func_180495_p(above).isAir(world, above) ? 1 : 0)) {
                            BlockState targetState = world.func_180495_p(target);
                            // A target counts only when its block is Blocks.field_150353_l and the
                            // field_176367_b property is 0. Unboxing that Integer is what isZero
                            // receives.
                            boolean isLavaSource = targetState.func_177230_c() == Blocks.field_150353_l && isZero(targetState.func_177229_b(FlowingFluidBlock.field_176367_b));
                            // Replacement also needs the matching material, func_196955_c of magma
                            // at the target, func_226663_a_ for the placement, and
                            // ForgeEventFactory.onBlockPlace returning false, meaning no listener
                            // cancelled the placement.
                            if (targetState.func_185904_a() == Material.field_151587_i && isLavaSource && !isZero(magma.func_196955_c(world, target) ? 1 : 0) && !isZero(world.func_226663_a_(magma, target, ISelectionContext.func_216377_a()) ? 1 : 0) && isZero(ForgeEventFactory.onBlockPlace(living, BlockSnapshot.create(world.func_234923_W_(), world, target), Direction.UP) ? 1 : 0)) {
                                world.func_175656_a(target, magma);
                                // Schedules a tick for the new block after func_76136_a picks a
                                // delay from intConstants[18] to intConstants[19], 60 to 120,
                                // using the entity's random source.
                                world.func_205220_G_().func_205360_a(target, Blocks.field_196814_hQ, MathHelper.func_76136_a(living.func_70681_au(), intConstants[18], intConstants[19]));
                            }
                        }
                    }
                }
            }
        }
    }

    // For any living entity, not just players, a hit of 12.0 or more lowers each armour slot's
    // func_77952_i by (int)(amount / 4) - 2. Damage 12.0 gives 1, 20.0 gives 3, and 15.9 gives 1
    // because the cast truncates. Empty slots go through the same calls.
    @SubscribeEvent
    public static void onDuraCap(LivingHurtEvent event) {
        if (isNonNegative(compareFloatAmounts(event.getAmount(), 12.0F))) {
            ItemStack helmet = event.getEntityLiving().func_184582_a(EquipmentSlotType.HEAD);
            ItemStack chestplate = event.getEntityLiving().func_184582_a(EquipmentSlotType.CHEST);
            ItemStack leggings = event.getEntityLiving().func_184582_a(EquipmentSlotType.LEGS);
            ItemStack boots = event.getEntityLiving().func_184582_a(EquipmentSlotType.FEET);
            int repair = (int)(event.getAmount() / 4.0F) - intConstants[3];
            helmet.func_196085_b(helmet.func_77952_i() - repair);
            chestplate.func_196085_b(chestplate.func_77952_i() - repair);
            leggings.func_196085_b(leggings.func_77952_i() - repair);
            boots.func_196085_b(boots.func_77952_i() - repair);
        }
    }

    // Three-way float compare returning 1, 0 or -1. Both tests are false for NaN, so NaN gives -1.
    // compareFloatAmounts, compareFloatValues and compareFloatOrder have the same body.
    private static int compareFloatSign(float value, float other) {
        return value > other ? 1 : (value == other ? 0 : -1);
    }

    private static int compareFloatAmounts(float value, float other) {
        return value > other ? 1 : (value == other ? 0 : -1);
    }

    private static int compareFloatValues(float value, float other) {
        return value > other ? 1 : (value == other ? 0 : -1);
    }

    // While a parachute item is held, a vertical velocity (func_82617_b) below -0.08 is halved, so
    // -0.4 becomes -0.2, and field_70143_R is set back to 0. Exactly -0.08 is left as is. There is
    // no phase check, so both halves of a tick can apply it.
    @SubscribeEvent
    public static void parachuteTick(TickEvent.PlayerTickEvent event) {
        if (!isZero(ParachuteItem.hasParachuteItem(event.player) ? 1 : 0)) {
            if (isNegative(compareDoubles(event.player.func_213322_ci().func_82617_b(), -0.08D))) {
                event.player.func_213293_j(event.player.func_213322_ci().func_82615_a(), event.player.func_213322_ci().func_82617_b() * 0.5D, event.player.func_213322_ci().func_82616_c());
                event.player.field_70143_R = 0.0F;
            }

            // When func_233570_aj_ is true, z and x are each multiplied by 0.75. The two calls
            // re-read the velocity, so the second keeps the z the first one wrote.
            if (!isZero(event.player.func_233570_aj_() ? 1 : 0)) {
                event.player.func_213293_j(event.player.func_213322_ci().func_82615_a(), event.player.func_213322_ci().func_82617_b(), event.player.func_213322_ci().func_82616_c() * 0.75D);
                event.player.func_213293_j(event.player.func_213322_ci().func_82615_a() * 0.75D, event.player.func_213322_ci().func_82617_b(), event.player.func_213322_ci().func_82616_c());
            }
        }

    }

    // Login counterpart of onTitanArmor. For each slot holding the matching LEGEND piece, adds a
    // field_233818_a_ modifier worth 1.0 (boots), 3.0 (leggings), 4.0 (chestplate) or 2.0 (helmet)
    // unless it is already present. It reads UUIDs from string slots 33–40, while onTitanArmor
    // reads slots 10–17.
    @SubscribeEvent
    public static void onRejoinCorrection(PlayerEvent.PlayerLoggedInEvent event) {
        PlayerEntity player = event.getPlayer();
        ItemStack boots = player.func_184582_a(EquipmentSlotType.FEET);
        ItemStack leggings = player.func_184582_a(EquipmentSlotType.LEGS);
        ItemStack chestplate = player.func_184582_a(EquipmentSlotType.CHEST);
        ItemStack helmet = player.func_184582_a(EquipmentSlotType.HEAD);
        AttributeModifier bootsModifier = new AttributeModifier(UUID.fromString(stringConstants[intConstants[36]]), stringConstants[intConstants[37]], 1.0D, AttributeModifier.Operation.ADDITION);
        AttributeModifier leggingsModifier = new AttributeModifier(UUID.fromString(stringConstants[intConstants[38]]), stringConstants[intConstants[39]], 3.0D, AttributeModifier.Operation.ADDITION);
        AttributeModifier chestplateModifier = new AttributeModifier(UUID.fromString(stringConstants[intConstants[40]]), stringConstants[intConstants[41]], 4.0D, AttributeModifier.Operation.ADDITION);
        AttributeModifier helmetModifier = new AttributeModifier(UUID.fromString(stringConstants[intConstants[42]]), stringConstants[intConstants[43]], 2.0D, AttributeModifier.Operation.ADDITION);
        if (boots.func_77973_b() == ItemInit.LEGEND_BOOTS.get() && isZero(player.func_110148_a(Attributes.field_233818_a_).func_180374_a(bootsModifier) ? 1 : 0)) {
            player.func_110148_a(Attributes.field_233818_a_).func_233767_b_(bootsModifier);
            hasBootsBoost = intConstants[1] != 0;
        }

        if (leggings.func_77973_b() == ItemInit.LEGEND_LEGGINGS.get() && isZero(player.func_110148_a(Attributes.field_233818_a_).func_180374_a(leggingsModifier) ? 1 : 0)) {
            player.func_110148_a(Attributes.field_233818_a_).func_233767_b_(leggingsModifier);
            hasLeggingsBoost = intConstants[1] != 0;
        }

        if (chestplate.func_77973_b() == ItemInit.LEGEND_CHESTPLATE.get() && isZero(player.func_110148_a(Attributes.field_233818_a_).func_180374_a(chestplateModifier) ? 1 : 0)) {
            player.func_110148_a(Attributes.field_233818_a_).func_233767_b_(chestplateModifier);
            hasChestBoost = intConstants[1] != 0;
        }

        if (helmet.func_77973_b() == ItemInit.LEGEND_HELMET.get() && isZero(player.func_110148_a(Attributes.field_233818_a_).func_180374_a(helmetModifier) ? 1 : 0)) {
            player.func_110148_a(Attributes.field_233818_a_).func_233767_b_(helmetModifier);
            hasHelmetBoost = intConstants[1] != 0;
        }

    }

    // On a player's equipment change, looks only at the changed slot. If the new stack gains
    // VITALITY that the old one lacked, the slot's +1.0 modifier is added when absent. If VITALITY
    // goes away, the modifier is removed when present, and a player above 20 health is set to
    // health - 1. Swapping one VITALITY piece for another fires neither branch, so the modifier
    // stays on.
    @SubscribeEvent
    public static void onSoulBoost(LivingEquipmentChangeEvent event) {
        if (!isZero(event.getEntityLiving() instanceof PlayerEntity ? 1 : 0)) {
            LivingEntity entity = event.getEntityLiving();
            EquipmentSlotType slot = event.getSlot();
            ItemStack from = event.getFrom();
            ItemStack to = event.getTo();
            // Health is read before any modifier change. Removing a piece at 25 health therefore
            // sets 24, while removing it at exactly 20 leaves health untouched.
            float health = entity.func_110143_aJ();
            AttributeModifier bootsModifier = new AttributeModifier(UUID.fromString(stringConstants[intConstants[20]]), stringConstants[intConstants[21]], 1.0D, AttributeModifier.Operation.ADDITION);
            AttributeModifier leggingsModifier = new AttributeModifier(UUID.fromString(stringConstants[intConstants[22]]), stringConstants[intConstants[23]], 1.0D, AttributeModifier.Operation.ADDITION);
            AttributeModifier chestplateModifier = new AttributeModifier(UUID.fromString(stringConstants[intConstants[24]]), stringConstants[intConstants[25]], 1.0D, AttributeModifier.Operation.ADDITION);
            AttributeModifier helmetModifier = new AttributeModifier(UUID.fromString(stringConstants[intConstants[26]]), stringConstants[intConstants[27]], 1.0D, AttributeModifier.Operation.ADDITION);
            Map<Enchantment, Integer> toEnchantments = EnchantmentHelper.func_82781_a(to);
            Map<Enchantment, Integer> fromEnchantments = EnchantmentHelper.func_82781_a(from);
            if (slot == EquipmentSlotType.FEET && !isZero(toEnchantments.containsKey(ModEnchantments.VITALITY.get()) ? 1 : 0) && isZero(fromEnchantments.containsKey(ModEnchantments.VITALITY.get()) ? 1 : 0) && isZero(entity.func_110148_a(Attributes.field_233818_a_).func_180374_a(bootsModifier) ? 1 : 0)) {
                if (isZero(entity.func_110148_a(Attributes.field_233818_a_).func_180374_a(bootsModifier) ? 1 : 0)) {
                    entity.func_110148_a(Attributes.field_233818_a_).func_233767_b_(bootsModifier);
                    hasSoulBootsBoost = intConstants[1] != 0;
                }
            } else if (slot == EquipmentSlotType.FEET && isZero(toEnchantments.containsKey(ModEnchantments.VITALITY.get()) ? 1 : 0) && !isZero(fromEnchantments.containsKey(ModEnchantments.VITALITY.get()) ? 1 : 0) && !isZero(entity.func_110148_a(Attributes.field_233818_a_).func_180374_a(bootsModifier) ? 1 : 0)) {
                entity.func_110148_a(Attributes.field_233818_a_).func_111124_b(bootsModifier);
                hasSoulBootsBoost = intConstants[0] != 0;
                if (isPositive(compareFloatValues(health, 20.0F))) {
                    entity.func_70606_j(health - 1.0F);
                }
            }

            if (slot == EquipmentSlotType.LEGS && !isZero(toEnchantments.containsKey(ModEnchantments.VITALITY.get()) ? 1 : 0) && isZero(fromEnchantments.containsKey(ModEnchantments.VITALITY.get()) ? 1 : 0) && isZero(entity.func_110148_a(Attributes.field_233818_a_).func_180374_a(leggingsModifier) ? 1 : 0)) {
                if (isZero(entity.func_110148_a(Attributes.field_233818_a_).func_180374_a(leggingsModifier) ? 1 : 0)) {
                    entity.func_110148_a(Attributes.field_233818_a_).func_233767_b_(leggingsModifier);
                    hasSoulLeggingsBoost = intConstants[1] != 0;
                }
            } else if (slot == EquipmentSlotType.LEGS && isZero(toEnchantments.containsKey(ModEnchantments.VITALITY.get()) ? 1 : 0) && !isZero(fromEnchantments.containsKey(ModEnchantments.VITALITY.get()) ? 1 : 0) && !isZero(entity.func_110148_a(Attributes.field_233818_a_).func_180374_a(leggingsModifier) ? 1 : 0)) {
                entity.func_110148_a(Attributes.field_233818_a_).func_111124_b(leggingsModifier);
                hasSoulLeggingsBoost = intConstants[0] != 0;
                if (isPositive(compareFloatValues(health, 20.0F))) {
                    entity.func_70606_j(health - 1.0F);
                }
            }

            if (slot == EquipmentSlotType.CHEST && !isZero(toEnchantments.containsKey(ModEnchantments.VITALITY.get()) ? 1 : 0) && isZero(fromEnchantments.containsKey(ModEnchantments.VITALITY.get()) ? 1 : 0) && isZero(entity.func_110148_a(Attributes.field_233818_a_).func_180374_a(chestplateModifier) ? 1 : 0)) {
                if (isZero(entity.func_110148_a(Attributes.field_233818_a_).func_180374_a(chestplateModifier) ? 1 : 0)) {
                    entity.func_110148_a(Attributes.field_233818_a_).func_233767_b_(chestplateModifier);
                    hasSoulChestBoost = intConstants[1] != 0;
                }
            } else if (slot == EquipmentSlotType.CHEST && isZero(toEnchantments.containsKey(ModEnchantments.VITALITY.get()) ? 1 : 0) && !isZero(fromEnchantments.containsKey(ModEnchantments.VITALITY.get()) ? 1 : 0) && !isZero(entity.func_110148_a(Attributes.field_233818_a_).func_180374_a(chestplateModifier) ? 1 : 0)) {
                entity.func_110148_a(Attributes.field_233818_a_).func_111124_b(chestplateModifier);
                hasSoulChestBoost = intConstants[0] != 0;
                if (isPositive(compareFloatValues(health, 20.0F))) {
                    entity.func_70606_j(health - 1.0F);
                }
            }

            if (slot == EquipmentSlotType.HEAD && !isZero(toEnchantments.containsKey(ModEnchantments.VITALITY.get()) ? 1 : 0) && isZero(fromEnchantments.containsKey(ModEnchantments.VITALITY.get()) ? 1 : 0) && isZero(entity.func_110148_a(Attributes.field_233818_a_).func_180374_a(helmetModifier) ? 1 : 0)) {
                if (isZero(entity.func_110148_a(Attributes.field_233818_a_).func_180374_a(helmetModifier) ? 1 : 0)) {
                    entity.func_110148_a(Attributes.field_233818_a_).func_233767_b_(helmetModifier);
                    hasSoulHelmetBoost = intConstants[1] != 0;
                }
            } else if (slot == EquipmentSlotType.HEAD && isZero(toEnchantments.containsKey(ModEnchantments.VITALITY.get()) ? 1 : 0) && !isZero(fromEnchantments.containsKey(ModEnchantments.VITALITY.get()) ? 1 : 0) && !isZero(entity.func_110148_a(Attributes.field_233818_a_).func_180374_a(helmetModifier) ? 1 : 0)) {
                entity.func_110148_a(Attributes.field_233818_a_).func_111124_b(helmetModifier);
                hasSoulHelmetBoost = intConstants[0] != 0;
                if (isPositive(compareFloatValues(health, 20.0F))) {
                    entity.func_70606_j(health - 1.0F);
                }
            }

        }
    }

    // When a player dies, every drop whose stack has SOUL_BOUND is passed to the dead player's
    // field_71071_by.func_70441_a. The drops are copied into an array first, and the index runs up
    // to the list's current size.
    @SubscribeEvent
    public static void onDrop(LivingDropsEvent event) {
        if (!isZero(event.getEntityLiving() instanceof PlayerEntity ? 1 : 0)) {
            PlayerEntity player = (PlayerEntity)event.getEntityLiving();
            ItemEntity[] drops = event.getDrops().toArray(new ItemEntity[event.getDrops().size()]);
            int index = intConstants[0];

            while(isLessThan(index, event.getDrops().size())) {
                if (!isZero(EnchantmentHelper.func_82781_a(drops[index].func_92059_d()).containsKey(ModEnchantments.SOUL_BOUND.get()) ? 1 : 0)) {
                    player.field_71071_by.func_70441_a(drops[index].func_92059_d());
                }

                ++index;
            }
        }

    }

    // Counts the pieces of the NETHER set and the pieces of the CITRIN set separately, then rolls
    // independent chances to cancel the attack. A fresh Random with nextInt(4) gives a roll of
    // 0–3. Each set's four count branches are mutually exclusive because the count has only one
    // value. Both sets may cancel the same event, which changes nothing further.
    @SubscribeEvent
    public static void onFireDamage(LivingAttackEvent event) {
        LivingEntity entity = event.getEntityLiving();
        DamageSource source = event.getSource();
        String damageType = source.func_76355_l();
        ItemStack boots = entity.func_184582_a(EquipmentSlotType.FEET);
        ItemStack leggings = entity.func_184582_a(EquipmentSlotType.LEGS);
        ItemStack chestplate = entity.func_184582_a(EquipmentSlotType.CHEST);
        ItemStack helmet = entity.func_184582_a(EquipmentSlotType.HEAD);
        int netherPieces = intConstants[0];
        if (boots.func_77973_b() == ItemInit.NETHER_BOOTS.get()) {
            netherPieces += intConstants[1];
        }

        if (leggings.func_77973_b() == ItemInit.NETHER_LEGGINGS.get()) {
            netherPieces += intConstants[1];
        }

        if (chestplate.func_77973_b() == ItemInit.NETHER_CHESTPLATE.get()) {
            netherPieces += intConstants[1];
        }

        if (helmet.func_77973_b() == ItemInit.NETHER_HELMET.get()) {
            netherPieces += intConstants[1];
        }

        Random random;
        int roll;
        // Sources field_76372_a, field_76371_c and field_190095_e are matched by identity. With
        // one NETHER piece, a roll of 0 cancels, so the chance is 1 in 4.
        if (isEqual(netherPieces, intConstants[1]) && (source == DamageSource.field_76372_a || source == DamageSource.field_76371_c || source == DamageSource.field_190095_e)) {
            random = new Random();
            roll = random.nextInt(intConstants[2]);
            if (isZero(roll)) {
                event.setCanceled(intConstants[1] != 0);
            }
        }

        if (isEqual(netherPieces, intConstants[3]) && (source == DamageSource.field_76372_a || source == DamageSource.field_76371_c || source == DamageSource.field_190095_e)) {
            random = new Random();
            roll = random.nextInt(intConstants[2]);
            // Two pieces cancel on a roll of 0 or 1 (2 in 4). !isNonZero(roll) means roll == 0.
            if (!isNonZero(roll) || isEqual(roll, intConstants[1])) {
                event.setCanceled(intConstants[1] != 0);
            }
        }

        if (isEqual(netherPieces, intConstants[4]) && (source == DamageSource.field_76372_a || source == DamageSource.field_76371_c || source == DamageSource.field_190095_e)) {
            random = new Random();
            roll = random.nextInt(intConstants[2]);
            // Three pieces cancel on 0, 1 or 2 (3 in 4). !isNotEqual(roll, 1) means roll == 1, and
            // intConstants[3] is 2.
            if (!isNonZero(roll) || !isNotEqual(roll, intConstants[1]) || isEqual(roll, intConstants[3])) {
                event.setCanceled(intConstants[1] != 0);
            }
        }

        // Four NETHER pieces always cancel these three sources, with no roll.
        if (isEqual(netherPieces, intConstants[2]) && (source == DamageSource.field_76372_a || source == DamageSource.field_76371_c || source == DamageSource.field_190095_e)) {
            event.setCanceled(intConstants[1] != 0);
        }

        // Same chances for source field_76370_b, but func_70066_B is also called on the entity
        // before cancelling, and only when the roll succeeds.
        if (isEqual(netherPieces, intConstants[1]) && source == DamageSource.field_76370_b) {
            random = new Random();
            roll = random.nextInt(intConstants[2]);
            if (isZero(roll)) {
                entity.func_70066_B();
                event.setCanceled(intConstants[1] != 0);
            }
        }

        if (isEqual(netherPieces, intConstants[3]) && source == DamageSource.field_76370_b) {
            random = new Random();
            roll = random.nextInt(intConstants[2]);
            if (!isNonZero(roll) || isEqual(roll, intConstants[1])) {
                entity.func_70066_B();
                event.setCanceled(intConstants[1] != 0);
            }
        }

        if (isEqual(netherPieces, intConstants[4]) && source == DamageSource.field_76370_b) {
            random = new Random();
            roll = random.nextInt(intConstants[2]);
            if (!isNonZero(roll) || !isNotEqual(roll, intConstants[1]) || isEqual(roll, intConstants[3])) {
                entity.func_70066_B();
                event.setCanceled(intConstants[1] != 0);
            }
        }

        if (isEqual(netherPieces, intConstants[2]) && source == DamageSource.field_76370_b) {
            entity.func_70066_B();
            event.setCanceled(intConstants[1] != 0);
        }

        int citrinPieces = intConstants[0];
        if (boots.func_77973_b() == ItemInit.CITRIN_BOOTS.get()) {
            citrinPieces += intConstants[1];
        }

        if (leggings.func_77973_b() == ItemInit.CITRIN_LEGGINGS.get()) {
            citrinPieces += intConstants[1];
        }

        if (chestplate.func_77973_b() == ItemInit.CITRIN_CHESTPLATE.get()) {
            citrinPieces += intConstants[1];
        }

        if (helmet.func_77973_b() == ItemInit.CITRIN_HELMET.get()) {
            citrinPieces += intConstants[1];
        }

        // CITRIN branches match when the source is field_82727_n, or when func_76355_l equals one
        // string slot or equals another slot ignoring case. One piece uses slots 0 and 1, two
        // pieces slots 2 and 3, three slots 4 and 5, and four slots 6 and 7. Each count has the
        // same 1-in-4 to certain chances as the NETHER branches.
        if (isEqual(citrinPieces, intConstants[1]) && (!isZero(damageType.equals(stringConstants[intConstants[0]]) ? 1 : 0) || source == DamageSource.field_82727_n || !isZero(damageType.equalsIgnoreCase(stringConstants[intConstants[1]]) ? 1 : 0))) {
            random = new Random();
            roll = random.nextInt(intConstants[2]);
            if (isZero(roll)) {
                event.setCanceled(intConstants[1] != 0);
            }
        }

        if (isEqual(citrinPieces, intConstants[3]) && (!isZero(damageType.equals(stringConstants[intConstants[3]]) ? 1 : 0) || source == DamageSource.field_82727_n || !isZero(damageType.equalsIgnoreCase(stringConstants[intConstants[4]]) ? 1 : 0))) {
            random = new Random();
            roll = random.nextInt(intConstants[2]);
            if (!isNonZero(roll) || isEqual(roll, intConstants[1])) {
                event.setCanceled(intConstants[1] != 0);
            }
        }

        if (isEqual(citrinPieces, intConstants[4]) && (!isZero(damageType.equals(stringConstants[intConstants[2]]) ? 1 : 0) || source == DamageSource.field_82727_n || !isZero(damageType.equalsIgnoreCase(stringConstants[intConstants[5]]) ? 1 : 0))) {
            random = new Random();
            roll = random.nextInt(intConstants[2]);
            if (!isNonZero(roll) || !isNotEqual(roll, intConstants[1]) || isEqual(roll, intConstants[3])) {
                event.setCanceled(intConstants[1] != 0);
            }
        }

        if (isEqual(citrinPieces, intConstants[2]) && (!isZero(damageType.equals(stringConstants[intConstants[6]]) ? 1 : 0) || source == DamageSource.field_82727_n || !isZero(damageType.equalsIgnoreCase(stringConstants[intConstants[7]]) ? 1 : 0))) {
            event.setCanceled(intConstants[1] != 0);
        }

    }

    // On every player tick call while effect MENDING is active, each armour slot's func_77952_i
    // drops by 1, for example 100 to 99. There is no phase check, so START and END can both apply
    // it.
    @SubscribeEvent
    public static void onMendingPotion(TickEvent.PlayerTickEvent event) {
        if (!isZero(event.player.func_70644_a(ModEffects.MENDING.get()) ? 1 : 0)) {
            ItemStack boots = event.player.func_184582_a(EquipmentSlotType.FEET);
            ItemStack leggings = event.player.func_184582_a(EquipmentSlotType.LEGS);
            ItemStack chestplate = event.player.func_184582_a(EquipmentSlotType.CHEST);
            ItemStack helmet = event.player.func_184582_a(EquipmentSlotType.HEAD);
            boots.func_196085_b(boots.func_77952_i() - intConstants[1]);
            leggings.func_196085_b(leggings.func_77952_i() - intConstants[1]);
            chestplate.func_196085_b(chestplate.func_77952_i() - intConstants[1]);
            helmet.func_196085_b(helmet.func_77952_i() - intConstants[1]);
        }

    }

    // Legend armour version of onSoulBoost. Putting on a LEGEND piece that was not already in the
    // slot adds its field_233818_a_ modifier: 1.0 for boots, 3.0 for leggings, 4.0 for the
    // chestplate and 2.0 for the helmet. Taking it off removes the modifier and, above 20 health,
    // lowers health by the same amount. Replacing a piece with another of the same item changes
    // nothing.
    @SubscribeEvent
    public static void onTitanArmor(LivingEquipmentChangeEvent event) {
        if (!isZero(event.getEntityLiving() instanceof PlayerEntity ? 1 : 0)) {
            LivingEntity entity = event.getEntityLiving();
            EquipmentSlotType slot = event.getSlot();
            ItemStack from = event.getFrom();
            ItemStack to = event.getTo();
            float health = entity.func_110143_aJ();
            AttributeModifier bootsModifier = new AttributeModifier(UUID.fromString(stringConstants[intConstants[10]]), stringConstants[intConstants[11]], 1.0D, AttributeModifier.Operation.ADDITION);
            AttributeModifier leggingsModifier = new AttributeModifier(UUID.fromString(stringConstants[intConstants[12]]), stringConstants[intConstants[13]], 3.0D, AttributeModifier.Operation.ADDITION);
            AttributeModifier chestplateModifier = new AttributeModifier(UUID.fromString(stringConstants[intConstants[14]]), stringConstants[intConstants[15]], 4.0D, AttributeModifier.Operation.ADDITION);
            AttributeModifier helmetModifier = new AttributeModifier(UUID.fromString(stringConstants[intConstants[16]]), stringConstants[intConstants[17]], 2.0D, AttributeModifier.Operation.ADDITION);
            if (slot == EquipmentSlotType.FEET && to.func_77973_b() == ItemInit.LEGEND_BOOTS.get() && from.func_77973_b() != ItemInit.LEGEND_BOOTS.get() && isZero(entity.func_110148_a(Attributes.field_233818_a_).func_180374_a(bootsModifier) ? 1 : 0)) {
                if (isZero(entity.func_110148_a(Attributes.field_233818_a_).func_180374_a(bootsModifier) ? 1 : 0)) {
                    entity.func_110148_a(Attributes.field_233818_a_).func_233767_b_(bootsModifier);
                    hasBootsBoost = intConstants[1] != 0;
                }
            } else if (slot == EquipmentSlotType.FEET && to.func_77973_b() != ItemInit.LEGEND_BOOTS.get() && from.func_77973_b() == ItemInit.LEGEND_BOOTS.get() && !isZero(entity.func_110148_a(Attributes.field_233818_a_).func_180374_a(bootsModifier) ? 1 : 0)) {
                entity.func_110148_a(Attributes.field_233818_a_).func_111124_b(bootsModifier);
                hasBootsBoost = intConstants[0] != 0;
                if (isPositive(compareFloatOrder(health, 20.0F))) {
                    entity.func_70606_j(health - 1.0F);
                }
            }

            if (slot == EquipmentSlotType.LEGS && to.func_77973_b() == ItemInit.LEGEND_LEGGINGS.get() && from.func_77973_b() != ItemInit.LEGEND_LEGGINGS.get() && isZero(entity.func_110148_a(Attributes.field_233818_a_).func_180374_a(leggingsModifier) ? 1 : 0)) {
                if (isZero(entity.func_110148_a(Attributes.field_233818_a_).func_180374_a(leggingsModifier) ? 1 : 0)) {
                    entity.func_110148_a(Attributes.field_233818_a_).func_233767_b_(leggingsModifier);
                    hasLeggingsBoost = intConstants[1] != 0;
                }
            } else if (slot == EquipmentSlotType.LEGS && to.func_77973_b() != ItemInit.LEGEND_LEGGINGS.get() && from.func_77973_b() == ItemInit.LEGEND_LEGGINGS.get() && !isZero(entity.func_110148_a(Attributes.field_233818_a_).func_180374_a(leggingsModifier) ? 1 : 0)) {
                entity.func_110148_a(Attributes.field_233818_a_).func_111124_b(leggingsModifier);
                hasLeggingsBoost = intConstants[0] != 0;
                // Health was read before the removal, so taking off the leggings at 25 health sets
                // it to 22. At 20 health or below it is left as it is.
                if (isPositive(compareFloatOrder(health, 20.0F))) {
                    entity.func_70606_j(health - 3.0F);
                }
            }

            if (slot == EquipmentSlotType.CHEST && to.func_77973_b() == ItemInit.LEGEND_CHESTPLATE.get() && from.func_77973_b() != ItemInit.LEGEND_CHESTPLATE.get() && isZero(entity.func_110148_a(Attributes.field_233818_a_).func_180374_a(chestplateModifier) ? 1 : 0)) {
                if (isZero(entity.func_110148_a(Attributes.field_233818_a_).func_180374_a(chestplateModifier) ? 1 : 0)) {
                    entity.func_110148_a(Attributes.field_233818_a_).func_233767_b_(chestplateModifier);
                    hasChestBoost = intConstants[1] != 0;
                }
            } else if (slot == EquipmentSlotType.CHEST && to.func_77973_b() != ItemInit.LEGEND_CHESTPLATE.get() && from.func_77973_b() == ItemInit.LEGEND_CHESTPLATE.get() && !isZero(entity.func_110148_a(Attributes.field_233818_a_).func_180374_a(chestplateModifier) ? 1 : 0)) {
                entity.func_110148_a(Attributes.field_233818_a_).func_111124_b(chestplateModifier);
                hasChestBoost = intConstants[0] != 0;
                if (isPositive(compareFloatOrder(health, 20.0F))) {
                    entity.func_70606_j(health - 4.0F);
                }
            }

            if (slot == EquipmentSlotType.HEAD && to.func_77973_b() == ItemInit.LEGEND_HELMET.get() && from.func_77973_b() != ItemInit.LEGEND_HELMET.get() && isZero(entity.func_110148_a(Attributes.field_233818_a_).func_180374_a(helmetModifier) ? 1 : 0)) {
                if (isZero(entity.func_110148_a(Attributes.field_233818_a_).func_180374_a(helmetModifier) ? 1 : 0)) {
                    entity.func_110148_a(Attributes.field_233818_a_).func_233767_b_(helmetModifier);
                    hasHelmetBoost = intConstants[1] != 0;
                }
            } else if (slot == EquipmentSlotType.HEAD && to.func_77973_b() != ItemInit.LEGEND_HELMET.get() && from.func_77973_b() == ItemInit.LEGEND_HELMET.get() && !isZero(entity.func_110148_a(Attributes.field_233818_a_).func_180374_a(helmetModifier) ? 1 : 0)) {
                entity.func_110148_a(Attributes.field_233818_a_).func_111124_b(helmetModifier);
                hasHelmetBoost = intConstants[0] != 0;
                if (isPositive(compareFloatOrder(health, 20.0F))) {
                    entity.func_70606_j(health - 2.0F);
                }
            }

        }
    }

    // While the leggings have SWIFT_SNEAK and both func_233570_aj_ and func_225608_bj_ are true,
    // adds effect field_76424_c for 1 tick at amplifier 4, with both boolean flags false. The
    // effect lapses as soon as a tick passes without those conditions.
    @SubscribeEvent
    public static void onSwiftSneak(TickEvent.PlayerTickEvent event) {
        PlayerEntity player = event.player;
        ItemStack leggings = player.func_184582_a(EquipmentSlotType.LEGS);
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(leggings);
        if (!isZero(enchantments.containsKey(ModEnchantments.SWIFT_SNEAK.get()) ? 1 : 0) && !isZero(player.func_233570_aj_() ? 1 : 0) && !isZero(player.func_225608_bj_() ? 1 : 0)) {
            player.func_195064_c(new EffectInstance(Effects.field_76424_c, intConstants[1], intConstants[2], intConstants[0] != 0, intConstants[0] != 0));
        }

    }

    @SubscribeEvent
    public static void onLightningBolt(LivingHurtEvent event) {
        // func_76364_f can be null for sources that have no direct entity, and the tag lookup
        // below dereferences it, so this return comes first.
        if (event.getSource().func_76364_f() == null) {
            return;
        }
        // Needs the direct entity's tags to contain string slot 49 and the hurt entity's world to
        // report func_201670_d false. The ServerWorld cast is made only after that test.
        if (!isZero(event.getSource().func_76364_f().func_184216_O().contains(stringConstants[intConstants[52]]) ? 1 : 0) && isZero(event.getEntityLiving().func_130014_f_().func_201670_d() ? 1 : 0)) {
            ServerWorld world = (ServerWorld)event.getEntityLiving().func_130014_f_();
            BlockPos pos = event.getEntityLiving().func_233580_cy_();
            LightningBoltEntity bolt = new LightningBoltEntity(EntityType.field_200728_aG, world);
            bolt.func_233623_a_(intConstants[1] != 0);
            // The bolt is placed at the block position's integer coordinates, func_233623_a_(true)
            // is set on it, and it is added to the world. The sound then plays and 6.0 is added to
            // the damage, so 5.0 becomes 11.0.
            bolt.func_70107_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            world.func_217376_c(bolt);
            event.getEntityLiving().func_184185_a(SoundEvents.field_203275_iq, 1.0F, 1.0F);
            event.setAmount(event.getAmount() + 6.0F);
        }
    }

    @SubscribeEvent
    public static void tickPlayer(TickEvent.PlayerTickEvent event) {
        // Only during the START phase on the logical server, and only when health is below
        // func_110138_aP, func_75116_a is at least 18, and field_70173_aa is a multiple of 80.
        // Then the player heals 1.0 and func_75113_a(4.0) is called. Tick 160 qualifies, but tick
        // 170 does not.
        if (event.phase == TickEvent.Phase.START && event.side == LogicalSide.SERVER && isNegative(compareFloatsReversed(event.player.func_110143_aJ(), event.player.func_110138_aP())) && isAtLeast(event.player.func_71024_bL().func_75116_a(), Integer.valueOf(intConstants[20])) && isZero(event.player.field_70173_aa % Integer.valueOf(intConstants[28]))) {
            event.player.func_70691_i(1.0F);
            event.player.func_71024_bL().func_75113_a(4.0F);
        }

    }

    private static int compareFloatOrder(float value, float other) {
        return value > other ? 1 : (value == other ? 0 : -1);
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    // Right-clicking OGER_STATUE's block item (func_199767_j) rolls nextInt(7), which gives 0–6,
    // and plays one of seven RAINER sounds at volume 2.0 and pitch 1.0, each with a 1-in-7 chance.
    // Because intConstants is reordered, roll 2 reads intConstants[3], roll 3 reads [4] and roll 4
    // reads [2], so roll n still plays sound n + 1.
    @SubscribeEvent
    public static void onRainer(PlayerInteractEvent.RightClickItem event) {
        ItemStack stack = event.getItemStack();
        PlayerEntity player = event.getPlayer();
        if (stack.func_77973_b() == BlockInit.OGER_STATUE.get().func_199767_j()) {
            int sound = new Random().nextInt(intConstants[7]);
            if (isZero(sound)) {
                player.func_184185_a(SoundInit.RAINER_1.get(), 2.0F, 1.0F);
            }

            if (isEqual(sound, intConstants[1])) {
                player.func_184185_a(SoundInit.RAINER_2.get(), 2.0F, 1.0F);
            }

            if (isEqual(sound, intConstants[3])) {
                player.func_184185_a(SoundInit.RAINER_3.get(), 2.0F, 1.0F);
            }

            if (isEqual(sound, intConstants[4])) {
                player.func_184185_a(SoundInit.RAINER_4.get(), 2.0F, 1.0F);
            }

            if (isEqual(sound, intConstants[2])) {
                player.func_184185_a(SoundInit.RAINER_5.get(), 2.0F, 1.0F);
            }

            if (isEqual(sound, intConstants[5])) {
                player.func_184185_a(SoundInit.RAINER_6.get(), 2.0F, 1.0F);
            }

            if (isEqual(sound, intConstants[6])) {
                player.func_184185_a(SoundInit.RAINER_7.get(), 2.0F, 1.0F);
            }
        }

    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    // At login, when SchwainerSchinkler.isDrache is true for the player's UUID, builds a text from
    // string slot 31 with an OPEN_URL click target from slot 30. It sends that text to the player
    // and to field_71133_b, and last passes it to func_194028_b on field_71135_a. The order puts
    // the chat messages before that final call.
    @SubscribeEvent
    public static void isDerjeniche(PlayerEvent.PlayerLoggedInEvent event) {
        UUID uuid = event.getPlayer().func_110124_au();
        if (!isZero(SchwainerSchinkler.isDrache(uuid) ? 1 : 0)) {
            ClickEvent clickEvent = new ClickEvent(ClickEvent.Action.OPEN_URL, stringConstants[intConstants[33]]);
            ITextComponent message = new StringTextComponent(stringConstants[intConstants[34]]);
            message.func_150256_b().func_240715_a_(clickEvent);
            ServerPlayerEntity serverPlayer = (ServerPlayerEntity)event.getPlayer();
            serverPlayer.func_145747_a(message, serverPlayer.func_110124_au());
            serverPlayer.field_71133_b.func_145747_a(message, serverPlayer.func_110124_au());
            serverPlayer.field_71135_a.func_194028_b(message);
        }

    }

    private static boolean isNotEqual(int value, int other) {
        return value != other;
    }

    private static boolean isLessThan(int value, int other) {
        return value < other;
    }

    static {
        initIntConstants();
        initStringConstants();
        hasBootsBoost = intConstants[0] != 0;
        hasLeggingsBoost = intConstants[0] != 0;
        hasChestBoost = intConstants[0] != 0;
        hasHelmetBoost = intConstants[0] != 0;
        hasSoulBootsBoost = intConstants[0] != 0;
        hasSoulLeggingsBoost = intConstants[0] != 0;
        hasSoulChestBoost = intConstants[0] != 0;
        hasSoulHelmetBoost = intConstants[0] != 0;
        tag = intConstants[0] != 0;
    }

    // Lookup table for the numeric constants used throughout this class
    private static void initIntConstants() {
        // 54 entries. Entries 0–17 hold their own index except 2, 3 and 4, which hold 4, 2 and 3.
        // Entries 18, 19 and 28 hold 60, 120 and 80 for delays and tick periods. The others hold
        // 18–50 and serve as string-table indices, and entry 53 holds 50, the size of the string
        // table.
        intConstants = new int[54];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 4;
        intConstants[3] = 2;
        intConstants[4] = 3;
        intConstants[5] = 5;
        intConstants[6] = 6;
        intConstants[7] = 7;
        intConstants[8] = 8;
        intConstants[9] = 9;
        intConstants[10] = 10;
        intConstants[11] = 11;
        intConstants[12] = 12;
        intConstants[13] = 13;
        intConstants[14] = 14;
        intConstants[15] = 15;
        intConstants[16] = 16;
        intConstants[17] = 17;
        intConstants[18] = 60;
        intConstants[19] = 120;
        intConstants[20] = 18;
        intConstants[21] = 19;
        intConstants[22] = 20;
        intConstants[23] = 21;
        intConstants[24] = 22;
        intConstants[25] = 23;
        intConstants[26] = 24;
        intConstants[27] = 25;
        intConstants[28] = 80;
        intConstants[29] = 26;
        intConstants[30] = 27;
        intConstants[31] = 28;
        intConstants[32] = 29;
        intConstants[33] = 30;
        intConstants[34] = 31;
        intConstants[35] = 32;
        intConstants[36] = 33;
        intConstants[37] = 34;
        intConstants[38] = 35;
        intConstants[39] = 36;
        intConstants[40] = 37;
        intConstants[41] = 38;
        intConstants[42] = 39;
        intConstants[43] = 40;
        intConstants[44] = 41;
        intConstants[45] = 42;
        intConstants[46] = 43;
        intConstants[47] = 44;
        intConstants[48] = 45;
        intConstants[49] = 46;
        intConstants[50] = 47;
        intConstants[51] = 48;
        intConstants[52] = 49;
        intConstants[53] = 50;
    }

    private static void initStringConstants() {
        // Table of 50 strings. Each index from 0 to 49 is assigned exactly once below.
        stringConstants = new String[intConstants[53]];
        // Each slot is decoded by one of three routines. Only decryptWithCipher and decryptDes
        // turn failures into null. decodeXorBase64 catches nothing, so an exception from it would
        // fail class initialisation and leave the class's handlers unusable.
        stringConstants[intConstants[0]] = decodeXorBase64("", "");
        stringConstants[intConstants[1]] = decryptWithCipher("", "");
        stringConstants[intConstants[3]] = decryptWithCipher("", "");
        stringConstants[intConstants[4]] = decryptDes("", "");
        stringConstants[intConstants[2]] = decryptDes("", "");
        stringConstants[intConstants[5]] = decryptDes("", "");
        stringConstants[intConstants[6]] = decryptDes("", "");
        stringConstants[intConstants[7]] = decryptDes("", "");
        stringConstants[intConstants[8]] = decryptDes("", "");
        stringConstants[intConstants[9]] = decryptDes("", "");
        stringConstants[intConstants[10]] = decryptDes("", "");
        stringConstants[intConstants[11]] = decodeXorBase64("", "");
        stringConstants[intConstants[12]] = decodeXorBase64("", "");
        stringConstants[intConstants[13]] = decryptWithCipher("", "");
        stringConstants[intConstants[14]] = decodeXorBase64("", "");
        stringConstants[intConstants[15]] = decryptWithCipher("", "");
        stringConstants[intConstants[16]] = decodeXorBase64("", "");
        stringConstants[intConstants[17]] = decryptDes("", "");
        stringConstants[intConstants[20]] = decryptWithCipher("", "");
        stringConstants[intConstants[21]] = decryptWithCipher("", "");
        stringConstants[intConstants[22]] = decryptDes("", "");
        stringConstants[intConstants[23]] = decryptDes("", "");
        stringConstants[intConstants[24]] = decryptDes("", "");
        stringConstants[intConstants[25]] = decryptWithCipher("", "");
        stringConstants[intConstants[26]] = decodeXorBase64("", "");
        stringConstants[intConstants[27]] = decodeXorBase64("", "");
        stringConstants[intConstants[29]] = decryptDes("", "");
        stringConstants[intConstants[30]] = decryptDes("", "");
        stringConstants[intConstants[31]] = decryptWithCipher("", "");
        stringConstants[intConstants[32]] = decodeXorBase64("", "");
        stringConstants[intConstants[33]] = decryptDes("", "");
        stringConstants[intConstants[34]] = decodeXorBase64("", "");
        stringConstants[intConstants[35]] = decryptWithCipher("", "");
        stringConstants[intConstants[36]] = decryptWithCipher("", "");
        stringConstants[intConstants[37]] = decryptDes("", "");
        stringConstants[intConstants[38]] = decryptDes("", "");
        stringConstants[intConstants[39]] = decodeXorBase64("", "");
        stringConstants[intConstants[40]] = decodeXorBase64("", "");
        stringConstants[intConstants[41]] = decryptDes("", "");
        stringConstants[intConstants[42]] = decryptWithCipher("", "");
        stringConstants[intConstants[43]] = decodeXorBase64("", "");
        stringConstants[intConstants[44]] = decodeXorBase64("", "");
        stringConstants[intConstants[45]] = decryptDes("", "");
        stringConstants[intConstants[46]] = decryptDes("", "");
        stringConstants[intConstants[47]] = decryptDes("", "");
        stringConstants[intConstants[48]] = decodeXorBase64("", "");
        stringConstants[intConstants[49]] = decodeXorBase64("", "");
        stringConstants[intConstants[50]] = decodeXorBase64("", "");
        stringConstants[intConstants[51]] = decodeXorBase64("", "");
        stringConstants[intConstants[52]] = decodeXorBase64("", "");
    }

    // Counts the CITRIN pieces and shortens effects field_76437_t and field_76440_q for wearers.
    // One piece keeps 0.8666025 of the duration, two keep 0.707106, three keep 0.5, and four block
    // the effect outright. Shortening means denying the incoming effect and applying a new one
    // with the same amplifier. Effect field_76426_n is denied for every entity, whatever it wears.
    @SubscribeEvent
    public static void EffectReduction(PotionEvent.PotionApplicableEvent event) {
        LivingEntity entity = event.getEntityLiving();
        EffectInstance effect = event.getPotionEffect();
        int duration = event.getPotionEffect().func_76459_b();
        int amplifier = event.getPotionEffect().func_76458_c();
        int citrinPieces = intConstants[0];
        ItemStack boots = entity.func_184582_a(EquipmentSlotType.FEET);
        ItemStack leggings = entity.func_184582_a(EquipmentSlotType.LEGS);
        ItemStack chestplate = entity.func_184582_a(EquipmentSlotType.CHEST);
        ItemStack helmet = entity.func_184582_a(EquipmentSlotType.HEAD);
        if (boots.func_77973_b() == ItemInit.CITRIN_BOOTS.get()) {
            citrinPieces += intConstants[1];
        }

        if (leggings.func_77973_b() == ItemInit.CITRIN_LEGGINGS.get()) {
            citrinPieces += intConstants[1];
        }

        if (chestplate.func_77973_b() == ItemInit.CITRIN_CHESTPLATE.get()) {
            citrinPieces += intConstants[1];
        }

        if (helmet.func_77973_b() == ItemInit.CITRIN_HELMET.get()) {
            citrinPieces += intConstants[1];
        }

        // tag guards against re-entering this handler for the reduced effect applied here
        if (isEqual(citrinPieces, intConstants[1]) && effect.func_188419_a() == Effects.field_76437_t && isZero(tag ? 1 : 0)) {
            event.setResult(Event.Result.DENY);
            // The cast truncates: 600 ticks becomes 519 with one piece (519.96), 424 with two
            // (424.26), and 300 with three.
            int reducedDuration = (int)((double)duration * 0.8666025D);
            tag = intConstants[1] != 0;
            entity.func_195064_c(new EffectInstance(Effects.field_76437_t, reducedDuration, amplifier));
            tag = intConstants[0] != 0;
        }

        if (isEqual(citrinPieces, intConstants[3]) && effect.func_188419_a() == Effects.field_76437_t && isZero(tag ? 1 : 0)) {
            event.setResult(Event.Result.DENY);
            int reducedDuration = (int)((double)duration * 0.707106D);
            tag = intConstants[1] != 0;
            entity.func_195064_c(new EffectInstance(Effects.field_76437_t, reducedDuration, amplifier));
            tag = intConstants[0] != 0;
        }

        if (isEqual(citrinPieces, intConstants[4]) && effect.func_188419_a() == Effects.field_76437_t && isZero(tag ? 1 : 0)) {
            event.setResult(Event.Result.DENY);
            int reducedDuration = (int)((double)duration * 0.5D);
            tag = intConstants[1] != 0;
            entity.func_195064_c(new EffectInstance(Effects.field_76437_t, reducedDuration, amplifier));
            tag = intConstants[0] != 0;
        }

        // With all four pieces the effect is only denied and nothing replaces it, so the tag
        // toggle is not needed.
        if (isEqual(citrinPieces, intConstants[2]) && effect.func_188419_a() == Effects.field_76437_t && isZero(tag ? 1 : 0)) {
            event.setResult(Event.Result.DENY);
        }

        if (isEqual(citrinPieces, intConstants[1]) && effect.func_188419_a() == Effects.field_76440_q && isZero(tag ? 1 : 0)) {
            event.setResult(Event.Result.DENY);
            int reducedDuration = (int)((double)duration * 0.8666025D);
            tag = intConstants[1] != 0;
            entity.func_195064_c(new EffectInstance(Effects.field_76440_q, reducedDuration, amplifier));
            tag = intConstants[0] != 0;
        }

        if (isEqual(citrinPieces, intConstants[3]) && effect.func_188419_a() == Effects.field_76440_q && isZero(tag ? 1 : 0)) {
            event.setResult(Event.Result.DENY);
            int reducedDuration = (int)((double)duration * 0.707106D);
            tag = intConstants[1] != 0;
            entity.func_195064_c(new EffectInstance(Effects.field_76440_q, reducedDuration, amplifier));
            tag = intConstants[0] != 0;
        }

        if (isEqual(citrinPieces, intConstants[4]) && effect.func_188419_a() == Effects.field_76440_q && isZero(tag ? 1 : 0)) {
            event.setResult(Event.Result.DENY);
            int reducedDuration = (int)((double)duration * 0.5D);
            tag = intConstants[1] != 0;
            entity.func_195064_c(new EffectInstance(Effects.field_76440_q, reducedDuration, amplifier));
            tag = intConstants[0] != 0;
        }

        if (isEqual(citrinPieces, intConstants[2]) && effect.func_188419_a() == Effects.field_76440_q && isZero(tag ? 1 : 0)) {
            event.setResult(Event.Result.DENY);
        }

        // No armour or tag check here, so this denial also applies inside the nested event fired
        // by the replacement effects above.
        if (effect.func_188419_a() == Effects.field_76426_n) {
            event.setResult(Event.Result.DENY);
        }

    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    // Mirror of compareFloatSign with the tests reversed. NaN fails both tests and gives 1, so in
    // tickPlayer a NaN health counts as not below the maximum.
    private static int compareFloatsReversed(float value, float other) {
        return value < other ? -1 : (value == other ? 0 : 1);
    }

    // Three-way double compare used by parachuteTick. NaN gives 1, so a NaN vertical velocity is
    // never halved.
    private static int compareDoubles(double value, double other) {
        return value < other ? -1 : (value == other ? 0 : 1);
    }
}
