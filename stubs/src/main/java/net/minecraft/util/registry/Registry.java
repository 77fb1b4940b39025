// Stand-in for Minecraft's Registry: not the game; only what this mod calls.
package net.minecraft.util.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.util.ResourceLocation;

/** Entries in the order registered, each with the name it was given (kept as is, may be blank). */
public class Registry<T> {
    /** Recipe types. */
    public static final Registry<IRecipeType<?>> field_218367_H = new Registry<>();

    private final List<ResourceLocation> names = new ArrayList<>();
    private final List<T> entries = new ArrayList<>();

    public static <V, T extends V> T func_218322_a(Registry<V> registry, ResourceLocation name, T value) {
        registry.names.add(name);
        registry.entries.add(value);
        return value;
    }

    /** The first entry registered under an equal name, or null. */
    public T func_82594_a(ResourceLocation name) {
        for (int i = 0; i < names.size(); i++) {
            if (Objects.equals(names.get(i), name)) {
                return entries.get(i);
            }
        }
        return null;
    }

    /** The name the entry was registered under, or null. */
    public ResourceLocation func_177774_c(T value) {
        int index = entries.indexOf(value);
        return index < 0 ? null : names.get(index);
    }
}
