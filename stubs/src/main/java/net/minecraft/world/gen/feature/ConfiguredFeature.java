// Stand-in for Minecraft's ConfiguredFeature: not the game; only what this mod calls.
package net.minecraft.world.gen.feature;

import net.minecraft.world.gen.placement.ConfiguredPlacement;

/** A feature with its config and how it is placed: a placement, spread over the chunk's square, a count per chunk. */
public class ConfiguredFeature<FC, F extends Feature<FC>> {
    public final F feature;
    public final FC config;
    public final ConfiguredPlacement<?> placement;
    public final boolean square;
    public final int count;

    public ConfiguredFeature(F feature, FC config, ConfiguredPlacement<?> placement, boolean square, int count) {
        this.feature = feature;
        this.config = config;
        this.placement = placement;
        this.square = square;
        this.count = count;
    }

    public ConfiguredFeature<FC, F> func_227228_a_(ConfiguredPlacement<?> placement) {
        return new ConfiguredFeature<>(feature, config, placement, square, count);
    }

    public ConfiguredFeature<FC, F> func_242728_a() {
        return new ConfiguredFeature<>(feature, config, placement, true, count);
    }

    public ConfiguredFeature<FC, F> func_242731_b(int count) {
        return new ConfiguredFeature<>(feature, config, placement, square, count);
    }
}
