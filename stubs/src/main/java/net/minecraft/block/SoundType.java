// Stand-in for Minecraft's SoundType: not the game; only what this mod calls.
package net.minecraft.block;

/** A block's sound set; plays nothing, only compared by identity. */
public class SoundType {
    public static final SoundType field_185852_e = new SoundType();
    public static final SoundType field_185854_g = new SoundType();
}
