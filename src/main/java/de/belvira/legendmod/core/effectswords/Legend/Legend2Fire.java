/*
 * A sword item that, on a hit, may pass a value to the target's func_70015_d, and that adds one
 * translated line to its tooltip. A static initializer fills numbers, then builds tooltipKeys by
 * passing Base64 text through a repeating-key XOR in decryptString. The hit and tooltip handlers
 * only read these arrays, so initNumbers must come before initStrings.
 */
package de.belvira.legendmod.core.effectswords.Legend;

import de.belvira.legendmod.core.effectswords.LegendSwordItem;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class Legend2Fire extends LegendSwordItem {

    /**
     * Slot 0 is the random bound 4 and slot 1 the second trigger value, also the size of
     * tooltipKeys. Slot 2 is the value 5 handed to func_70015_d, and slot 3 is 0, used as every
     * start index.
     */
    private static int[] numbers;
    private static String[] tooltipKeys;

    public Legend2Fire(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // Index numbers[3] is 0, the only slot in tooltipKeys.
        tooltip.add(new TranslationTextComponent(tooltipKeys[numbers[3]]));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity user) {
        // The hit is considered only when func_70027_ad returns false. The boolean becomes 1 or 0
        // so that isZero can test it.
        if (isZero(target.func_70027_ad() ? 1 : 0)) {
            Random rand = new Random();
            int res = rand.nextInt(numbers[0]);
            // Rolls 0 and 1 both trigger, 2 of the 4 values from nextInt(4), so half of the
            // eligible hits.
            if (!isNonZero(res) || isEqual(res, numbers[1])) {
                target.func_70015_d(numbers[2]);
            }
        }
        return super.func_77644_a(stack, target, user);
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static void initNumbers() {
        numbers = new int[4];
        numbers[0] = 4;
        numbers[1] = 1;
        numbers[2] = 5;
        numbers[3] = 0;
    }

    // Base64-decodes the text and XORs it with the key
    private static String decryptString(String strText, String strKey) {
        strText = new String(Base64.getDecoder().decode(strText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sbCipher = new StringBuilder();
        char[] charArray = strKey.toCharArray();
        // Key and text indices start at 0 and move in step. The modulo wraps the key, so a
        // 2-character key XORs text characters 0, 1, 2 with key characters 0, 1, 0.
        int iIndex = numbers[3];
        char[] charArray2 = strText.toCharArray();
        int length = charArray2.length;
        int i = numbers[3];
        while (isLess(i, length)) {
            char cText = charArray2[i];
            // A key with no characters makes this modulo divide by zero once the decoded text has
            // any characters.
            sbCipher.append((char)(cText ^ charArray[iIndex % charArray.length]));
            iIndex++;
            i++;
        }
        return String.valueOf(sbCipher);
    }

    private static void initStrings() {
        tooltipKeys = new String[numbers[1]];
        tooltipKeys[numbers[3]] = decryptString("", "");
    }

    static {
        // initStrings reads numbers for both the array size and the index, so this call order
        // cannot be swapped.
        initNumbers();
        initStrings();
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }
}
