/*
 * Holds a small backpack's items in 1 to 6 slots and accepts only non-empty stacks that are not
 * tagged as backpacks. It also records whether its contents changed since it was last asked.
 */
package de.belvira.legendmod.core.inventory.backpacks.smallBackpack;

import de.belvira.legendmod.core.util.GreatSwordsTag;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.items.ItemStackHandler;

/**
 * The contents of a small backpack: 1 to 6 slots, refusing empty stacks and backpacks.
 */
public class ItemStackHandlerSmallBackpack extends ItemStackHandler {
    public static final int MIN_BACKPACK_SLOTS = 1;
    public static final int MAX_BACKPACK_SLOTS = 6;

    /**
     * Starts true, so the first isDirty call after construction reports a change.
     */
    private boolean isDirty = true;

    public ItemStackHandlerSmallBackpack(final int numberOfSlots) {
        // The count is clamped first because the super call must come before any check; an
        // out-of-range count such as 7 still throws right after.
        super(MathHelper.func_76125_a(numberOfSlots, MIN_BACKPACK_SLOTS, MAX_BACKPACK_SLOTS));
        if (numberOfSlots < MIN_BACKPACK_SLOTS || numberOfSlots > MAX_BACKPACK_SLOTS) {
            throw new IllegalArgumentException("Invalid number of small backpack slots: " + numberOfSlots);
        }
    }

    /** Whether the contents changed since the last call. */
    public boolean isDirty() {
        final boolean result = this.isDirty;
        // Reading clears the flag: of two calls with no change between them, only the first
        // returns true.
        this.isDirty = false;
        return result;
    }

    @Override
    protected void onContentsChanged(final int slot) {
        this.isDirty = true;
    }

    @Override
    public boolean isItemValid(final int slot, @Nonnull final ItemStack itemToBeAdded) {
        // Slots 0 to 5 are accepted; any other index throws instead of returning false.
        if (slot < 0 || slot >= MAX_BACKPACK_SLOTS) {
            throw new IllegalArgumentException("Invalid small backpack slot: " + slot);
        }
        // Refuses empty stacks and any item in the backpacks tag, so one backpack cannot be stored
        // inside another.
        return !itemToBeAdded.func_190926_b() && !itemToBeAdded.func_77973_b().func_206844_a(GreatSwordsTag.Items.BACKPACKS);
    }
}
