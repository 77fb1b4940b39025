/*
 * Sword item that, on a hit, has a one-in-four chance of giving Effects.field_76440_q to a target
 * that lacks it, and that adds one decoded tooltip line. The static initializer builds the numbers
 * table first and then the tooltip key, because decode and the key array index through numbers.
 * Both overrides then delegate to NetherSwordItem.
 */
package de.belvira.legendmod.core.effectswords.Nether;

import de.belvira.legendmod.core.effectswords.NetherSwordItem;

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

public class Nether1Blind extends NetherSwordItem {
    private static int[] numbers;
    private static String[] tooltipKeys;

    static {
        initNumbers();
        initTooltipKeys();
    }

    public Nether1Blind(final IItemTier tier, final int attackDamage, final float attackSpeed, final Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public void func_77624_a(final ItemStack stack, @Nullable final World world, final List<ITextComponent> tooltip, final ITooltipFlag flag) {
        // numbers[2] is 0, the only slot that initTooltipKeys fills in an array of length
        // numbers[3], which is 1.
        tooltip.add(new TranslationTextComponent(tooltipKeys[numbers[2]]));
        super.func_77624_a(stack, world, tooltip, flag);
    }

    private static void initTooltipKeys() {
        (tooltipKeys = new String[numbers[3]])[numbers[2]] = decode("", "");
    }

    // Decodes a Base64 string whose characters are XORed with the key's characters
    private static String decode(final String encoded, final String key) {
        // The input is Base64-decoded and read as UTF-8 before the XOR step.
        final String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // The key position and the char position both start at 0 and advance in step. The modulo
        // wraps the key, so with a two-char key, char 3 is XORed with key char 1.
        int keyIndex = numbers[2];
        final char[] chars = decoded.toCharArray();
        final int length = chars.length;
        int i = numbers[2];
        while (isLess(i, length)) {
            final char c = chars[i];
            // The cast turns the int result of the XOR back into a char for the builder.
            result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if ("  ".length() <= 0) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    // Table: roll bound, effect duration, 0, 1
    private static void initNumbers() {
        (numbers = new int[4])[0] = 4;
        numbers[" ".length()] = 80;
        numbers["  ".length()] = 0;
        numbers["   ".length()] = " ".length();
    }

    @Override
    public boolean func_77644_a(final ItemStack stack, final LivingEntity target, final LivingEntity attacker) {
        // func_70644_a's boolean becomes 1 or 0, so the effect is only rolled while the target
        // does not already have it.
        if (isZero(target.func_70644_a(Effects.field_76440_q) ? 1 : 0)) {
            final Random random = new Random();
            // Only a roll of 0 out of 0 to 3 succeeds, which is a 25% chance per hit.
            if (isZero(random.nextInt(numbers[0]))) {
                // The effect lasts 80 ticks, four seconds at 20 ticks per second, with amplifier
                // 0.
                target.func_195064_c(new EffectInstance(Effects.field_76440_q, numbers[1], numbers[2]));
            }
        }
        return super.func_77644_a(stack, target, attacker);
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    private static boolean isLess(final int first, final int second) {
        return first < second;
    }
}
