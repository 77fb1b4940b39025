/*
 * Checks the mod's replacements of vanilla items after the launcher has started as a client. The
 * first test requires each of the six swords to be registered and to be an EnhancedSwordItem. It
 * also requires each sword's attack speed to bring the cooldown below 0.01 ticks, and the trident
 * to report 2000. The second test takes a sword and a pickaxe from a new stack to a damaged one to
 * an enchanted one, checking the durability bar at each step.
 */
package de.belvira.legendmod.core.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.belvira.legendmod.common.enchantment.ModEnchantments;
import de.belvira.legendmod.core.effectswords.EnhancedSwordItem;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.item.TridentItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLauncher;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** VanillaItemInit's swords and trident; Indestruction hides the durability bar. */
class VanillaItemInitTest {
    @BeforeAll
    static void start() throws Exception {
        ModLauncher.start(Dist.CLIENT);
    }

    @Test
    void theSwordsHaveNoAttackCooldownAndTheTridentLasts2000Uses() {
        // The raw RegistryObject array makes this an unchecked conversion, and each get() needs
        // the registration done by start.
        for (RegistryObject<Item> sword : new RegistryObject[] {VanillaItemInit.WOODEN_SWORD, VanillaItemInit.GOLDEN_SWORD,
                VanillaItemInit.STONE_SWORD, VanillaItemInit.IRON_SWORD, VanillaItemInit.DIAMOND_SWORD, VanillaItemInit.NETHERITE_SWORD}) {
            assertTrue(ForgeRegistries.ITEMS.getValues().contains(sword.get()));
            // The SwordItem cast below throws for any item that is not one. To pass, the attack
            // speed must exceed 1996, since 20 / (4 + 1996) is exactly 0.01.
            assertTrue(sword.get() instanceof EnhancedSwordItem);
            // The game's cooldown lasts 20 / (4 + the sword's attack speed) ticks: here far below one tick.
            assertTrue(20.0F / (4.0F + ((SwordItem) sword.get()).getAttackSpeed()) < 0.01F);
        }
        assertTrue(VanillaItemInit.TRIDENT.get() instanceof TridentItem);
        assertEquals(2000, new ItemStack(VanillaItemInit.TRIDENT.get()).func_77958_k());
    }

    @Test
    void indestructionHidesTheDurabilityBarOfDamagedSwordsAndPickaxes() {
        for (Item item : new Item[] {VanillaItemInit.DIAMOND_SWORD.get(), ItemInit.ENHANCED_PICKAXE.get()}) {
            // Each item gets a new stack, so damage and enchantment on the sword never reach the
            // pickaxe.
            ItemStack stack = new ItemStack(item);
            assertFalse(item.showDurabilityBar(stack));
            // The bar must now show, so the next step proves that the enchantment alone hides it
            // again.
            stack.func_196085_b(10);
            assertTrue(item.showDurabilityBar(stack));
            // The level is written into the map from getEnchantments, the same way SwiftSneakTest
            // enchants its leggings.
            stack.getEnchantments().put(ModEnchantments.INDESTRUCTION.get(), 1);
            assertFalse(item.showDurabilityBar(stack));
        }
    }
}
