// Stand-in for Minecraft's FireworkRocketEntity: not the game; only what this mod calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** A firework rocket in flight, shot from the given point; it explodes in nothing here. */
public class FireworkRocketEntity extends ProjectileEntity {
    public FireworkRocketEntity(World world, ItemStack stack, Entity shooter, double x, double y, double z, boolean shotAtAngle) {
        super(world, shooter instanceof LivingEntity ? (LivingEntity) shooter : null);
        func_70107_b(x, y, z);
    }
}
