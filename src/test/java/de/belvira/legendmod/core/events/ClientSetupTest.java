/*
 * Starts the launcher for Dist.CLIENT and checks that ScreenManager.FACTORIES holds none of the
 * five container types at first. After one func_70071_h_ on a player, it must hold exactly those
 * five, in that order. A second func_70071_h_ after clearing must leave it empty, which shows the
 * registration happens only on the first call.
 */
package de.belvira.legendmod.core.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.belvira.legendmod.core.init.ModContainerTypes;
import java.util.List;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLauncher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** ModClientEvents.clientSetup registers the five screens on the first player tick, and only then. */
class ClientSetupTest {
    @BeforeAll
    static void start() throws Exception {
        ModLauncher.start(Dist.CLIENT);
    }

    @Test
    void screensRegisteredOnFirstPlayerTick() {
        List<ContainerType<?>> types = List.of(ModContainerTypes.DIAMOND_FURNACE.get(), ModContainerTypes.ORKUS_TABLE.get(),
                ModContainerTypes.SMALL_BACKPACK.get(), ModContainerTypes.MEDIUM_BACKPACK.get(), ModContainerTypes.BIG_BACKPACK.get());
        assertTrue(types.stream().noneMatch(ScreenManager.FACTORIES::containsKey));
        PlayerEntity player = new PlayerEntity(new World(true));
        player.func_70071_h_();
        // Comparing as lists checks the order of the keys as well as which keys are present.
        assertEquals(types, List.copyOf(ScreenManager.FACTORIES.keySet()));
        ScreenManager.FACTORIES.clear();
        player.func_70071_h_();
        assertTrue(ScreenManager.FACTORIES.isEmpty());
    }
}
