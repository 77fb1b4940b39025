// Stand-in for Minecraft's SnowballEntity: not the game; only what this mod calls.
package net.minecraft.entity.projectile;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/** A thrown snowball: a hit entity takes 0 damage from it, and it is gone after any hit (on the server). */
public class SnowballEntity extends ProjectileItemEntity {
    public SnowballEntity(World world, LivingEntity thrower) {
        super(world, thrower);
    }

    @Override
    protected void func_213868_a(EntityRayTraceResult result) {
        super.func_213868_a(result);
        result.func_216348_a().func_70097_a(DamageSource.func_76356_a(this, func_234616_v_()), 0.0F);
    }

    @Override
    public void func_70227_a(RayTraceResult result) {
        super.func_70227_a(result);
        if (!field_70170_p.field_72995_K) {
            func_70106_X();
        }
    }
}
