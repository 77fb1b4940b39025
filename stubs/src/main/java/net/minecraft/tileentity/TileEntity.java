// Stand-in for Minecraft's TileEntity: not the game; only what this mod calls.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Data attached to one block position of a world; the world sets its world and position when it is placed. */
public abstract class TileEntity {
    private final TileEntityType<?> type;
    protected World field_145850_b;
    protected BlockPos field_174879_c;
    /** Set by func_70296_d: the data changed, so the game would save this block's chunk. */
    public boolean dirty;

    public TileEntity(TileEntityType<?> type) {
        this.type = type;
    }

    public World func_145831_w() {
        return field_145850_b;
    }

    public BlockPos func_174877_v() {
        return field_174879_c;
    }

    /** Puts this tile entity into a world at a position. */
    public void func_226984_a_(World world, BlockPos pos) {
        this.field_145850_b = world;
        this.field_174879_c = pos;
    }

    public void func_70296_d() {
        dirty = true;
    }

    /** Reads saved data; the position stays the one the world gave. */
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
    }

    /** Writes the position into the tag and returns it. */
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        if (field_174879_c != null) {
            nbt.func_74768_a("x", field_174879_c.func_177958_n());
            nbt.func_74768_a("y", field_174879_c.func_177956_o());
            nbt.func_74768_a("z", field_174879_c.func_177952_p());
        }
        return nbt;
    }
}
