// Stand-in for Minecraft's ItemTags: not the game; only what this mod calls.
package net.minecraft.tags;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class ItemTags {
    /**
     * A tag holding the registered items whose names data/namespace/tags/items/path.json lists; without that
     * file, the items that the defaults give when the tag is first asked.
     */
    public static ITag.INamedTag<Item> createOptional(ResourceLocation id, Set<Supplier<Item>> defaults) {
        return new Named(id, defaults);
    }

    /** Reads its data file from the class path on first use. */
    private static final class Named implements ITag.INamedTag<Item> {
        private final ResourceLocation id;
        private final Set<Supplier<Item>> defaults;
        private Set<ResourceLocation> names;
        private Set<Item> items;

        Named(ResourceLocation id, Set<Supplier<Item>> defaults) {
            this.id = id;
            this.defaults = defaults;
        }

        @Override
        public boolean func_230235_a_(Item item) {
            if (names == null && items == null) {
                names = read();
                if (names == null) {
                    items = new HashSet<>();
                    for (Supplier<Item> supplier : defaults) {
                        items.add(supplier.get());
                    }
                }
            }
            return names != null ? names.contains(item.getRegistryName()) : items.contains(item);
        }

        /** The names the data file lists, or null when there is no file. */
        private Set<ResourceLocation> read() {
            String[] parts = id.toString().split(":", 2);
            String file = "data/" + parts[0] + "/tags/items/" + parts[1] + ".json";
            try (InputStream in = ItemTags.class.getClassLoader().getResourceAsStream(file)) {
                if (in == null) {
                    return null;
                }
                Set<ResourceLocation> read = new HashSet<>();
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (JsonElement value : json.getAsJsonArray("values")) {
                    read.add(new ResourceLocation(value.getAsString()));
                }
                return read;
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
    }
}
