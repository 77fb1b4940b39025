// Stand-in for Forge's ForgeHooks: not the game; only what this mod calls.
package net.minecraftforge.common;

import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

public class ForgeHooks {
    /** Fuel burn time in ticks: the stack's own value when it has one, else the vanilla value (coal 1600), else 0. */
    public static int getBurnTime(ItemStack stack) {
        if (stack.func_190926_b()) {
            return 0;
        }
        int own = stack.getBurnTime();
        if (own != -1) {
            return own;
        }
        return stack.func_77973_b() == Items.field_151044_h ? 1600 : 0;
    }
}
