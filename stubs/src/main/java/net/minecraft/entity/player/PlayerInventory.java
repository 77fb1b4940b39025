// Stand-in for Minecraft's PlayerInventory: not the game; only what this mod calls.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

/** A player's 36 main slots (0-8 the hotbar), 4 armour slots (feet to head) and the off hand; as one inventory 0-40. */
public class PlayerInventory implements net.minecraft.inventory.IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
    /** The selected hotbar slot. */
    public int field_70461_c;
    public final PlayerEntity field_70458_d;

    public PlayerInventory(PlayerEntity player) {
        this.field_70458_d = player;
    }

    /** The inventory's title, as a translation key. */
    public ITextComponent func_145748_c_() {
        return new TranslationTextComponent("container.inventory");
    }

    public ItemStack func_70448_g() {
        return field_70462_a.get(field_70461_c);
    }

    @Override
    public int func_70302_i_() {
        return 41;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        for (NonNullList<ItemStack> list : allInventories) {
            if (index < list.size()) {
                return list.get(index);
            }
            index -= list.size();
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = func_70301_a(index);
        if (stack.func_190926_b() || count <= 0) {
            return ItemStack.field_190927_a;
        }
        ItemStack taken = stack.func_77946_l();
        taken.func_190920_e(Math.min(count, stack.func_190916_E()));
        stack.func_190918_g(taken.func_190916_E());
        if (stack.func_190926_b()) {
            func_70299_a(index, ItemStack.field_190927_a);
        }
        return taken;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        for (NonNullList<ItemStack> list : allInventories) {
            if (index < list.size()) {
                list.set(index, stack);
                return;
            }
            index -= list.size();
        }
    }

    @Override
    public void func_70296_d() {
    }

    /**
     * Puts the stack into the main slots: first onto stacks of the same plain (untagged, undamaged) item,
     * then into the first empty slot. The given stack shrinks by what was taken; true if anything was.
     */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) {
            return false;
        }
        int before = stack.func_190916_E();
        boolean plain = stack.func_77978_p() == null && stack.func_77952_i() == 0 && stack.getEnchantments().isEmpty();
        for (ItemStack held : field_70462_a) {
            if (plain && !held.func_190926_b() && held.func_77973_b() == stack.func_77973_b() && held.func_77978_p() == null
                    && held.func_77952_i() == 0 && held.getEnchantments().isEmpty()) {
                int moved = Math.min(stack.func_190916_E(), held.func_77976_d() - held.func_190916_E());
                if (moved > 0) {
                    held.func_190920_e(held.func_190916_E() + moved);
                    stack.func_190918_g(moved);
                }
            }
        }
        for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
            if (field_70462_a.get(i).func_190926_b()) {
                field_70462_a.set(i, stack.func_77946_l());
                stack.func_190920_e(0);
            }
        }
        return stack.func_190916_E() < before;
    }

    /** Takes over every slot (the same stacks) and the selected slot of the other inventory. */
    public void func_70455_b(PlayerInventory other) {
        for (int i = 0; i < func_70302_i_(); i++) {
            func_70299_a(i, other.func_70301_a(i));
        }
        field_70461_c = other.field_70461_c;
    }

    /** Drops every stack through the player and empties the slots. */
    public void func_70436_m() {
        for (NonNullList<ItemStack> list : allInventories) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).func_190926_b()) {
                    field_70458_d.func_146097_a(list.get(i), true, false);
                    list.set(i, ItemStack.field_190927_a);
                }
            }
        }
    }
}
