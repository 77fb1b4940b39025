package de.belvira.legendmod.core.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.util.DamageSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientArmourEventsTest extends ArmourEventsTest {
    @BeforeAll
    static void start() throws Exception {
        ModLauncher.start(Dist.CLIENT);
    }

    /** The client's handler tells magic by the source's flag (the server's by a hidden name). */
    @Test
    void citrinBlocksMagicToo() {
        assertEquals(400, blocked(citrin(4), DamageSource.field_76376_m));
    }
}
