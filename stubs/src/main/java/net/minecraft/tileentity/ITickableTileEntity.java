// Stand-in for Minecraft's ITickableTileEntity: not the game; only what this mod calls.
package net.minecraft.tileentity;

/** A tile entity the world ticks once per game tick. */
public interface ITickableTileEntity {
    void func_73660_a();
}
