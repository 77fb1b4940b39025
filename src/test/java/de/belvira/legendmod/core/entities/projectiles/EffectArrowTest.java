/*
 * Checks five arrow entity types, built through the constructor references in ARROWS, against
 * parallel tables: EFFECTS for what a hit leaves, TICKS for how long it lasts, and ITEMS for the
 * item picked up afterwards. One test calls each arrow's func_70227_a directly with an entity
 * result on a new player, then lands a second arrow on a block and lets the shooter collect it.
 * The other test checks a target that already carries the effect or fire. ticks turns either kind
 * of outcome into one number for comparison.
 */
package de.belvira.legendmod.core.entities.projectiles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import de.belvira.legendmod.core.init.ItemInit;

import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLauncher;
import net.minecraftforge.fml.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each effect arrow gives its effect (or fire) to a living target it hits, and is picked up as its own item. */
class EffectArrowTest {
    /**
     * Entry i pairs with EFFECTS[i], TICKS[i] and ITEMS[i], so the order of all four lists must
     * stay the same.
     */
    private static final List<BiFunction<World, LivingEntity, AbstractArrowEntity>> ARROWS = List.of(BlindnessArrowEntity::new,
            PoisonArrowEntity::new, WeaknessArrowEntity::new, WitherArrowEntity::new, FireArrowEntity::new);
    /** The effect of each arrow (null: fire), its ticks and its pickup item. */
    private static final Effect[] EFFECTS = {Effects.field_76440_q, Effects.field_76436_u, Effects.field_76437_t, Effects.field_82731_v, null};
    /**
     * The first arrow expects 80 ticks and the other four expect 100.
     */
    private static final int[] TICKS = {80, 100, 100, 100, 100};
    private static final List<RegistryObject<?>> ITEMS = List.of(ItemInit.BLINDNESS_ARROW, ItemInit.POISON_ARROW,
            ItemInit.WEAKNESS_ARROW, ItemInit.WITHER_ARROW, ItemInit.FIRE_ARROW);
    private static World world;

    @BeforeAll
    static void start() throws Exception {
        ModLauncher.start(Dist.DEDICATED_SERVER);
        world = ModLauncher.server.func_241755_D_();
    }

    /**
     * A null effect reads func_223314_ad. Otherwise it reads the effect's func_76459_b, or 0 when
     * func_70644_a reports the effect absent, so a missing effect fails the comparison with TICKS.
     */
    private static int ticks(LivingEntity target, int i) {
        return EFFECTS[i] == null ? target.func_223314_ad() : target.func_70644_a(EFFECTS[i]) ? target.func_70660_b(EFFECTS[i]).func_76459_b() : 0;
    }

    @Test
    void hitGivesTheEffectAndPickupGivesTheArrowItem() {
        for (int i = 0; i < ARROWS.size(); i++) {
            PlayerEntity shooter = new PlayerEntity(world);
            PlayerEntity target = new PlayerEntity(world);
            // The hit is applied straight through func_70227_a with the target; there is no flight
            // or collision step.
            ARROWS.get(i).apply(world, shooter).func_70227_a(new EntityRayTraceResult(target));
            assertEquals(TICKS[i], ticks(target, i), ITEMS.get(i).getId().toString());
            // Effect arrows must also give amplifier 1.
            if (EFFECTS[i] != null) {
                assertEquals(1, target.func_70660_b(EFFECTS[i]).func_76458_c());
            }
            // A second arrow from the same shooter is put on the block at the origin through a
            // block result, then func_70100_b_ with the shooter collects it. The arrow must end
            // with func_70089_S false, and exactly one matching item must sit in the first entry
            // of field_70462_a.
            AbstractArrowEntity stuck = ARROWS.get(i).apply(world, shooter);
            stuck.func_70227_a(new BlockRayTraceResult(Vector3d.field_186680_a, Direction.UP, new BlockPos(0, 0, 0), false));
            stuck.func_70100_b_(shooter);
            assertFalse(stuck.func_70089_S());
            ItemStack picked = shooter.field_71071_by.field_70462_a.get(0);
            assertSame(ITEMS.get(i).get(), picked.func_77973_b());
            assertEquals(1, picked.func_190916_E());
        }
    }

    @Test
    void aTargetThatAlreadyHasTheEffectOrBurnsKeepsIt() {
        for (int i = 0; i < ARROWS.size(); i++) {
            PlayerEntity target = new PlayerEntity(world);
            // The fire arrow's target gets func_70015_d(1) and every other target gets the same
            // effect for 20 ticks at amplifier 0. Both read as 20 through ticks, and after the hit
            // they must still read 20 rather than 80 or 100.
            if (EFFECTS[i] == null) {
                target.func_70015_d(1);
            } else {
                target.func_195064_c(new EffectInstance(EFFECTS[i], 20, 0));
            }
            ARROWS.get(i).apply(world, new PlayerEntity(world)).func_70227_a(new EntityRayTraceResult(target));
            assertEquals(20, ticks(target, i));
        }
    }
}
