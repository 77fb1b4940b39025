// Stand-in for Forge's ForgeRegistryEntry: not the game; only what this mod calls.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModLauncher;

/** Holds the entry's registry name as given; a null or blank name is kept as it is. */
public abstract class ForgeRegistryEntry<V extends IForgeRegistryEntry<V>> implements IForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    @Override
    public final V setRegistryName(ResourceLocation name) {
        this.registryName = name;
        return (V) this;
    }

    /** A name without a namespace takes the loading mod's, as Forge gives it. */
    public final V setRegistryName(String name) {
        return setRegistryName(name == null || name.indexOf(':') >= 0 ? new ResourceLocation(name) : new ResourceLocation(ModLauncher.modId, name));
    }

    @Override
    public final ResourceLocation getRegistryName() {
        return registryName;
    }
}
