// Stand-in for Minecraft's Screen: not the game; only what this mod calls.
package net.minecraft.client.gui.screen;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextComponent;

/** A screen; draws nothing, but records each blit as {x, y, u, v, width, height}. */
public abstract class Screen {
    public final List<int[]> blits = new ArrayList<>();
    protected final ITextComponent field_230704_d_;
    protected Minecraft field_230706_i_;
    protected FontRenderer field_230712_o_;
    public int field_230708_k_;
    public int field_230709_l_;

    protected Screen(ITextComponent title) {
        this.field_230704_d_ = title;
    }

    /** What the game calls when it shows the screen: sets the client, its font and the window size. */
    public void func_231158_b_(Minecraft minecraft, int width, int height) {
        this.field_230706_i_ = minecraft;
        this.field_230712_o_ = minecraft.field_71466_p;
        this.field_230708_k_ = width;
        this.field_230709_l_ = height;
    }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
    }

    /** Would darken the world behind the screen. */
    public void func_230446_a_(MatrixStack matrixStack) {
    }

    public void func_238474_b_(MatrixStack matrixStack, int x, int y, int u, int v, int width, int height) {
        blits.add(new int[] {x, y, u, v, width, height});
    }

    /** Blit from a texture of the given size; recorded like the other. */
    public void func_238463_a_(MatrixStack matrixStack, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        blits.add(new int[] {x, y, (int) u, (int) v, width, height});
    }
}
