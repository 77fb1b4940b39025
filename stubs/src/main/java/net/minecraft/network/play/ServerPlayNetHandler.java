// Stand-in for Minecraft's ServerPlayNetHandler: not the game; only what this mod calls.
package net.minecraft.network.play;

import net.minecraft.util.text.ITextComponent;

/** A player's connection: a disconnect sends nothing, and keeps the reason. */
public class ServerPlayNetHandler {
    public ITextComponent disconnectReason;

    public void func_194028_b(ITextComponent reason) {
        this.disconnectReason = reason;
    }
}
