/*
 * Shared tests that subclasses run after starting the launcher for one Dist; only starPitch
 * differs between them. The apple test damages a player who already carries an effect, then eats
 * and ticks, and compares func_110139_bj before and after. The star test posts a RightClickItem
 * event straight to the Forge bus and reads the sounds that the world recorded.
 */
package de.belvira.legendmod.core.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import de.belvira.legendmod.core.init.ItemInit;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLauncher;

import org.junit.jupiter.api.Test;

/** The apples and the citrin star through eating and the right-click event; the subclasses start the launcher for one Dist. */
abstract class AppleAndStarEventsTest {
    /** The pitch of the Dist's throw sound. */
    abstract float starPitch();

    @Test
    void goldenAndDiamondApplesRefillAStrongerAbsorption() {
        // A vanilla item from Items and the mod's DIAMOND_APPLE, paired with amplifiers 1 and 3
        // through 2 * i + 1.
        Item[] apples = {Items.field_151153_ao, ItemInit.DIAMOND_APPLE.get()};
        ServerWorld world = ModLauncher.server.func_241755_D_();
        // An empty anonymous mob that only serves as the source of the damage.
        LivingEntity mob = new LivingEntity(world) {
        };
        for (int i = 0; i < 2; i++) {
            int amplifier = 2 * i + 1;
            PlayerEntity player = new ServerPlayerEntity(world);
            player.func_195064_c(new EffectInstance(Effects.field_76444_x, 2000, amplifier));
            player.func_70097_a(DamageSource.func_76358_a(mob), 6.0F);
            // Before eating, 6 damage leaves 4 × amplifier - 2: 2 for amplifier 1 and 10 for
            // amplifier 3.
            assertEquals(4 * amplifier - 2, player.func_110139_bj(), 1e-4);
            player.func_184611_a(Hand.MAIN_HAND, new ItemStack(apples[i]));
            apples[i].func_77659_a(world, player, Hand.MAIN_HAND);
            // Runs 32 ticks after starting the use; the checks that follow expect the eaten
            // result.
            for (int tick = 0; tick < 32; tick++) {
                player.func_70071_h_();
            }
            // After eating, the value must be 4 × amplifier + 4, that is 8 and 16; the amplifier
            // stays as given and func_110143_aJ reads 20.
            assertEquals(4 * amplifier + 4, player.func_110139_bj(), 1e-4);
            assertEquals(amplifier, player.func_70660_b(Effects.field_76444_x).func_76458_c());
            assertEquals(20.0F, player.func_110143_aJ());
        }
    }

    @Test
    void rightClickingWithACitrinStarPlaysTheThrowSound() {
        // A new ServerWorld, so its sounds list starts empty and the size checks count only the
        // sounds from this test.
        World world = new ServerWorld(ModLauncher.server);
        PlayerEntity player = new ServerPlayerEntity((ServerWorld) world);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(ItemInit.CITRIN_STAR.get()));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, Hand.MAIN_HAND));
        assertEquals(1, world.sounds.size());
        assertSame(SoundEvents.field_187631_bo, world.sounds.get(0).sound());
        assertEquals(1.0F, world.sounds.get(0).volume());
        assertEquals(starPitch(), world.sounds.get(0).pitch());
        // A different mod item, LEGEND_POWDER, must add no sound, so the list stays at one.
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(ItemInit.LEGEND_POWDER.get()));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, Hand.MAIN_HAND));
        assertEquals(1, world.sounds.size());
    }
}
