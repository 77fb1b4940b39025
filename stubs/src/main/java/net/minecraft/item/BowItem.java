// Stand-in for Minecraft's BowItem: not the game; only what this mod calls.
package net.minecraft.item;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

/** A bow: held in use, then released to shoot the first ammo the holder carries. */
public class BowItem extends Item {
    public BowItem(Item.Properties properties) {
        super(properties);
    }

    /** Which stacks the bow shoots. */
    public Predicate<ItemStack> func_220004_b() {
        return stack -> stack.func_77973_b() instanceof ArrowItem;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    /** Right-click: with ammo, or as a creative player, the holder starts drawing the bow; else it fails. */
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack bow = player.func_184586_b(hand);
        if (findAmmo(player).func_190926_b() && !player.field_71075_bZ.field_75098_d) {
            return ActionResult.func_226251_d_(bow);
        }
        player.func_184598_c(hand);
        return ActionResult.func_226248_a_(bow);
    }

    /**
     * Release: a player who drew for at least 2 ticks shoots an arrow made by the ammo's ArrowItem
     * (on the server side), with a speed growing to full after 20 ticks; one ammo is used unless creative.
     */
    @Override
    public void func_77615_a(ItemStack stack, World world, LivingEntity entity, int timeLeft) {
        if (!(entity instanceof PlayerEntity)) {
            return;
        }
        PlayerEntity player = (PlayerEntity) entity;
        boolean creative = player.field_71075_bZ.field_75098_d;
        ItemStack ammo = findAmmo(player);
        if (ammo.func_190926_b()) {
            if (!creative) {
                return;
            }
            ammo = new ItemStack(Items.field_151032_g);
        }
        float power = Math.min(1.0F, (func_77626_a(stack) - timeLeft) / 20.0F);
        if (power < 0.1F) {
            return;
        }
        if (!world.field_72995_K) {
            Item ammoItem = ammo.func_77973_b() instanceof ArrowItem ? ammo.func_77973_b() : Items.field_151032_g;
            AbstractArrowEntity arrow = ((ArrowItem) ammoItem).func_200887_a(world, ammo, player);
            arrow.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0F, power * 3.0F, 1.0F);
            world.func_217376_c(arrow);
        }
        if (!creative) {
            ammo.func_190918_g(1);
        }
    }

    /** Off hand, main hand, then the main inventory; EMPTY when none passes func_220004_b. */
    private ItemStack findAmmo(PlayerEntity player) {
        Predicate<ItemStack> isAmmo = func_220004_b();
        if (isAmmo.test(player.func_184592_cb())) {
            return player.func_184592_cb();
        }
        if (isAmmo.test(player.func_184614_ca())) {
            return player.func_184614_ca();
        }
        for (ItemStack carried : player.field_71071_by.field_70462_a) {
            if (isAmmo.test(carried)) {
                return carried;
            }
        }
        return ItemStack.field_190927_a;
    }
}
