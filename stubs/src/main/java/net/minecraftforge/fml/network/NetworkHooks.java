// Stand-in for Forge's NetworkHooks: not the game; only what this mod calls.
package net.minecraftforge.fml.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;

/** Opens containers on the server side; sends nothing, but keeps the extra data it would have sent. */
public class NetworkHooks {
    /** The extra data of each container opened, in order (what the client would build its container from). */
    public static final List<PacketBuffer> SENT_EXTRA_DATA = new ArrayList<>();
    private static int lastWindowId;

    public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider, BlockPos pos) {
        openGui(player, provider, buf -> buf.func_179255_a(pos));
    }

    /** Builds the container through the provider and makes it the player's open container. */
    public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider, Consumer<PacketBuffer> extraDataWriter) {
        lastWindowId = lastWindowId % 100 + 1;
        Container container = provider.createMenu(lastWindowId, player.field_71071_by, player);
        if (container == null) {
            return;
        }
        PacketBuffer extraData = new PacketBuffer();
        extraDataWriter.accept(extraData);
        SENT_EXTRA_DATA.add(extraData);
        player.field_71070_bA = container;
    }
}
