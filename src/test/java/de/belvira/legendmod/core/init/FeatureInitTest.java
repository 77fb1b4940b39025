/*
 * Checks the features that the launcher's biome holds in the underground-ores stage after a server
 * start. Each feature is first asserted to use one feature type, one placement and square
 * spreading. It is then reduced to a list of seven values: ore state, filler target, vein size,
 * bottom and top offsets, maximum and count. A single list comparison then also fixes how many
 * features there are and their order.
 */
package de.belvira.legendmod.core.init;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.OreFeatureConfig;
import net.minecraft.world.gen.placement.Placement;
import net.minecraft.world.gen.placement.TopSolidRangeConfig;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The launcher's BiomeLoadingEvent gets the three ore veins, in stone or netherrack, with their heights and counts. */
class FeatureInitTest {
    @BeforeAll
    static void start() throws Exception {
        ModLauncher.start(Dist.DEDICATED_SERVER);
    }

    @Test
    void biomeLoadingAddsTheThreeOreVeins() {
        List<ConfiguredFeature<?, ?>> ores = ModLauncher.biome.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES);
        // For example, the citrin row expects veins of size 9 in field_241882_a filler, with
        // offsets 0 and 0, a maximum of 48 and a count of 9. The boxed ints on both sides compare
        // by value.
        assertEquals(List.of(
                List.of(BlockInit.CITRIN_ORE.get().func_176223_P(), OreFeatureConfig.FillerBlockType.field_241882_a, 9, 0, 0, 48, 9),
                List.of(BlockInit.LEGEND_ORE.get().func_176223_P(), OreFeatureConfig.FillerBlockType.field_241882_a, 8, 0, 0, 16, 1),
                List.of(BlockInit.NETHER_ORE.get().func_176223_P(), OreFeatureConfig.FillerBlockType.field_241883_b, 9, 0, 0, 130, 9)),
                ores.stream().map(feature -> {
                    // These asserts run inside the map, so a wrong feature or placement fails
                    // before the lists are compared.
                    assertEquals(Feature.field_202290_aj, feature.feature);
                    assertEquals(Placement.field_242907_l, feature.placement.placement);
                    assertEquals(true, feature.square);
                    // Both casts throw ClassCastException for a feature with another config type,
                    // which also fails the test.
                    OreFeatureConfig ore = (OreFeatureConfig) feature.config;
                    TopSolidRangeConfig range = (TopSolidRangeConfig) feature.placement.config;
                    return List.of(ore.state, ore.target, ore.size, range.bottomOffset, range.topOffset, range.maximum, feature.count);
                }).collect(Collectors.toList()));
    }
}
