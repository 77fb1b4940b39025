// Stand-in for Minecraft's BlockStateProperties: not the game; only what this mod calls.
package net.minecraft.state.properties;

import net.minecraft.state.DirectionProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.util.Direction;

public class BlockStateProperties {
    /** Horizontal facing: north, south, west, east. */
    public static final DirectionProperty field_208157_J = DirectionProperty.func_196962_a("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    /** A fluid's level, 0 (source) to 15. */
    public static final IntegerProperty field_208132_ag = IntegerProperty.func_177719_a("level", 0, 15);
}
