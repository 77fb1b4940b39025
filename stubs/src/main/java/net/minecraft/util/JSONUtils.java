// Stand-in for Minecraft's JSONUtils: not the game; only what this mod calls.
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class JSONUtils {
    /** The member named key, which must be a JSON object. */
    public static JsonObject func_152754_s(JsonObject json, String key) {
        JsonElement element = key == null ? null : json.get(key);
        if (element == null || !element.isJsonObject()) {
            throw new JsonSyntaxException("Missing " + key + ", expected to find a JsonObject");
        }
        return element.getAsJsonObject();
    }
}
