// Stand-in for Minecraft's OreBlock: not the game; only what this mod calls.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

/** An ore: drops the XP of func_220281_a when mined without silk touch. */
public class OreBlock extends Block {
    public OreBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    /** XP for one mined ore; none by default. */
    protected int func_220281_a(Random random) {
        return 0;
    }

    @Override
    public int getExpDrop(BlockState state, IBlockReader world, BlockPos pos, int fortune, int silktouch) {
        return silktouch == 0 ? func_220281_a(world instanceof World ? ((World) world).field_73012_v : new Random()) : 0;
    }
}
