/*
 * Exposes a backpack's inventory as a Forge item-handler capability and saves and loads it as NBT.
 * getCapability, serializeNBT and deserializeNBT all reach one handler through getCachedInventory,
 * which creates it with 12 slots on first use, so reading NBT before any other call still has a
 * handler to fill.
 */
package de.belvira.legendmod.core.inventory.backpacks.mediumBackpack;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public class CapabilityProviderMediumBackpack implements ICapabilitySerializable<INBT> {

	private static final int MAX_NUMBER_OF_ITEMS_IN_BACKPACK;
	private final Direction NO_SPECIFIC_SIDE = null;
	private final LazyOptional<IItemHandler> lazyInitialisionSupplier;
	private ItemStackHandlerMediumBackpack itemStackHandlerMediumBackpack;

	public CapabilityProviderMediumBackpack() {
		super();
		// The optional defers creating the handler until a caller resolves it, and then yields the
		// cached instance.
		this.lazyInitialisionSupplier = LazyOptional.of(this::getCachedInventory);
	}

	@Override
	@Nonnull
	public <T> LazyOptional<T> getCapability(@Nonnull final Capability<T> capability, @Nullable final Direction side) {
		// Only the item-handler capability is offered, for every side; any other capability gets
		// an empty optional.
		if (isSame(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, capability)) {
			return this.lazyInitialisionSupplier.cast();
		}
		return LazyOptional.empty();
	}

	@Override
	public INBT serializeNBT() {
		return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.writeNBT(this.getCachedInventory(), this.NO_SPECIFIC_SIDE);
	}

	@Override
	public void deserializeNBT(final INBT inNBT) {
		CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.readNBT(this.getCachedInventory(), this.NO_SPECIFIC_SIDE, inNBT);
	}

	private ItemStackHandlerMediumBackpack getCachedInventory() {
		// Later calls return the same handler, so saved and live contents stay in one object.
		if (isNull(this.itemStackHandlerMediumBackpack)) {
			this.itemStackHandlerMediumBackpack = new ItemStackHandlerMediumBackpack(
					MAX_NUMBER_OF_ITEMS_IN_BACKPACK);
		}
		return this.itemStackHandlerMediumBackpack;
	}

	private static void initIntConstants() {
		intConstants[0] = 12;
	}

	private static boolean isSame(final Object firstObject, final Object secondObject) {return firstObject == secondObject;}

	private static boolean isNull(final Object objectToCompare) {return objectToCompare == null;}

	private static int[] intConstants = new int[1];

	static {
		// This must run before the read below, or the slot count would be 0.
		initIntConstants();
		MAX_NUMBER_OF_ITEMS_IN_BACKPACK = intConstants[0];
	}

}
