// Stand-in for Forge's IForgeRegistry: not the game; only what this mod calls.
package net.minecraftforge.registries;

import java.util.Collection;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> {
    void register(V value);

    Collection<V> getValues();
}
