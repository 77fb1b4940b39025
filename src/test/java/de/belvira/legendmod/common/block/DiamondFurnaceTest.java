/*
 * Exercises the diamond furnace block, its tile entity, container and screen on a server world
 * built fresh for each test. place reproduces what the block item does, including the custom name
 * from the stack's display tag, so every test starts with an empty furnace at POS. The helpers
 * open it with a right click, register one recipe from legend powder to legend crystal, call
 * func_73660_a a given number of times and read LIT. The tests check cooking and burn timing, the
 * cases where nothing cooks or burns, shift-click routing, and dropping or keeping the contents.
 */
package de.belvira.legendmod.common.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.matrix.MatrixStack;
import de.belvira.legendmod.core.container.DiamondFurnaceContainer;
import de.belvira.legendmod.core.gui.DiamondFurnaceScreen;
import de.belvira.legendmod.core.init.BlockInit;
import de.belvira.legendmod.core.init.ItemInit;
import de.belvira.legendmod.core.init.ModContainerTypes;
import de.belvira.legendmod.core.recipe.DiamondFurnaceRecipe;
import de.belvira.legendmod.core.tileentity.DiamondFurnaceItemHandler;
import de.belvira.legendmod.core.tileentity.DiamondFurnaceTileEntity;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLauncher;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.items.IItemHandlerModifiable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The diamond furnace, placed, opened, ticked, shift-clicked and broken as the game does. */
class DiamondFurnaceTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private World world;
    private ServerPlayerEntity player;
    private DiamondFurnaceTileEntity furnace;
    private IItemHandlerModifiable inv;

    @BeforeAll
    static void start() throws Exception {
        ModLauncher.start(Dist.CLIENT);
    }

    /** What the block item does: the state for the player looking west, set in the world, then placed by the player. */
    @BeforeEach
    void place() {
        // A new server and world for each test, so recipes, stacks and the lit state do not carry
        // over from one test to the next.
        world = new MinecraftServer().func_241755_D_();
        player = new ServerPlayerEntity((net.minecraft.world.server.ServerWorld) world);
        player.func_70107_b(0.5, 64, 2.5);
        // With this yaw and the player south of POS, placing is expected to give FACING EAST, as
        // the first test asserts.
        player.field_70177_z = 90;
        ItemStack stack = new ItemStack(BlockInit.DIAMOND_FURNACE.get());
        CompoundNBT display = new CompoundNBT();
        // This display Name becomes what func_145748_c_ returns, and it also survives the save and
        // load in the last test.
        display.func_74778_a("Name", "Oven");
        stack.func_196082_o().func_218657_a("display", display);
        BlockState state = BlockInit.DIAMOND_FURNACE.get().func_196258_a(new BlockItemUseContext(world, player, Hand.MAIN_HAND, stack, null));
        // The state is set in the world before func_180633_a runs with the stack, and only after
        // both is the tile entity read back.
        world.func_175656_a(POS, state);
        state.func_177230_c().func_180633_a(world, POS, state, player, stack);
        furnace = (DiamondFurnaceTileEntity) world.func_175625_s(POS);
        inv = furnace.getInventory();
    }

    private DiamondFurnaceContainer open() {
        BlockState state = world.func_180495_p(POS);
        // Opening must succeed and leave the new container as the player's open container, which
        // the cast relies on.
        assertSame(ActionResultType.SUCCESS, state.func_177230_c().func_225533_a_(state, world, POS, player, Hand.MAIN_HAND, null));
        return (DiamondFurnaceContainer) player.field_71070_bA;
    }

    private void giveRecipe() {
        List<IRecipe<?>> recipes = List.of(new DiamondFurnaceRecipe(new ResourceLocation("legendmod", "crystal"),
                Ingredient.func_199804_a(ItemInit.LEGEND_POWDER.get()), new ItemStack(ItemInit.LEGEND_CRYSTAL.get())));
        // The recipe exists only after a test calls this, so ticks before the call have nothing to
        // cook.
        world.func_199532_z().func_223389_a(recipes);
    }

    private void tick(int times) {
        for (int i = 0; i < times; i++) {
            furnace.func_73660_a();
        }
    }

    private boolean lit() {
        return world.func_180495_p(POS).func_177229_b(DiamondFurnaceBlock.LIT);
    }

    @Test
    void placedFacingThePlayerAndOpenedByRightClick() {
        assertEquals(Direction.EAST, world.func_180495_p(POS).func_177229_b(DiamondFurnaceBlock.FACING));
        assertEquals("Oven", furnace.func_145748_c_().getString());
        DiamondFurnaceContainer container = open();
        // 39 slots: the player's 36 at indices 0..35, then the three furnace slots at 36..38.
        // Index 38 is furnace slot 2, as the next check shows.
        assertEquals(39, container.field_75151_b.size());
        ItemStack coal = new ItemStack(Items.field_151044_h);
        inv.setStackInSlot(2, coal);
        // assertSame: the slot shows the handler's own stack, not a copy.
        assertSame(coal, container.field_75151_b.get(38).func_75211_c());
        assertTrue(container.func_75145_c(player));
    }

    @Test
    void cooksTheRecipeIn100TicksLitWhileBurningAndTheScreenFollows() {
        giveRecipe();
        inv.setStackInSlot(0, new ItemStack(ItemInit.LEGEND_POWDER.get(), 2));
        inv.setStackInSlot(2, new ItemStack(Items.field_151044_h, 3));
        DiamondFurnaceContainer container = open();
        // 99 ticks is one short of the recipe's 100, so the output is still empty while one coal
        // has already gone to start the burn.
        tick(99);
        assertTrue(lit());
        assertTrue(inv.getStackInSlot(1).func_190926_b());
        assertEquals(2, inv.getStackInSlot(2).func_190916_E());
        // 99 * 24 / 100 = 23 by integer division.
        assertEquals(99 * 24 / 100, container.getSmeltProgressionScaled());
        // 1600 / 14 = 114, and 1502 / 114 = 13 by integer division.
        assertEquals((1600 - 98) / (1600 / 14), container.getBurnProgressionScaled());
        // The client builds its container over its own world's furnace from the extra data; the server's tick syncs it.
        World clientWorld = new World(true);
        clientWorld.func_175656_a(POS, world.func_180495_p(POS));
        PlayerEntity client = new PlayerEntity(clientWorld);
        client.func_70071_h_(); // the client's first player tick registers the screens
        DiamondFurnaceContainer clientContainer = ModContainerTypes.DIAMOND_FURNACE.get()
                .create(container.field_75152_c, client.field_71071_by, NetworkHooks.SENT_EXTRA_DATA.get(NetworkHooks.SENT_EXTRA_DATA.size() - 1));
        container.clientContainer = clientContainer;
        container.func_75142_b();
        DiamondFurnaceScreen screen = (DiamondFurnaceScreen) ((ScreenManager.IScreenFactory) ScreenManager.FACTORIES.get(ModContainerTypes.DIAMOND_FURNACE.get()))
                .create(clientContainer, client.field_71071_by, furnace.func_145748_c_());
        screen.func_231158_b_(Minecraft.func_71410_x(), 176, 166);
        screen.func_230430_a_(new MatrixStack(), 0, 0, 0);
        // The first blit is skipped. The 23 in the first expected string matches the smelt
        // progress asserted above.
        assertEquals(List.of("79,35,176,14,23,16", "71,51,190,14,-14,-13"), screen.blits.stream().skip(1)
                .map(b -> b[0] + "," + b[1] + "," + b[2] + "," + b[3] + "," + b[4] + "," + b[5]).collect(Collectors.toList()));
        // The hundredth tick finishes the first item: one crystal comes out, one powder is left
        // and the progress is back to 0.
        tick(1);
        assertEquals(1, inv.getStackInSlot(1).func_190916_E());
        assertSame(ItemInit.LEGEND_CRYSTAL.get(), inv.getStackInSlot(1).func_77973_b());
        assertEquals(1, inv.getStackInSlot(0).func_190916_E());
        assertEquals(0, container.getSmeltProgressionScaled());
        // 100 more ticks cook the second powder and empty the input.
        tick(100);
        assertEquals(2, inv.getStackInSlot(1).func_190916_E());
        assertTrue(inv.getStackInSlot(0).func_190926_b());
        // With nothing left to cook, the running burn ends within these ticks and the block goes
        // dark, while the two coal left in the slot are untouched.
        tick(1600);
        assertFalse(lit());
        assertEquals(2, inv.getStackInSlot(2).func_190916_E());
    }

    @Test
    void nothingCooksWithoutARecipeOrRoomAndNoFuelBurnsForIt() {
        inv.setStackInSlot(0, new ItemStack(ItemInit.LEGEND_POWDER.get()));
        inv.setStackInSlot(2, new ItemStack(Items.field_151044_h));
        // No recipe is registered yet, so powder alone does not cook.
        tick(200);
        giveRecipe();
        inv.setStackInSlot(0, new ItemStack(Items.field_151153_ao));
        // The recipe now exists, but this input does not match it.
        tick(200);
        inv.setStackInSlot(0, new ItemStack(ItemInit.LEGEND_POWDER.get()));
        inv.setStackInSlot(1, new ItemStack(ItemInit.LEGEND_POWDER.get(), 64));
        // The input matches, but the output slot holds a full stack of something other than the
        // result.
        tick(200);
        assertFalse(lit());
        // Across all three cases, no cooking took place, and neither the coal nor the input was
        // used.
        assertEquals(0, furnace.cookTime);
        assertEquals(1, inv.getStackInSlot(2).func_190916_E());
        assertEquals(1, inv.getStackInSlot(0).func_190916_E());
        inv.setStackInSlot(1, ItemStack.field_190927_a);
        // Powder in the fuel slot, next to a matching input and an empty output.
        inv.setStackInSlot(2, new ItemStack(ItemInit.LEGEND_POWDER.get()));
        tick(200);
        assertFalse(lit(), "a stack with no burn time is no fuel");
        assertEquals(1, inv.getStackInSlot(2).func_190916_E());
        inv.setStackInSlot(2, ItemStack.field_190927_a);
        // With no fuel at all, the matching input still does not cook.
        tick(200);
        assertEquals(0, furnace.cookTime);
        assertTrue(inv.getStackInSlot(1).func_190926_b());
    }

    @Test
    void shiftClickMovesAStackIntoTheInputFirstAndBackOut() {
        DiamondFurnaceContainer container = open();
        player.field_71071_by.field_70462_a.set(4, new ItemStack(Items.field_151044_h, 10));
        // dirty starts false after place, so true afterwards can only come from the shift-click.
        assertFalse(furnace.dirty);
        // Container index 4 holds what was put at inventory index 4; the coal goes to furnace slot
        // 0, the input, not to the fuel slot.
        container.func_82846_b(player, 4);
        assertTrue(furnace.dirty, "marked for saving");
        assertTrue(player.field_71071_by.field_70462_a.get(4).func_190926_b());
        assertEquals(10, inv.getStackInSlot(0).func_190916_E());
        assertFalse(((DiamondFurnaceItemHandler) inv).isEmpty());
        // Index 36 is furnace slot 0, and shifting it back puts the stack at inventory index 35,
        // not at the emptied index 4.
        container.func_82846_b(player, 36);
        assertTrue(inv.getStackInSlot(0).func_190926_b());
        assertTrue(((DiamondFurnaceItemHandler) inv).isEmpty());
        assertEquals(10, player.field_71071_by.field_70462_a.get(35).func_190916_E());
    }

    @Test
    void breakingDropsTheContentsButLightingKeepsThem() {
        inv.setStackInSlot(0, new ItemStack(ItemInit.LEGEND_POWDER.get(), 5));
        inv.setStackInSlot(2, new ItemStack(Items.field_151044_h, 7));
        furnace.cookTime = 40;
        // Saved before the block is broken, so the load at the end shows what a saved furnace
        // restores.
        CompoundNBT saved = furnace.func_189515_b(new CompoundNBT());
        // Changing only LIT keeps the same tile entity and drops nothing, as the two checks after
        // it show.
        world.func_175656_a(POS, world.func_180495_p(POS).func_206870_a(DiamondFurnaceBlock.LIT, true));
        assertSame(furnace, world.func_175625_s(POS));
        assertTrue(world.entities.isEmpty());
        // Replacing the block removes the tile entity and spills both stacks as item entities;
        // empty stacks are filtered out before the counts are compared.
        world.func_175656_a(POS, Blocks.field_150350_a.func_176223_P());
        assertNull(world.func_175625_s(POS));
        assertEquals(List.of("5", "7"), world.entities.stream().map(e -> ((ItemEntity) e).func_92059_d())
                .filter(s -> !s.func_190926_b()).map(s -> String.valueOf(s.func_190916_E())).collect(Collectors.toList()));
        DiamondFurnaceTileEntity loaded = new DiamondFurnaceTileEntity();
        // Loaded with a null state; only the cook time, the fuel stack and the custom name are
        // checked.
        loaded.func_230337_a_(null, saved);
        assertEquals(40, loaded.cookTime);
        assertEquals(7, loaded.getInventory().getStackInSlot(2).func_190916_E());
        assertEquals("Oven", loaded.func_145748_c_().getString());
    }
}
