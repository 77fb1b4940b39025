/*
 * Tests the legend crossbow's two-step use: a draw (right-click, ticks, release) loads it, and the
 * next right-click fires what was loaded. The ammo kind and potion text come from
 * LegendCrossbowItem's static getters, which take no stack, so each check has to come right after
 * the draw it describes. holding gives a new player the crossbow and ammo at inventory index 5.
 * shoot returns the last entity in the world's list as the fired projectile.
 */
package de.belvira.legendmod.core.custombows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.belvira.legendmod.core.custombows.slingshot.LegendCrossbowItem;
import de.belvira.legendmod.core.init.ItemInit;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.FireworkRocketEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.SpectralArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.PotionUtils;
import net.minecraft.potion.Potions;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The legend crossbow loads on a long enough draw, remembers the ammo kind, and shoots once. */
class LegendCrossbowTest {
    @BeforeAll
    static void start() throws Exception {
        ModLauncher.start(Dist.DEDICATED_SERVER);
    }

    /** Right-click, hold for the ticks, release: what the game does for a draw. */
    static void draw(PlayerEntity player, int ticks) {
        player.func_184614_ca().func_77973_b().func_77659_a(player.field_70170_p, player, Hand.MAIN_HAND);
        for (int i = 0; i < ticks; i++) {
            player.func_70071_h_();
        }
        player.func_184597_cx();
    }

    static PlayerEntity holding(ItemStack crossbow, ItemStack ammo) {
        PlayerEntity player = new PlayerEntity(ModLauncher.server.func_241755_D_());
        player.func_184611_a(Hand.MAIN_HAND, crossbow);
        player.field_71071_by.field_70462_a.set(5, ammo);
        return player;
    }

    @Test
    void aFullDrawChargesWithOneArrowAndTheNextClickShootsIt() {
        ItemStack crossbow = new ItemStack(ItemInit.LEGEND_CROSSBOW.get());
        ItemStack arrows = new ItemStack(Items.field_151032_g, 3);
        PlayerEntity player = holding(crossbow, arrows);
        World world = player.field_70170_p;
        // A 30-tick draw charges; the 20-tick draw in the next test does not, so the charge point
        // lies between them.
        draw(player, 30);
        assertTrue(LegendCrossbowItem.isCharged(crossbow));
        assertEquals(1, LegendCrossbowItem.getAmmoValue());
        assertEquals("", LegendCrossbowItem.getPotionType());
        // Loading spends one arrow: 3 become 2.
        assertEquals(2, arrows.func_190916_E());
        int before = world.entities.size();

        crossbow.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
        assertFalse(LegendCrossbowItem.isCharged(crossbow));
        assertFalse(player.func_184587_cr());
        assertEquals(before + 1, world.entities.size());
        assertTrue(world.entities.get(before) instanceof ArrowEntity);
        // Firing spends nothing more; the count is still 2 after the shot.
        assertEquals(2, arrows.func_190916_E());
    }

    @Test
    void shortDrawsAndMissingAmmoLoadNothingAndPotionArrowsCountAsKindTwo() {
        ItemStack crossbow = new ItemStack(ItemInit.LEGEND_CROSSBOW.get());
        ItemStack arrows = new ItemStack(Items.field_151032_g, 1);
        PlayerEntity player = holding(crossbow, arrows);
        draw(player, 20);
        assertFalse(LegendCrossbowItem.isCharged(crossbow));
        assertEquals(1, arrows.func_190916_E());

        // An empty stack at index 5 and nothing in the off hand, so the draw never starts.
        PlayerEntity unarmed = holding(new ItemStack(ItemInit.LEGEND_CROSSBOW.get()), ItemStack.field_190927_a);
        draw(unarmed, 30);
        assertFalse(unarmed.func_184587_cr());
        assertFalse(LegendCrossbowItem.isCharged(unarmed.func_184614_ca()));

        ItemStack tipped = PotionUtils.func_185188_a(new ItemStack(Items.field_151032_g, 2), Potions.field_185241_m);
        PlayerEntity creative = holding(new ItemStack(ItemInit.LEGEND_CROSSBOW.get()), tipped);
        // In creative both tipped arrows stay in the stack, yet the crossbow still loads. A potion
        // arrow counts as kind 2, and the fired arrow carries the same potion.
        creative.field_71075_bZ.field_75098_d = true;
        draw(creative, 30);
        assertTrue(LegendCrossbowItem.isCharged(creative.func_184614_ca()));
        assertEquals(2, LegendCrossbowItem.getAmmoValue());
        assertEquals(2, tipped.func_190916_E());
        assertSame(Potions.field_185241_m, ((ArrowEntity) shoot(creative)).potion, "the loaded arrow keeps its potion");
    }

    /** The next right-click of a charged crossbow: what it put into the world. */
    static Entity shoot(PlayerEntity player) {
        player.func_184614_ca().func_77973_b().func_77659_a(player.field_70170_p, player, Hand.MAIN_HAND);
        // Takes the newest entity, which assumes the click adds its projectile at the end of the
        // list.
        return player.field_70170_p.entities.get(player.field_70170_p.entities.size() - 1);
    }

    @Test
    void aRocketInTheOffHandLoadsAsKindThreeAndFliesAsARocketAndASpectralArrowAsItself() {
        PlayerEntity player = holding(new ItemStack(ItemInit.LEGEND_CROSSBOW.get()), new ItemStack(Items.field_151032_g));
        ItemStack rockets = new ItemStack(Items.field_196152_dE, 2);
        // The rockets in the off hand win over the arrow at index 5: the ammo kind is 3, and one
        // of the two rockets is spent.
        player.func_184611_a(Hand.OFF_HAND, rockets);
        draw(player, 30);
        assertEquals(3, LegendCrossbowItem.getAmmoValue());
        assertEquals(1, rockets.func_190916_E());
        assertInstanceOf(FireworkRocketEntity.class, shoot(player));

        PlayerEntity archer = holding(new ItemStack(ItemInit.LEGEND_CROSSBOW.get()), new ItemStack(Items.field_185166_h));
        draw(archer, 30);
        // A spectral arrow counts as kind 1 like a plain arrow, yet it fires as a
        // SpectralArrowEntity, so the kind alone does not decide the projectile.
        assertEquals(1, LegendCrossbowItem.getAmmoValue());
        assertInstanceOf(SpectralArrowEntity.class, shoot(archer));
    }
}
