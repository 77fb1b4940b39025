// Stand-in for Minecraft's ProjectileEntity: not the game; only what this mod calls.
package net.minecraft.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/** Something shot or thrown by an owner; it starts at the owner and is told what it hit. */
public abstract class ProjectileEntity extends Entity {
    private Entity owner;

    protected ProjectileEntity(World world, @Nullable LivingEntity shooter) {
        super(world);
        this.owner = shooter;
        if (shooter != null) {
            func_70107_b(shooter.func_213303_ch().func_82615_a(), shooter.func_213303_ch().func_82617_b(), shooter.func_213303_ch().func_82616_c());
        }
    }

    @Nullable
    public Entity func_234616_v_() {
        return owner;
    }

    /**
     * Sets off in the direction the angles (degrees) give, at the velocity, taking on the shooter's motion
     * (its vertical motion only while it is in the air). The stand-in adds no random spread.
     */
    public void func_234612_a_(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
        double p = Math.toRadians(pitch);
        double y = Math.toRadians(yaw);
        double dx = -Math.sin(y) * Math.cos(p);
        double dy = -Math.sin(Math.toRadians(pitch + pitchOffset));
        double dz = Math.cos(y) * Math.cos(p);
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        double sy = shooter.func_233570_aj_() ? 0.0D : shooter.func_213322_ci().func_82617_b();
        func_213293_j(dx / length * velocity + shooter.func_213322_ci().func_82615_a(),
                dy / length * velocity + sy,
                dz / length * velocity + shooter.func_213322_ci().func_82616_c());
    }

    /** The flight hit something (the game finds it while moving; tests hand it over). */
    public void func_70227_a(RayTraceResult result) {
        if (result instanceof EntityRayTraceResult) {
            func_213868_a((EntityRayTraceResult) result);
        }
    }

    /** The flight hit an entity; plain projectiles do nothing to it. */
    protected void func_213868_a(EntityRayTraceResult result) {
    }
}
