/*
 * Runs the shared combat tests with the launcher started for Dist.CLIENT, expecting player
 * knockback raised by a factor of 1.25.
 */
package de.belvira.legendmod.core.events;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLauncher;

import org.junit.jupiter.api.BeforeAll;

class ClientCombatEventsTest extends CombatEventsTest {
    @BeforeAll
    static void start() throws Exception {
        ModLauncher.start(Dist.CLIENT);
    }

    @Override
    float knockbackFactor() {
        return 1.25F;
    }
}
