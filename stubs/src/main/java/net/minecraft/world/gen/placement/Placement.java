// Stand-in for Minecraft's Placement: not the game; only what this mod calls.
package net.minecraft.world.gen.placement;

/** A way of placing features; places nothing here, only holds its config. */
public class Placement<DC> {
    /** A height range. */
    public static final Placement<TopSolidRangeConfig> field_242907_l = new Placement<>();

    public ConfiguredPlacement<DC> func_227446_a_(DC config) {
        return new ConfiguredPlacement<>(this, config);
    }
}
