/*
 * A Forge brewing recipe that turns one fixed input potion plus one fixed ingredient item into one
 * fixed output potion. isInput and isIngredient each compare by reference, reading flags[0] on a
 * match and flags[1] otherwise. getOutput builds a result only when both checks pass.
 */
package de.belvira.legendmod.common.potion;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionUtils;
import net.minecraftforge.common.brewing.IBrewingRecipe;

public class BetterBrewingRecipe implements IBrewingRecipe {
    private final Potion input;
    private final Item ingredient;
    private final Potion output;

    public BetterBrewingRecipe(Potion input, Item ingredient, Potion output) {
        this.input = input;
        this.ingredient = ingredient;
        this.output = output;
    }

    /**
     * Compares references rather than calling equals, so only the identical Item or Potion object
     * matches.
     */
    private static boolean isSame(final Object first, final Object second) {
        return first == second;
    }

    // flags[0] is 1 (match), flags[1] is 0 (no match)
    @Override
    public boolean isIngredient(final ItemStack stack) {
        return BetterBrewingRecipe.flags[(isSame(stack.func_77973_b(), this.ingredient) ? 0 : 1)] != 0;
    }

    @Override
    public boolean isInput(final ItemStack stack) {
        return BetterBrewingRecipe.flags[(isSame(PotionUtils.func_185191_c(stack), this.input) ? 0 : 1)] != 0;
    }

    private static void initFlags() {
        (flags = new int[2])[0] = " ".length();
        BetterBrewingRecipe.flags[1] = (0x2C ^ 0x1B) & ~(0x62 ^ 0x55);
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    @Override
    public ItemStack getOutput(final ItemStack inputStack, final ItemStack ingredientStack) {
        if (!isZero((this.isInput(inputStack) ? 1 : 0)) && !isZero(this.isIngredient(ingredientStack) ? 1 : 0)) {
            // Starts from a new stack of the input's item, so the input stack's tag data is not
            // carried over.
            final ItemStack result = new ItemStack(inputStack.func_77973_b());
            result.func_77982_d(new CompoundNBT());
            PotionUtils.func_185188_a(result, this.output);
            return result;
        }
        // Returned when either the input check or the ingredient check fails.
        return ItemStack.field_190927_a;
    }

    private static int[] flags;

    static {
        initFlags();
    }
}
