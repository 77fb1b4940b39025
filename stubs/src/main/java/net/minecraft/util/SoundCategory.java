// Stand-in for Minecraft's SoundCategory: not the game; only what this mod calls.
package net.minecraft.util;

public enum SoundCategory {
    BLOCKS,
    NEUTRAL,
    PLAYERS
}
