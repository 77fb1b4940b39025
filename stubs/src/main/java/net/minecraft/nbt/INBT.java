// Stand-in for Minecraft's INBT: not the game; only what this mod calls.
package net.minecraft.nbt;

/** A value that can sit in a CompoundNBT or ListNBT. */
public interface INBT {
    /** A deep copy. */
    INBT func_74737_b();
}
