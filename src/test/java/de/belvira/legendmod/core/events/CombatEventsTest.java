/*
 * Shared combat tests that subclasses run after starting the launcher for one Dist;
 * knockbackFactor is the only value that differs. attacker builds a server player with
 * func_230245_c_(true) and an ADDITION modifier of 9.0 on one attribute. hit lets that player
 * strike a new player and returns how far the target dropped from 20. with applies an effect and
 * returns the same player, so the calls can be chained.
 */
package de.belvira.legendmod.core.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.belvira.legendmod.core.init.ItemInit;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.SnowballEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModLauncher;

import org.junit.jupiter.api.Test;

/** Combat through a player's melee hit: Strength and Weakness, critical hits and knockback; the subclasses start the launcher for one Dist. */
abstract class CombatEventsTest {
    /** How much the Dist's handler raises a player's knockback. */
    abstract float knockbackFactor();

    static ServerWorld world() {
        return ModLauncher.server.func_241755_D_();
    }

    /** A grounded player whose fist deals 10. */
    static PlayerEntity attacker() {
        PlayerEntity player = new ServerPlayerEntity(world());
        // The 9.0 ADDITION modifier is what makes the baseline hit below deal 10.
        player.func_110148_a(Attributes.field_233823_f_).func_233767_b_(new AttributeModifier(UUID.randomUUID(), "", 9.0D, AttributeModifier.Operation.ADDITION));
        player.func_230245_c_(true);
        return player;
    }

    /** The damage a fresh player takes from the attacker's hit. */
    static float hit(PlayerEntity attacker) {
        PlayerEntity target = new ServerPlayerEntity(world());
        attacker.func_71059_n(target);
        // Assumes the target starts at 20; a hit of 10 reads as 10.
        return 20.0F - target.func_110143_aJ();
    }

    static PlayerEntity with(PlayerEntity player, EffectInstance effect) {
        player.func_195064_c(effect);
        return player;
    }

    @Test
    void strengthLosesTwoAndAHalfPerLevelAndWeaknessGainsThreeAndAHalf() {
        assertEquals(10.0F, hit(attacker()), 1e-4);
        assertEquals(7.5F, hit(with(attacker(), new EffectInstance(Effects.field_76420_g, 200, 0))), 1e-4);
        assertEquals(5.0F, hit(with(attacker(), new EffectInstance(Effects.field_76420_g, 200, 1))), 1e-4);
        assertEquals(13.5F, hit(with(attacker(), new EffectInstance(Effects.field_76437_t, 200, 0))), 1e-4);
        assertEquals(17.0F, hit(with(attacker(), new EffectInstance(Effects.field_76437_t, 200, 1))), 1e-4);
    }

    @Test
    void projectilesOfAStrongOrWeakPlayerKeepTheirDamage() {
        for (EffectInstance effect : new EffectInstance[] {new EffectInstance(Effects.field_76420_g, 200, 1), new EffectInstance(Effects.field_76437_t, 200, 1)}) {
            PlayerEntity shooter = with(attacker(), effect);
            PlayerEntity target = new ServerPlayerEntity(world());
            // A hit of 6 from a snowball source caused by the shooter must leave 14, whichever of
            // the two effects the shooter carries.
            target.func_70097_a(DamageSource.func_76356_a(new SnowballEntity(world(), shooter), shooter), 6.0F);
            assertEquals(14.0F, target.func_110143_aJ(), 1e-4);
        }
    }

    @Test
    void criticalJumpHitIsWeakenedAndGroundedHitIsNot() {
        PlayerEntity jumper = attacker();
        // func_230245_c_(false) and field_70143_R = 1.0F set up the falling case; its expected 12
        // is the critical 15 divided by 1.25, and the grounded attacker stays at 10.
        jumper.func_230245_c_(false);
        jumper.field_70143_R = 1.0F;
        assertEquals(15.0F / 1.25F, hit(jumper), 1e-4);
        assertEquals(10.0F, hit(attacker()), 1e-4);
        // a parachute holder's falling hit keeps the full critical
        jumper.func_184611_a(Hand.OFF_HAND, new ItemStack(ItemInit.PARACHUTE.get()));
        assertEquals(15.0F, hit(jumper), 1e-4);
    }

    @Test
    void playerKnockbackIsRaisedAndOtherEntitiesKeepTheirs() {
        PlayerEntity attacker = attacker();
        // With the attacker moved to x = 1, the first component of the struck player's
        // func_213322_ci must be -0.4 times knockbackFactor.
        attacker.func_70107_b(1.0D, 0.0D, 0.0D);
        PlayerEntity player = new ServerPlayerEntity(world());
        attacker.func_71059_n(player);
        assertEquals(-0.4D * knockbackFactor(), player.func_213322_ci().func_82615_a(), 1e-5);
        LivingEntity mob = new LivingEntity(world()) {
        };
        attacker.func_71059_n(mob);
        // An anonymous LivingEntity must get exactly the base -0.4, with the tighter tolerance of
        // 1e-6.
        assertEquals(-0.4D, mob.func_213322_ci().func_82615_a(), 1e-6);
    }
}
