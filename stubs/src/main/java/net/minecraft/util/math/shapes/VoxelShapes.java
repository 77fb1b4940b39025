// Stand-in for Minecraft's VoxelShapes: not the game; only what this mod calls.
package net.minecraft.util.math.shapes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VoxelShapes {
    static final ISelectionContext NO_ENTITY = new ISelectionContext() {
    };
    private static final VoxelShape FULL_CUBE = func_197873_a(0, 0, 0, 1, 1, 1);

    public static VoxelShape func_197868_b() {
        return FULL_CUBE;
    }

    /** One box between the two corners, in block units. */
    public static VoxelShape func_197873_a(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(Collections.singletonList(new double[] {x1, y1, z1, x2, y2, z2}));
    }

    /** Combines two shapes; boxes can only be joined, so only an "or" function is supported. */
    public static VoxelShape func_197878_a(VoxelShape first, VoxelShape second, IBooleanFunction function) {
        if (!(function.apply(true, false) && function.apply(false, true) && function.apply(true, true) && !function.apply(false, false))) {
            throw new UnsupportedOperationException("only the union of shapes is supported");
        }
        List<double[]> boxes = new ArrayList<>(first.boxes());
        boxes.addAll(second.boxes());
        return new VoxelShape(boxes);
    }
}
