// Stand-in for Forge's BlockSnapshot: not the game; only what this mod calls.
package net.minecraftforge.common.util;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

/** A position in a world (and its dimension) about to be changed. */
public class BlockSnapshot {
    private final RegistryKey<World> dimension;
    private final IWorld world;
    private final BlockPos pos;

    private BlockSnapshot(RegistryKey<World> dimension, IWorld world, BlockPos pos) {
        this.dimension = dimension;
        this.world = world;
        this.pos = pos;
    }

    public static BlockSnapshot create(RegistryKey<World> dimension, IWorld world, BlockPos pos) {
        return new BlockSnapshot(dimension, world, pos);
    }
}
