/*
 * Tests the mending effect on worn armour. armoured gives a new server player a full citrin set at
 * 10 damage per piece. The tests tick that player with and without the effect and then read each
 * slot's damage. A subclass must start the launcher first.
 */
package de.belvira.legendmod.core.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.belvira.legendmod.common.effect.ModEffects;
import de.belvira.legendmod.core.init.ItemInit;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.fml.ModLauncher;
import org.junit.jupiter.api.Test;

/** While the mending effect is active, worn armour is repaired each tick (onMendingPotion). */
abstract class MendingTest {
    /**
     * The order must match the armour array in armoured: helmet, chestplate, leggings, boots.
     */
    static final EquipmentSlotType[] SLOTS = {EquipmentSlotType.HEAD, EquipmentSlotType.CHEST, EquipmentSlotType.LEGS, EquipmentSlotType.FEET};

    static PlayerEntity armoured() {
        PlayerEntity player = new ServerPlayerEntity(ModLauncher.server.func_241755_D_());
        ItemStack[] armour = {new ItemStack(ItemInit.CITRIN_HELMET.get()), new ItemStack(ItemInit.CITRIN_CHESTPLATE.get()),
                new ItemStack(ItemInit.CITRIN_LEGGINGS.get()), new ItemStack(ItemInit.CITRIN_BOOTS.get())};
        for (int i = 0; i < 4; i++) {
            armour[i].func_196085_b(10);
            player.func_184201_a(SLOTS[i], armour[i]);
        }
        return player;
    }

    /** Each piece mends at every tick and stops at full durability. */
    @Test
    void mendingEffectRepairsWornArmour() {
        PlayerEntity player = armoured();
        // Applies mending at amplifier 0 for 100 ticks, far longer than the 21 ticks run here.
        player.func_195064_c(new EffectInstance(ModEffects.MENDING.get(), 100, 0));
        // A single tick must already lower every piece below 10.
        player.func_70071_h_();
        for (EquipmentSlotType slot : SLOTS) {
            assertTrue(player.func_184582_a(slot).func_77952_i() < 10, slot.name());
        }
        // Twenty more ticks, 21 in all, are expected to bring every piece to exactly 0.
        for (int i = 0; i < 20; i++) {
            player.func_70071_h_();
        }
        for (EquipmentSlotType slot : SLOTS) {
            assertEquals(0, player.func_184582_a(slot).func_77952_i(), slot.name());
        }
    }

    @Test
    void noRepairWithoutTheEffect() {
        // Control: one tick without the effect leaves all four pieces at 10.
        PlayerEntity player = armoured();
        player.func_70071_h_();
        for (EquipmentSlotType slot : SLOTS) {
            assertEquals(10, player.func_184582_a(slot).func_77952_i(), slot.name());
        }
    }
}
