// Stand-in for Minecraft's OreFeatureConfig: not the game; only what this mod calls.
package net.minecraft.world.gen.feature;

import net.minecraft.block.BlockState;
import net.minecraft.world.gen.feature.template.RuleTest;

/** An ore vein: the blocks it replaces, the ore state and the vein size. */
public class OreFeatureConfig {
    public final RuleTest target;
    public final BlockState state;
    public final int size;

    public OreFeatureConfig(RuleTest target, BlockState state, int size) {
        this.target = target;
        this.state = state;
        this.size = size;
    }

    public static final class FillerBlockType {
        /** The overworld's base stone. */
        public static final RuleTest field_241882_a = new RuleTest() {
        };
        /** Netherrack. */
        public static final RuleTest field_241883_b = new RuleTest() {
        };
    }
}
