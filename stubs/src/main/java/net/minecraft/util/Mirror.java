// Stand-in for Minecraft's Mirror: not the game; only what this mod calls.
package net.minecraft.util;

public enum Mirror {
    NONE,
    /** Flips along the z axis: north and south swap. */
    LEFT_RIGHT,
    /** Flips along the x axis: east and west swap. */
    FRONT_BACK;

    /** The rotation that maps the facing onto its mirror image. */
    public Rotation func_185800_a(Direction facing) {
        Direction.Axis flipped = this == LEFT_RIGHT ? Direction.Axis.Z : this == FRONT_BACK ? Direction.Axis.X : null;
        return facing.func_176740_k() == flipped ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
