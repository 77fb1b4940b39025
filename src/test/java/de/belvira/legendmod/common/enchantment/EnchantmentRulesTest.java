/*
 * Checks the registered enchantments' fixed rules after a dedicated-server launch. For each entry
 * it checks the max level, the treasure and curse flags and whether books may carry it, and that
 * every level's minimum enchantability stays at or below its maximum. It also pins exact
 * enchantability numbers for four enchantments and checks that exclusions hold in both directions
 * while unrelated pairs still combine.
 */
package de.belvira.legendmod.common.enchantment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.Enchantments;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLauncher;
import net.minecraftforge.fml.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each enchantment's rules as the host reads them, from the registered instances. */
class EnchantmentRulesTest {
    /**
     * One launch for the class; every test then reads its entries through get().
     */
    @BeforeAll
    static void start() throws Exception {
        ModLauncher.start(Dist.DEDICATED_SERVER);
    }

    /** Max level, treasure, curse, allowed on books. */
    private static void rules(RegistryObject<Enchantment> entry, int max, boolean treasure, boolean curse, boolean books) {
        Enchantment e = entry.get();
        // The entry's id is the failure message, so a failed assert names the enchantment.
        String name = String.valueOf(entry.getId());
        assertEquals(max, e.func_77325_b(), name);
        assertEquals(treasure, e.func_185261_e(), name);
        assertEquals(curse, e.func_190936_d(), name);
        assertEquals(books, e.isAllowedOnBooks(), name);
        // Levels run from 1 to max inclusive, so a max of 1 checks a single level.
        for (int level = 1; level <= max; level++) {
            assertTrue(e.func_77321_a(level) <= e.func_223551_b(level), name + " " + level);
        }
    }

    @Test
    void levelsTreasureCurseAndBooks() {
        rules(ModEnchantments.ADRENALINE, 3, true, false, false);
        rules(ModEnchantments.BREACHING, 3, false, false, true);
        rules(ModEnchantments.BREAKING_CURSE, 1, true, true, false);
        rules(ModEnchantments.DEATH_STEALER_CURSE, 2, true, true, false);
        rules(ModEnchantments.FOCUS, 3, true, false, false);
        rules(ModEnchantments.INACCURACY_CURSE, 3, true, true, false);
        rules(ModEnchantments.INDESTRUCTION, 1, true, false, false);
        rules(ModEnchantments.LIFE_STEALER, 2, true, false, false);
        rules(ModEnchantments.LIGHTNING_BOLT, 1, false, false, true);
        rules(ModEnchantments.MAGMA_WALKER, 2, false, false, true);
        rules(ModEnchantments.MISFORTUNE_CURSE, 1, true, true, false);
        rules(ModEnchantments.OTIUM_CURSE, 3, true, true, false);
        rules(ModEnchantments.SOUL_BOUND, 1, true, false, false);
        rules(ModEnchantments.SWIFT_SNEAK, 1, false, false, true);
        rules(ModEnchantments.VITALITY, 1, true, false, false);
    }

    @Test
    void enchantabilityRanges() {
        Enchantment breaching = ModEnchantments.BREACHING.get();
        // Breaching's minimum rises by 18 from level 1 to level 3.
        assertEquals(12, breaching.func_77321_a(1));
        assertEquals(30, breaching.func_77321_a(3));
        // The maximum adds 50 to the base minimum (11 at level 1), not to the overridden one.
        assertEquals(61, breaching.func_223551_b(1));
        Enchantment magma = ModEnchantments.MAGMA_WALKER.get();
        assertEquals(20, magma.func_77321_a(2));
        // Magma walker's range at level 2 spans 15, from 20 to 35.
        assertEquals(35, magma.func_223551_b(2));
        Enchantment sneak = ModEnchantments.SWIFT_SNEAK.get();
        assertEquals(10, sneak.func_77321_a(1));
        // 61 again, that is 11 plus 50, not swift sneak's own minimum of 10 plus 50.
        assertEquals(61, sneak.func_223551_b(1));
        Enchantment bolt = ModEnchantments.LIGHTNING_BOLT.get();
        assertEquals(20, bolt.func_77321_a(1));
        // Lightning bolt's maximum is 50, which is 30 above its minimum of 20.
        assertEquals(50, bolt.func_223551_b(1));
    }

    /**
     * Each enchantment is asked about the other, so an exclusion declared on only one side fails
     * here.
     */
    private static void incompatible(Enchantment a, Enchantment b) {
        assertFalse(a.func_191560_c(b));
        assertFalse(b.func_191560_c(a));
    }

    @Test
    void compatibilityHoldsBothWays() {
        incompatible(ModEnchantments.ADRENALINE.get(), ModEnchantments.OTIUM_CURSE.get());
        incompatible(ModEnchantments.INDESTRUCTION.get(), ModEnchantments.BREAKING_CURSE.get());
        incompatible(ModEnchantments.MAGMA_WALKER.get(), Enchantments.field_185301_j);
        incompatible(ModEnchantments.FOCUS.get(), ModEnchantments.INACCURACY_CURSE.get());
        incompatible(ModEnchantments.LIFE_STEALER.get(), ModEnchantments.DEATH_STEALER_CURSE.get());
        incompatible(ModEnchantments.MISFORTUNE_CURSE.get(), Enchantments.field_185308_t);
        incompatible(ModEnchantments.MISFORTUNE_CURSE.get(), Enchantments.field_185306_r);
        incompatible(ModEnchantments.SOUL_BOUND.get(), Enchantments.field_190940_C);
        // The exclusions name one enchantment each; the rest combine.
        assertTrue(ModEnchantments.ADRENALINE.get().func_191560_c(ModEnchantments.VITALITY.get()));
        assertTrue(ModEnchantments.INDESTRUCTION.get().func_191560_c(ModEnchantments.SOUL_BOUND.get()));
        assertTrue(ModEnchantments.MAGMA_WALKER.get().func_191560_c(ModEnchantments.SWIFT_SNEAK.get()));
        // Both are curses, and they still combine, so being a curse does not by itself exclude
        // anything.
        assertTrue(ModEnchantments.BREAKING_CURSE.get().func_191560_c(ModEnchantments.OTIUM_CURSE.get()));
    }
}
