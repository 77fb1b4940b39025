// Stand-in for Minecraft's EntityRayTraceResult: not the game; only what this mod calls.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

/** A hit on an entity, at the entity's position. */
public class EntityRayTraceResult extends RayTraceResult {
    private final Entity entity;

    public EntityRayTraceResult(Entity entity) {
        super(entity.func_213303_ch());
        this.entity = entity;
    }

    public Entity func_216348_a() {
        return entity;
    }
}
