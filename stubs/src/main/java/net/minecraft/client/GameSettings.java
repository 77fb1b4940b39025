// Stand-in for Minecraft's GameSettings: not the game; only what this mod calls.
package net.minecraft.client;

public class GameSettings {
    /** Auto-jump, on by default. */
    public boolean field_189989_R = true;
}
