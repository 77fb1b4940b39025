/*
 * A sword item that, on a hit, may give the target the effect in Effects.field_82731_v, and that
 * adds one translated line to the item's tooltip. Both behaviours read two static arrays that the
 * static initializer fills once. numbers holds the chance bound, the effect duration and the
 * indices used elsewhere. tooltipKeys holds the single translation key that decryptString
 * produces. initStrings and decryptString both index numbers, so initNumbers has to run before
 * them.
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
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class Legend1Wither extends LegendSwordItem {

    /**
     * Slot 0 is the random bound 4 and slot 1 the duration 100. Slot 2 is 0 and serves as both the
     * amplifier and every array start index. Slot 3 is 1, the size of tooltipKeys.
     */
    private static int[] numbers;
    private static String[] tooltipKeys;

    public Legend1Wither(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity user) {
        // The boolean becomes 1 or 0, so isZero passes only when func_70644_a reports false for
        // the effect. A target that already has the effect is skipped rather than refreshed.
        if (isZero(target.func_70644_a(Effects.field_82731_v) ? 1 : 0)) {
            Random rand = new Random();
            // nextInt(4) yields 0 to 3, and only 0 triggers, so each eligible hit has a 1 in 4
            // chance.
            int res = rand.nextInt(numbers[0]);
            if (isZero(res)) {
                target.func_195064_c(new EffectInstance(Effects.field_82731_v, numbers[1], numbers[2]));
            }
        }
        // The super call runs on every hit, whether or not the effect was applied, and its result
        // is returned unchanged.
        return super.func_77644_a(stack, target, user);
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // numbers[2] is 0, the only slot in tooltipKeys. This line is added before super appends
        // any lines of its own.
        tooltip.add(new TranslationTextComponent(tooltipKeys[numbers[2]]));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    private static void initNumbers() {
        numbers = new int[4];
        numbers[0] = 4;
        numbers[1] = 100;
        numbers[2] = 0;
        numbers[3] = 1;
    }

    // Base64-decodes the text and XORs it with the key
    private static String decryptString(String strText, String strKey) {
        strText = new String(Base64.getDecoder().decode(strText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sbCipher = new StringBuilder();
        char[] charArray = strKey.toCharArray();
        // Key and text positions both start at 0 and advance together, and the modulo makes the
        // key repeat. For example, with a 3-character key the fourth text character is XORed with
        // key character 0.
        int iIndex = numbers[2];
        char[] charArray2 = strText.toCharArray();
        int length = charArray2.length;
        int i = numbers[2];
        while (isLess(i, length)) {
            char cText = charArray2[i];
            sbCipher.append((char)(cText ^ charArray[iIndex % charArray.length]));
            iIndex++;
            i++;
        }
        return String.valueOf(sbCipher);
    }

    private static void initStrings() {
        tooltipKeys = new String[numbers[3]];
        tooltipKeys[numbers[2]] = decryptString("", "");
    }

    static {
        // This order matters: initStrings sizes and indexes tooltipKeys through numbers, which
        // would still be null if it ran first.
        initNumbers();
        initStrings();
    }
}
