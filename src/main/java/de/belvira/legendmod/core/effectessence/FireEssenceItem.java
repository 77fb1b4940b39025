/*
 * Plain item that adds one translated line, from a language key decrypted once at class load, to
 * its item text list. decryptString Base64-decodes the stored text and Blowfish-decrypts it under
 * a digest of the key string, returning null on any failure; the static block fills intTable first
 * because the string table and the cipher mode depend on it.
 */
package de.belvira.legendmod.core.effectessence;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;

import javax.annotation.Nullable;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class FireEssenceItem extends Item {
    private static int[] intTable = null;
    private static String[] stringTable = null;

    public FireEssenceItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void func_77624_a(ItemStack p_77624_1_, @Nullable World p_77624_2_, List<ITextComponent> p_77624_3_, ITooltipFlag p_77624_4_) {
        // Prepends the key line before the parent adds its own lines.
        p_77624_3_.add(new TranslationTextComponent(stringTable[intTable[0]]));
        super.func_77624_a(p_77624_1_, p_77624_2_, p_77624_3_, p_77624_4_);
    }

    private static String decryptString(String str, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intTable[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Static Initializers
    static {
        initIntTable();
        initStringTable();
    }

    private static void initStringTable() {
        stringTable = new String[intTable[1]];

        //lang key for tooltip
        stringTable[intTable[0]]
                = decryptString("", "");
    }

    private static void initIntTable() {
        intTable = new int[3];
        intTable[0]
                = (22 + 60 - 38 + 130 ^ 57 + 81 - 11 + 30) & (0x16 ^ 0x6F ^ (0x64 ^ 0x2E) ^ -" ".length());
        intTable[1]
                = " ".length();
        intTable[2]
                = "  ".length();
    }
}
