/*
 * Tests the citrin star item and the impact of its entity on a dedicated-server launch. The first
 * test throws stars by right-click on the server world and on a client World(true), counting the
 * stack size and the spawned entities. The second test calls the entity's impact method directly
 * on a player carrying four effects and fire, then calls it again. It checks that each effect is
 * swapped for its partner and then swapped back.
 */
package de.belvira.legendmod.core.custombows.citrinstar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.belvira.legendmod.core.init.ItemInit;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Throwing a citrin star, and the effect swaps of its hit. */
class CitrinStarTest {
    @BeforeAll
    static void start() throws Exception {
        ModLauncher.start(Dist.DEDICATED_SERVER);
    }

    @Test
    void rightClickThrowsOneStarUnlessCreative() {
        // The entity counts below start from zero, so this test expects the server world to hold
        // no entities when it begins.
        World world = ModLauncher.server.func_241755_D_();
        PlayerEntity player = new PlayerEntity(world);
        ItemStack stars = new ItemStack(ItemInit.CITRIN_STAR.get(), 3);
        player.func_184611_a(Hand.MAIN_HAND, stars);
        stars.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
        assertEquals(2, stars.func_190916_E());
        assertEquals(1, world.entities.size());
        CitrinStarEntity star = (CitrinStarEntity) world.entities.get(0);
        assertEquals(player, star.func_234616_v_());

        // In creative, a second throw spawns a star but the stack stays at 2.
        player.field_71075_bZ.field_75098_d = true;
        stars.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
        assertEquals(2, stars.func_190916_E());
        assertEquals(2, world.entities.size());

        World client = new World(true);
        PlayerEntity remote = new PlayerEntity(client);
        ItemStack one = new ItemStack(ItemInit.CITRIN_STAR.get());
        remote.func_184611_a(Hand.MAIN_HAND, one);
        // On the client world the single star is still used up, yet no entity is added.
        one.func_77973_b().func_77659_a(client, remote, Hand.MAIN_HAND);
        assertTrue(client.entities.isEmpty());
        assertTrue(one.func_190926_b());
    }

    @Test
    void aHitSwapsEachEffectForItsCounterpartKeepingLevelAndCappingTime() {
        World world = ModLauncher.server.func_241755_D_();
        PlayerEntity target = new PlayerEntity(world);
        // Durations 900, 120, 150 and 60 with amplifiers 1, 0, 2 and 3; only 900 is above the cap
        // of 200, so it is the only duration that changes.
        target.func_195064_c(new EffectInstance(Effects.field_76440_q, 900, 1));
        target.func_195064_c(new EffectInstance(Effects.field_76436_u, 120, 0));
        target.func_195064_c(new EffectInstance(Effects.field_76420_g, 150, 2));
        target.func_195064_c(new EffectInstance(Effects.field_76421_d, 60, 3));
        target.func_70015_d(5);
        hit(target);
        assertSwapped(target, Effects.field_76440_q, Effects.field_76439_r, 200, 1);
        assertSwapped(target, Effects.field_76436_u, Effects.field_76428_l, 120, 0);
        assertSwapped(target, Effects.field_76420_g, Effects.field_76437_t, 150, 2);
        assertSwapped(target, Effects.field_76421_d, Effects.field_76424_c, 60, 3);
        assertFalse(target.func_70027_ad());
        // The mod denies Fire Resistance to everyone (see the armour events), so putting out the fire is all that is left.
        assertFalse(target.func_70644_a(Effects.field_76426_n));

        // A second hit swaps each back.
        hit(target);
        // The second hit starts from durations that are all 200 or less, so each comes back
        // unchanged, 200 included.
        assertSwapped(target, Effects.field_76439_r, Effects.field_76440_q, 200, 1);
        assertSwapped(target, Effects.field_76428_l, Effects.field_76436_u, 120, 0);
        assertSwapped(target, Effects.field_76437_t, Effects.field_76420_g, 150, 2);
        assertSwapped(target, Effects.field_76424_c, Effects.field_76421_d, 60, 3);
    }

    private static void hit(PlayerEntity target) {
        PlayerEntity thrower = new PlayerEntity(target.field_70170_p);
        // Builds a star thrown by a new player and runs its impact on the target at once, with no
        // flight through the world.
        new CitrinStarEntity(target.field_70170_p, thrower).func_70227_a(new EntityRayTraceResult(target));
    }

    /**
     * The old effect must be gone, and its partner must have the given duration and amplifier.
     */
    private static void assertSwapped(PlayerEntity target, Effect from, Effect to, int duration, int amplifier) {
        assertNull(target.func_70660_b(from));
        assertEquals(duration, target.func_70660_b(to).func_76459_b());
        assertEquals(amplifier, target.func_70660_b(to).func_76458_c());
    }
}
