// Stand-in for Minecraft's Entity: not the game; only what this mod calls.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * A thing in a world: position, motion, rotation, fall distance, on-ground, sneaking, sprinting, fire ticks,
 * tags, UUID, passengers and whether it was removed.
 */
public abstract class Entity {
    public World field_70170_p;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70143_R;
    public int field_70173_aa;
    protected boolean field_70171_ac;
    private final UUID uuid = UUID.randomUUID();
    private final Set<String> tags = new HashSet<>();
    private final List<Entity> passengers = new ArrayList<>();
    private Entity ridingEntity;
    private Vector3d position = Vector3d.field_186680_a;
    private Vector3d motion = Vector3d.field_186680_a;
    private boolean onGround;
    private boolean sneaking;
    private boolean sprinting;
    private boolean removed;
    private int fire;

    protected Entity(World world) {
        this.field_70170_p = world;
    }

    public World func_130014_f_() {
        return field_70170_p;
    }

    public UUID func_110124_au() {
        return uuid;
    }

    public Set<String> func_184216_O() {
        return tags;
    }

    public void func_70107_b(double x, double y, double z) {
        position = new Vector3d(x, y, z);
    }

    public Vector3d func_213303_ch() {
        return position;
    }

    public BlockPos func_233580_cy_() {
        return new BlockPos(position.func_82615_a(), position.func_82617_b(), position.func_82616_c());
    }

    public Vector3d func_213322_ci() {
        return motion;
    }

    public void func_213293_j(double x, double y, double z) {
        motion = new Vector3d(x, y, z);
    }

    public boolean func_233570_aj_() {
        return onGround;
    }

    public void func_230245_c_(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean func_70090_H() {
        return field_70171_ac;
    }

    public boolean func_225608_bj_() {
        return sneaking;
    }

    public void func_226284_e_(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean func_70051_ag() {
        return sprinting;
    }

    public boolean func_184218_aH() {
        return ridingEntity != null;
    }

    /** Sets on fire for the given seconds, unless it already burns longer. */
    public void func_70015_d(int seconds) {
        fire = Math.max(fire, seconds * 20);
    }

    public int func_223314_ad() {
        return fire;
    }

    public boolean func_70027_ad() {
        return fire > 0;
    }

    public void func_70066_B() {
        fire = 0;
    }

    public boolean func_70089_S() {
        return !removed;
    }

    public void func_70106_X() {
        removed = true;
    }

    /** Plain entities take no damage. */
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    /** A player walked into this entity; plain entities do nothing. */
    public void func_70100_b_(PlayerEntity player) {
    }

    protected SoundCategory func_184176_by() {
        return SoundCategory.NEUTRAL;
    }

    /** Plays the sound at this entity (the world records it). */
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        field_70170_p.func_184148_a(null, position.func_82615_a(), position.func_82617_b(), position.func_82616_c(), sound, func_184176_by(), volume, pitch);
    }

    /** One tick: age, and burning (1 damage each second, on the server). */
    public void func_70071_h_() {
        field_70173_aa++;
        if (fire > 0) {
            if (fire % 20 == 0 && !field_70170_p.field_72995_K) {
                func_70097_a(DamageSource.field_76370_b, 1.0F);
            }
            fire--;
        }
    }
}
