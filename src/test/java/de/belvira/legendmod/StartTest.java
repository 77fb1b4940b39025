/*
 * Starts the mod once on the client side and checks its registrations. Every deferred register
 * must hold entries that all resolve, and four of them have fixed sizes. The small backpack item
 * and its container type kept in StartupCommon must have reached the Forge registries. Every
 * registered block must have its block item. A second test checks that brewing on a potion-filled
 * elixir accepts the legend crystal but not the legend powder.
 */
package de.belvira.legendmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.belvira.legendmod.common.effect.ModEffects;
import de.belvira.legendmod.common.enchantment.ModEnchantments;
import de.belvira.legendmod.common.potion.ModPotions;
import de.belvira.legendmod.core.init.BlockInit;
import de.belvira.legendmod.core.init.ItemInit;
import de.belvira.legendmod.core.init.ModContainerTypes;
import de.belvira.legendmod.core.init.ModTileEntityTypes;
import de.belvira.legendmod.core.init.RecipeSerializerInit;
import de.belvira.legendmod.core.init.VanillaItemInit;
import de.belvira.legendmod.core.util.StartupCommon;

import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionUtils;
import net.minecraft.potion.Potions;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.fml.ModLauncher;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartTest {
    @BeforeAll
    static void start() throws Exception {
        // Runs once before both tests, which read what the launch fills in: the registries and the
        // brewing recipes.
        ModLauncher.start(Dist.CLIENT);
    }

    @Test
    void everyRegisterIsFilledAndEachBlockHasItsItem() {
        for (DeferredRegister<?> register : new DeferredRegister<?>[] {ItemInit.ITEMS, BlockInit.BLOCKS, VanillaItemInit.ITEMS,
                ModTileEntityTypes.TILE_ENTITY_TYPES, RecipeSerializerInit.RECIPE_SERIALIZERS, ModContainerTypes.CONTAINER_TYPES,
                ModEnchantments.ENCHANTMENTS, ModEffects.EFFECTS, ModPotions.POTIONS}) {
            // An empty register fails here before the size checks; a null entry fails below, with
            // the entry's id as the message.
            assertFalse(register.getEntries().isEmpty());
            for (RegistryObject<?> entry : register.getEntries()) {
                assertNotNull(entry.get(), String.valueOf(entry.getId()));
            }
        }
        // These counts are exact, so adding or removing an entry in one of these four registers
        // means changing the number here too.
        assertEquals(79, ItemInit.ITEMS.getEntries().size());
        assertEquals(7, BlockInit.BLOCKS.getEntries().size());
        assertEquals(15, ModEnchantments.ENCHANTMENTS.getEntries().size());
        assertEquals(5, ModContainerTypes.CONTAINER_TYPES.getEntries().size());
        // The small backpack and its container type are StartupCommon fields, not entries of the
        // registers above, so they are looked up in the Forge registries directly.
        assertTrue(ForgeRegistries.ITEMS.getValues().contains(StartupCommon.itemSmallBackpack));
        assertTrue(ForgeRegistries.CONTAINERS.getValues().contains(StartupCommon.containerTypeSmallBackpack));
        // This covers every block in the Forge registry, not only this mod's. Each needs a
        // BlockItem that Item.field_179220_a returns for it and that has the same registry name.
        for (Block block : ForgeRegistries.BLOCKS.getValues()) {
            assertTrue(ForgeRegistries.ITEMS.getValues().stream()
                    .anyMatch(item -> item instanceof BlockItem && Item.field_179220_a.get(block) == item
                            && block.getRegistryName().equals(item.getRegistryName())));
        }
        // Potion types and effects are checked in their own registries: MENDING_POTION in
        // POTION_TYPES and MENDING in POTIONS.
        assertTrue(ForgeRegistries.POTION_TYPES.getValues().contains(ModPotions.MENDING_POTION.get()));
        assertTrue(ForgeRegistries.POTIONS.getValues().contains(ModEffects.MENDING.get()));
    }

    @Test
    void clientSetupAddsTheBrewingRecipe() {
        ItemStack input = PotionUtils.func_185188_a(new ItemStack(ItemInit.ELIXIR.get()), Potions.field_185241_m);
        // The crystal must give a result on this input and the powder none, so a recipe matching
        // any ingredient would fail the second check.
        assertFalse(BrewingRecipeRegistry.getOutput(input, new ItemStack(ItemInit.LEGEND_CRYSTAL.get())).func_190926_b());
        assertTrue(BrewingRecipeRegistry.getOutput(input, new ItemStack(ItemInit.LEGEND_POWDER.get())).func_190926_b());
    }
}
