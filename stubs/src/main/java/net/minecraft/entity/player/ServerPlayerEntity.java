// Stand-in for Minecraft's ServerPlayerEntity: not the game; only what this mod calls.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** A player on the server, with its server and connection; messages sent to it are recorded. */
public class ServerPlayerEntity extends PlayerEntity {
    public final MinecraftServer field_71133_b;
    public final ServerPlayNetHandler field_71135_a = new ServerPlayNetHandler();
    public final List<ITextComponent> messages = new ArrayList<>();

    public ServerPlayerEntity(ServerWorld world) {
        super(world);
        this.field_71133_b = world.func_73046_m();
    }

    public void func_145747_a(ITextComponent message, UUID sender) {
        messages.add(message);
    }

    /**
     * Respawn: this new player takes over the old one. Only when everything is kept (leaving the End) are the
     * inventory, health, food and experience copied; then PlayerEvent.Clone is posted.
     */
    public void func_193104_a(ServerPlayerEntity that, boolean keepEverything) {
        if (keepEverything) {
            field_71071_by.func_70455_b(that.field_71071_by);
            func_70606_j(that.func_110143_aJ());
            func_71024_bL().func_75114_a(that.func_71024_bL().func_75116_a());
            func_71024_bL().func_75119_b(that.func_71024_bL().func_75115_e());
            field_71068_ca = that.field_71068_ca;
            field_71067_cb = that.field_71067_cb;
            field_71106_cc = that.field_71106_cc;
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(this, that));
    }
}
