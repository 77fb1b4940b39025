// Stand-in for Minecraft's MathHelper: not the game; only what this mod calls.
package net.minecraft.util.math;

import java.util.Random;

public class MathHelper {
    /** The value held between min and max. */
    public static int func_76125_a(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    /** A random int from min to max, both included; min when max is not above it. */
    public static int func_76136_a(Random random, int min, int max) {
        return min >= max ? min : min + random.nextInt(max - min + 1);
    }
}
