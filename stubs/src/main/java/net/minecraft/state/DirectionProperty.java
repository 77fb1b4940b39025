// Stand-in for Minecraft's DirectionProperty: not the game; only what this mod calls.
package net.minecraft.state;

import java.util.Arrays;

import net.minecraft.util.Direction;

public class DirectionProperty extends Property<Direction> {
    protected DirectionProperty(String name, Direction... allowed) {
        super(name, Arrays.asList(allowed));
    }

    public static DirectionProperty func_196962_a(String name, Direction... allowed) {
        return new DirectionProperty(name, allowed);
    }
}
