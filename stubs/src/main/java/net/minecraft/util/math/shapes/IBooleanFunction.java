// Stand-in for Minecraft's IBooleanFunction: not the game; only what this mod calls.
package net.minecraft.util.math.shapes;

/** How two shapes combine, point by point. */
public interface IBooleanFunction {
    /** Or: inside either shape. */
    IBooleanFunction field_223244_o_ = (a, b) -> a || b;

    boolean apply(boolean inFirst, boolean inSecond);
}
