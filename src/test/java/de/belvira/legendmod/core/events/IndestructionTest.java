/*
 * Checks that the mod's event handlers repair tools: each test puts a damaged stack in a new
 * server player's main hand, posts a Forge event on the global bus, then reads that same stack's
 * damage. holding and tool are the shared fixtures. holding reads ModLauncher.server, so a
 * subclass must start the launcher before any test runs. The class is abstract so its tests run
 * once per side through the client and server subclasses.
 */
package de.belvira.legendmod.core.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.belvira.legendmod.common.enchantment.ModEnchantments;
import de.belvira.legendmod.core.init.ItemInit;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLauncher;
import org.junit.jupiter.api.Test;

/** Tools with Indestruction are repaired on use (onBlockBreak, onIndestructionEnchantOnTools, ...Air). */
abstract class IndestructionTest {

    /**
     * Makes a fresh server player in the launcher's overworld and puts the stack into the main
     * hand, the hand that every event here names.
     */
    static PlayerEntity holding(ItemStack stack) {
        PlayerEntity player = new ServerPlayerEntity(ModLauncher.server.func_241755_D_());
        player.func_184611_a(Hand.MAIN_HAND, stack);
        return player;
    }

    /**
     * Makes a stack of one item with its damage set to the given value; 0 means undamaged.
     */
    static ItemStack tool(Item item, int damage) {
        ItemStack stack = new ItemStack(item);
        stack.func_196085_b(damage);
        return stack;
    }

    /** Breaking a block, left-clicking a block and left-clicking the air each repair the tool fully. */
    @Test
    void indestructionRepairsToolOnUse() {
        ItemStack pickaxe = tool(ItemInit.ENHANCED_PICKAXE.get(), 0);
        // Indestruction at level 1 only; the loop below expects a full repair at that level.
        pickaxe.getEnchantments().put(ModEnchantments.INDESTRUCTION.get(), 1);
        PlayerEntity player = holding(pickaxe);
        // Posts three event kinds in turn against one stack. The damage is reset to 100 before
        // each event, so every event must repair on its own, and the event's class name labels a
        // failing assertion.
        for (Event event : new Event[] {new BlockEvent.BreakEvent(player),
                new PlayerInteractEvent.LeftClickBlock(player, Hand.MAIN_HAND),
                new PlayerInteractEvent.LeftClickEmpty(player, Hand.MAIN_HAND)}) {
            pickaxe.func_196085_b(100);
            MinecraftForge.EVENT_BUS.post(event);
            assertEquals(0, pickaxe.func_77952_i(), event.getClass().getSimpleName());
        }
    }

    /** A legend sword is repaired without the enchantment, a plain tool is not, and the breaking curse wears 5. */
    @Test
    void repairOnlyForIndestructionOrLegendSword() {
        // No enchantment here: a legend sword at 50 damage is expected back at 0 after a single
        // block break.
        ItemStack sword = tool(ItemInit.LEGEND_1_FIRE.get(), 50);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(holding(sword)));
        assertEquals(0, sword.func_77952_i());

        // Control case: the same tool and event without Indestruction keeps its 50 damage.
        ItemStack plain = tool(ItemInit.ENHANCED_PICKAXE.get(), 50);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(holding(plain)));
        assertEquals(50, plain.func_77952_i());

        // The breaking curse alone adds 5 damage on a block break, so 50 becomes 55.
        ItemStack cursed = tool(ItemInit.ENHANCED_PICKAXE.get(), 50);
        cursed.getEnchantments().put(ModEnchantments.BREAKING_CURSE.get(), 1);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(holding(cursed)));
        assertEquals(55, cursed.func_77952_i());
    }
}
