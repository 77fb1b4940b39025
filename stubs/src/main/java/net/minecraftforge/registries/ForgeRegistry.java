// Stand-in for Forge's ForgeRegistry: not the game; keeps its entries in the order given.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final String name;
    private final Class<?> superType;
    private final List<V> entries = new ArrayList<>();

    public ForgeRegistry(String name, Class<?> superType) {
        this.name = name;
        this.superType = superType;
    }

    @Override
    public void register(V value) {
        // Appends without checks, whereas Forge rejects an entry with a null or duplicate registry
        // name.
        entries.add(value);
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableList(entries);
    }

    public String getName() {
        return name;
    }

    public Class<?> getRegistrySuperType() {
        return superType;
    }
}
