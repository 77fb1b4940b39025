/*
 * Shared armour tests that subclasses run after starting the launcher for one Dist. wearing equips
 * a new server player with the first n pieces of a set, boots first, so nether and citrin give
 * partial or full sets. blocked throws 400 hits of 1 at an entity, restoring it to 20 before each,
 * and counts the hits refused. Further tests check effect durations under citrin, refused effects,
 * and armour wear from large hits.
 */
package de.belvira.legendmod.core.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.belvira.legendmod.core.init.ItemInit;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.ModLauncher;
import net.minecraftforge.fml.RegistryObject;

import org.junit.jupiter.api.Test;

/** The armour sets through the damage path and the effect path; the subclasses start the launcher for one Dist. */
abstract class ArmourEventsTest {
    /**
     * The order is boots, legs, chest, head; wearing takes the first n, so n = 1 means boots only
     * and n = 4 means the full set.
     */
    static final EquipmentSlotType[] SLOTS = {EquipmentSlotType.FEET, EquipmentSlotType.LEGS, EquipmentSlotType.CHEST, EquipmentSlotType.HEAD};

    /** A player wearing the first n pieces (boots first) of the set. */
    @SafeVarargs
    static PlayerEntity wearing(int n, RegistryObject<Item>... set) {
        // n = 0 gives a player with no armour; an n above the length of SLOTS or of set would go
        // past the array.
        PlayerEntity player = new ServerPlayerEntity(ModLauncher.server.func_241755_D_());
        for (int i = 0; i < n; i++) {
            player.func_184201_a(SLOTS[i], new ItemStack(set[i].get()));
        }
        return player;
    }

    static PlayerEntity nether(int n) {
        return wearing(n, ItemInit.NETHER_BOOTS, ItemInit.NETHER_LEGGINGS, ItemInit.NETHER_CHESTPLATE, ItemInit.NETHER_HELMET);
    }

    static PlayerEntity citrin(int n) {
        return wearing(n, ItemInit.CITRIN_BOOTS, ItemInit.CITRIN_LEGGINGS, ItemInit.CITRIN_CHESTPLATE, ItemInit.CITRIN_HELMET);
    }

    /** How many of 400 hits of 1 the damage path refuses. */
    static int blocked(LivingEntity entity, DamageSource source) {
        int blocked = 0;
        for (int i = 0; i < 400; i++) {
            // func_70606_j(20.0F) before each hit keeps the hits independent; a refused hit must
            // also leave func_110143_aJ at 20.
            entity.func_70606_j(20.0F);
            if (!entity.func_70097_a(source, 1.0F)) {
                blocked++;
                assertEquals(20.0F, entity.func_110143_aJ());
            }
        }
        return blocked;
    }

    /** Blocking by one and three pieces happens sometimes, more with three; four always block. */
    static void assertGrowsWithPieces(int one, int three, int four) {
        // Partial sets must block some hits but not all, with three pieces blocking more than one;
        // for example one = 100 and three = 300 pass, while one = 0 or three = 400 fail. Four
        // pieces must block all 400.
        assertTrue(one > 0 && one < three && three < 400, one + " " + three);
        assertEquals(400, four);
    }

    @Test
    void netherFireBlockingGrowsWithThePiecesWorn() {
        // The same source is used with 1, 3 and 4 nether pieces.
        assertGrowsWithPieces(blocked(nether(1), DamageSource.field_76372_a), blocked(nether(3), DamageSource.field_76372_a), blocked(nether(4), DamageSource.field_76372_a));
        PlayerEntity full = nether(4);
        // A full nether set must also refuse every hit from two other sources, and after
        // func_70015_d(5) it must refuse field_76370_b and leave func_70027_ad false.
        assertEquals(400, blocked(full, DamageSource.field_76371_c));
        assertEquals(400, blocked(full, DamageSource.field_190095_e));
        full.func_70015_d(5);
        assertFalse(full.func_70097_a(DamageSource.field_76370_b, 1.0F));
        assertFalse(full.func_70027_ad());
        // Control cases that block nothing: a full nether set against field_82727_n, and no armour
        // against field_76372_a.
        assertEquals(0, blocked(nether(4), DamageSource.field_82727_n));
        assertEquals(0, blocked(nether(0), DamageSource.field_76372_a));
    }

    @Test
    void citrinWitherBlockingGrowsWithThePiecesWorn() {
        assertGrowsWithPieces(blocked(citrin(1), DamageSource.field_82727_n), blocked(citrin(3), DamageSource.field_82727_n), blocked(citrin(4), DamageSource.field_82727_n));
        // A full citrin set refuses none of the field_76372_a hits that the nether set blocks.
        assertEquals(0, blocked(citrin(4), DamageSource.field_76372_a));
    }

    @Test
    void citrinShortensWeaknessAndBlindnessAndFourPiecesRefuseThem() {
        // Durations from 1000 for 0 to 3 citrin pieces; the listed values equal 1000 × √((4 - n) /
        // 4) with the fraction dropped, for example n = 1 gives 1000 × 0.866 = 866.
        int[] expected = {1000, 866, 707, 500};
        for (Effect effect : new Effect[] {Effects.field_76437_t, Effects.field_76440_q}) {
            for (int n = 0; n < 4; n++) {
                PlayerEntity player = citrin(n);
                player.func_195064_c(new EffectInstance(effect, 1000, 1));
                assertEquals(expected[n], player.func_70660_b(effect).func_76459_b());
                // Only the duration changes; the amplifier stays 1.
                assertEquals(1, player.func_70660_b(effect).func_76458_c());
            }
            // With four pieces, func_195064_c returns false for both effects.
            assertFalse(citrin(4).func_195064_c(new EffectInstance(effect, 1000, 1)));
        }
        // field_76436_u keeps its full 1000 ticks under a full set, so the shortening applies only
        // to the two effects looped above.
        PlayerEntity player = citrin(4);
        player.func_195064_c(new EffectInstance(Effects.field_76436_u, 1000, 0));
        assertEquals(1000, player.func_70660_b(Effects.field_76436_u).func_76459_b());
    }

    @Test
    void fireResistanceIsDenied() {
        // citrin(0) is a player with no armour, so refusing field_76426_n does not depend on
        // either set.
        PlayerEntity player = citrin(0);
        assertFalse(player.func_195064_c(new EffectInstance(Effects.field_76426_n, 1000, 0)));
        assertNull(player.func_70660_b(Effects.field_76426_n));
    }

    @Test
    void aBigHitWearsEachArmourPieceByAtMostTwo() {
        LivingEntity mob = new LivingEntity(ModLauncher.server.func_241755_D_()) {
        };
        // Hit sizes paired with the expected wear per piece: 4 wears 1, and every larger hit from
        // 8 to 40 wears 2.
        int[] hits = {4, 8, 12, 20, 40};
        int[] wear = {1, 2, 2, 2, 2};
        for (int i = 0; i < hits.length; i++) {
            PlayerEntity player = citrin(4);
            // Takes the four stacks of field_70460_b into an array before the hit, so each can be
            // checked after it.
            ItemStack[] worn = player.field_71071_by.field_70460_b.toArray(new ItemStack[4]);
            for (ItemStack piece : worn) {
                // Each piece starts at 20, so the expected value after the hit is 20 + wear.
                piece.func_196085_b(20);
            }
            player.func_70097_a(DamageSource.func_76358_a(mob), hits[i]);
            for (ItemStack piece : worn) {
                assertEquals(20 + wear[i], piece.func_77952_i(), hits[i] + " " + piece.func_77973_b());
            }
        }
    }
}
