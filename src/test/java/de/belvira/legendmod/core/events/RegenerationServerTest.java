/*
 * Runs every RegenerationTest check after the launcher has started a dedicated server, once before
 * the first test.
 */
package de.belvira.legendmod.core.events;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLauncher;
import org.junit.jupiter.api.BeforeAll;

class RegenerationServerTest extends RegenerationTest {
    @BeforeAll
    static void start() throws Exception {
        ModLauncher.start(Dist.DEDICATED_SERVER);
    }
}
