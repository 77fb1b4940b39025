// Stand-in for Minecraft's ITickList: not the game; only what this mod calls.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;

/** Where a world schedules later ticks of blocks. */
public interface ITickList<T> {
    void func_205360_a(BlockPos pos, T target, int delay);
}
