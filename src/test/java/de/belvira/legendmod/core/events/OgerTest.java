/*
 * Tests what right-clicking with the Oger statue's item does. rightClicks posts RightClickItem
 * events for a server player holding the stack and returns the sounds that the launcher's
 * overworld recorded. The tests then check those sounds for count, voice and volume. A subclass
 * must start the launcher before these run.
 */
package de.belvira.legendmod.core.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.belvira.legendmod.core.init.BlockInit;
import de.belvira.legendmod.core.init.ItemInit;
import de.belvira.legendmod.core.init.SoundInit;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLauncher;
import org.junit.jupiter.api.Test;

/** Right-clicking with the Oger statue's item plays one of its seven voices (onRainer). */
abstract class OgerTest {

    static List<World.Sound> rightClicks(ItemStack held, int times) {
        ServerWorld world = ModLauncher.server.func_241755_D_();
        // Every test shares the world, so its recorded sounds are cleared first; otherwise earlier
        // clicks would add to the count.
        world.sounds.clear();
        PlayerEntity player = new ServerPlayerEntity(world);
        player.func_184611_a(Hand.MAIN_HAND, held);
        for (int i = 0; i < times; i++) {
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, Hand.MAIN_HAND));
        }
        // Returns the world's own list rather than a copy, so a later call to rightClicks clears
        // it.
        return world.sounds;
    }

    /** 200 clicks: one voice each, at volume 2, and every one of the seven is heard. */
    @Test
    void ogerStatuePlaysOneOfSevenVoices() {
        List<SoundEvent> voices = List.of(SoundInit.RAINER_1.get(), SoundInit.RAINER_2.get(), SoundInit.RAINER_3.get(),
                SoundInit.RAINER_4.get(), SoundInit.RAINER_5.get(), SoundInit.RAINER_6.get(), SoundInit.RAINER_7.get());
        // Expects exactly one sound per click: 200 clicks must give 200 sounds.
        List<World.Sound> sounds = rightClicks(new ItemStack(BlockInit.OGER_STATUE.get()), 200);
        assertEquals(200, sounds.size());
        // Collects the distinct voices. Every sound must be one of the seven at volume 2, and all
        // seven must turn up.
        Set<SoundEvent> heard = new HashSet<>();
        for (World.Sound sound : sounds) {
            assertTrue(voices.contains(sound.sound()));
            assertEquals(2.0F, sound.volume());
            heard.add(sound.sound());
        }
        assertEquals(7, heard.size());
    }

    /** Other items and an empty hand stay silent. */
    @Test
    void otherItemsAreSilent() {
        // A pickaxe and the empty stack must each give no sound over 20 clicks.
        assertEquals(0, rightClicks(new ItemStack(ItemInit.ENHANCED_PICKAXE.get()), 20).size());
        assertEquals(0, rightClicks(ItemStack.field_190927_a, 20).size());
    }
}
