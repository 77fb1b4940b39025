package de.belvira.legendmod.core.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.fml.ModLauncher;
import org.junit.jupiter.api.Test;

/** Natural regeneration is off after server start (disableRegen); a fed player heals 1 every 80 ticks (tickPlayer). */
abstract class RegenerationTest {

    static float healthAfter(PlayerEntity player, int food, int ticks) {
        player.func_70606_j(10.0F);
        player.func_71024_bL().func_75114_a(food);
        for (int i = 0; i < ticks; i++) {
            player.func_70071_h_();
        }
        return player.func_110143_aJ();
    }

    /** The rule is off, and in 160 ticks the fed player heals exactly twice (ticks 0 and 80), by the mod alone. */
    @Test
    void regenerationOffAndFedPlayerHealsEvery80Ticks() {
        assertFalse(ModLauncher.server.func_200252_aR().func_223586_b(GameRules.field_223606_i));
        assertEquals(12.0F, healthAfter(new ServerPlayerEntity(ModLauncher.server.func_241755_D_()), 20, 160));
    }

    /** A player fed below 18, or ticking on the client side, does not heal. */
    @Test
    void noHealWhenHungryOrOnClient() {
        assertEquals(10.0F, healthAfter(new ServerPlayerEntity(ModLauncher.server.func_241755_D_()), 17, 160));
        assertEquals(10.0F, healthAfter(new PlayerEntity(new World(true)), 20, 160));
    }
}
