// Stand-in for Minecraft's EnderPearlEntity: not the game; only what this mod calls.
package net.minecraft.entity.item;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

/** A thrown ender pearl. */
public class EnderPearlEntity extends net.minecraft.entity.projectile.ProjectileItemEntity {
    public EnderPearlEntity(World world, LivingEntity thrower) {
        super(world, thrower);
    }
}
