// Stand-in for Minecraft's ProjectileItemEntity: not the game; only what this mod calls.
package net.minecraft.entity.projectile;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** A thrown thing that shows an item (snowball, pearl, star). */
public abstract class ProjectileItemEntity extends ProjectileEntity {
    private ItemStack item = ItemStack.field_190927_a;

    protected ProjectileItemEntity(World world, LivingEntity thrower) {
        super(world, thrower);
    }

    /** Shows a copy of one of the stack's items. */
    public void func_213884_b(ItemStack stack) {
        item = stack.func_77946_l();
        item.func_190920_e(1);
    }

}
