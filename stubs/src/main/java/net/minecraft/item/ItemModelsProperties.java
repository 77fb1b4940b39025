// Stand-in for Minecraft's ItemModelsProperties: not the game; only what this mod calls.
package net.minecraft.item;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/** The model properties registered per item, in order (names may be missing, so they are not keys). */
public class ItemModelsProperties {
    private static final Map<Item, List<Map.Entry<ResourceLocation, IItemPropertyGetter>>> PROPERTIES = new HashMap<>();

    public static void func_239418_a_(Item item, ResourceLocation name, IItemPropertyGetter getter) {
        PROPERTIES.computeIfAbsent(item, key -> new ArrayList<>()).add(new AbstractMap.SimpleImmutableEntry<>(name, getter));
    }

    /** The stand-in's record: the item's properties in the order they were registered. */
    public static List<Map.Entry<ResourceLocation, IItemPropertyGetter>> getAll(Item item) {
        return Collections.unmodifiableList(PROPERTIES.getOrDefault(item, Collections.emptyList()));
    }
}
