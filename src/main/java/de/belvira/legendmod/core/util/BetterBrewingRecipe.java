/*
 * Describes one Forge brewing step: a stack holding the input potion plus the ingredient item
 * gives a stack of the same item holding the output potion. isInput and isIngredient are the two
 * checks, and getOutput runs both before building a result.
 */
package de.belvira.legendmod.core.util;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionUtils;
import net.minecraftforge.common.brewing.IBrewingRecipe;

public class BetterBrewingRecipe implements IBrewingRecipe {
    private static int[] constants;

    private final Potion input;

    private final Potion output;

    private final Item ingredient;

    public boolean isInput(final ItemStack itemStack) {
        // constants[0] is 1, so the potion read by PotionUtils.func_185191_c is always compared by
        // identity with input and the constants[1] branch is not taken.
        return BetterBrewingRecipe.constants[0]!=0?PotionUtils.func_185191_c(itemStack)==this.input:BetterBrewingRecipe.constants[1]!=0;
    }

    public boolean isIngredient(final ItemStack itemStack) {
        return BetterBrewingRecipe.constants[0]!=0?itemStack.func_77973_b()==this.ingredient:BetterBrewingRecipe.constants[1]!=0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    public ItemStack getOutput(final ItemStack inputStack, final ItemStack ingredientStack) {
        // Both checks must pass; otherwise ItemStack.field_190927_a is returned.
        if (isNonZero(this.isInput(inputStack) ? 1 : 0) && !isZero(this.isIngredient(ingredientStack) ? 1 : 0)) {
            final ItemStack result = new ItemStack(inputStack.func_77973_b());
            // A fresh tag drops any data the input stack carried before the output potion is
            // written into it.
            result.func_77982_d(new CompoundNBT());
            PotionUtils.func_185188_a(result, this.output);
            return result;
        }
        return ItemStack.field_190927_a;
    }

    public BetterBrewingRecipe(final Potion input, final Item ingredient, final Potion output) {
        this.input = input;
        this.ingredient = ingredient;
        this.output = output;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static void initConstants() {
        (BetterBrewingRecipe.constants = new int[2])[0] = " ".length();
        BetterBrewingRecipe.constants[1] = (0x2C ^ 0x39) & ~(0x3A ^ 0x2F);
    }

    static {
        initConstants();
    }
}
