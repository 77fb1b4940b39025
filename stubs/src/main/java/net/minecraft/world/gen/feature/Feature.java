// Stand-in for Minecraft's Feature: not the game; only what this mod calls.
package net.minecraft.world.gen.feature;

/** A kind of world feature; the stand-in generates nothing, it only holds configured features. */
public class Feature<FC> {
    /** Ore veins. */
    public static final Feature<OreFeatureConfig> field_202290_aj = new Feature<>();

    public ConfiguredFeature<FC, Feature<FC>> func_225566_b_(FC config) {
        return new ConfiguredFeature<>(this, config, null, false, 1);
    }
}
