// Stand-in for Minecraft's TopSolidRangeConfig: not the game; only what this mod calls.
package net.minecraft.world.gen.placement;

/** Heights from bottomOffset to maximum - topOffset. */
public class TopSolidRangeConfig {
    public final int bottomOffset;
    public final int topOffset;
    public final int maximum;

    public TopSolidRangeConfig(int bottomOffset, int topOffset, int maximum) {
        this.bottomOffset = bottomOffset;
        this.topOffset = topOffset;
        this.maximum = maximum;
    }
}
