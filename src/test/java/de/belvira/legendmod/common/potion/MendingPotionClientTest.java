/*
 * Starts the client Dist, checks that the recipe is still absent, then ticks one player so the
 * inherited brewing tests run with the recipe in place.
 */
package de.belvira.legendmod.common.potion;

import static org.junit.jupiter.api.Assertions.assertTrue;

import de.belvira.legendmod.core.init.ItemInit;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionUtils;
import net.minecraft.potion.Potions;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.fml.ModLauncher;

import org.junit.jupiter.api.BeforeAll;

/** On the client, ModClientEvents.clientSetup adds the recipe on the first player tick, not before. */
class MendingPotionClientTest extends MendingPotionBrewing {
    @BeforeAll
    static void start() throws Exception {
        ModLauncher.start(Dist.CLIENT);
        ItemStack awkward = PotionUtils.func_185188_a(new ItemStack(ItemInit.ELIXIR.get()), Potions.field_185233_e);
        // Checked before any tick, so a recipe added already at launch fails here instead of
        // passing the inherited tests.
        assertTrue(BrewingRecipeRegistry.getOutput(awkward, new ItemStack(ItemInit.LEGEND_POWDER.get())).func_190926_b());
        // One tick of a new player in a new World(true) is what triggers the setup.
        new PlayerEntity(new World(true)).func_70071_h_();
    }
}
