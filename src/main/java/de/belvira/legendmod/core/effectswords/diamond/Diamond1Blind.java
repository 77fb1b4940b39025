/*
 * Sword item that, after each hit, may add a timed Effects.field_76440_q effect to the target and
 * then returns the parent hit method's result. The tooltip key is recovered at class load by
 * Base64-decoding a string and XORing it with a repeating secret. No cipher library is used here,
 * so the int table has only four entries. initConstants must run before initTooltipTexts, because
 * the decoder's start index and the table size come from it.
 */
package de.belvira.legendmod.core.effectswords.diamond;

import de.belvira.legendmod.core.effectswords.EnhancedSwordItem;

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

public class Diamond1Blind extends EnhancedSwordItem {

    public Diamond1Blind(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builderIn) {
        super(tier, attackDamageIn, attackSpeedIn, builderIn);
    }

    private static String[] tooltipTexts;
    /**
     * Worked values: 4 is the roll bound, 80 (0x50) is the duration in ticks, 0 is the amplifier
     * and the start index, and 1 is the text table size.
     */
    private static int[] constants;

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isLessThan(int i, int i1) {
        return i < i1;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // 1/4 chance to apply blindness (4 seconds)
        if (isZero(target.func_70644_a(Effects.field_76440_q) ? 1 : 0) &&
            isZero(new Random().nextInt(constants[0]))) {
            // Runs only when func_70644_a returns false and nextInt(4) returns 0, which is one
            // outcome in four. Because && short-circuits, no Random is created while the effect is
            // present.
            target.func_195064_c(new EffectInstance(
                Effects.field_76440_q, constants[1], constants[2]));
        }

        return super.func_77644_a(stack, target, attacker);
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn,
                             List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        tooltip.add(new TranslationTextComponent(tooltipTexts[constants[2]]));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    /**
     * Decodes the Base64 bytes as UTF-8 text, then XORs each character with the secret character
     * at the same position, wrapping around the secret. For example, five characters with a
     * two-character secret use secret positions 0, 1, 0, 1, 0.
     */
    private static String decodeXor(String cipherText, String secret) {
        cipherText = new String(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] secChars = secret.toCharArray();

        // i starts at 0 and rises with i1, so the secret index always equals the text position.
        int i = constants[2];
        char[] charArr = cipherText.toCharArray();
        int len = charArr.length;
        for (int i1 = constants[2]; isLessThan(i1, len); i1++) {
            char c = charArr[i1];
            output.append((char) (c ^ secChars[i % secChars.length]));
            i++;
        }
        return String.valueOf(output);
    }

    private static void initTooltipTexts() {
        // Sized from constants[3] (1), which is why the constants table has to be filled first.
        tooltipTexts = new String[constants[3]];
        tooltipTexts[constants[2]] = decodeXor("", "");
    }

    private static void initConstants() {
        constants = new int[4];
        constants[0] = 0xbf ^ 0xbb;
        // & binds tighter than ^, so the masked part is 0x0e & ~0x0e = 0 and the result is 0xe6 ^
        // 0xb6 = 80.
        constants[1] = 0xe6 ^ 0xb6 ^ (0x33 ^ 0x3d) & ~(0x10 ^ 0x1e);
        constants[2] = (0x9d ^ 0xb0) & ~(0xa8 ^ 0x85);
        constants[3] = " ".length();
    }

    static {
        initConstants();
        initTooltipTexts();
    }

}
