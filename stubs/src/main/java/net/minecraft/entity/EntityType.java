// Stand-in for Minecraft's EntityType: not the game; only what this mod calls.
package net.minecraft.entity;

import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.world.World;

/** A kind of entity, holding the factory that makes one in a world. */
public class EntityType<T extends Entity> extends net.minecraftforge.registries.ForgeRegistryEntry<EntityType<?>> {
    public static final EntityType<LightningBoltEntity> field_200728_aG = new EntityType<>(LightningBoltEntity::new);

    private final IFactory<T> factory;

    public EntityType(IFactory<T> factory) {
        this.factory = factory;
    }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }
}
