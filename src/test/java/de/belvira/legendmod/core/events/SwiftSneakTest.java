/*
 * Checks that the swift sneak effect on citrin leggings depends on three conditions at once: the
 * enchantment, standing on the ground and sneaking. Each case builds its own player, equips the
 * leggings, sets the two flags, runs one tick and reads back one effect. The class is abstract, so
 * only the client and server subclasses run it, and each starts the launcher before speedAfterTick
 * reads ModLauncher.server.
 */
package de.belvira.legendmod.core.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.belvira.legendmod.common.enchantment.ModEnchantments;
import de.belvira.legendmod.core.init.ItemInit;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraftforge.fml.ModLauncher;
import org.junit.jupiter.api.Test;

/** Swift sneak leggings give Speed V while the wearer sneaks on the ground (onSwiftSneak). */
abstract class SwiftSneakTest {

    /**
     * Every call makes a new player and a new stack, so no effect carries over between the three
     * calls in noSpeedOtherwise.
     */
    static EffectInstance speedAfterTick(boolean enchanted, boolean onGround, boolean sneaking) {
        PlayerEntity player = new ServerPlayerEntity(ModLauncher.server.func_241755_D_());
        ItemStack leggings = new ItemStack(ItemInit.CITRIN_LEGGINGS.get());
        if (enchanted) {
            leggings.getEnchantments().put(ModEnchantments.SWIFT_SNEAK.get(), 1);
        }
        player.func_184201_a(EquipmentSlotType.LEGS, leggings);
        player.func_230245_c_(onGround);
        player.func_226284_e_(sneaking);
        // Both flags are set before this tick, so the tick sees the final equipment and pose.
        player.func_70071_h_();
        return player.func_70660_b(Effects.field_76424_c);
    }

    @Test
    void swiftSneakGivesSpeedWhileSneakingOnGround() {
        EffectInstance speed = speedAfterTick(true, true, true);
        // A null effect here fails with a NullPointerException rather than an assertion message.
        assertEquals(4, speed.func_76458_c());
    }

    /** No speed in the air, when not sneaking, or without the enchantment. */
    @Test
    void noSpeedOtherwise() {
        // Each call changes exactly one condition from the passing case, so each condition is
        // checked on its own.
        assertNull(speedAfterTick(true, false, true));
        assertNull(speedAfterTick(true, true, false));
        assertNull(speedAfterTick(false, true, true));
    }
}
