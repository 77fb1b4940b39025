// Stand-in for Minecraft's Inventory: not the game; only what this mod calls.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.items.ItemHandlerHelper;

public class Inventory implements IInventory {
    private final NonNullList<ItemStack> items;

    public Inventory(ItemStack... stacks) {
        items = NonNullList.func_191196_a();
        for (ItemStack stack : stacks) {
            items.add(stack == null ? ItemStack.field_190927_a : stack);
        }
    }

    public int func_70302_i_() {
        return items.size();
    }

    public ItemStack func_70301_a(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : ItemStack.field_190927_a;
    }

    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = func_70301_a(index);
        if (stack.func_190926_b() || count <= 0) {
            return ItemStack.field_190927_a;
        }
        ItemStack taken = ItemHandlerHelper.copyStackWithSize(stack, Math.min(count, stack.func_190916_E()));
        stack.func_190918_g(taken.func_190916_E());
        func_70296_d();
        return taken;
    }

    /**
     * Unlike the game's Inventory, this stub never cuts an oversized stack down to the stack limit
     * of 64.
     */
    public void func_70299_a(int index, ItemStack stack) {
        items.set(index, stack);
        func_70296_d();
    }

    /**
     * Empty in this stub; the game's Inventory tells its listeners here.
     */
    public void func_70296_d() {
    }
}
