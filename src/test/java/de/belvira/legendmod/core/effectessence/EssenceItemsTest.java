/*
 * Tests two ItemInit items on a dedicated-server launch: ELIXIR must clear the seven effects in
 * cured and the state set by func_70015_d while sparing one other effect, and SOUL_STORAGE moves
 * player levels into its damage value and back. Each test builds a player with holding, which puts
 * a stack in the main hand, and then drives the item through rightClick. Both helpers read
 * ModLauncher.server, so start must run before them.
 */
package de.belvira.legendmod.core.effectessence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.belvira.legendmod.core.init.ItemInit;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The elixir's cures and the soul storage. */
class EssenceItemsTest {
    /**
     * Runs once before any test in this class; without it the world that holding builds players in
     * does not exist.
     */
    @BeforeAll
    static void start() throws Exception {
        ModLauncher.start(Dist.DEDICATED_SERVER);
    }

    /**
     * Builds a new player in the server's world and puts the given stack in the main hand; later
     * checks read the stack they passed in, so the tests rely on the player holding that very
     * stack.
     */
    static PlayerEntity holding(ItemStack stack) {
        PlayerEntity player = new PlayerEntity(ModLauncher.server.func_241755_D_());
        player.func_184611_a(Hand.MAIN_HAND, stack);
        return player;
    }

    /**
     * Looks up the item of whatever stack is in the main hand at call time and calls its
     * func_77659_a with the player's world, the player and the main hand.
     */
    static void rightClick(PlayerEntity player) {
        player.func_184614_ca().func_77973_b().func_77659_a(player.field_70170_p, player, Hand.MAIN_HAND);
    }

    @Test
    void drinkingTheElixirCuresTheHarmfulEffectsAndFireButKeepsOthers() {
        // Two elixirs, so that using one leaves a count of 1 for the final check.
        PlayerEntity player = holding(new ItemStack(ItemInit.ELIXIR.get(), 2));
        Effect[] cured = {Effects.field_76436_u, Effects.field_76437_t, Effects.field_82731_v, Effects.field_76440_q,
                Effects.field_76421_d, Effects.field_76431_k, Effects.field_76438_s};
        // Each listed effect lasts 2000 ticks, far longer than the 25 ticks run below, so only the
        // elixir can clear it.
        for (Effect effect : cured) {
            player.func_195064_c(new EffectInstance(effect, 2000, 0));
        }
        // One effect that is not in cured, which must still be present after the drink.
        player.func_195064_c(new EffectInstance(Effects.field_76424_c, 2000, 0));
        player.func_70015_d(60);
        rightClick(player);
        // After 24 ticks the first listed effect must still be present, so the drink is not
        // finished yet; the 25th tick on the next line completes it.
        for (int i = 0; i < 24; i++) {
            player.func_70071_h_();
        }
        assertTrue(player.func_70644_a(Effects.field_76436_u), "still drinking after 24 ticks");
        player.func_70071_h_();
        for (Effect effect : cured) {
            assertFalse(player.func_70644_a(effect));
        }
        assertFalse(player.func_70027_ad());
        assertTrue(player.func_70644_a(Effects.field_76424_c));
        // One of the two elixirs is used up and func_184587_cr must be false once the drink is
        // done.
        assertEquals(1, player.func_184614_ca().func_190916_E());
        assertFalse(player.func_184587_cr());
    }

    @Test
    void theSoulStorageStoresLevelsAndGivesThemBackAsExperience() {
        ItemStack storage = new ItemStack(ItemInit.SOUL_STORAGE.get());
        PlayerEntity player = holding(storage);
        // Called on the fresh stack before any use, as in the next test; the damage checks below
        // start from the state it leaves.
        storage.func_77973_b().func_77622_d(storage, player.field_70170_p, player);
        player.field_71068_ca = 10;
        // The first click with 10 levels moves all of them into the storage, which reads as max
        // damage minus current damage: 10.
        rightClick(player);
        assertEquals(0, player.field_71068_ca);
        assertEquals(10, storage.func_77958_k() - storage.func_77952_i());
        // With the player at 0 and 10 stored, the click gives them back, and damage returns to max
        // damage, the empty mark.
        rightClick(player);
        assertEquals(10, player.field_71068_ca);
        assertEquals(storage.func_77958_k(), storage.func_77952_i());

        // Three levels come back as 10 points each, enough for levels 0 to 3 again.
        player.field_71068_ca = 3;
        // The first click stores the three levels and the second gives them back; the assertion
        // shows the return lands the player at exactly level 3.
        rightClick(player);
        rightClick(player);
        assertEquals(3, player.field_71068_ca);
    }

    @Test
    void theSoulStorageTakesAtMostThirtyLevelsAndStaysEmptyForAPlayerWithNone() {
        ItemStack storage = new ItemStack(ItemInit.SOUL_STORAGE.get());
        PlayerEntity player = holding(storage);
        storage.func_77973_b().func_77622_d(storage, player.field_70170_p, player);
        // With 0 levels and an empty storage nothing moves: damage stays at max and the player
        // stays at 0.
        rightClick(player);
        assertEquals(storage.func_77958_k(), storage.func_77952_i());
        assertEquals(0, player.field_71068_ca);

        // 40 levels against the limit of 30: 30 go in, 40 - 30 = 10 stay with the player, and
        // damage 0 marks the fullest state.
        player.field_71068_ca = 40;
        rightClick(player);
        assertEquals(10, player.field_71068_ca);
        assertEquals(0, storage.func_77952_i());
        player.field_71068_ca = 0;
        rightClick(player);
        assertEquals(30, player.field_71068_ca);
        assertEquals(storage.func_77958_k(), storage.func_77952_i());
    }
}
