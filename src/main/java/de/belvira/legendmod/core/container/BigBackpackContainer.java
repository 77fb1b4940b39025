/*
 * Builds the slot list for a backpack held in the hand and moves stacks between the player's
 * inventory and the backpack's item handler. The server path gets the real handler and held stack;
 * the client path reads only the slot count from the open packet, builds an empty handler of that
 * size with an empty held stack, and container sync fills its slots. Player slots are added first,
 * so the shift-click index ranges depend on that order.
 */
package de.belvira.legendmod.core.container;

import de.belvira.legendmod.Legendmod;
import de.belvira.legendmod.core.init.ModContainerTypes;
import de.belvira.legendmod.core.inventory.backpacks.bigBackpack.ItemStackHandlerBigBackpack;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The big backpack's container: the player's 36 slots (hotbar 0-8, main 9-35), then up to 18 backpack slots
 * in two rows of nine.
 */
public class BigBackpackContainer extends Container {
    private static final int HOTBAR_SLOT_COUNT = 9;
    private static final int PLAYER_INVENTORY_ROW_COUNT = 3;
    private static final int PLAYER_INVENTORY_COLUMN_COUNT = 9;
    private static final int VANILLA_FIRST_SLOT_INDEX = 0;
    private static final int VANILLA_SLOT_COUNT = 36;
    /**
     * 36: the first backpack slot comes right after the 36 player slots.
     */
    private static final int BACKPACK_INVENTORY_FIRST_SLOT_INDEX = VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT;
    /**
     * Larger handlers are clamped down to this many slots, and a count below 1 is raised to 1.
     */
    private static final int MAX_EXPECTED_BACKPACK_SLOT_COUNT = 18;
    public static final int PLAYER_INVENTORY_YPOS = 84;
    /**
     * Player rows sit at y 84, 102 and 120; backpack rows at 22 and 40.
     */
    public static final int BACKPACK_INVENTORY_YPOS = 22;

    private final ItemStackHandlerBigBackpack itemStackHandlerBigBackpack;
    /**
     * The exact stack the player opened from, compared by reference in func_75145_c; empty on the
     * client.
     */
    private final ItemStack itemStackBeingHeld;

    public static BigBackpackContainer createContainerClientSide(int windowID, PlayerInventory playerInventory, PacketBuffer extraData) {
        // The slot count must be the first value in the extra data, written as an int by whoever
        // opens the screen.
        int slotCount = extraData.readInt();
        try {
            ItemStackHandlerBigBackpack dummyInventory = new ItemStackHandlerBigBackpack(slotCount);
            return new BigBackpackContainer(windowID, playerInventory, dummyInventory, ItemStack.field_190927_a);
        } catch (IllegalArgumentException exception) {
            Legendmod.LOGGER.warn(exception);
        }
        return null;
    }

    public static BigBackpackContainer createContainerServerSide(int windowID, PlayerInventory playerInventory,
                                                                 ItemStackHandlerBigBackpack itemHandlerBackpack, ItemStack itemStackBeingHeld) {
        return new BigBackpackContainer(windowID, playerInventory, itemHandlerBackpack, itemStackBeingHeld);
    }

    public BigBackpackContainer(int windowID, PlayerInventory playerInventoryIn,
                                ItemStackHandlerBigBackpack itemStackHandlerBigBackpack, ItemStack itemStackBeingHeld) {
        super(ModContainerTypes.BIG_BACKPACK.get(), windowID);
        this.itemStackHandlerBigBackpack = itemStackHandlerBigBackpack;
        this.itemStackBeingHeld = itemStackBeingHeld;

        final int SLOT_X_SPACING = 18;
        final int SLOT_Y_SPACING = 18;
        final int HOTBAR_YPOS = 142;

        // the player's hotbar, slots 0-8
        for (int x = 0; x < HOTBAR_SLOT_COUNT; x++) {
            func_75146_a(new Slot(playerInventoryIn, x, 8 + SLOT_X_SPACING * x, HOTBAR_YPOS));
        }
        // the rest of the player's main inventory, slots 9-35
        for (int y = 0; y < PLAYER_INVENTORY_ROW_COUNT; y++) {
            for (int x = 0; x < PLAYER_INVENTORY_COLUMN_COUNT; x++) {
                // Inventory index from row and column, e.g. row 1, column 4: 9 + 9 + 4 = 22.
                int slotNumber = HOTBAR_SLOT_COUNT + y * PLAYER_INVENTORY_COLUMN_COUNT + x;
                func_75146_a(new Slot(playerInventoryIn, slotNumber, 8 + x * SLOT_X_SPACING, PLAYER_INVENTORY_YPOS + y * SLOT_Y_SPACING));
            }
        }

        // the backpack's slots, nine to a row
        final int BACKPACK_SLOTS_PER_ROW = 9;
        final int LEFT_SLOT_XPOS = 8;
        int numberOfBackpackSlots = itemStackHandlerBigBackpack.getSlots();
        if (numberOfBackpackSlots < 1 || numberOfBackpackSlots > MAX_EXPECTED_BACKPACK_SLOT_COUNT) {
            Legendmod.LOGGER.warn("Unexpected number of big backpack slots: " + numberOfBackpackSlots);
            // E.g. 27 becomes 18 and 0 becomes 1; only this many backpack slots are added.
            numberOfBackpackSlots = MathHelper.func_76125_a(numberOfBackpackSlots, 1, MAX_EXPECTED_BACKPACK_SLOT_COUNT);
        }
        for (int slotIndex = 0; slotIndex < numberOfBackpackSlots; ++slotIndex) {
            // Slot 10: column 10 % 9 = 1 and row 10 / 9 = 1, so x 26, y 40.
            int xpos = LEFT_SLOT_XPOS + SLOT_X_SPACING * (slotIndex % BACKPACK_SLOTS_PER_ROW);
            int ypos = BACKPACK_INVENTORY_YPOS + SLOT_Y_SPACING * (slotIndex / BACKPACK_SLOTS_PER_ROW);
            func_75146_a(new SlotItemHandler(itemStackHandlerBigBackpack, slotIndex, xpos, ypos));
        }
    }

    // Marks the held stack's tag as changed when the backpack's contents change, so that the stack is sent again.
    @Override
    public void func_75142_b() {
        // A missing counter reads as 0, so the first change writes 1; the bump comes before super
        // runs its own change check.
        if (itemStackHandlerBigBackpack.isDirty()) {
            CompoundNBT nbt = itemStackBeingHeld.func_196082_o();
            nbt.func_74768_a("timesChanged", nbt.func_74762_e("timesChanged") + 1);
            itemStackBeingHeld.func_77982_d(nbt);
        }
        super.func_75142_b();
    }

    // The player may use the container while holding this backpack in either hand.
    @Override
    public boolean func_75145_c(@Nonnull PlayerEntity playerIn) {
        ItemStack heldItemMainhand = playerIn.func_184614_ca();
        ItemStack heldItemOffhand = playerIn.func_184592_cb();
        // Reference equality, not item equality: a copy of the backpack or another backpack stack
        // does not count, and the isEmpty checks keep an empty hand from matching an empty held
        // stack.
        return (!heldItemMainhand.func_190926_b() && heldItemMainhand == itemStackBeingHeld)
                || (!heldItemOffhand.func_190926_b() && heldItemOffhand == itemStackBeingHeld);
    }

    // Shift-click: moves the stack between the player's inventory and the backpack.
    @Nonnull
    @Override
    public ItemStack func_82846_b(PlayerEntity playerIn, int fromSlotIndex) {
        Slot fromSlot = this.field_75151_b.get(fromSlotIndex);
        if (fromSlot == null || !fromSlot.func_75216_d()) {
            return ItemStack.field_190927_a;
        }
        ItemStack fromStack = fromSlot.func_75211_c();
        // Copied before merging because func_75135_a shrinks fromStack in place; the copy is what
        // the caller gets back as moved.
        ItemStack copyOfFromStack = fromStack.func_77946_l();
        int numberOfBackpackSlots = itemStackHandlerBigBackpack.getSlots();
        if (fromSlotIndex >= VANILLA_FIRST_SLOT_INDEX && fromSlotIndex < VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT) {
            // From a player slot: merge into backpack slots 36 up to 36 plus the count, lowest
            // index first; if nothing moves, empty is returned.
            if (!func_75135_a(fromStack, BACKPACK_INVENTORY_FIRST_SLOT_INDEX, BACKPACK_INVENTORY_FIRST_SLOT_INDEX + numberOfBackpackSlots, false)) {
                return ItemStack.field_190927_a;
            }
        } else if (fromSlotIndex >= BACKPACK_INVENTORY_FIRST_SLOT_INDEX && fromSlotIndex < BACKPACK_INVENTORY_FIRST_SLOT_INDEX + numberOfBackpackSlots) {
            // From a backpack slot: merge into player slots 0 to 35, hotbar first.
            if (!func_75135_a(fromStack, VANILLA_FIRST_SLOT_INDEX, VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT, false)) {
                return ItemStack.field_190927_a;
            }
        } else {
            Legendmod.LOGGER.warn("Invalid big backpack slot index: " + fromSlotIndex);
            return ItemStack.field_190927_a;
        }
        // A fully moved stack empties the slot; a partly moved one only marks the slot changed.
        if (fromStack.func_190916_E() == 0) {
            fromSlot.func_75215_d(ItemStack.field_190927_a);
        } else {
            fromSlot.func_75218_e();
        }
        fromSlot.func_190901_a(playerIn, fromStack);
        return copyOfFromStack;
    }
}
