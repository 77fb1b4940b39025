/*
 * Tests the magma walker enchantment. A server player in the launcher's overworld wears citrin
 * boots, with or without the enchantment, and is then either ticked above a layout of lava blocks
 * or hit with hot-floor damage. The results are read back from the world's block states and the
 * player's health. wearer is the shared fixture, and a subclass must start the launcher first.
 */
package de.belvira.legendmod.core.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import de.belvira.legendmod.common.enchantment.ModEnchantments;
import de.belvira.legendmod.core.init.ItemInit;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.ModLauncher;
import org.junit.jupiter.api.Test;

/** Magma walker boots turn lava sources underfoot into magma (freezeNearby) and ignore the hot floor (onMagmaWalk). */
abstract class MagmaWalkerTest {

    /**
     * When enchanted is false the boots are the same but lack Magma Walker; that player is the
     * control in the damage test.
     */
    static PlayerEntity wearer(boolean enchanted) {
        PlayerEntity player = new ServerPlayerEntity(ModLauncher.server.func_241755_D_());
        ItemStack boots = new ItemStack(ItemInit.CITRIN_BOOTS.get());
        if (enchanted) {
            boots.getEnchantments().put(ModEnchantments.MAGMA_WALKER.get(), 1);
        }
        player.func_184201_a(EquipmentSlotType.FEET, boots);
        return player;
    }

    /** Level 1 reaches 3 blocks: sources within turn to magma; flowing lava, covered lava and lava farther off stay. */
    @Test
    void magmaWalkerTurnsLavaSourcesToMagma() {
        World world = ModLauncher.server.func_241755_D_();
        BlockState source = Blocks.field_150353_l.func_176223_P();
        // The same lava block with its level property set to 3; a non-zero level marks flowing
        // lava, which must not be converted.
        BlockState flowing = source.func_206870_a(FlowingFluidBlock.field_176367_b, 3);
        BlockState magma = Blocks.field_196814_hQ.func_176223_P();
        // The layout is on y 64 around the spot under the player at x 100, z 100: near is 2 blocks
        // east, flow 1 west, covered 1 south, and far is 3 blocks off on both axes.
        BlockPos under = new BlockPos(100, 64, 100);
        BlockPos near = new BlockPos(102, 64, 100);
        BlockPos flow = new BlockPos(99, 64, 100);
        BlockPos covered = new BlockPos(100, 64, 101);
        BlockPos far = new BlockPos(103, 64, 103);
        for (BlockPos pos : new BlockPos[] {under, near, covered, far}) {
            world.func_175656_a(pos, source);
        }
        world.func_175656_a(flow, flowing);
        // Puts magma directly above the covered source; the test expects a source with a block
        // above it to stay lava.
        world.func_175656_a(new BlockPos(100, 65, 101), magma);
        PlayerEntity player = wearer(true);
        // Places the player with feet at y 65, just above the lava layer, and marks them on the
        // ground before the single tick.
        player.func_70107_b(100.5, 65.0, 100.5);
        player.func_230245_c_(true);
        player.func_70071_h_();
        // assertSame compares identity, which holds because block states are shared instances;
        // each position must match the exact default magma or lava state.
        assertSame(magma, world.func_180495_p(under));
        assertSame(magma, world.func_180495_p(near));
        assertSame(flowing, world.func_180495_p(flow));
        assertSame(source, world.func_180495_p(covered));
        assertSame(source, world.func_180495_p(far));
    }

    /** Hot-floor damage is canceled with the boots and taken without them. */
    @Test
    void magmaWalkerBootsIgnoreHotFloor() {
        PlayerEntity player = wearer(true);
        // Hot-floor damage of 1 is refused, so the attack returns false and health stays at the
        // full 20.
        assertFalse(player.func_70097_a(DamageSource.field_190095_e, 1.0F));
        assertEquals(20.0F, player.func_110143_aJ());
        // Without the enchantment the same hit takes health from 20 to 19.
        PlayerEntity bare = wearer(false);
        bare.func_70097_a(DamageSource.field_190095_e, 1.0F);
        assertEquals(19.0F, bare.func_110143_aJ());
    }
}
