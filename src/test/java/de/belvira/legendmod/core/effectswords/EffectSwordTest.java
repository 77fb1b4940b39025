/*
 * Finds every item registered in ItemInit whose class name fits SWORD: a family of Diamond,
 * Citrin, Nether or Legend, a tier 1 or 2, and an entry of NAMES. Each sword is then checked
 * statistically over HITS hits. The outcome of a hit is read through has, where the null at index
 * 4 of EFFECTS is checked by a different call than the four effects. hit resets the target before
 * each blow unless dirty is set, so the counts measure single hits. Further tests cover tooltip
 * line counts per family, the BREACHING enchantment against a held DIAMOND_SHIELD, and the legend
 * sword's repair of legend gear.
 */
package de.belvira.legendmod.core.effectswords;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.belvira.legendmod.common.enchantment.ModEnchantments;
import de.belvira.legendmod.core.init.ItemInit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLauncher;
import net.minecraftforge.fml.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The effect swords, Breaching, and the legend sword's repair sweep. */
class EffectSwordTest {
    /** The sword's own effects by its class name; null stands for fire. */
    private static final String[] NAMES = {"Blind", "Poison", "Weak", "Wither", "Fire"};
    /**
     * Index i here matches NAMES[i]; has and every loop over kinds rely on this order.
     */
    private static final Effect[] EFFECTS = {Effects.field_76440_q, Effects.field_76436_u, Effects.field_76437_t, Effects.field_82731_v, null};
    /**
     * Group 1 is the family, group 2 the tier digit and group 3 an entry of NAMES; for example, a
     * class named Citrin2Poison gives tier 2 and own kind 1.
     */
    private static final Pattern SWORD = Pattern.compile("(Diamond|Citrin|Nether|Legend)([12])(\\w+)");
    /**
     * 400 hits per sword; the tolerance of 60 in the odds assertions is set against this count.
     */
    private static final int HITS = 400;
    private static World world;

    @BeforeAll
    static void start() throws Exception {
        ModLauncher.start(Dist.DEDICATED_SERVER);
        world = ModLauncher.server.func_241755_D_();
    }

    /**
     * Keeps the registered items whose class simple name matches SWORD in full. The assertion
     * demands exactly 40, which is 4 families × 2 tiers × 5 names, so any change to the number or
     * naming of sword classes fails here first.
     */
    private static List<Item> swords() {
        List<Item> swords = new ArrayList<>();
        for (RegistryObject<Item> entry : ItemInit.ITEMS.getEntries()) {
            if (SWORD.matcher(entry.get().getClass().getSimpleName()).matches()) {
                swords.add(entry.get());
            }
        }
        assertEquals(40, swords.size());
        return swords;
    }

    /**
     * Kinds 0 to 3 ask func_70644_a for that effect; kind 4, the null entry, uses func_70027_ad
     * instead.
     */
    private static boolean has(PlayerEntity target, int kind) {
        return EFFECTS[kind] == null ? target.func_70027_ad() : target.func_70644_a(EFFECTS[kind]);
    }

    /** One hit on a fresh (healed, clean) target, or on one already carrying every effect when dirty. */
    private static void hit(PlayerEntity attacker, PlayerEntity target, ItemStack sword, boolean dirty) {
        target.func_70606_j(target.func_110138_aP());
        if (!dirty) {
            for (Effect effect : new Effect[] {EFFECTS[0], EFFECTS[1], EFFECTS[2], EFFECTS[3]}) {
                target.func_195063_d(effect);
            }
            target.func_70066_B();
        }
        attacker.func_184611_a(Hand.MAIN_HAND, sword);
        attacker.func_71059_n(target);
    }

    @Test
    void eachSwordGivesItsEffectAndItsFamilysAtItsTiersOdds() {
        for (Item sword : swords()) {
            Matcher name = SWORD.matcher(sword.getClass().getSimpleName());
            assertTrue(name.matches());
            // The own chance is tier / 4: tier 1 gives 0.25 and tier 2 gives 0.5.
            double own = Integer.parseInt(name.group(2)) / 4.0;
            int ownKind = Arrays.asList(NAMES).indexOf(name.group(3));
            // Citrin swords also give kind 1 and Nether swords kind 4, each at 0.25; Diamond and
            // Legend get -1, which matches no kind.
            int familyKind = name.group(1).equals("Citrin") ? 1 : name.group(1).equals("Nether") ? 4 : -1;
            int[] counts = new int[5];
            PlayerEntity attacker = new PlayerEntity(world);
            PlayerEntity target = new PlayerEntity(world);
            for (int i = 0; i < HITS; i++) {
                hit(attacker, target, new ItemStack(sword), false);
                for (int kind = 0; kind < 5; kind++) {
                    counts[kind] += has(target, kind) ? 1 : 0;
                }
            }
            for (int kind = 0; kind < 5; kind++) {
                // The chance that at least one of two rolls lands, treating the own roll and the
                // family roll as independent: 1 - (1 - own)(1 - family). For Citrin2Poison, kind 1
                // gets 1 - 0.5 × 0.75 = 0.625, about 250 of 400 hits.
                double chance = 1 - (1 - (kind == ownKind ? own : 0)) * (1 - (kind == familyKind ? 0.25 : 0));
                // A kind with chance 0 must show exactly zero hits; any other kind may differ from
                // the expected count by up to 60.
                assertEquals(HITS * chance, counts[kind], chance == 0 ? 0 : 60, sword.getClass().getSimpleName() + " " + NAMES[kind]);
            }
        }
    }

    @Test
    void noSwordRenewsAnEffectOrFireTheTargetAlreadyHas() {
        for (Item sword : swords()) {
            PlayerEntity attacker = new PlayerEntity(world);
            PlayerEntity target = new PlayerEntity(world);
            // Each effect is given 7 ticks and func_70015_d(1) is set before 40 dirty hits. No
            // tick runs in between, so any change from 7, or from the 20 the final check expects,
            // would come from a hit.
            for (int kind = 0; kind < 4; kind++) {
                target.func_195064_c(new EffectInstance(EFFECTS[kind], 7, 0));
            }
            target.func_70015_d(1);
            for (int i = 0; i < 40; i++) {
                hit(attacker, target, new ItemStack(sword), true);
            }
            for (int kind = 0; kind < 4; kind++) {
                assertEquals(7, target.func_70660_b(EFFECTS[kind]).func_76459_b(), sword.getClass().getSimpleName());
            }
            assertEquals(20, target.func_223314_ad());
        }
    }

    @Test
    void citrinAndNetherSwordsAddTheirFamilysTooltipLine() {
        for (Item sword : swords()) {
            List<ITextComponent> tooltip = new ArrayList<>();
            // Only the number of lines added is checked, not their text.
            sword.func_77624_a(new ItemStack(sword), world, tooltip, new ITooltipFlag() { });
            // The family is read from the superclass name: subclasses of CitrinSwordItem and
            // NetherSwordItem expect two lines, and every other sword expects one.
            String family = sword.getClass().getSuperclass().getSimpleName();
            assertEquals(family.equals("CitrinSwordItem") || family.equals("NetherSwordItem") ? 2 : 1, tooltip.size(), family);
        }
    }

    @Test
    void breachingDisablesARaisedShieldOneTwoOrFourTimesInFour() {
        for (RegistryObject<Item> sword : List.of(ItemInit.DIAMOND_1_WEAK, ItemInit.CITRIN_1_WEAK, ItemInit.NETHER_1_WEAK, ItemInit.LEGEND_1_WEAK)) {
            // Expected disabled counts by enchantment level; levels 1, 2 and 3 expect a quarter, a
            // half and all of HITS (100, 200, 400).
            int[] expected = {0, HITS / 4, HITS / 2, HITS, 0};
            for (int level = 0; level <= 4; level++) {
                ItemStack stack = new ItemStack(sword.get());
                if (level > 0) {
                    // Level 0 leaves the stack without BREACHING; the same enchanted stack is
                    // reused for every hit at that level.
                    stack.getEnchantments().put(ModEnchantments.BREACHING.get(), level);
                }
                PlayerEntity attacker = new PlayerEntity(world);
                PlayerEntity defender = new PlayerEntity(world);
                // The shield goes in the off hand, and func_184598_c is called on that hand before
                // every hit; a hit counts as disabling when func_184587_cr is false afterwards.
                defender.func_184611_a(Hand.OFF_HAND, new ItemStack(ItemInit.DIAMOND_SHIELD.get()));
                int disabled = 0;
                for (int i = 0; i < HITS; i++) {
                    defender.func_184598_c(Hand.OFF_HAND);
                    hit(attacker, defender, stack, false);
                    disabled += defender.func_184587_cr() ? 0 : 1;
                }
                // Only levels 1 and 2 are random and get a tolerance of 60; the other levels must
                // match exactly.
                assertEquals(expected[level], disabled, level == 1 || level == 2 ? 60 : 0, sword.getId() + " level " + level);
            }
        }
    }

    @Test
    void legendSwordHitRepairsEveryLegendPieceWornOrHeldButNothingElse() {
        PlayerEntity player = new PlayerEntity(world);
        ItemStack sword = new ItemStack(ItemInit.LEGEND_2_FIRE.get());
        // The sword and four other legend items fill the main hand, off hand, head, chest and
        // legs, in the order of slots below.
        ItemStack[] legend = {sword, new ItemStack(ItemInit.LEGEND_CROSSBOW.get()), new ItemStack(ItemInit.LEGEND_HELMET.get()),
                new ItemStack(ItemInit.LEGEND_CHESTPLATE.get()), new ItemStack(ItemInit.LEGEND_LEGGINGS.get())};
        ItemStack other = new ItemStack(ItemInit.NETHER_BOOTS.get());
        EquipmentSlotType[] slots = {EquipmentSlotType.MAINHAND, EquipmentSlotType.OFFHAND, EquipmentSlotType.HEAD,
                EquipmentSlotType.CHEST, EquipmentSlotType.LEGS};
        for (int i = 0; i < slots.length; i++) {
            // Every legend piece and the NETHER_BOOTS control get func_196085_b(100); one hit on a
            // new player must bring every legend piece to 0 and leave the boots at 100.
            legend[i].func_196085_b(100);
            player.func_184201_a(slots[i], legend[i]);
        }
        other.func_196085_b(100);
        player.func_184201_a(EquipmentSlotType.FEET, other);
        player.func_71059_n(new PlayerEntity(world));
        for (ItemStack stack : legend) {
            assertEquals(0, stack.func_77952_i(), stack.func_77973_b().getClass().getSimpleName());
        }
        assertEquals(100, other.func_77952_i());
        // The control piece must also still be present, not only unchanged in value.
        assertFalse(other.func_190926_b());
    }
}
