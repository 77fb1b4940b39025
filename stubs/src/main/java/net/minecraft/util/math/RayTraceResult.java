// Stand-in for Minecraft's RayTraceResult: not the game; only what this mod calls.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

/** Where a look or a flight hit something. */
public abstract class RayTraceResult {
    protected final Vector3d field_222238_a;

    protected RayTraceResult(Vector3d hitVec) {
        this.field_222238_a = hitVec;
    }
}
