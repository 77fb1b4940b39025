// Stand-in for Forge's RecipeWrapper: not the game; only what this mod calls.
package net.minecraftforge.items.wrapper;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;

/** An IInventory view on an item handler, for recipes that match against an inventory. */
public class RecipeWrapper implements net.minecraft.inventory.IInventory {
    protected final IItemHandlerModifiable inv;

    public RecipeWrapper(IItemHandlerModifiable inv) {
        this.inv = inv;
    }

    public int func_70302_i_() {
        return inv.getSlots();
    }

    public ItemStack func_70301_a(int index) {
        return inv.getStackInSlot(index);
    }

    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = inv.getStackInSlot(index);
        if (stack.func_190926_b() || count <= 0) {
            return ItemStack.field_190927_a;
        }
        ItemStack taken = ItemHandlerHelper.copyStackWithSize(stack, Math.min(count, stack.func_190916_E()));
        stack.func_190918_g(taken.func_190916_E());
        return taken;
    }

    public void func_70299_a(int index, ItemStack stack) {
        inv.setStackInSlot(index, stack);
    }

    public void func_70296_d() {
    }
}
