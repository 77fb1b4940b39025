// Stand-in for Minecraft's VoxelShape: not the game; only what this mod calls.
package net.minecraft.util.math.shapes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.util.Direction;

/** A shape as a union of boxes, each {x1, y1, z1, x2, y2, z2} in block units. */
public class VoxelShape {
    private final List<double[]> boxes;

    VoxelShape(List<double[]> boxes) {
        this.boxes = Collections.unmodifiableList(new ArrayList<>(boxes));
    }

    List<double[]> boxes() {
        return boxes;
    }
}
