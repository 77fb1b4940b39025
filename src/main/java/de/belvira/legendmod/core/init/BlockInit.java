/*
 * Registers the mod's seven blocks with Forge; five are built here from stone-material properties
 * that set hardness, blast resistance and a required pickaxe level, and two of them take a light
 * level from their LIT state.
 */
package de.belvira.legendmod.core.init;

import de.belvira.legendmod.Legendmod;
import de.belvira.legendmod.common.block.DiamondFurnaceBlock;
import de.belvira.legendmod.common.block.FableGrail;
import de.belvira.legendmod.common.block.Oger;
import de.belvira.legendmod.common.block.OrkusBlock;
import de.belvira.legendmod.core.Ores.CitrinOre;
import de.belvira.legendmod.core.Ores.LegendOre;
import de.belvira.legendmod.core.Ores.NetherOre;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockInit {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, Legendmod.MOD_ID);

    // The furnace and the table give light while lit.
    public static final RegistryObject<Block> DIAMOND_FURNACE = BLOCKS.register("diamond_furnace", () -> new DiamondFurnaceBlock(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(3.5F, 6.0F).harvestTool(ToolType.PICKAXE).harvestLevel(2).func_235861_h_().func_235838_a_(state -> state.func_177229_b(DiamondFurnaceBlock.LIT) ? 13 : 0)));
    /**
     * Hardness 5 and blast resistance 1200, with pickaxe level 3 needed to drop it; gives light 10
     * while lit.
     */
    public static final RegistryObject<Block> ORKUS_TABLE = BLOCKS.register("orkus_table", () -> new OrkusBlock(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(5.0F, 1200.0F).harvestTool(ToolType.PICKAXE).harvestLevel(3).func_235861_h_().func_235838_a_(state -> state.func_177229_b(OrkusBlock.LIT) ? 10 : 0)));
    /**
     * Built by constructor reference, so its properties come from Oger itself.
     */
    public static final RegistryObject<Block> OGER_STATUE = BLOCKS.register("oger_statue", Oger::new);
    /**
     * Needs a level 2 pickaxe to drop; the nether ore below uses the same values.
     */
    public static final RegistryObject<Block> CITRIN_ORE = BLOCKS.register("citrin_ore", () -> new CitrinOre(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(3.0F, 3.0F).harvestTool(ToolType.PICKAXE).harvestLevel(2).func_235861_h_()));
    /**
     * Harder than the other two ores, 5 against 3, and needs pickaxe level 3.
     */
    public static final RegistryObject<Block> LEGEND_ORE = BLOCKS.register("legend_ore", () -> new LegendOre(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(5.0F, 6.0F).harvestTool(ToolType.PICKAXE).harvestLevel(3).func_235861_h_()));
    public static final RegistryObject<Block> NETHER_ORE = BLOCKS.register("nether_ore", () -> new NetherOre(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(3.0F, 3.0F).harvestTool(ToolType.PICKAXE).harvestLevel(2).func_235861_h_()));
    /**
     * Like the statue, the grail sets its own properties.
     */
    public static final RegistryObject<Block> FABLE_GRAIL = BLOCKS.register("fable_grail", FableGrail::new);
}
