/*
 * Sword item that, on a hit, may give the target the effect Effects.field_82731_v, and that shows
 * one tooltip line decoded at class load. The static block runs initNumbers before
 * initTooltipKeys, because the key array and the decode loop take their sizes and start indexes
 * from numbers. func_77644_a and func_77624_a both read the shared numbers table and then hand on
 * to the superclass.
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

public class Legend2Wither extends LegendSwordItem {
    private static int[] numbers;
    private static String[] tooltipKeys;

    private static boolean isZero(final int value) {
        return value == 0;
    }

    @Override
    public boolean func_77644_a(final ItemStack stack, final LivingEntity target, final LivingEntity attacker) {
        // Mapping the boolean to 1 or 0 lets isZero pass only when the target lacks the effect, so
        // the effect is never rolled again while it is active.
        if (isZero(target.func_70644_a(Effects.field_82731_v) ? 1 : 0)) {
            final Random random = new Random();
            final int roll = random.nextInt(numbers[0]);
            // The roll from nextInt(4) is 0 to 3. Accepting 0 or numbers[1], which is 1, gives a
            // two-in-four chance per hit.
            if (!isNonZero(roll) || isEqual(roll, numbers[" ".length()])) {
                // The duration of 100 ticks lasts five seconds, and the amplifier comes from
                // numbers[3].
                target.func_195064_c(new EffectInstance(Effects.field_82731_v, numbers["  ".length()], numbers["   ".length()]));
            }
        }
        return super.func_77644_a(stack, target, attacker);
    }

    @Override
    public void func_77624_a(final ItemStack stack, @Nullable final World world, final List<ITextComponent> tooltip, final ITooltipFlag flag) {
        // This is the single slot filled by initTooltipKeys. The array length is numbers[1], which
        // is 1.
        tooltip.add(new TranslationTextComponent(tooltipKeys[numbers["   ".length()]]));
        super.func_77624_a(stack, world, tooltip, flag);
    }

    static {
        initNumbers();
        initTooltipKeys();
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    // Table: roll bound, 1, effect duration, 0
    private static void initNumbers() {
        (numbers = new int[4])[0] = (0x2C ^ 0x28);
        numbers[" ".length()] = " ".length();
        numbers["  ".length()] = 100;
        numbers["   ".length()] = (((0x6B ^ 0x42) & ~(0x2E ^ 0x5)) & ("   ".length() ^ " ".length()));
    }

    private static boolean isEqual(final int first, final int second) {
        return first == second;
    }

    public Legend2Wither(final IItemTier tier, final int attackDamage, final float attackSpeed, final Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    private static void initTooltipKeys() {
        (tooltipKeys = new String[numbers[" ".length()]])[numbers["   ".length()]] = decode("", "");
    }

    // Decodes a Base64 string whose characters are XORed with the key's characters
    private static String decode(String encoded, final String key) {
        // The Base64 bytes are read back as UTF-8 text, so the XOR works on chars rather than raw
        // bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // keyIndex and i start at the same value and rise together. Each char is paired with the
        // key char at its own position, wrapping around with the modulo. With a three-char key,
        // char 4 uses key char 1.
        int keyIndex = numbers["   ".length()];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int i = numbers["   ".length()];
        while (isLess(i, length)) {
            final char c = chars[i];
            // XOR of two chars is an int, so the cast is needed to append a char rather than a
            // number.
            result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if ("  ".length() <= " ".length()) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    private static boolean isLess(final int first, final int second) {
        return first < second;
    }
}
