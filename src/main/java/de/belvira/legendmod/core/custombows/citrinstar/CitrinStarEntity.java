/*
 * A thrown projectile that, on hitting a living entity, changes some of the status effects on it
 * and its fire state. Four pairs of effects are checked in a fixed order. In each pair, a present
 * effect is removed and replaced by its partner, which keeps the old amplifier and gets the old
 * duration capped at MAX_DURATION. The else-if in each pair means the reverse swap is tried only
 * when the first effect is absent, so one hit swaps each pair at most once. Fire handling runs
 * last and follows the same one-way pattern, converting between the fire timer and a tick-based
 * effect duration.
 */
package de.belvira.legendmod.core.custombows.citrinstar;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.SnowballEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.world.World;

public class CitrinStarEntity extends SnowballEntity {
  /**
   * The cap in ticks for every effect this projectile applies. 200 equals FIRE_LIMIT times
   * TICKS_PER_SECOND, so both fire branches give the same value at the boundary.
   */
  private static final int MAX_DURATION = 200;
  /**
   * The cap on the fire timer read from a burning target, and the value passed to func_70015_d
   * when the effect being converted is long. 10 times 20 gives 200, which matches MAX_DURATION.
   */
  private static final int FIRE_LIMIT = 10;
  private static final int TICKS_PER_SECOND = 20;

  public CitrinStarEntity(World worldIn, LivingEntity throwerIn) {
    super(worldIn, throwerIn);
    EffectInstance e = new EffectInstance(Effects.field_76428_l, MAX_DURATION, 1);
  }

  /**
   * These helpers take booleans encoded as 1 or 0. isGreater is strict, so a duration of exactly
   * 200 takes the uncapped branch, which gives the same 200 anyway.
   */
  private static boolean isNonZero(int paramInt) {
    return (paramInt != 0);
  }
  
  private static boolean isGreater(int paramInt1, int paramInt2) {
    return (paramInt1 > paramInt2);
  }
  
  private static boolean isEqual(int paramInt1, int paramInt2) {
    return (paramInt1 == paramInt2);
  }
  
  // Swaps each effect on the hit entity for its counterpart, keeping the amplifier and capping the duration.
  @Override
  protected void func_213868_a(EntityRayTraceResult entityRayTraceResult) {
    // The superclass hit handling runs first, and then the effect changes are applied on top of
    // it.
    super.func_213868_a(entityRayTraceResult);
    Entity entity = entityRayTraceResult.func_216348_a();
    // i is 1 only for a LivingEntity, and every cast below depends on this guard.
    int i = isNonZero(entity instanceof LivingEntity ? 1 : 0) ? 1 : 0;
    if (isEqual(i, 1)) {
      if (isNonZero(((LivingEntity)entity).func_70644_a(Effects.field_76440_q) ? 1 : 0)) {
        // The amplifier and duration are read before func_195063_d removes the effect, because the
        // removed instance is not read again.
        EffectInstance effectInstance = ((LivingEntity)entity).func_70660_b(Effects.field_76440_q);
        int amplifier = effectInstance.func_76458_c();
        int duration = effectInstance.func_76459_b();
        ((LivingEntity)entity).func_195063_d(Effects.field_76440_q);
        // With a duration of 600, the new effect gets 200. With 150, it keeps 150.
        if (isGreater(duration, MAX_DURATION)) {
          ((LivingEntity)entity).func_195064_c(new EffectInstance(Effects.field_76439_r, MAX_DURATION, amplifier));
        } else {
          ((LivingEntity)entity).func_195064_c(new EffectInstance(Effects.field_76439_r, duration, amplifier));
        } 
      } else if (isNonZero(((LivingEntity)entity).func_70644_a(Effects.field_76439_r) ? 1 : 0)) {
        EffectInstance effectInstance = ((LivingEntity)entity).func_70660_b(Effects.field_76439_r);
        int amplifier = effectInstance.func_76458_c();
        int duration = effectInstance.func_76459_b();
        ((LivingEntity)entity).func_195063_d(Effects.field_76439_r);
        if (isGreater(duration, MAX_DURATION)) {
          ((LivingEntity)entity).func_195064_c(new EffectInstance(Effects.field_76440_q, MAX_DURATION, amplifier));
        } else {
          ((LivingEntity)entity).func_195064_c(new EffectInstance(Effects.field_76440_q, duration, amplifier));
        } 
      } 
      // The second pair is checked whether or not the first pair matched, so one hit can change
      // several pairs.
      if (isNonZero(((LivingEntity)entity).func_70644_a(Effects.field_76436_u) ? 1 : 0)) {
        EffectInstance effectInstance = ((LivingEntity)entity).func_70660_b(Effects.field_76436_u);
        int amplifier = effectInstance.func_76458_c();
        int duration = effectInstance.func_76459_b();
        ((LivingEntity)entity).func_195063_d(Effects.field_76436_u);
        if (isGreater(duration, MAX_DURATION)) {
          ((LivingEntity)entity).func_195064_c(new EffectInstance(Effects.field_76428_l, MAX_DURATION, amplifier));
        } else {
          ((LivingEntity)entity).func_195064_c(new EffectInstance(Effects.field_76428_l, duration, amplifier));
        } 
      } else if (isNonZero(((LivingEntity)entity).func_70644_a(Effects.field_76428_l) ? 1 : 0)) {
        EffectInstance effectInstance = ((LivingEntity)entity).func_70660_b(Effects.field_76428_l);
        int amplifier = effectInstance.func_76458_c();
        int duration = effectInstance.func_76459_b();
        ((LivingEntity)entity).func_195063_d(Effects.field_76428_l);
        if (isGreater(duration, MAX_DURATION)) {
          ((LivingEntity)entity).func_195064_c(new EffectInstance(Effects.field_76436_u, MAX_DURATION, amplifier));
        } else {
          ((LivingEntity)entity).func_195064_c(new EffectInstance(Effects.field_76436_u, duration, amplifier));
        } 
      } 
      // The third pair uses the same read, remove, clamp and add steps as the pairs above.
      if (isNonZero(((LivingEntity)entity).func_70644_a(Effects.field_76437_t) ? 1 : 0)) {
        EffectInstance effectInstance = ((LivingEntity)entity).func_70660_b(Effects.field_76437_t);
        int amplifier = effectInstance.func_76458_c();
        int duration = effectInstance.func_76459_b();
        ((LivingEntity)entity).func_195063_d(Effects.field_76437_t);
        if (isGreater(duration, MAX_DURATION)) {
          ((LivingEntity)entity).func_195064_c(new EffectInstance(Effects.field_76420_g, MAX_DURATION, amplifier));
        } else {
          ((LivingEntity)entity).func_195064_c(new EffectInstance(Effects.field_76420_g, duration, amplifier));
        } 
      } else if (isNonZero(((LivingEntity)entity).func_70644_a(Effects.field_76420_g) ? 1 : 0)) {
        EffectInstance effectInstance = ((LivingEntity)entity).func_70660_b(Effects.field_76420_g);
        int amplifier = effectInstance.func_76458_c();
        int duration = effectInstance.func_76459_b();
        ((LivingEntity)entity).func_195063_d(Effects.field_76420_g);
        if (isGreater(duration, MAX_DURATION)) {
          ((LivingEntity)entity).func_195064_c(new EffectInstance(Effects.field_76437_t, MAX_DURATION, amplifier));
        } else {
          ((LivingEntity)entity).func_195064_c(new EffectInstance(Effects.field_76437_t, duration, amplifier));
        } 
      } 
      // The fourth pair works the same way, and it runs before the fire check.
      if (isNonZero(((LivingEntity)entity).func_70644_a(Effects.field_76421_d) ? 1 : 0)) {
        EffectInstance effectInstance = ((LivingEntity)entity).func_70660_b(Effects.field_76421_d);
        int amplifier = effectInstance.func_76458_c();
        int duration = effectInstance.func_76459_b();
        ((LivingEntity)entity).func_195063_d(Effects.field_76421_d);
        if (isGreater(duration, MAX_DURATION)) {
          ((LivingEntity)entity).func_195064_c(new EffectInstance(Effects.field_76424_c, MAX_DURATION, amplifier));
        } else {
          ((LivingEntity)entity).func_195064_c(new EffectInstance(Effects.field_76424_c, duration, amplifier));
        } 
      } else if (isNonZero(((LivingEntity)entity).func_70644_a(Effects.field_76424_c) ? 1 : 0)) {
        EffectInstance effectInstance = ((LivingEntity)entity).func_70660_b(Effects.field_76424_c);
        int amplifier = effectInstance.func_76458_c();
        int duration = effectInstance.func_76459_b();
        ((LivingEntity)entity).func_195063_d(Effects.field_76424_c);
        if (isGreater(duration, MAX_DURATION)) {
          ((LivingEntity)entity).func_195064_c(new EffectInstance(Effects.field_76421_d, MAX_DURATION, amplifier));
        } else {
          ((LivingEntity)entity).func_195064_c(new EffectInstance(Effects.field_76421_d, duration, amplifier));
        } 
      } 
      // Burning targets are extinguished and get fire resistance; fire-resistant targets are set on fire.
      if (isNonZero(((LivingEntity)entity).func_70027_ad() ? 1 : 0)) {
        // The fire timer is read before func_70066_B runs, so the new effect's length comes from
        // the timer as it was at the moment of the hit.
        int fireTimer = entity.func_223314_ad();
        entity.func_70066_B();
        // The timer is converted to ticks at 20 per second. A timer of 5 gives 100 ticks, and a
        // timer of 30 is capped to 200.
        if (isGreater(fireTimer, FIRE_LIMIT)) {
          ((LivingEntity)entity).func_195064_c(new EffectInstance(Effects.field_76426_n, MAX_DURATION, 0));
        } else {
          ((LivingEntity)entity).func_195064_c(new EffectInstance(Effects.field_76426_n, fireTimer * TICKS_PER_SECOND, 0));
        } 
      } else if (isNonZero(((LivingEntity)entity).func_70644_a(Effects.field_76426_n) ? 1 : 0)) {
        // This branch is reached only when the target is not burning, so one hit never both puts
        // out a fire and starts one.
        EffectInstance effectInstance = ((LivingEntity)entity).func_70660_b(Effects.field_76426_n);
        int amplifier = effectInstance.func_76458_c();
        int duration = effectInstance.func_76459_b();
        ((LivingEntity)entity).func_195063_d(Effects.field_76426_n);
        // The duration is converted to seconds by integer division. 150 ticks gives 7, because the
        // remainder is dropped, and anything over 200 gives FIRE_LIMIT, which is 10.
        if (isGreater(duration, MAX_DURATION)) {
          ((LivingEntity)entity).func_70015_d(FIRE_LIMIT);
        } else {
          ((LivingEntity)entity).func_70015_d(duration / TICKS_PER_SECOND);
        } 
      } 
    } 
  }
}
