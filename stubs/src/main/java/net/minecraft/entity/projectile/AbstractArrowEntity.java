// Stand-in for Minecraft's AbstractArrowEntity: not the game; only what this mod calls.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/**
 * An arrow: base damage (times its speed on a hit), whether it sticks in the ground, and who may pick it up.
 * A player's arrow may be picked up (a creative player's only by creative players).
 */
public abstract class AbstractArrowEntity extends ProjectileEntity {
    public PickupStatus field_70251_a = PickupStatus.DISALLOWED;
    protected boolean field_70254_i;
    private double damage = 2.0D;

    protected AbstractArrowEntity(World world, LivingEntity shooter) {
        super(world, shooter);
        if (shooter instanceof PlayerEntity) {
            field_70251_a = ((PlayerEntity) shooter).field_71075_bZ.field_75098_d ? PickupStatus.CREATIVE_ONLY : PickupStatus.ALLOWED;
        }
    }

    /** A block hit: the arrow stops and sticks in the ground. */
    @Override
    public void func_70227_a(RayTraceResult result) {
        super.func_70227_a(result);
        if (result instanceof BlockRayTraceResult) {
            func_213293_j(0.0D, 0.0D, 0.0D);
            field_70254_i = true;
        }
    }

    /**
     * An entity hit: damage of base damage times speed (rounded up) from the arrow and its shooter, a burning
     * arrow sets the target burning for 5 seconds; if the damage went through, a living target gets
     * func_184548_a. Then the arrow is gone.
     */
    @Override
    protected void func_213868_a(EntityRayTraceResult result) {
        super.func_213868_a(result);
        Entity target = result.func_216348_a();
        Entity shooter = func_234616_v_();
        int amount = (int) Math.ceil(func_213322_ci().func_72433_c() * damage);
        if (func_70027_ad()) {
            target.func_70015_d(5);
        }
        if (target.func_70097_a(DamageSource.func_76353_a(this, shooter == null ? this : shooter), (float) amount)
                && target instanceof LivingEntity) {
            func_184548_a((LivingEntity) target);
        }
        func_70106_X();
    }

    /** What an arrow adds to a living entity it hurt; plain arrows add nothing. */
    protected void func_184548_a(LivingEntity living) {
    }

    /** The item a player gets for picking this arrow up. */
    protected abstract ItemStack func_184550_j();

    /** A player touching the arrow stuck in the ground picks it up, if allowed; then it is gone. */
    @Override
    public void func_70100_b_(PlayerEntity player) {
        if (field_70170_p.field_72995_K || !field_70254_i) {
            return;
        }
        boolean pickedUp = field_70251_a == PickupStatus.ALLOWED && player.field_71071_by.func_70441_a(func_184550_j())
                || field_70251_a == PickupStatus.CREATIVE_ONLY && player.field_71075_bZ.field_75098_d;
        if (pickedUp) {
            func_70106_X();
        }
    }

    public enum PickupStatus {
        DISALLOWED,
        ALLOWED,
        CREATIVE_ONLY
    }
}
