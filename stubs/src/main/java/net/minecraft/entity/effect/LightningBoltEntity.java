// Stand-in for Minecraft's LightningBoltEntity: not the game; only what this mod calls.
package net.minecraft.entity.effect;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/** A lightning bolt; an effect-only bolt would set no fires and hurt no one. */
public class LightningBoltEntity extends net.minecraft.entity.Entity {
    private boolean effectOnly;

    public LightningBoltEntity(EntityType<? extends LightningBoltEntity> type, World world) {
        super(world);
    }

    public void func_233623_a_(boolean effectOnly) {
        this.effectOnly = effectOnly;
    }

}
