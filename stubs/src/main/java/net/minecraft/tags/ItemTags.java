// Stand-in for Minecraft's ItemTags: not the game; only what this mod calls.
package net.minecraft.tags;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class ItemTags {
    /** A tag "namespace:path" holding the registered items whose names data/namespace/tags/items/path.json lists. */
    public static ITag.INamedTag<Item> func_199901_a(String id) {
        return new Named(new ResourceLocation(id));
    }

    /** Reads its data file from the class path on first use; without one it is empty. */
    private static final class Named implements ITag.INamedTag<Item> {
        private final ResourceLocation id;
        private Set<ResourceLocation> names;

        Named(ResourceLocation id) {
            this.id = id;
        }

        @Override
        public boolean func_230235_a_(Item item) {
            if (names == null) {
                names = read();
            }
            return names.contains(item.getRegistryName());
        }

        private Set<ResourceLocation> read() {
            Set<ResourceLocation> read = new HashSet<>();
            String[] parts = id.toString().split(":", 2);
            String file = "data/" + parts[0] + "/tags/items/" + parts[1] + ".json";
            try (InputStream in = ItemTags.class.getClassLoader().getResourceAsStream(file)) {
                if (in != null) {
                    JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    for (JsonElement value : json.getAsJsonArray("values")) {
                        read.add(new ResourceLocation(value.getAsString()));
                    }
                }
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            return read;
        }
    }
}
