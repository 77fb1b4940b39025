// Stand-in for Minecraft's Blocks: not the game; only what this mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;

/** The vanilla blocks the mod and the world need. */
public class Blocks {
    /** Air: what a world holds where nothing was placed. */
    public static final Block field_150350_a = new Block(AbstractBlock.Properties.func_200945_a(Material.field_151579_a));
    /** Lava, with its LEVEL property (0 = source). */
    public static final Block field_150353_l = new FlowingFluidBlock(AbstractBlock.Properties.func_200945_a(Material.field_151587_i));
    /** Magma block. */
    public static final Block field_196814_hQ = new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e));
}
