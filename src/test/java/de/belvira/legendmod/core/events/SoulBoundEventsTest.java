/*
 * soulBound gives a stack the enchantment at level 1, and items lists the non-empty main-inventory
 * items in slot order. The tests compare these lists after a lethal hit and after a respawn copy.
 * The anvil test posts the repair event and checks the damage that results. The death test builds
 * its own ServerWorld, so the dropped items are searched for among that world's entities.
 */
package de.belvira.legendmod.core.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.belvira.legendmod.common.enchantment.ModEnchantments;
import de.belvira.legendmod.core.init.ItemInit;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AnvilRepairEvent;
import net.minecraftforge.fml.ModLauncher;

import org.junit.jupiter.api.Test;

/** Soul-bound items through death, respawn and the anvil's event; the subclasses start the launcher for one Dist. */
abstract class SoulBoundEventsTest {
    static ItemStack soulBound(Item item) {
        ItemStack stack = new ItemStack(item);
        stack.getEnchantments().put(ModEnchantments.SOUL_BOUND.get(), 1);
        return stack;
    }

    static List<Item> items(PlayerInventory inventory) {
        // Empty stacks are skipped before mapping, so only the order of the filled slots counts,
        // not their indices.
        return inventory.field_70462_a.stream().filter(stack -> !stack.func_190926_b()).map(ItemStack::func_77973_b).collect(Collectors.toList());
    }

    @Test
    void soulBoundItemsAreBackInTheInventoryAfterDeathAndGoToTheRespawnedPlayer() {
        ServerWorld world = new ServerWorld(ModLauncher.server);
        ServerPlayerEntity player = new ServerPlayerEntity(world);
        player.field_71071_by.field_70462_a.set(0, soulBound(ItemInit.ENHANCED_PICKAXE.get()));
        // Five plain powder without the enchantment; after death they are expected as a single
        // item entity of count 5, not in the inventory.
        player.field_71071_by.field_70462_a.set(1, new ItemStack(ItemInit.LEGEND_POWDER.get(), 5));
        // The soul-bound helmet is worn in the head slot, yet after death it is expected in the
        // main inventory list, after the pickaxe.
        player.func_184201_a(EquipmentSlotType.HEAD, soulBound(ItemInit.CITRIN_HELMET.get()));
        // 100 fall damage is far above the default 20 health, so the player dies here.
        player.func_70097_a(DamageSource.field_76379_h, 100.0F);
        assertEquals(List.of(ItemInit.ENHANCED_PICKAXE.get(), ItemInit.CITRIN_HELMET.get()), items(player.field_71071_by));
        assertTrue(world.entities.stream().anyMatch(entity -> entity instanceof ItemEntity
                && ((ItemEntity) entity).func_92059_d().func_77973_b() == ItemInit.LEGEND_POWDER.get() && ((ItemEntity) entity).func_92059_d().func_190916_E() == 5));
        ServerPlayerEntity respawned = new ServerPlayerEntity(world);
        // With the flag false, the copy stands for a respawn after death. Both soul-bound items
        // must reach the new player, and slot 0 must keep its enchantment.
        respawned.func_193104_a(player, false);
        assertEquals(List.of(ItemInit.ENHANCED_PICKAXE.get(), ItemInit.CITRIN_HELMET.get()), items(respawned.field_71071_by));
        assertTrue(respawned.field_71071_by.field_70462_a.get(0).getEnchantments().containsKey(ModEnchantments.SOUL_BOUND.get()));
    }

    @Test
    void theAnvilEmptiesASoulStorageAndLeavesOtherResults() {
        ServerPlayerEntity player = new ServerPlayerEntity(ModLauncher.server.func_241755_D_());
        ItemStack storage = new ItemStack(ItemInit.SOUL_STORAGE.get());
        // Soul storage at 10 damage: one anvil event raises it by 20, to 30.
        storage.func_196085_b(10);
        MinecraftForge.EVENT_BUS.post(new AnvilRepairEvent(player, storage));
        assertEquals(30, storage.func_77952_i());
        // Any other item is left unchanged by the anvil event: the pickaxe stays at 10.
        ItemStack pickaxe = new ItemStack(ItemInit.ENHANCED_PICKAXE.get());
        pickaxe.func_196085_b(10);
        MinecraftForge.EVENT_BUS.post(new AnvilRepairEvent(player, pickaxe));
        assertEquals(10, pickaxe.func_77952_i());
    }
}
