/*
 * An ore block granting a random amount of experience, bounded by the two entries of xpBounds. The
 * static block sets both entries when the class is first loaded.
 */
package de.belvira.legendmod.core.Ores;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.OreBlock;
import net.minecraft.util.math.MathHelper;

public class NetherOre extends OreBlock {
    @Override
    protected int func_220281_a(final Random random) {
        // Reads the bounds on each call, so changing initXpBounds changes every drop.
        return MathHelper.func_76136_a(random, NetherOre.xpBounds[0], NetherOre.xpBounds[1]);
    }

    public NetherOre(final AbstractBlock.Properties properties) {
        super(properties);
    }

    static {
        initXpBounds();
    }

    private static int[] xpBounds;

    // Experience dropped: [min, max]
    private static void initXpBounds() {
        (xpBounds = new int[2])[0] = "  ".length();
        NetherOre.xpBounds[1] = (0x23 ^ 0x60 ^ (0xD5 ^ 0x93));
    }
}
