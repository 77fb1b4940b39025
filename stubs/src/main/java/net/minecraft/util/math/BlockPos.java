// Stand-in for Minecraft's BlockPos: not the game; only what this mod calls.
package net.minecraft.util.math;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.vector.Vector3d;

/** A block position with value equality, so it can key maps. */
public class BlockPos {
    private int x;
    private int y;
    private int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int func_177958_n() {
        return x;
    }

    public int func_177956_o() {
        return y;
    }

    public int func_177952_p() {
        return z;
    }

    public BlockPos func_177963_a(double dx, double dy, double dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    /** Whether the centre of this block lies closer than the distance to the point. */
    public boolean func_218137_a(Vector3d point, double distance) {
        double dx = x + 0.5 - point.field_72450_a;
        double dy = y + 0.5 - point.field_72448_b;
        double dz = z + 0.5 - point.field_72449_c;
        return dx * dx + dy * dy + dz * dz < distance * distance;
    }

    /** Every position in the box spanned by the two corners, each a new BlockPos. */
    public static Iterable<BlockPos> func_218278_a(BlockPos first, BlockPos second) {
        List<BlockPos> all = new ArrayList<>();
        for (int i = Math.min(first.x, second.x); i <= Math.max(first.x, second.x); i++) {
            for (int j = Math.min(first.y, second.y); j <= Math.max(first.y, second.y); j++) {
                for (int k = Math.min(first.z, second.z); k <= Math.max(first.z, second.z); k++) {
                    all.add(new BlockPos(i, j, k));
                }
            }
        }
        return all;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BlockPos)) {
            return false;
        }
        BlockPos pos = (BlockPos) other;
        return x == pos.x && y == pos.y && z == pos.z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
    }

    public static class Mutable extends BlockPos {
        public Mutable() {
            super(0, 0, 0);
        }

        public Mutable func_181079_c(int x, int y, int z) {
            BlockPos self = this;
            self.x = x;
            self.y = y;
            self.z = z;
            return this;
        }
    }
}
