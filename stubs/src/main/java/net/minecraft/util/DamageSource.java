// Stand-in for Minecraft's DamageSource: not the game; only what this mod calls.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

/** What hurt an entity: a type name, flags, and the entities behind it (direct and true source). */
public class DamageSource {
    public static final DamageSource field_76372_a = new DamageSource("inFire").setFire();
    public static final DamageSource field_76370_b = new DamageSource("onFire").setFire().bypassArmour();
    public static final DamageSource field_76371_c = new DamageSource("lava").setFire();
    public static final DamageSource field_190095_e = new DamageSource("hotFloor").setFire();
    public static final DamageSource field_76379_h = new DamageSource("fall").bypassArmour();
    public static final DamageSource field_76376_m = new DamageSource("magic").bypassArmour().func_82726_p();
    public static final DamageSource field_82727_n = new DamageSource("wither").bypassArmour();

    private final String damageType;
    private final Entity immediateSource;
    private final Entity trueSource;
    private boolean fire;
    private boolean magic;
    private boolean projectile;
    private boolean unblockable;

    public DamageSource(String damageType) {
        this(damageType, null, null);
    }

    private DamageSource(String damageType, @Nullable Entity immediateSource, @Nullable Entity trueSource) {
        this.damageType = damageType;
        this.immediateSource = immediateSource;
        this.trueSource = trueSource;
    }

    /** A mob's melee hit. */
    public static DamageSource func_76358_a(LivingEntity mob) {
        return new DamageSource("mob", mob, mob);
    }

    /** A player's melee hit. */
    public static DamageSource func_76365_a(PlayerEntity player) {
        return new DamageSource("player", player, player);
    }

    /** An arrow, shot by shooter (may be null). */
    public static DamageSource func_76353_a(Entity arrow, @Nullable Entity shooter) {
        DamageSource source = new DamageSource("arrow", arrow, shooter);
        source.projectile = true;
        return source;
    }

    /** A thrown thing (snowball, star), thrown by thrower (may be null). */
    public static DamageSource func_76356_a(Entity thrown, @Nullable Entity thrower) {
        DamageSource source = new DamageSource("thrown", thrown, thrower);
        source.projectile = true;
        return source;
    }

    private DamageSource setFire() {
        fire = true;
        return this;
    }

    private DamageSource bypassArmour() {
        unblockable = true;
        return this;
    }

    public DamageSource func_82726_p() {
        magic = true;
        return this;
    }

    public String func_76355_l() {
        return damageType;
    }

    @Nullable
    public Entity func_76364_f() {
        return immediateSource;
    }

    @Nullable
    public Entity func_76346_g() {
        return trueSource;
    }

    public boolean func_76347_k() {
        return fire;
    }

    /** Whether the damage goes past armour (it does not wear it). */
    public boolean func_76363_c() {
        return unblockable;
    }

    public boolean func_82725_o() {
        return magic;
    }

    public boolean func_76352_a() {
        return projectile;
    }
}
