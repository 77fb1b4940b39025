// Stand-in for Forge's RegistryObject: not the game; only what this mod calls.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** Holds the entry once its registry has been filled; null before. */
public final class RegistryObject<T extends IForgeRegistryEntry<? super T>> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    public RegistryObject(ResourceLocation id) {
        this.id = id;
    }

    public ResourceLocation getId() {
        return id;
    }

    @Override
    public T get() {
        return value;
    }

    @SuppressWarnings("unchecked")
    public void updateReference(Object entry) {
        this.value = (T) entry;
    }
}
