/*
 * Plain item that adds one translated line to its item text list, with a language key that comes
 * from a repeating-key XOR rather than a cipher. xorDecode Base64-decodes the text as UTF-8, then
 * XORs each character with the key character at the same position modulo the key length, so
 * intTable holds only two entries and must be filled before the string table.
 */
package de.belvira.legendmod.core.effectessence;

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

public class WeaknessEssenceItem extends Item {
    private static int[] intTable = null;
    private static String[] stringTable = null;

    public WeaknessEssenceItem(Item.Properties properties) {
        super(properties);
    }

    // Static Initializers
    static {
        // Placed after the "= null" fields so those initializers do not overwrite the tables.
        initIntTable();
        initStringTable();
    }

    private static void initStringTable() {
        stringTable = new String[intTable[1]];

        //lang key for tooltip
        stringTable[intTable[0]]
                = xorDecode("", "");
    }

    @Override
    public void func_77624_a(ItemStack p_77624_1_, @Nullable World p_77624_2_, List<ITextComponent> p_77624_3_, ITooltipFlag p_77624_4_) {
        p_77624_3_.add(new TranslationTextComponent(stringTable[intTable[0]]));
        super.func_77624_a(p_77624_1_, p_77624_2_, p_77624_3_, p_77624_4_);
    }

    private static String xorDecode(String str, String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decodedKey = new StringBuilder();
        char[] chars = key.toCharArray();
        // Starts at 0 (0x5B & ~0x5B); with a 3-character key, text character 4 uses key character
        // 4 % 3 = 1.
        int i = intTable[0];
        for (char string : str.toCharArray()) {
            decodedKey.append((char) (string ^ chars[i % chars.length]));
            "".length();
            i++;
            "".length();
            if (((0x4F ^ 0x50) & ~(0x43 ^ 0x5C)) != 0) {
                return null;
            }
        }
        return String.valueOf(decodedKey);
    }

    private static void initIntTable() {
        intTable = new int[2];
        intTable[0]
                = (0x45 ^ 0x1E) & ~(0x1F ^ 0x44);
        intTable[1]
                = " ".length();
    }
}
