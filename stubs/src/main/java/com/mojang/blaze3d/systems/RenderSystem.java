// Stand-in for Minecraft's RenderSystem: not the game; only what this mod calls.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    /** Sets the draw colour; nothing is drawn in the stand-in. */
    public static void color4f(float red, float green, float blue, float alpha) {
    }
}
