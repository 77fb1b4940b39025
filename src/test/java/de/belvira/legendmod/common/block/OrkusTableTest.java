/*
 * Drives the Orkus table on a fresh server world for each test. place reproduces block-item
 * placement with the player south of POS, and open right-clicks the table and returns the player's
 * new OrkusContainer. tick calls func_73660_a repeatedly, and lit reads LIT. The tests cover the
 * ritual counter, its lit window and the screen's progress bar. They also cover the absence of a
 * ritual without an item in slot 0, the ritual sound only in the lit state, shift-click routing,
 * and the contents dropping when the table is broken.
 */
package de.belvira.legendmod.common.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.matrix.MatrixStack;
import de.belvira.legendmod.core.container.OrkusContainer;
import de.belvira.legendmod.core.gui.OrkusScreen;
import de.belvira.legendmod.core.init.BlockInit;
import de.belvira.legendmod.core.init.ItemInit;
import de.belvira.legendmod.core.init.ModContainerTypes;
import de.belvira.legendmod.core.init.SoundInit;
import de.belvira.legendmod.core.tileentity.OrkusTileEntity;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLauncher;
import net.minecraftforge.items.IItemHandlerModifiable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The Orkus table, placed, opened, its ritual ticked, shift-clicked and broken as the game does. */
class OrkusTableTest {
    private static final BlockPos POS = new BlockPos(3, 70, -2);
    private ServerWorld world;
    private ServerPlayerEntity player;
    private OrkusTileEntity table;
    private IItemHandlerModifiable inv;

    @BeforeAll
    static void start() throws Exception {
        ModLauncher.start(Dist.CLIENT);
    }

    /** What the block item does, with the player looking north. */
    @BeforeEach
    void place() {
        world = new MinecraftServer().func_241755_D_();
        player = new ServerPlayerEntity(world);
        player.func_70107_b(3.5, 70, 0.5);
        // With this yaw and the player south of POS, the placed table is expected to face SOUTH,
        // as the first test asserts.
        player.field_70177_z = 180;
        ItemStack stack = new ItemStack(BlockInit.ORKUS_TABLE.get());
        BlockState state = BlockInit.ORKUS_TABLE.get().func_196258_a(new BlockItemUseContext(world, player, Hand.MAIN_HAND, stack, null));
        world.func_175656_a(POS, state);
        state.func_177230_c().func_180633_a(world, POS, state, player, stack);
        table = (OrkusTileEntity) world.func_175625_s(POS);
        inv = table.getInventory();
    }

    private OrkusContainer open() {
        BlockState state = world.func_180495_p(POS);
        assertSame(ActionResultType.SUCCESS, state.func_177230_c().func_225533_a_(state, world, POS, player, Hand.MAIN_HAND, null));
        return (OrkusContainer) player.field_71070_bA;
    }

    private void tick(int times) {
        for (int i = 0; i < times; i++) {
            table.func_73660_a();
        }
    }

    private boolean lit() {
        return world.func_180495_p(POS).func_177229_b(OrkusBlock.LIT);
    }

    @Test
    void ritualRunsTo350LitMeanwhileAndTheScreenFollows() {
        assertEquals(Direction.SOUTH, world.func_180495_p(POS).func_177229_b(OrkusBlock.FACING));
        OrkusContainer container = open();
        // 40 slots: the player's 36 at indices 0..35 and the table's four after them, with table
        // slot 0 at 36, as the shift-click test shows.
        assertEquals(40, container.field_75151_b.size());
        assertTrue(container.func_75145_c(player));
        inv.setStackInSlot(0, new ItemStack(ItemInit.LEGEND_CRYSTAL.get()));
        // ritualTime is now 175, inside 1..349, so the block is lit and the container reports 12
        // at the halfway point.
        tick(175);
        assertTrue(lit());
        assertEquals(12, container.getRitualProgressionScaled());
        new PlayerEntity(new World(true)).func_70071_h_(); // the client's first player tick registers the screens
        // Here the screen is built over the server-side container itself, so it reads the same
        // progress value directly.
        OrkusScreen screen = (OrkusScreen) ((ScreenManager.IScreenFactory) ScreenManager.FACTORIES.get(ModContainerTypes.ORKUS_TABLE.get()))
                .create(container, player.field_71071_by, table.func_145748_c_());
        screen.func_231158_b_(Minecraft.func_71410_x(), 176, 166);
        screen.func_230430_a_(new MatrixStack(), 0, 0, 0);
        // The fifth value of the second blit equals the container's 12.
        assertEquals(12, screen.blits.get(1)[4]);
        // 175 more ticks reach 350, where isRunning turns false and LIT is cleared.
        tick(175);
        assertFalse(lit());
        // Extra ticks leave ritualTime capped at 350.
        tick(10);
        assertEquals(350, table.ritualTime);
        assertFalse(lit());
        assertEquals(1, inv.getStackInSlot(0).func_190916_E(), "the ritual uses up nothing");
        // Emptying slot 0 resets the counter on the next tick.
        inv.setStackInSlot(0, ItemStack.field_190927_a);
        tick(1);
        assertEquals(0, table.ritualTime);
    }

    @Test
    void noRitualWithoutAnItemAndTheRitualSoundOnlyWhileLit() {
        // An item in slot 1 does not start a ritual; only slot 0 counts.
        inv.setStackInSlot(1, new ItemStack(ItemInit.LEGEND_CRYSTAL.get()));
        tick(20);
        assertEquals(0, table.ritualTime);
        assertFalse(lit());
        World client = new World(true);
        BlockState state = world.func_180495_p(POS);
        // func_180655_c is called 200 times on a client world with a fresh Random each time; in
        // the unlit state it plays nothing.
        for (int i = 0; i < 200; i++) {
            state.func_177230_c().func_180655_c(state, client, POS, new Random());
        }
        assertTrue(client.sounds.isEmpty());
        BlockState litState = state.func_206870_a(OrkusBlock.LIT, true);
        for (int i = 0; i < 200; i++) {
            litState.func_177230_c().func_180655_c(litState, client, POS, new Random());
        }
        long ritual = client.sounds.stream().filter(s -> s.sound() == SoundInit.RITUAL.get()).count();
        // In the lit state, at least one but not all 200 calls play a sound, and every sound
        // played is RITUAL.
        assertTrue(ritual > 0 && ritual < 200 && ritual == client.sounds.size());
    }

    @Test
    void shiftClickMovesAStackIntoTheFirstSlotAndBackOut() {
        OrkusContainer container = open();
        player.field_71071_by.field_70462_a.set(20, new ItemStack(ItemInit.LEGEND_CRYSTAL.get(), 3));
        assertFalse(table.dirty);
        // Container index 20 takes what was put at inventory index 20, and the stack goes to table
        // slot 0.
        container.func_82846_b(player, 20);
        assertTrue(table.dirty, "marked for saving");
        assertTrue(player.field_71071_by.field_70462_a.get(20).func_190926_b());
        assertEquals(3, inv.getStackInSlot(0).func_190916_E());
        // Index 36 is table slot 0, and the stack comes back to inventory index 35.
        container.func_82846_b(player, 36);
        assertTrue(inv.getStackInSlot(0).func_190926_b());
        assertEquals(3, player.field_71071_by.field_70462_a.get(35).func_190916_E());
    }

    @Test
    void breakingDropsTheContents() {
        // Slot 3 is the last of the four table slots.
        inv.setStackInSlot(3, new ItemStack(ItemInit.LEGEND_POWDER.get(), 6));
        world.func_175656_a(POS, Blocks.field_150350_a.func_176223_P());
        assertNull(world.func_175625_s(POS));
        // Exactly one item entity carries all 6 powder.
        assertEquals(1, world.entities.stream().filter(e -> ((ItemEntity) e).func_92059_d().func_190916_E() == 6
                && ((ItemEntity) e).func_92059_d().func_77973_b() == ItemInit.LEGEND_POWDER.get()).count());
    }
}
