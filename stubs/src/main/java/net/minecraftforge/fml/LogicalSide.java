// Stand-in for Forge's LogicalSide: not the game; only what this mod calls.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT,
    SERVER
}
