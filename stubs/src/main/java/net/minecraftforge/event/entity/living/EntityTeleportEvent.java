// Stand-in for Forge's EntityTeleportEvent: not the game; only what this mod calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EnderPearlEntity;
import net.minecraftforge.event.entity.EntityEvent;

/** An entity is about to teleport. */
public class EntityTeleportEvent extends EntityEvent {
    public EntityTeleportEvent(Entity entity) {
        super(entity);
    }

    /** A thrown ender pearl lands and teleports its thrower; the poster deals the damage read back. */
    public static class EnderPearl extends EntityTeleportEvent {
        private final EnderPearlEntity pearlEntity;
        private float attackDamage;

        public EnderPearl(Entity thrower, EnderPearlEntity pearlEntity, float attackDamage) {
            super(thrower);
            this.pearlEntity = pearlEntity;
            this.attackDamage = attackDamage;
        }

        public EnderPearlEntity getPearlEntity() {
            return pearlEntity;
        }

        public float getAttackDamage() {
            return attackDamage;
        }

        public void setAttackDamage(float attackDamage) {
            this.attackDamage = attackDamage;
        }
    }
}
