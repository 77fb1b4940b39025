// Stand-in for Minecraft's Direction: not the game; only what this mod calls.
package net.minecraft.util;

public enum Direction {
    DOWN(0, -1, 0, Axis.Y),
    UP(0, 1, 0, Axis.Y),
    NORTH(0, 0, -1, Axis.Z),
    SOUTH(0, 0, 1, Axis.Z),
    WEST(-1, 0, 0, Axis.X),
    EAST(1, 0, 0, Axis.X);

    private final int x;
    private final int y;
    private final int z;
    private final Axis axis;

    Direction(int x, int y, int z, Axis axis) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.axis = axis;
    }

    public Axis func_176740_k() {
        return axis;
    }

    public int func_82601_c() {
        return x;
    }

    public int func_82599_e() {
        return z;
    }

    public Direction func_176734_d() {
        switch (this) {
            case DOWN: return UP;
            case UP: return DOWN;
            case NORTH: return SOUTH;
            case SOUTH: return NORTH;
            case WEST: return EAST;
            default: return WEST;
        }
    }

    /** Clockwise seen from above; up and down stay. */
    public Direction func_176746_e() {
        switch (this) {
            case NORTH: return EAST;
            case EAST: return SOUTH;
            case SOUTH: return WEST;
            case WEST: return NORTH;
            default: return this;
        }
    }

    /** The horizontal direction a yaw angle (degrees, 0 = south, 90 = west) looks to. */
    public static Direction func_176733_a(double yaw) {
        Direction[] byYaw = {SOUTH, WEST, NORTH, EAST};
        return byYaw[(int) Math.floor(yaw / 90.0 + 0.5) & 3];
    }

    public enum Axis {
        X, Y, Z
    }
}
