package de.belvira.legendmod.common.potion;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLauncher;

import org.junit.jupiter.api.BeforeAll;

/** On a dedicated server, ModServerEvent.onServerStart adds the recipe when the server starts. */
class MendingPotionServerTest extends MendingPotionBrewing {
    @BeforeAll
    static void start() throws Exception {
        ModLauncher.start(Dist.DEDICATED_SERVER);
    }
}
