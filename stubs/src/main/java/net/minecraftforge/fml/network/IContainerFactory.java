// Stand-in for Forge's IContainerFactory: not the game; only what this mod calls.
package net.minecraftforge.fml.network;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.network.PacketBuffer;

/** Builds a container on the client from the extra data the server sent with it. */
@FunctionalInterface
public interface IContainerFactory<T extends Container> {
    T create(int windowId, PlayerInventory inv, PacketBuffer data);
}
