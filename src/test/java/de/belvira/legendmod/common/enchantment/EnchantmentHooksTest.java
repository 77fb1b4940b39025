/*
 * Runs the mod's enchantment hooks through real attacks in a dedicated-server launch, then reads
 * health, effects, fire and item damage afterwards. A fresh 20-health player attacks a victim
 * whose equipment carries the enchantment, or the attacker carries it on the weapon. gear builds
 * every piece from one shared GEAR item, so pieces differ only in enchantment and damage, and a
 * null enchantment gives the plain piece used as a control. hurtWearing and adrenalineRan work as
 * a pair: the first loads the victim with the CLEARED effects and fire before the hit, so the
 * second can tell a full run of the hook from none. afterHit picks a target that either dies from
 * the hit or survives it.
 */
package de.belvira.legendmod.common.enchantment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLauncher;
import net.minecraftforge.fml.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The enchantments' hooks as the damage path runs them: onUserHurt of the victim's items when a
 * player hits it (for 1 damage), onEntityDamaged of the attacker's items after the hit.
 */
class EnchantmentHooksTest {
    /**
     * One plain item backs every weapon and armour piece, so any change to damage or health comes
     * from the enchantment, not from the item.
     */
    private static final Item GEAR = new Item(new Item.Properties().func_200918_c(100));
    /**
     * The effects hurtWearing puts on the victim; adrenalineRan expects all of them gone when the
     * hook runs and all still present when it does not.
     */
    private static final Effect[] CLEARED = {Effects.field_76436_u, Effects.field_76437_t, Effects.field_82731_v,
            Effects.field_76421_d, Effects.field_76440_q};

    @BeforeAll
    static void start() throws Exception {
        ModLauncher.start(Dist.DEDICATED_SERVER);
    }

    private static PlayerEntity player(float health) {
        // Each call makes a new player in the server's world, so attackers and victims of
        // different cases never share state.
        PlayerEntity player = new ServerPlayerEntity(ModLauncher.server.func_241755_D_());
        player.func_70606_j(health);
        return player;
    }

    private static ItemStack gear(RegistryObject<Enchantment> enchantment, int level, int damage) {
        ItemStack stack = new ItemStack(GEAR);
        stack.func_196085_b(damage);
        // A null enchantment gives an unenchanted piece, used as the control that must stay
        // untouched; the level is then ignored.
        if (enchantment != null) {
            stack.getEnchantments().put(enchantment.get(), level);
        }
        return stack;
    }

    /** A victim at the given health wearing a chestplate with the enchantment, hit once by a player. */
    private static PlayerEntity hurtWearing(RegistryObject<Enchantment> enchantment, int level, float health) {
        PlayerEntity victim = player(health);
        victim.func_184201_a(EquipmentSlotType.CHEST, gear(enchantment, level, 0));
        // Each cleared effect runs 400 ticks at amplifier 0, far longer than the test, so only the
        // hook can remove them.
        for (Effect effect : CLEARED) {
            victim.func_195064_c(new EffectInstance(effect, 400, 0));
        }
        // Fire is lit as well, so adrenalineRan can check that the hook puts it out.
        victim.func_70015_d(5);
        // A new 20-health attacker makes the hurt come from a living player; the hit takes 1
        // health, as the 5.0F to 4.0F case below shows.
        player(20.0F).func_71059_n(victim);
        return victim;
    }

    /**
     * Returns true only for a full run: speed at 100 ticks and amplifier 1, every CLEARED effect
     * removed and the fire out. With no speed it instead asserts that every effect and the fire
     * are still there, so a partial run fails either way.
     */
    private static boolean adrenalineRan(PlayerEntity victim) {
        EffectInstance speed = victim.func_70660_b(Effects.field_76424_c);
        if (speed == null) {
            for (Effect effect : CLEARED) {
                assertTrue(victim.func_70644_a(effect));
            }
            assertTrue(victim.func_70027_ad());
            return false;
        }
        assertEquals(100, speed.func_76459_b());
        assertEquals(1, speed.func_76458_c());
        for (Effect effect : CLEARED) {
            assertFalse(victim.func_70644_a(effect));
        }
        assertFalse(victim.func_70027_ad());
        return true;
    }

    @Test
    void adrenalineAtLowHealthGivesSpeedAndClearsEffectsAndFire() {
        PlayerEntity victim = hurtWearing(ModEnchantments.ADRENALINE, 1, 5.0F);
        // 5.0F before the hit, 4.0F after it, which is low enough for level 1.
        assertEquals(4.0F, victim.func_110143_aJ());
        assertTrue(adrenalineRan(victim));
    }

    @Test
    void adrenalineThresholdsFollowTheLevelAndTheHealthAfterTheHit() {
        // The pairs bracket each level's threshold on health after the 1-damage hit: level 1 runs
        // at 4 but not 5, level 2 at 5 but not 6, level 3 at 6 but not 19, so the threshold climbs
        // with the level.
        assertFalse(adrenalineRan(hurtWearing(ModEnchantments.ADRENALINE, 1, 6.0F)));
        assertTrue(adrenalineRan(hurtWearing(ModEnchantments.ADRENALINE, 2, 6.0F)));
        assertFalse(adrenalineRan(hurtWearing(ModEnchantments.ADRENALINE, 2, 7.0F)));
        assertTrue(adrenalineRan(hurtWearing(ModEnchantments.ADRENALINE, 3, 7.0F)));
        assertFalse(adrenalineRan(hurtWearing(ModEnchantments.ADRENALINE, 3, 20.0F)));
        // Hurt without a living attacker, no hook runs.
        PlayerEntity fallen = player(2.0F);
        fallen.func_184201_a(EquipmentSlotType.CHEST, gear(ModEnchantments.ADRENALINE, 1, 0));
        // Health drops from 2.0F to 1.0F, low enough even for level 1, so the missing speed effect
        // can only come from the lack of a living attacker.
        fallen.func_70097_a(DamageSource.field_76379_h, 1.0F);
        assertNull(fallen.func_70660_b(Effects.field_76424_c));
    }

    @Test
    void otiumCurseSlowsAtLowHealthOnly() {
        // Level 1 slows a victim left at 3 health by the hit.
        PlayerEntity low = player(4.0F);
        low.func_184201_a(EquipmentSlotType.HEAD, gear(ModEnchantments.OTIUM_CURSE, 1, 0));
        player(20.0F).func_71059_n(low);
        EffectInstance slowness = low.func_70660_b(Effects.field_76421_d);
        assertEquals(100, slowness.func_76459_b());
        assertEquals(1, slowness.func_76458_c());
        // Level 3, the highest, still does not slow a victim left at 7 health.
        PlayerEntity high = player(8.0F);
        high.func_184201_a(EquipmentSlotType.HEAD, gear(ModEnchantments.OTIUM_CURSE, 3, 0));
        player(20.0F).func_71059_n(high);
        assertNull(high.func_70660_b(Effects.field_76421_d));
    }

    @Test
    void breakingCurseWearsTheWeaponOnAHitAndTheCursedArmourWhenHurt() {
        PlayerEntity attacker = player(20.0F);
        ItemStack sword = gear(ModEnchantments.BREAKING_CURSE, 1, 10);
        attacker.func_184201_a(EquipmentSlotType.MAINHAND, sword);
        PlayerEntity victim = player(20.0F);
        ItemStack cursedFeet = gear(ModEnchantments.BREAKING_CURSE, 1, 3);
        ItemStack plainLegs = gear(null, 0, 0);
        victim.func_184201_a(EquipmentSlotType.FEET, cursedFeet);
        victim.func_184201_a(EquipmentSlotType.LEGS, plainLegs);
        attacker.func_71059_n(victim);
        // Damage started at 10 on the sword and 3 on the cursed boots; each gains 5 from the one
        // hit (15 and 8), while the plain leggings stay at 0, so only cursed pieces wear.
        assertEquals(15, sword.func_77952_i());
        assertEquals(8, cursedFeet.func_77952_i());
        assertEquals(0, plainLegs.func_77952_i());
    }

    /** The attacker's health after hitting a 1-health target (kill) or a 20-health one, with the weapon enchantment. */
    private static float afterHit(RegistryObject<Enchantment> enchantment, int level, float health, boolean kill) {
        PlayerEntity attacker = player(health);
        attacker.func_184201_a(EquipmentSlotType.MAINHAND, gear(enchantment, level, 0));
        // A 1-health target dies from the hit and a 20-health one survives.
        PlayerEntity target = player(kill ? 1.0F : 20.0F);
        attacker.func_71059_n(target);
        // Makes sure the case really was a kill or not before the attacker's health is read.
        assertEquals(kill, !target.func_70089_S());
        return attacker.func_110143_aJ();
    }

    @Test
    void lifeStealerHealsOnAKill() {
        // Level L heals L on a kill: 10 becomes 11 at level 1 and 12 at level 2; without a kill,
        // level 2 heals nothing.
        assertEquals(11.0F, afterHit(ModEnchantments.LIFE_STEALER, 1, 10.0F, true));
        assertEquals(12.0F, afterHit(ModEnchantments.LIFE_STEALER, 2, 10.0F, true));
        assertEquals(10.0F, afterHit(ModEnchantments.LIFE_STEALER, 2, 10.0F, false));
    }

    @Test
    void deathStealerCostsHealthOnAKillButNeverBelowHalfAHeart() {
        assertEquals(9.0F, afterHit(ModEnchantments.DEATH_STEALER_CURSE, 1, 10.0F, true));
        assertEquals(8.0F, afterHit(ModEnchantments.DEATH_STEALER_CURSE, 2, 10.0F, true));
        // 1.5 minus 2 would be -0.5 and 1.0 minus 1 would be 0, yet both cases end at the 0.5
        // floor.
        assertEquals(0.5F, afterHit(ModEnchantments.DEATH_STEALER_CURSE, 2, 1.5F, true));
        assertEquals(0.5F, afterHit(ModEnchantments.DEATH_STEALER_CURSE, 1, 1.0F, true));
        // A hit that does not kill costs nothing, even at level 2.
        assertEquals(10.0F, afterHit(ModEnchantments.DEATH_STEALER_CURSE, 2, 10.0F, false));
    }

    @Test
    void indestructionRepairsTheWeaponOnAHitAndTheArmourWhenHurt() {
        PlayerEntity attacker = player(20.0F);
        ItemStack sword = gear(ModEnchantments.INDESTRUCTION, 1, 60);
        attacker.func_184201_a(EquipmentSlotType.MAINHAND, sword);
        PlayerEntity victim = player(20.0F);
        ItemStack chest = gear(ModEnchantments.INDESTRUCTION, 1, 40);
        ItemStack plainLegs = gear(null, 0, 40);
        victim.func_184201_a(EquipmentSlotType.CHEST, chest);
        victim.func_184201_a(EquipmentSlotType.LEGS, plainLegs);
        attacker.func_71059_n(victim);
        // The sword at 60 and the enchanted chestplate at 40 both end at 0 after one exchange,
        // while the plain leggings keep their 40, so the repair reaches only enchanted pieces.
        assertEquals(0, sword.func_77952_i());
        assertEquals(0, chest.func_77952_i());
        assertEquals(40, plainLegs.func_77952_i());
    }
}
