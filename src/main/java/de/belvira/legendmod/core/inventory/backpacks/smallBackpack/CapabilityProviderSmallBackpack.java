/*
 * Supplies the item-handler capability for a small backpack stack and saves and restores its
 * contents with the stack. A six-slot handler is made on first need and cached. The handed-out
 * LazyOptional, serializeNBT and deserializeNBT all reach that one object, so the contents a
 * container changes are the contents that get written.
 */
package de.belvira.legendmod.core.inventory.backpacks.smallBackpack;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

/**
 * Gives a small backpack stack its ItemStackHandlerSmallBackpack and keeps it in the stack's NBT.
 */
public class CapabilityProviderSmallBackpack implements ICapabilitySerializable<INBT> {
    private static final int MAX_NUMBER_OF_ITEMS_IN_BACKPACK = 6;
    /**
     * Stacks have no sides, so the Forge item-handler storage receives a null direction.
     */
    private static final Direction NO_SPECIFIC_SIDE = null;

    /**
     * The supplier runs only when the capability is first resolved, not when the provider is
     * created.
     */
    private final LazyOptional<IItemHandler> lazyInitialisionSupplier = LazyOptional.of(this::getCachedInventory);
    private ItemStackHandlerSmallBackpack itemStackHandlerSmallBackpack;

    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull final Capability<T> capability, @Nullable final Direction side) {
        // The handler is offered for every side, null included; any other capability is refused
        // with an empty optional.
        if (CapabilityItemHandler.ITEM_HANDLER_CAPABILITY == capability) {
            return this.lazyInitialisionSupplier.cast();
        }
        return LazyOptional.empty();
    }

    @Override
    public INBT serializeNBT() {
        return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.writeNBT(this.getCachedInventory(), NO_SPECIFIC_SIDE);
    }

    @Override
    public void deserializeNBT(final INBT inNBT) {
        CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.readNBT(this.getCachedInventory(), NO_SPECIFIC_SIDE, inNBT);
    }

    /**
     * Lazily creates the single handler and keeps it, so deserializing and serializing never act
     * on different instances.
     */
    private ItemStackHandlerSmallBackpack getCachedInventory() {
        if (this.itemStackHandlerSmallBackpack == null) {
            this.itemStackHandlerSmallBackpack = new ItemStackHandlerSmallBackpack(MAX_NUMBER_OF_ITEMS_IN_BACKPACK);
        }
        return this.itemStackHandlerSmallBackpack;
    }
}
