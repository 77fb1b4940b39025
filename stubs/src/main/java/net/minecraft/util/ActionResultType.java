// Stand-in for Minecraft's ActionResultType: not the game; only what this mod calls.
package net.minecraft.util;

public enum ActionResultType {
    SUCCESS,
    CONSUME,
    PASS,
    FAIL
}
