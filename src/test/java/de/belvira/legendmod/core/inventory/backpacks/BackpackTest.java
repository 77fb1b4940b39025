/*
 * Runs one set of backpack checks against each backpack size. The subclass supplies the item, slot
 * count, container type, container and screen classes and handler constructor, and the tests use
 * nothing else that differs by size. Before each test, openBackpack gives a new server player a
 * new backpack in the main hand and right-clicks it, then keeps the container that opened in
 * container. The tests then cover opening and closing, building the client container and screen
 * from the last extra data sent, keeping contents through NBT and the share tag, shift-click
 * moves, refusing backpacks inside backpacks, and slot-count checks.
 */
package de.belvira.legendmod.core.inventory.backpacks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.IntFunction;

import com.mojang.blaze3d.matrix.MatrixStack;

import de.belvira.legendmod.core.init.ItemInit;
import de.belvira.legendmod.core.util.StartupCommon;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLauncher;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** A backpack of one size: each subclass names the size's item, slot count, container type and screen. */
abstract class BackpackTest {
    /**
     * The main inventory plus the hotbar. The tests expect the container to list these slots
     * first, with container slot i holding main-list index i, so backpack slot s is container slot
     * 36 + s.
     */
    private static final int PLAYER_SLOTS = 36;

    abstract Item item();

    abstract int slots();

    abstract ContainerType<?> type();

    abstract Class<? extends Container> containerClass();

    abstract Class<? extends Screen> screenClass();

    /** The size's stack handler, built with the given slot count. */
    abstract IntFunction<ItemStackHandler> handler();

    /**
     * Set again by openBackpack before every test, so no state carries over from one test to the
     * next.
     */
    ServerPlayerEntity player;
    ItemStack backpack;
    Container container;

    @BeforeAll
    static void start() throws Exception {
        // JUnit runs this static setup once for each concrete subclass, so each size's test class
        // starts the launcher before its own tests.
        ModLauncher.start(Dist.CLIENT);
    }

    /** The player right-clicks with the backpack in the main hand (hotbar slot 0). */
    @BeforeEach
    void openBackpack() {
        player = new ServerPlayerEntity(ModLauncher.server.func_241755_D_());
        backpack = new ItemStack(item());
        player.func_184611_a(Hand.MAIN_HAND, backpack);
        // Checks that the use call returns the held stack itself, not a copy. Later tests read
        // contents(backpack) and expect to see what the container changed.
        assertSame(backpack, item().func_77659_a(player.field_70170_p, player, Hand.MAIN_HAND).func_188398_b());
        container = player.field_71070_bA;
    }

    /**
     * Returns null when the stack has no item-handler capability. Every caller dereferences the
     * result at once, so a backpack without it fails with a NullPointerException.
     */
    private IItemHandler contents(ItemStack stack) {
        return stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElse(null);
    }

    private static ItemStack crystals(int count) {
        return new ItemStack(ItemInit.LEGEND_CRYSTAL.get(), count);
    }

    @Test
    void rightClickOpensTheContainerWhileTheBackpackIsHeld() {
        assertInstanceOf(containerClass(), container);
        // For example, the big size gives 36 + 18 = 54 slots.
        assertEquals(PLAYER_SLOTS + slots(), container.field_75151_b.size());
        assertEquals(slots(), contents(backpack).getSlots());
        assertTrue(container.func_75145_c(player));
        // Emptying the main hand must make the container report that the player can no longer use
        // it.
        player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        assertFalse(container.func_75145_c(player));

        // A player in a World built with true, which the test treats as the client. Its
        // right-click must leave its open-container field null, so only the server player's
        // right-click opens a container.
        PlayerEntity client = new PlayerEntity(new World(true));
        client.func_184611_a(Hand.MAIN_HAND, new ItemStack(item()));
        item().func_77659_a(client.field_70170_p, client, Hand.MAIN_HAND);
        assertNull(client.field_71070_bA);
    }

    @Test
    void theClientBuildsTheContainerAndItsScreen() {
        // Takes the last buffer recorded, which comes from the server opening in openBackpack. Any
        // send made after that would make this test read the wrong data.
        PacketBuffer sent = NetworkHooks.SENT_EXTRA_DATA.get(NetworkHooks.SENT_EXTRA_DATA.size() - 1);
        PlayerEntity client = new PlayerEntity(new World(true));
        // Rebuilds the container on the client from the server container's window id and the sent
        // buffer, as the client would when the open message arrives.
        Container clientContainer = type().create(container.field_75152_c, client.field_71071_by, sent);
        assertEquals(PLAYER_SLOTS + slots(), clientContainer.field_75151_b.size());

        client.func_70071_h_();
        @SuppressWarnings("unchecked")
        ScreenManager.IScreenFactory<Container, ?> factory = (ScreenManager.IScreenFactory<Container, ?>) ScreenManager.FACTORIES.get(type());
        Screen screen = factory.create(clientContainer, client.field_71071_by, backpack.func_200301_q());
        assertInstanceOf(screenClass(), screen);
        screen.func_231158_b_(Minecraft.func_71410_x(), 300, 250);
        screen.func_230430_a_(new MatrixStack(), 0, 0, 0.0F);
        assertEquals(1, screen.blits.size());
        // The 176 by 166 texture is centred in the 300 by 250 screen: (300 − 176) / 2 = 62 and
        // (250 − 166) / 2 = 42.
        assertEquals("[62, 42, 0, 0, 176, 166]", java.util.Arrays.toString(screen.blits.get(0)));
        // Rendering must bind exactly one texture.
        assertEquals(1, Minecraft.func_71410_x().func_110434_K().bound.size());
    }

    @Test
    void itemsPutInPersistInTheStack() {
        // Puts the crystals in the last backpack slot, for example container slot 36 + 6 − 1 = 41
        // for the small size. This checks the far end of the index mapping.
        container.field_75151_b.get(PLAYER_SLOTS + slots() - 1).func_75215_d(crystals(5));
        container.func_75142_b();

        // Writes the backpack to fresh NBT and reads a new stack back from it. The contents must
        // survive this round trip.
        ItemStack saved = ItemStack.func_199557_a(backpack.func_77955_b(new CompoundNBT()));
        assertEquals(5, contents(saved).getStackInSlot(slots() - 1).func_190916_E());

        ItemStack synced = new ItemStack(item());
        // Copies the share tag onto a fresh stack. The item, not just the count, must arrive in
        // the same slot.
        item().readShareTag(synced, item().getShareTag(backpack));
        assertSame(ItemInit.LEGEND_CRYSTAL.get(), contents(synced).getStackInSlot(slots() - 1).func_77973_b());
        assertEquals(5, contents(synced).getStackInSlot(slots() - 1).func_190916_E());
    }

    @Test
    void shiftClickMovesAStackIntoTheBackpackAndBack() {
        // Index 9 is the first main-inventory slot after the hotbar (0–8), and it is container
        // slot 9.
        player.field_71071_by.field_70462_a.set(9, crystals(20));
        assertEquals(20, container.func_82846_b(player, 9).func_190916_E());
        assertTrue(player.field_71071_by.field_70462_a.get(9).func_190926_b());
        assertEquals(20, contents(backpack).getStackInSlot(0).func_190916_E());

        // Container slot 36 is backpack slot 0. Shift-clicking it moves the 20 crystals back to
        // the player.
        assertEquals(20, container.func_82846_b(player, PLAYER_SLOTS).func_190916_E());
        assertTrue(contents(backpack).getStackInSlot(0).func_190926_b());
        // The crystals land at main-list index 1, because index 0 still holds the backpack.
        assertEquals(20, player.field_71071_by.field_70462_a.get(1).func_190916_E());
        assertTrue(container.func_82846_b(player, PLAYER_SLOTS).func_190926_b(), "an empty slot moves nothing");
    }

    @Test
    void noBackpackGoesInsideABackpack() {
        // Covers all three sizes, including the one under test.
        Item[] others = {StartupCommon.itemSmallBackpack, ItemInit.MEDIUM_BACKPACK.get(), ItemInit.BIG_BACKPACK.get()};
        for (int i = 0; i < others.length; i++) {
            ItemStack other = new ItemStack(others[i]);
            player.field_71071_by.field_70462_a.set(10 + i, other);
            // The shift-click must move nothing and leave the same stack instance in slots 10, 11
            // and 12.
            assertTrue(container.func_82846_b(player, 10 + i).func_190926_b());
            assertSame(other, player.field_71071_by.field_70462_a.get(10 + i));
            // The handler hands back the very stack it was given, so nothing was inserted.
            assertSame(other, contents(backpack).insertItem(0, other, false));
        }
        for (int slot = 0; slot < slots(); slot++) {
            assertTrue(contents(backpack).getStackInSlot(slot).func_190926_b());
        }
        // Even an empty stack is reported as not valid for slot 0.
        assertFalse(contents(backpack).isItemValid(0, ItemStack.field_190927_a));

        // Container slot 0 is hotbar slot 0, which holds the open backpack. Shift-clicking it must
        // move nothing.
        assertTrue(container.func_82846_b(player, 0).func_190926_b(), "the held, open backpack stays in the hand");
        assertSame(backpack, player.func_184614_ca());
    }

    @Test
    void theSlotCountIsChecked() {
        // The handler accepts exactly slots(). Both 0 and slots() + 1 must throw, for example 0
        // and 19 for the big size.
        assertEquals(slots(), handler().apply(slots()).getSlots());
        assertThrows(IllegalArgumentException.class, () -> handler().apply(0));
        assertThrows(IllegalArgumentException.class, () -> handler().apply(slots() + 1));
        // A buffer that claims one slot more than the size allows makes the type return null
        // instead of a container. Window id 1 is arbitrary.
        assertNull(type().create(1, player.field_71071_by, new PacketBuffer().writeInt(slots() + 1)));
    }
}
