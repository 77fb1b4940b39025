/*
 * Starts the mod on the client once and shares one world among all tests. Each test builds a
 * player with rightClicking, ticks it to advance the use, then reads property values through
 * values and compares them. A property's position among the last count registered for an item is
 * the only way the tests tell properties apart. The values are checked on the used stack, on a
 * fresh stack of the same item, and with a null holder, which must read zero where the tests check
 * it.
 */
package de.belvira.legendmod.core.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import de.belvira.legendmod.core.init.ItemInit;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemModelsProperties;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The model property values, read as the renderer reads them. The client registers them when the
 * player right-clicks with one of the items (ModClientEvents.rightclickPropertiesItem); their names are
 * hidden strings, so they are told apart by the order makeLegendBow, makeCrossbow etc. register them.
 */
class ModItemModelPropertiesTest {
    static World world;

    @BeforeAll
    static void start() throws Exception {
        ModLauncher.start(Dist.CLIENT);
        world = new World(true);
    }

    /** A right-click with the item in hand: Forge's RightClickItem, then the item's own hook. */
    static PlayerEntity rightClicking(ItemStack held, ItemStack ammo) {
        PlayerEntity player = new PlayerEntity(world);
        // The ammo goes in main-list index 3, a hotbar slot other than the held one. An empty
        // stack means the player has no ammo.
        player.field_71071_by.field_70462_a.set(3, ammo);
        player.func_184611_a(Hand.MAIN_HAND, held);
        // Forge's event is posted before the item's own use, the order in which a right-click
        // reaches them. This makes the properties registered before anything is read.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, Hand.MAIN_HAND));
        held.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
        return player;
    }

    /** The values of the last count properties registered for the item. */
    static float[] values(Item item, int count, ItemStack stack, LivingEntity holder) {
        // If fewer than count properties are registered for the item, the start index size − count
        // is negative and get throws.
        List<Map.Entry<ResourceLocation, IItemPropertyGetter>> all = ItemModelsProperties.getAll(item);
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            // For example, with 10 entries and count 8, entries 2 to 9 fill values[0] to values[7]
            // in registration order.
            values[i] = all.get(all.size() - count + i).getValue().call(stack, world, holder);
        }
        return values;
    }

    @Test
    void aPlayerPullingTheLegendBowWithPoisonArrowsShowsPullAndThePoisonArrow() {
        ItemStack bow = new ItemStack(ItemInit.LEGEND_BOW.get());
        PlayerEntity player = rightClicking(bow, new ItemStack(ItemInit.POISON_ARROW.get(), 4));
        for (int i = 0; i < 10; i++) {
            player.func_70071_h_();
        }
        // pull, pulling, then the arrow kinds: blindness, poison, wither, weakness, spectral, fire.
        assertArrayEquals(new float[] {0.5F, 1, 0, 1, 0, 0, 0, 0}, values(bow.func_77973_b(), 8, bow, player));
        // A fresh stack of the same item is not the one in use, so every value is zero.
        assertArrayEquals(new float[8], values(bow.func_77973_b(), 8, new ItemStack(ItemInit.LEGEND_BOW.get()), player));
        // With no holder, every value is zero even for the stack in use.
        assertArrayEquals(new float[8], values(bow.func_77973_b(), 8, bow, null));
    }

    @Test
    void aMultiBowIsDrawnByRightClickWithArrowsOnly() {
        ItemStack bow = new ItemStack(ItemInit.MULTI_BOW_1.get());
        PlayerEntity player = rightClicking(bow, new ItemStack(Items.field_151032_g));
        for (int i = 0; i < 10; i++) {
            player.func_70071_h_();
        }
        // After 10 ticks of drawing with plain arrows, the test expects pull 0.5 and pulling 1.
        assertArrayEquals(new float[] {0.5F, 1}, values(bow.func_77973_b(), 2, bow, player));
        // With no arrows the right-click starts no draw, so after a tick both values stay zero.
        PlayerEntity unarmed = rightClicking(bow, ItemStack.field_190927_a);
        unarmed.func_70071_h_();
        assertArrayEquals(new float[2], values(bow.func_77973_b(), 2, bow, unarmed));
    }

    @Test
    void aRaisedShieldBlocksUntilReleased() {
        ItemStack shield = new ItemStack(ItemInit.LEGEND_SHIELD.get());
        PlayerEntity player = rightClicking(shield, ItemStack.field_190927_a);
        // The one property reads 1 while the shield is in use. It must drop to 0 once the player
        // stops using it.
        assertEquals(1.0F, values(shield.func_77973_b(), 1, shield, player)[0]);
        player.func_184597_cx();
        assertEquals(0.0F, values(shield.func_77973_b(), 1, shield, player)[0]);
    }

    @Test
    void theCrossbowShowsPullingThenChargedWithAPlainArrow() {
        ItemStack crossbow = new ItemStack(ItemInit.LEGEND_CROSSBOW.get());
        PlayerEntity player = rightClicking(crossbow, new ItemStack(Items.field_151032_g));
        for (int i = 0; i < 30; i++) {
            player.func_70071_h_();
        }
        // pull, pulling, charged, plain arrow, 18 potion kinds, firework.
        float[] drawing = values(crossbow.func_77973_b(), 22, crossbow, player);
        // After 30 ticks the test expects pull 1.5 and pulling 1, and the crossbow is not yet
        // charged.
        assertEquals(1.5F, drawing[0]);
        assertEquals(1.0F, drawing[1]);
        assertEquals(0.0F, drawing[2]);
        player.func_184597_cx();
        float[] charged = values(crossbow.func_77973_b(), 22, crossbow, player);
        // After release, pull and pulling fall to 0, charged and the plain-arrow property read 1,
        // and the last property, firework, reads 0.
        assertArrayEquals(new float[] {0, 0, 1, 1}, Arrays.copyOf(charged, 4));
        assertEquals(0.0F, charged[21]);
        // A fresh crossbow stack reads not charged, so the charge belongs to the stack that was
        // drawn.
        assertEquals(0.0F, values(crossbow.func_77973_b(), 22, new ItemStack(ItemInit.LEGEND_CROSSBOW.get()), player)[2]);
    }

    @Test
    void theParachuteShowsOpenInEitherHandOfAPlayer() {
        ItemStack parachute = new ItemStack(ItemInit.PARACHUTE.get());
        PlayerEntity player = rightClicking(parachute, ItemStack.field_190927_a);
        Item item = parachute.func_77973_b();
        assertEquals(1.0F, values(item, 1, parachute, player)[0]);
        player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        player.func_184611_a(Hand.OFF_HAND, parachute);
        assertEquals(1.0F, values(item, 1, parachute, player)[0]);
        player.func_184611_a(Hand.OFF_HAND, new ItemStack(ItemInit.CITRIN_STAR.get()));
        // The passed stack is still the parachute, but the value falls to 0 once neither hand
        // holds it. The getter therefore checks what the holder holds.
        assertEquals(0.0F, values(item, 1, parachute, player)[0]);
        assertEquals(0.0F, values(item, 1, parachute, null)[0]);
    }
}
