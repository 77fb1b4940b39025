// Stand-in for Minecraft's MinecraftServer: not the game; only what this mod calls.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.GameRules;
import net.minecraft.world.server.ServerWorld;

/** A server with its game rules and one world; messages sent to it are recorded. */
public class MinecraftServer {
    public final List<ITextComponent> messages = new ArrayList<>();
    private final GameRules gameRules = new GameRules();
    private final ServerWorld world;
    private final int maxPlayers = 20;

    public MinecraftServer() {
        this.world = new ServerWorld(this);
    }

    public GameRules func_200252_aR() {
        return gameRules;
    }

    public ServerWorld func_241755_D_() {
        return world;
    }

    public int func_71275_y() {
        return maxPlayers;
    }

    public void func_145747_a(ITextComponent message, UUID sender) {
        messages.add(message);
    }
}
