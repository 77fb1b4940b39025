/*
 * Gives an arrow item a first tooltip line whose translation key is DES-decrypted once when the
 * class loads. The static block at the end of the class fills the numbers table and then the
 * one-slot tooltipKeys array. The tooltip method reads only that cached entry and then lets
 * EffectArrowItem add its lines.
 */
package de.belvira.legendmod.core.custombows.multibow.LegendArrows;

import de.belvira.legendmod.core.custombows.EffectArrowItem;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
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

public class WitherArrowItem extends EffectArrowItem {
    private static String[] tooltipKeys;
    private static int[] numbers;

    // Decrypts a Base64 DES string with a key derived from the digest of s2; null on failure
    private static String decrypt(final String s, final String s2) {
        try {
            // Arrays.copyOf cuts the digest to numbers[2], which is 8 bytes, to fit a DES key.
            // Cipher.getInstance("DES") then picks the provider's default mode and padding.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), WitherArrowItem.numbers[2]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            // numbers[3] is 2, which equals Cipher.DECRYPT_MODE.
            instance.init(WitherArrowItem.numbers[3], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            // Any failure is printed and null is returned, so class initialisation does not abort.
            exception.printStackTrace();
            return null;
        }
    }

    @Override
    public void func_77624_a(final ItemStack itemStack, @Nullable final World world, final List<ITextComponent> tooltip, final ITooltipFlag tooltipFlag) {
        tooltip.add(new TranslationTextComponent(WitherArrowItem.tooltipKeys[WitherArrowItem.numbers[0]]));
        super.func_77624_a(itemStack, world, tooltip, tooltipFlag);
    }

    public WitherArrowItem(final Item.Properties properties) {
        super(properties);
    }

    private static void initTooltipKeys() {
        (WitherArrowItem.tooltipKeys = new String[WitherArrowItem.numbers[1]])[WitherArrowItem.numbers[0]] = decrypt("", "");
    }

    // Index 0, key count, DES key length, cipher mode (decrypt)
    private static void initNumbers() {
        (WitherArrowItem.numbers = new int[4])[0] = 0;
        WitherArrowItem.numbers[1] = " ".length();
        WitherArrowItem.numbers[2] = 8;
        WitherArrowItem.numbers[3] = "  ".length();
    }

    static {
        // This must come before initTooltipKeys, which sizes and indexes its array from numbers
        // and calls decrypt, which also reads it.
        initNumbers();
        initTooltipKeys();
    }
}
