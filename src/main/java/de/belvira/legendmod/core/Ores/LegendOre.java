/*
 * An ore block whose experience drop is drawn at random between xpBounds[0] and xpBounds[1]. The
 * static block fills that array before any instance exists.
 */
package de.belvira.legendmod.core.Ores;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.OreBlock;
import net.minecraft.util.math.MathHelper;

public class LegendOre extends OreBlock {
    @Override
    protected int func_220281_a(final Random random) {
        return MathHelper.func_76136_a(random, LegendOre.xpBounds[0], LegendOre.xpBounds[1]);
    }

    // Experience dropped: [min, max]
    private static void initXpBounds() {
        (xpBounds = new int[2])[0] = (51 + 111 - 114 + 104 ^ 11 + 3 - -46 + 96);
        LegendOre.xpBounds[1] = (0x16 ^ 0x1E);
    }

    static {
        // Runs at class initialization. The field declared below has no initializer, so the filled
        // array is kept.
        initXpBounds();
    }

    public LegendOre(final AbstractBlock.Properties properties) {
        super(properties);
    }

    private static int[] xpBounds;
}
