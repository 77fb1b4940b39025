// Stand-in for Minecraft's Ingredient: not the game; only what this mod calls.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonElement;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.IItemProvider;
import net.minecraftforge.common.crafting.CraftingHelper;

/** A recipe input: a stack matches when its item is one of the ingredient's items. */
public class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = items;
    }

    /** An ingredient of the given items. */
    public static Ingredient func_199804_a(IItemProvider... items) {
        List<Item> list = new ArrayList<>();
        for (IItemProvider item : items) {
            list.add(item.func_199767_j());
        }
        return new Ingredient(list);
    }

    /** From {"item": name} or an array of those (see CraftingHelper.getItemStack). */
    public static Ingredient func_199802_a(JsonElement json) {
        List<Item> list = new ArrayList<>();
        for (JsonElement element : json.isJsonArray() ? json.getAsJsonArray() : Collections.singletonList(json)) {
            list.add(CraftingHelper.getItemStack(element.getAsJsonObject(), false).func_77973_b());
        }
        return new Ingredient(list);
    }

    public static Ingredient func_199566_b(PacketBuffer buffer) {
        int size = buffer.readInt();
        List<Item> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(buffer.func_150791_c().func_77973_b());
        }
        return new Ingredient(list);
    }

    public void func_199564_a(PacketBuffer buffer) {
        buffer.writeInt(items.size());
        for (Item item : items) {
            buffer.writeItemStack(new ItemStack(item), false);
        }
    }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) {
            return false;
        }
        return items.isEmpty() ? stack.func_190926_b() : items.contains(stack.func_77973_b());
    }
}
