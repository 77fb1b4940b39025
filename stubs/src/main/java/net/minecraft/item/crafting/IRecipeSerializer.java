// Stand-in for Minecraft's IRecipeSerializer: not the game; only what this mod calls.
package net.minecraft.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;

/** Reads recipes of one kind from JSON and from the network buffer, and writes them to it. */
public interface IRecipeSerializer<T extends IRecipe<?>> extends net.minecraftforge.registries.IForgeRegistryEntry<IRecipeSerializer<?>> {
    T func_199425_a_(ResourceLocation id, JsonObject json);

    T func_199426_a_(ResourceLocation id, PacketBuffer buffer);

    void func_199427_a_(PacketBuffer buffer, T recipe);
}
