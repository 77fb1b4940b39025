// Stand-in for Minecraft's IntReferenceHolder: not the game; only what this mod calls.
package net.minecraft.util;

/** One int value a container tracks for its screen. */
public abstract class IntReferenceHolder {
    public abstract int func_221495_b();

    public abstract void func_221494_a(int value);
}
