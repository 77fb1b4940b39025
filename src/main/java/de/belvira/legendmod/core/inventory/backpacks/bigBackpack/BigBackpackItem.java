/*
 * Makes the big backpack a single-stack item whose eighteen slots are a capability that
 * initCapabilities attaches through CapabilityProviderBigBackpack. Right-clicking on the server
 * opens a container over the held stack's own handler and sends the slot count to the client.
 * Capability contents are not part of the stack's ordinary tag. getShareTag therefore packs the
 * tag and the handler contents under two keys, and readShareTag unpacks them on the receiving
 * side, so both ends see the same items.
 */
package de.belvira.legendmod.core.inventory.backpacks.bigBackpack;

import de.belvira.legendmod.Legendmod;
import de.belvira.legendmod.core.container.BigBackpackContainer;
import de.belvira.legendmod.core.inventory.backpacks.BackpackItem;
import de.belvira.legendmod.core.itemgroup.LegendModItemGroup;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

/**
 * The big backpack: eighteen slots, opened by right-click; its contents live in the stack's capability.
 */
public class BigBackpackItem extends BackpackItem {
    /**
     * Written into the open-screen packet so the client-side container is built with the same
     * number of slots as the server one.
     */
    private static final int NUMBER_OF_SLOTS = 18;
    private static final String BASE_NBT_TAG = "base";
    private static final String CAPABILITY_NBT_TAG = "cap";

    public BigBackpackItem() {
        // A maximum stack size of 1 means each backpack stack carries its own contents; the item
        // is listed in the mod's item group.
        super(new Item.Properties().func_200917_a(1).func_200916_a(LegendModItemGroup.LEGEND_MOD));
    }

    /**
     * Fetches the handler that the capability provider attached to this stack, so every caller
     * works on the same object.
     */
    private static ItemStackHandlerBigBackpack getItemStackHandlerBigBackpack(final ItemStack itemStack) {
        final IItemHandler itemHandler = itemStack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElse(null);
        if (itemHandler instanceof ItemStackHandlerBigBackpack) {
            return (ItemStackHandlerBigBackpack) itemHandler;
        }
        // If the capability is missing or has another type, the error is logged and a new detached
        // one-slot handler is returned, so callers never get null; anything written into that
        // handler is not kept on the stack.
        Legendmod.LOGGER.error("Big backpack stack without its item handler");
        return new ItemStackHandlerBigBackpack(1);
    }

    /**
     * Builds the tag sent to clients: the stack's own tag goes under "base" and the serialized
     * handler under "cap", so the receiver gets the contents as well as the tag.
     */
    @Nullable
    @Override
    public CompoundNBT getShareTag(final ItemStack itemStack) {
        final CompoundNBT baseTag = itemStack.func_77978_p();
        final CompoundNBT capabilityTag = getItemStackHandlerBigBackpack(itemStack).serializeNBT();
        final CompoundNBT compoundNBT = new CompoundNBT();
        // A stack with no tag of its own yields a result holding only the "cap" entry.
        if (baseTag != null) {
            compoundNBT.func_218657_a(BASE_NBT_TAG, baseTag);
        }
        if (capabilityTag != null) {
            compoundNBT.func_218657_a(CAPABILITY_NBT_TAG, capabilityTag);
        }
        return compoundNBT;
    }

    @Override
    public void readShareTag(final ItemStack itemStack, @Nullable final CompoundNBT nbt) {
        // A null tag clears the stack's tag but leaves the handler contents as they were.
        if (nbt == null) {
            itemStack.func_77982_d(null);
            return;
        }
        // A missing "base" key reads as an empty compound, so the stack then gets an empty tag
        // rather than none.
        itemStack.func_77982_d(nbt.func_74775_l(BASE_NBT_TAG));
        // The received contents go into the handler held by this same stack's capability, which is
        // what the client-side container shows.
        getItemStackHandlerBigBackpack(itemStack).deserializeNBT(nbt.func_74775_l(CAPABILITY_NBT_TAG));
    }

    @Nonnull
    @Override
    public ICapabilityProvider initCapabilities(final ItemStack itemStack, final CompoundNBT nbt) {
        // Called for each new stack; the provider creates its handler lazily and saves and loads
        // it together with the stack.
        return new CapabilityProviderBigBackpack();
    }

    @Override
    @Nonnull
    public ActionResult<ItemStack> func_77659_a(final World world, final PlayerEntity player, @Nonnull final Hand hand) {
        final ItemStack itemStack = player.func_184586_b(hand);
        // Only the server opens the screen, which is why the player can be cast to
        // ServerPlayerEntity; NetworkHooks sends the open request and the extra slot-count data to
        // the client.
        if (!world.field_72995_K) {
            final INamedContainerProvider containerProvider = new ContainerProviderBigBackpack(itemStack);
            NetworkHooks.openGui((ServerPlayerEntity) player, containerProvider, (PacketBuffer buffer) -> buffer.writeInt(NUMBER_OF_SLOTS));
        }
        // Both sides return the held stack unchanged as the result.
        return ActionResult.func_226248_a_(itemStack);
    }

    /**
     * Holds the very stack that was right-clicked, so the menu edits that stack's handler rather
     * than a copy; the title is the stack's display name, so a renamed backpack shows its new
     * name.
     */
    private static class ContainerProviderBigBackpack implements INamedContainerProvider {
        private final ItemStack itemStackBigBackpack;

        public ContainerProviderBigBackpack(final ItemStack itemStack) {
            this.itemStackBigBackpack = itemStack;
        }

        @Override
        public BigBackpackContainer createMenu(final int windowId, final PlayerInventory playerInventory, final PlayerEntity player) {
            return BigBackpackContainer.createContainerServerSide(windowId, playerInventory, getItemStackHandlerBigBackpack(this.itemStackBigBackpack), this.itemStackBigBackpack);
        }

        @Override
        public ITextComponent func_145748_c_() {
            return this.itemStackBigBackpack.func_200301_q();
        }
    }
}
