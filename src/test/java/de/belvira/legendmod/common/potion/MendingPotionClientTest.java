package de.belvira.legendmod.common.potion;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLauncher;

import org.junit.jupiter.api.BeforeAll;

/** On the client, ModClientEvents.clientSetup adds the recipe on the first player tick. */
class MendingPotionClientTest extends MendingPotionBrewing {
    @BeforeAll
    static void start() throws Exception {
        ModLauncher.start(Dist.CLIENT);
        new PlayerEntity(new World(true)).func_70071_h_();
    }
}
