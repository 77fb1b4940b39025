// Stand-in for Minecraft's ServerWorld: not the game; only what this mod calls.
package net.minecraft.world.server;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

/** The server's world (isRemote false); its game rules are the server's. */
public class ServerWorld extends World {
    private final MinecraftServer server;

    public ServerWorld(MinecraftServer server) {
        super(false, server.func_200252_aR());
        this.server = server;
    }

    public MinecraftServer func_73046_m() {
        return server;
    }
}
