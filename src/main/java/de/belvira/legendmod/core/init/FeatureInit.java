/*
 * Adds three custom ore features to a biome's generation while it loads. A static initializer
 * fills a seven-entry int table once, before any method runs. addOres reads vein size, height
 * bounds and vein count from that table for each ore block and passes them to addOre. addOre wraps
 * them in an ore config and a range placement and hands the result to the event under the
 * UNDERGROUND_ORES stage.
 */
package de.belvira.legendmod.core.init;

import net.minecraft.block.BlockState;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.OreFeatureConfig;
import net.minecraft.world.gen.feature.template.RuleTest;
import net.minecraft.world.gen.placement.Placement;
import net.minecraft.world.gen.placement.TopSolidRangeConfig;
import net.minecraftforge.event.world.BiomeLoadingEvent;

public class FeatureInit
{

	/**
	 * Shared parameter table, written only by initOreParams; every ore setting is read from it by
	 * index, so the indices used below must stay in step with its layout.
	 */
	private static int[] oreParams;

	static {
		// Runs when the class is initialized, so the table exists before addOres or addOre index
		// into it.
		FeatureInit.initOreParams();
	}

	/*
	 * Fügt dem aktuellen ConfiguredFeature für den Worldgen ein neues hinzu,
	 * das Erz
	 * 
	 * @note Worldgen
	 */
	public static void addOre(final BiomeLoadingEvent event,
							  final RuleTest searchedBlock,
							  final BlockState oreBlockDefaultState,
							  int maxVeinSize,
							  int minHeight,
							  int maxHeight,
							  int veinsPerChunk)
	{

		// The range config takes minHeight first and maxHeight third, while its middle value
		// always comes from table entry 1 rather than a parameter. The unary plus on veinsPerChunk
		// leaves the value unchanged.
		event.getGeneration()
			 .func_242513_a(GenerationStage.Decoration.UNDERGROUND_ORES,
							Feature.field_202290_aj.func_225566_b_(
															new OreFeatureConfig(
																				 searchedBlock,
																				 oreBlockDefaultState,
																				 maxVeinSize))
												   .func_227228_a_(Placement.field_242907_l
																			.func_227446_a_(
																							new TopSolidRangeConfig(
																													minHeight,
																													FeatureInit.oreParams[1],
																													maxHeight)))
												   .func_242728_a()
												   .func_242731_b(+veinsPerChunk));
	}

	private static void initOreParams()
	{

		// Seven slots, matching indices 0 to 6 read in addOres.
		FeatureInit.oreParams = new int[7];
		FeatureInit.oreParams[0] = (168 + 42 - 82 + 46) ^ (166 + 141 - 304 + 164);
		FeatureInit.oreParams[1] = (158 ^ 189) & ~(88 ^ 123);
		FeatureInit.oreParams[2] = (107 + 132 - 78 + 13) ^ (99 + 5 - 41 + 95);
		FeatureInit.oreParams[3] = (145 + 2 - 84 + 90) ^ (135 + 0 - 72 + 82);
		FeatureInit.oreParams[4] = 156 ^ 140;
		FeatureInit.oreParams[5] = (1 + 155 - 39 + 54) & ~(139 + 91 - 114 + 70);
		FeatureInit.oreParams[6] = (219 ^ 180) + (117 ^ 7) - (94 + 65 - 106 + 93) + (87 ^ 100);
	}



	/*
	 * Fügt dem aktuellen ConfiguredFeature für den Worldgen mehrere neue hinzu,
	 * Erz-Varianten.
	 * 
	 * @note Worldgen
	 */
	public static void addOres(final BiomeLoadingEvent event)
	{

		// Entry 0 serves as both vein size and vein count here, so changing it changes both.
		addOre(event,
			   OreFeatureConfig.FillerBlockType.field_241882_a,
			   (BlockInit.CITRIN_ORE.get()).func_176223_P(),
			   FeatureInit.oreParams[0],
			   FeatureInit.oreParams[1],
			   FeatureInit.oreParams[2],
			   FeatureInit.oreParams[0]);
		// The only ore with its own entries for vein size, max height and count; it shares only
		// min height.
		addOre(event,
			   OreFeatureConfig.FillerBlockType.field_241882_a,
			   (BlockInit.LEGEND_ORE.get()).func_176223_P(),
			   FeatureInit.oreParams[3],
			   FeatureInit.oreParams[1],
			   FeatureInit.oreParams[4],
			   FeatureInit.oreParams[5]);
		// Uses a different filler rule type from the two ores above, with its own max-height entry
		// 6, and shares entry 0 for vein size and count.
		addOre(event,
			   OreFeatureConfig.FillerBlockType.field_241883_b,
			   (BlockInit.NETHER_ORE.get()).func_176223_P(),
			   FeatureInit.oreParams[0],
			   FeatureInit.oreParams[1],
			   FeatureInit.oreParams[6],
			   FeatureInit.oreParams[0]);
	}
}
