// Stand-in for Forge's ForgeRegistryEntry: not the game; only what this mod calls.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

/** Holds the entry's registry name as given; a null or blank name is kept as it is. */
public abstract class ForgeRegistryEntry<V extends IForgeRegistryEntry<V>> implements IForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    @Override
    public final V setRegistryName(ResourceLocation name) {
        this.registryName = name;
        return (V) this;
    }

    public final V setRegistryName(String name) {
        return setRegistryName(new ResourceLocation(name));
    }

    @Override
    public final ResourceLocation getRegistryName() {
        return registryName;
    }
}
