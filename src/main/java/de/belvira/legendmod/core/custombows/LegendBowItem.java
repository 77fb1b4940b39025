package de.belvira.legendmod.core.custombows;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.item.BowItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * A bow that shoots the arrow entity its subclass makes in createArrow. Drawing starts when the
 * holder has ammo (or is creative); releasing shoots with a power that grows with the draw time and
 * uses up one arrow unless the holder is creative.
 */
public class LegendBowItem extends BowItem {
    public LegendBowItem(Item.Properties properties) {
        super(properties);
    }

    /** The arrow to shoot for the given ammo; subclasses pick their own kind. */
    protected AbstractArrowEntity createArrow(World world, ItemStack stack, PlayerEntity plr) {
        return new ArrowEntity(world, plr);
    }

    /** The first stack that the ammo predicate accepts: off hand, main hand, then the inventory. */
    private ItemStack findAmmo(PlayerEntity player) {
        Predicate<ItemStack> isAmmo = func_220004_b();
        if (isAmmo.test(player.func_184592_cb())) {
            return player.func_184592_cb();
        }
        if (isAmmo.test(player.func_184614_ca())) {
            return player.func_184614_ca();
        }
        List<ItemStack> main = player.field_71071_by.field_70462_a;
        for (ItemStack stack : main) {
            if (!stack.func_190926_b() && isAmmo.test(stack)) {
                return stack;
            }
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public void func_77615_a(ItemStack stack, World world, LivingEntity entity, int timeLeft) {
        if (!(entity instanceof PlayerEntity)) {
            return;
        }
        PlayerEntity player = (PlayerEntity) entity;
        boolean creative = player.field_71075_bZ.field_75098_d;
        ItemStack ammo = findAmmo(player);
        if (ammo.func_190926_b() && !creative) {
            return;
        }
        // Full power after 20 ticks of drawing; a draw shorter than about two ticks shoots nothing.
        float seconds = (func_77626_a(stack) - timeLeft) / 20.0F;
        float power = Math.min((seconds * seconds + seconds * 2.0F) / 3.0F, 1.0F);
        if (power < 0.1F) {
            return;
        }
        if (!world.field_72995_K) {
            AbstractArrowEntity arrow = createArrow(world, ammo, player);
            arrow.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0F, power * 3.0F, 1.0F);
            world.func_217376_c(arrow);
        }
        if (!creative) {
            ammo.func_190918_g(1);
        }
    }
}
