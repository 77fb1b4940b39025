package de.belvira.legendmod.core.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.belvira.legendmod.core.init.ItemInit;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraftforge.fml.ModLauncher;
import org.junit.jupiter.api.Test;

/** The parachute cancels fall damage (onParachuteFall) and slows the fall (parachuteTick). */
abstract class ParachuteTest {

    static PlayerEntity player(Hand parachuteHand) {
        PlayerEntity player = new ServerPlayerEntity(ModLauncher.server.func_241755_D_());
        if (parachuteHand != null) {
            player.func_184611_a(parachuteHand, new ItemStack(ItemInit.PARACHUTE.get()));
        }
        return player;
    }

    /** Landing after 10 blocks: 7 damage without a parachute, none with one in either hand. */
    @Test
    void parachuteCancelsFallDamage() {
        for (Hand hand : new Hand[] {Hand.MAIN_HAND, Hand.OFF_HAND, null}) {
            PlayerEntity player = player(hand);
            player.field_70143_R = 10.0F;
            player.func_230245_c_(true);
            player.func_70071_h_();
            assertEquals(hand == null ? 13.0F : 20.0F, player.func_110143_aJ(), String.valueOf(hand));
        }
    }

    /** Falling fast is halved at the tick's START and again at its END, and the fall distance is cleared. */
    @Test
    void parachuteSlowsTheFall() {
        PlayerEntity player = player(Hand.MAIN_HAND);
        player.field_70143_R = 5.0F;
        player.func_213293_j(0.4, -1.0, 0.4);
        player.func_70071_h_();
        assertEquals(-0.25, player.func_213322_ci().func_82617_b(), 1e-9);
        assertEquals(0.4, player.func_213322_ci().func_82615_a(), 1e-9);
        assertEquals(0.0F, player.field_70143_R);
    }

    /** A slow sink is left alone, on the ground the parachute drags (0.75 per phase), and without it nothing changes. */
    @Test
    void parachuteBranches() {
        PlayerEntity slow = player(Hand.OFF_HAND);
        slow.func_213293_j(0.0, -0.05, 0.0);
        slow.func_70071_h_();
        assertEquals(-0.05, slow.func_213322_ci().func_82617_b(), 1e-9);

        PlayerEntity grounded = player(Hand.MAIN_HAND);
        grounded.func_230245_c_(true);
        grounded.func_213293_j(0.4, 0.0, -0.4);
        grounded.func_70071_h_();
        assertEquals(0.4 * 0.75 * 0.75, grounded.func_213322_ci().func_82615_a(), 1e-9);
        assertEquals(-0.4 * 0.75 * 0.75, grounded.func_213322_ci().func_82616_c(), 1e-9);

        PlayerEntity bare = player(null);
        bare.func_213293_j(0.4, -1.0, 0.4);
        bare.field_70143_R = 5.0F;
        bare.func_70071_h_();
        assertEquals(-1.0, bare.func_213322_ci().func_82617_b(), 1e-9);
        assertEquals(5.0F, bare.field_70143_R);
    }
}
