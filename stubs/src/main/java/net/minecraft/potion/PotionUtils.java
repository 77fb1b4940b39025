// Stand-in for Minecraft's PotionUtils: not the game; only what this mod calls.
package net.minecraft.potion;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;

/** Keeps a stack's potion in its tag, under "Potion", by the potion's number (names may be missing). */
public class PotionUtils {
    private static final String KEY = "Potion";

    public static ItemStack func_185188_a(ItemStack stack, Potion potion) {
        stack.func_196082_o().func_74768_a(KEY, potion.id);
        return stack;
    }

    /** The stack's potion, the empty potion when it has none. */
    public static Potion func_185191_c(ItemStack stack) {
        CompoundNBT tag = stack.func_77978_p();
        return tag == null ? Potions.field_185229_a : Potion.byId(tag.func_74762_e(KEY));
    }
}
