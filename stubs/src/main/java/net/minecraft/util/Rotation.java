// Stand-in for Minecraft's Rotation: not the game; only what this mod calls.
package net.minecraft.util;

public enum Rotation {
    NONE(0),
    CLOCKWISE_90(1),
    CLOCKWISE_180(2),
    COUNTERCLOCKWISE_90(3);

    /** Quarter turns clockwise, seen from above. */
    private final int quarterTurns;

    Rotation(int quarterTurns) {
        this.quarterTurns = quarterTurns;
    }

    public Direction func_185831_a(Direction facing) {
        Direction result = facing;
        for (int i = 0; i < quarterTurns; i++) {
            result = result.func_176746_e();
        }
        return result;
    }
}
