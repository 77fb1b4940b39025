/*
 * Holds the brewing checks that each concrete subclass runs after launching its own Dist. JUnit
 * does not run the abstract class itself, so every @Test here runs once per subclass. A plain
 * BOTTLE item carries the potions, which shows the recipe accepts a stack by its potion. brew
 * feeds a potion bottle and an ingredient to BrewingRecipeRegistry.getOutput.
 */
package de.belvira.legendmod.common.potion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.belvira.legendmod.core.init.ItemInit;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionUtils;
import net.minecraft.potion.Potions;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;

import org.junit.jupiter.api.Test;

/** Awkward potion + legend powder brews the mending potion through BrewingRecipeRegistry, once the Dist has added the recipe. */
abstract class MendingPotionBrewing {
    private static final Item BOTTLE = new Item(new Item.Properties());

    private static ItemStack bottle(Potion potion) {
        return PotionUtils.func_185188_a(new ItemStack(BOTTLE), potion);
    }

    private static ItemStack brew(Potion potion, Item ingredient) {
        return BrewingRecipeRegistry.getOutput(bottle(potion), new ItemStack(ingredient));
    }

    @Test
    void awkwardPotionAndLegendPowderBrewTheMendingPotion() {
        ItemStack input = bottle(Potions.field_185233_e);
        ItemStack output = BrewingRecipeRegistry.getOutput(input, new ItemStack(ItemInit.LEGEND_POWDER.get()));
        // The output keeps the input's item as a single stack with only the potion changed, and
        // the last assert shows the input stack keeps its awkward potion.
        assertSame(BOTTLE, output.func_77973_b());
        assertEquals(1, output.func_190916_E());
        assertSame(ModPotions.MENDING_POTION.get(), PotionUtils.func_185191_c(output));
        assertSame(Potions.field_185233_e, PotionUtils.func_185191_c(input));
    }

    @Test
    void anotherIngredientOrInputGivesNothing() {
        // Each line changes one thing from the working case: two other ingredients, two other
        // potions, then a bottle with no potion set.
        assertTrue(brew(Potions.field_185233_e, ItemInit.LEGEND_CRYSTAL.get()).func_190926_b());
        assertTrue(brew(Potions.field_185233_e, Items.field_151044_h).func_190926_b());
        assertTrue(brew(Potions.field_185229_a, ItemInit.LEGEND_POWDER.get()).func_190926_b());
        assertTrue(brew(Potions.field_185241_m, ItemInit.LEGEND_POWDER.get()).func_190926_b());
        assertTrue(BrewingRecipeRegistry.getOutput(new ItemStack(BOTTLE), new ItemStack(ItemInit.LEGEND_POWDER.get())).func_190926_b());
    }
}
