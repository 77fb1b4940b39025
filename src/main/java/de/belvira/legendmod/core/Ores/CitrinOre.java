/*
 * An ore block that drops a random amount of experience between two bounds. The bounds are kept in
 * a static array that is filled once when the class loads.
 */
package de.belvira.legendmod.core.Ores;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.OreBlock;
import net.minecraft.util.math.MathHelper;

public class CitrinOre extends OreBlock {
    @Override
    protected int func_220281_a(final Random random) {
        // Both bounds come from xpBounds, so every instance shares the same range.
        return MathHelper.func_76136_a(random, CitrinOre.xpBounds[0], CitrinOre.xpBounds[1]);
    }

    public CitrinOre(final AbstractBlock.Properties properties) {
        super(properties);
    }

    // Experience dropped: [min, max]
    private static void initXpBounds() {
        (xpBounds = new int[2])[0] = "  ".length();
        CitrinOre.xpBounds[1] = (0x52 ^ 0x57);
    }

    static {
        initXpBounds();
    }

    private static int[] xpBounds;
}
