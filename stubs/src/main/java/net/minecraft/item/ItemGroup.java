// Stand-in for Minecraft's ItemGroup: not the game; only what this mod calls.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.util.NonNullList;

/** A creative tab: its label and the items made with it as their group. */
public abstract class ItemGroup {
    /** All groups by index; a new group at the next index grows it. */
    public static ItemGroup[] field_78032_a = new ItemGroup[0];
    public static final ItemGroup field_78037_j = new ItemGroup(0, "combat") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(Items.field_151032_g);
        }
    };

    final List<Item> items = new ArrayList<>();
    private final int index;
    private final String label;

    public ItemGroup(int index, String label) {
        this.index = index;
        this.label = label;
        if (index >= field_78032_a.length) {
            field_78032_a = Arrays.copyOf(field_78032_a, index + 1);
        }
        field_78032_a[index] = this;
    }

    /** The icon stack. */
    public abstract ItemStack func_78016_d();

    /** Adds a stack of each item of this group, in the order the items were made. */
    public void func_78018_a(NonNullList<ItemStack> stacks) {
        for (Item item : items) {
            stacks.add(new ItemStack(item));
        }
    }
}
