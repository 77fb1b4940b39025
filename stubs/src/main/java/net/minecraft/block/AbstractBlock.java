// Stand-in for Minecraft's AbstractBlock: not the game; only what this mod calls.
package net.minecraft.block;

import java.util.function.ToIntFunction;

import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraftforge.common.ToolType;

/** Holds what a block's Properties gave it. */
public abstract class AbstractBlock extends net.minecraftforge.registries.ForgeRegistryEntry<Block> {
    protected final Material field_149764_J;
    protected final Properties properties;

    public AbstractBlock(Properties properties) {
        this.properties = properties;
        this.field_149764_J = properties.material;
    }

    public static class Properties {
        final Material material;
        final MaterialColor color;
        float hardness;
        float resistance;
        SoundType sound;
        ToIntFunction<BlockState> lightLevel = state -> 0;
        ToolType harvestTool;
        int harvestLevel = -1;
        boolean requiresTool;

        private Properties(Material material, MaterialColor color) {
            this.material = material;
            this.color = color;
        }

        /**
         * This stub leaves the colour null, unlike Minecraft, which takes the colour from the
         * material.
         */
        public static Properties func_200945_a(Material material) {
            return new Properties(material, null);
        }

        public static Properties func_200949_a(Material material, MaterialColor color) {
            return new Properties(material, color);
        }

        /**
         * This stub stores the resistance as given, while Minecraft clamps a negative resistance
         * to zero.
         */
        public Properties func_200948_a(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }

        public Properties func_200947_a(SoundType sound) {
            this.sound = sound;
            return this;
        }

        /** Light level as a function of the state. */
        public Properties func_235838_a_(ToIntFunction<BlockState> lightLevel) {
            this.lightLevel = lightLevel;
            return this;
        }

        public Properties harvestTool(ToolType tool) {
            this.harvestTool = tool;
            return this;
        }

        public Properties harvestLevel(int level) {
            this.harvestLevel = level;
            return this;
        }

        /** Drops only when mined with the right tool. */
        public Properties func_235861_h_() {
            this.requiresTool = true;
            return this;
        }
    }
}
