// Stand-in for Minecraft's ContainerType: not the game; only what this mod calls.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.fml.network.IContainerFactory;

public class ContainerType<T extends Container> extends net.minecraftforge.registries.ForgeRegistryEntry<ContainerType<?>>
        implements IForgeContainerType<T> {
    private final IContainerFactory<T> factory;

    public ContainerType(IContainerFactory<T> factory) {
        this.factory = factory;
    }

    /** Builds the client-side container from the extra data the server sent. */
    @Override
    public T create(int windowId, PlayerInventory playerInv, PacketBuffer extraData) {
        return factory.create(windowId, playerInv, extraData);
    }
}
