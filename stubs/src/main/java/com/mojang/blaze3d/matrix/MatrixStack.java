// Stand-in for Minecraft's MatrixStack: not the game; only what this mod calls.
package com.mojang.blaze3d.matrix;

/** The transform stack handed to draw calls; the stand-in draws nothing, so it holds nothing. */
public class MatrixStack {
}
