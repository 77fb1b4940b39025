/*
 * Drives the legend bow through the same steps as play on one shared dedicated-server world: a
 * right-click starts the draw, player ticks hold it, and a release ends it. archer puts the bow in
 * the main hand and the ammo at inventory index 5. shoot counts the world's entities before and
 * after, so it returns only what the draw added. The tests check which projectile class each ammo
 * gives, how ammo is picked and spent, and that the repair sweep zeroes damage on legend pieces
 * while leaving other items alone.
 */
package de.belvira.legendmod.core.custombows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.belvira.legendmod.core.entities.projectiles.BlindnessArrowEntity;
import de.belvira.legendmod.core.entities.projectiles.FireArrowEntity;
import de.belvira.legendmod.core.entities.projectiles.PoisonArrowEntity;
import de.belvira.legendmod.core.entities.projectiles.WeaknessArrowEntity;
import de.belvira.legendmod.core.entities.projectiles.WitherArrowEntity;
import de.belvira.legendmod.core.init.ItemInit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.SpectralArrowEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The legend bow's repair sweep while drawn and on release, and the arrow it shoots. */
class LegendBowTest {
    /**
     * Shared by all tests and never cleared, so shoot measures from the size before the draw, not
     * from an empty world.
     */
    private static World world;

    @BeforeAll
    static void start() throws Exception {
        ModLauncher.start(Dist.DEDICATED_SERVER);
        world = ModLauncher.server.func_241755_D_();
    }

    private static PlayerEntity archer(Item ammo, int count) {
        PlayerEntity player = new PlayerEntity(world);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(ItemInit.LEGEND_BOW.get()));
        // The asserts read ammo back from this same index 5 to count what a shot spent.
        player.field_71071_by.field_70462_a.set(5, new ItemStack(ammo, count));
        return player;
    }

    /** Right-click with the bow, hold it for the ticks, let go: the entities this added to the world. */
    private static List<Entity> shoot(PlayerEntity player, int ticks) {
        int before = world.entities.size();
        ItemStack bow = player.func_184614_ca();
        bow.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
        for (int i = 0; i < ticks; i++) {
            player.func_70071_h_();
        }
        player.func_184597_cx();
        // Copied because subList is only a view of the world's list, and later changes to that
        // list would make the view invalid.
        return new ArrayList<>(world.entities.subList(before, world.entities.size()));
    }

    @Test
    void releaseShootsTheArrowMatchingTheAmmoAndUsesOne() {
        Item[] ammo = {ItemInit.WEAKNESS_ARROW.get(), ItemInit.WITHER_ARROW.get(), ItemInit.POISON_ARROW.get(),
                ItemInit.BLINDNESS_ARROW.get(), Items.field_185166_h, ItemInit.FIRE_ARROW.get(), Items.field_151032_g};
        // Paired by index with ammo: ammo[i] must produce exactly shot[i], and assertSame on the
        // class also rejects a subclass.
        Class<?>[] shot = {WeaknessArrowEntity.class, WitherArrowEntity.class, PoisonArrowEntity.class,
                BlindnessArrowEntity.class, SpectralArrowEntity.class, FireArrowEntity.class, ArrowEntity.class};
        for (int i = 0; i < ammo.length; i++) {
            PlayerEntity player = archer(ammo[i], 3);
            List<Entity> added = shoot(player, 20);
            assertEquals(1, added.size());
            assertSame(shot[i], added.get(0).getClass());
            // Every ammo kind must give the same value, 3.0 within 1e-3.
            assertEquals(3.0, added.get(0).func_213322_ci().func_72433_c(), 1.0E-3);
            // 3 ammo before, 2 after, so one release spends exactly one.
            assertEquals(2, player.field_71071_by.field_70462_a.get(5).func_190916_E());
        }
    }

    @Test
    void ammoRules() {
        // No ammo: the bow is not drawn and shoots nothing.
        PlayerEntity player = archer(Items.field_151044_h, 1);
        assertTrue(shoot(player, 20).isEmpty());
        assertFalse(player.func_184587_cr());
        // A draw of one tick shoots nothing and keeps the arrow.
        player = archer(ItemInit.POISON_ARROW.get(), 1);
        assertTrue(shoot(player, 1).isEmpty());
        assertEquals(1, player.field_71071_by.field_70462_a.get(5).func_190916_E());
        // The off hand goes first, past other ammo in the inventory.
        player.func_184611_a(Hand.OFF_HAND, new ItemStack(ItemInit.FIRE_ARROW.get(), 2));
        assertSame(FireArrowEntity.class, shoot(player, 20).get(0).getClass());
        assertEquals(1, player.func_184592_cb().func_190916_E());
        // A creative player keeps the ammo, and shoots a plain arrow with none.
        player = archer(ItemInit.WITHER_ARROW.get(), 1);
        player.field_71075_bZ.field_75098_d = true;
        assertSame(WitherArrowEntity.class, shoot(player, 20).get(0).getClass());
        assertEquals(1, player.field_71071_by.field_70462_a.get(5).func_190916_E());
        player.field_71071_by.field_70462_a.set(5, ItemStack.field_190927_a);
        assertSame(ArrowEntity.class, shoot(player, 20).get(0).getClass());
    }

    @Test
    void drawingAndReleasingRepairEveryLegendPieceWornOrHeld() {
        PlayerEntity player = archer(Items.field_151032_g, 3);
        // legend[i] goes into slots[i]; index 0 is the bow already in the main hand, so the equip
        // loop starts at 1.
        ItemStack[] legend = {player.func_184614_ca(), new ItemStack(ItemInit.LEGEND_1_WITHER.get()), new ItemStack(ItemInit.LEGEND_HELMET.get()),
                new ItemStack(ItemInit.LEGEND_CHESTPLATE.get()), new ItemStack(ItemInit.LEGEND_LEGGINGS.get()), new ItemStack(ItemInit.LEGEND_BOOTS.get())};
        EquipmentSlotType[] slots = {EquipmentSlotType.MAINHAND, EquipmentSlotType.OFFHAND, EquipmentSlotType.HEAD,
                EquipmentSlotType.CHEST, EquipmentSlotType.LEGS, EquipmentSlotType.FEET};
        // A non-legend bow at inventory index 7 that must keep its damage, which shows the sweep
        // picks out legend pieces.
        ItemStack other = new ItemStack(ItemInit.MULTI_BOW_1.get());
        player.field_71071_by.field_70462_a.set(7, other);
        for (int i = 1; i < legend.length; i++) {
            player.func_184201_a(slots[i], legend[i]);
        }
        // Round one draws and ticks once without a release, to test the sweep while drawn; round
        // two releases with no tick, to test the sweep on release. Every piece is damaged to 50 at
        // the start of each round, so a repair left over from one round cannot pass the other.
        for (int ticks : new int[] {1, 0}) {
            for (ItemStack stack : legend) {
                stack.func_196085_b(50);
            }
            other.func_196085_b(50);
            ItemStack bow = player.func_184614_ca();
            bow.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
            for (int i = 0; i < ticks; i++) {
                player.func_70071_h_();
            }
            if (ticks == 0) {
                player.func_184597_cx();
            }
            for (ItemStack stack : legend) {
                assertEquals(0, stack.func_77952_i(), stack.func_77973_b().getClass().getSimpleName());
            }
            assertEquals(50, other.func_77952_i());
            player.func_184602_cy();
        }
    }
}
