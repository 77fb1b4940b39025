/*
 * Gives an arrow item a first tooltip line whose translation key is decoded once, at class load,
 * by Base64 and a repeating-key XOR, then kept in a static one-slot array. The static block sets
 * up the numbers table first, since decode and initTooltipKeys index it. The tooltip method reads
 * the cached key and then defers to EffectArrowItem.
 */
package de.belvira.legendmod.core.custombows.multibow.LegendArrows;

import de.belvira.legendmod.core.custombows.EffectArrowItem;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class PoisonArrowItem extends EffectArrowItem {
    private static int[] numbers;
    private static String[] tooltipKeys;

    private static boolean lessThan(final int a, final int b) {
        return a < b;
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String decode(String encoded, String key) {
        // The bytes are turned back into a UTF-8 string first, so the XOR below works on chars,
        // not on raw bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = key.toCharArray();
        int keyIndex = PoisonArrowItem.numbers[0];
        final char[] charArray2 = encoded.toCharArray();
        for (int length = charArray2.length, i = PoisonArrowItem.numbers[0]; lessThan(i, length); ++i) {
            final char c = charArray2[i];
            // keyIndex wraps through the key: with key "ab", input char 2 uses 'a' again. For a
            // single step, 'A' (0x41) XOR 'B' (0x42) gives 0x03.
            sb.append((char)(c ^ charArray[keyIndex % charArray.length]));
            "".length();
            // keyIndex grows by one per char, in step with i.
            keyIndex += " ".length();
            "".length();
            if ((70 + 161 - 167 + 126 ^ 38 + 144 - 53 + 30) < "  ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    // Index 0, key count
    private static void initNumbers() {
        (PoisonArrowItem.numbers = new int[2])[0] = 0;
        PoisonArrowItem.numbers[1] = " ".length();
    }

    private static void initTooltipKeys() {
        (PoisonArrowItem.tooltipKeys = new String[PoisonArrowItem.numbers[1]])[PoisonArrowItem.numbers[0]] = decode("", "");
    }

    public PoisonArrowItem(final Item.Properties properties) {
        super(properties);
    }

    static {
        initNumbers();
        initTooltipKeys();
    }

    @Override
    public void func_77624_a(final ItemStack itemStack, @Nullable final World world, final List<ITextComponent> tooltip, final ITooltipFlag tooltipFlag) {
        // The key is only read here and is never decoded again for each tooltip.
        tooltip.add(new TranslationTextComponent(PoisonArrowItem.tooltipKeys[PoisonArrowItem.numbers[0]]));
        super.func_77624_a(itemStack, world, tooltip, tooltipFlag);
    }
}
