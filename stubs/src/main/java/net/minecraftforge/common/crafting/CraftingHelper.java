// Stand-in for Forge's CraftingHelper: not the game; only what this mod calls.
package net.minecraftforge.common.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class CraftingHelper {
    /** A stack from {"item": name, "count": n}; the name is looked up among the registered items. The nbt flag is not used. */
    public static ItemStack getItemStack(JsonObject json, boolean readNBT) {
        JsonElement name = json.get("item");
        ResourceLocation id = new ResourceLocation(name == null ? null : name.getAsString());
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (id.equals(item.getRegistryName())) {
                JsonElement count = json.get("count");
                return new ItemStack(item, count == null ? 1 : count.getAsInt());
            }
        }
        throw new JsonSyntaxException("Unknown item '" + id + "'");
    }
}
