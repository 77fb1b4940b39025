// Stand-in for Minecraft's ISelectionContext: not the game; only what this mod calls.
package net.minecraft.util.math.shapes;

/** Who asks for a shape; the stand-in's shapes do not depend on it. */
public interface ISelectionContext {
    /** The context of no entity. */
    static ISelectionContext func_216377_a() {
        return VoxelShapes.NO_ENTITY;
    }
}
