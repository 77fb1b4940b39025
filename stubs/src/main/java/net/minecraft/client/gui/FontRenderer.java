// Stand-in for Minecraft's FontRenderer: not the game; only what this mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

public class FontRenderer {
    /** Every text drawn, in order (may hold null: the mod's hidden strings). */
    public final List<String> drawn = new ArrayList<>();

    /** Draws the text at (x, y) in the colour; the stand-in records the text. */
    public int func_238421_b_(MatrixStack matrixStack, String text, float x, float y, int color) {
        drawn.add(text);
        return 0;
    }
}
