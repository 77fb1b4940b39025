/*
 * Gives an arrow item a first tooltip line whose translation key is decrypted with Blowfish once,
 * at class load, and cached in a static one-slot array. The static block builds the numbers table
 * before the key, because decrypt reads its cipher mode from that table. The tooltip method then
 * reads the cached key and hands on to EffectArrowItem.
 */
package de.belvira.legendmod.core.custombows.multibow.LegendArrows;

import de.belvira.legendmod.core.custombows.EffectArrowItem;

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

public class FireArrowItem extends EffectArrowItem {
    private static int[] numbers;
    private static String[] tooltipKeys;

    // Decrypts a Base64 Blowfish string with the digest of s as key; null on failure
    private static String decrypt(final String displayTooltip, final String s) {
        try {
            // The whole digest becomes the key, uncut, since Blowfish accepts variable key
            // lengths, unlike the fixed 8-byte DES keys.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            // numbers[2] is 2, the value of Cipher.DECRYPT_MODE.
            instance.init(FireArrowItem.numbers[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(displayTooltip.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Index 0, key count, cipher mode (decrypt)
    private static void initNumbers() {
        (FireArrowItem.numbers = new int[3])[0] = 0;
        FireArrowItem.numbers[1] = " ".length();
        FireArrowItem.numbers[2] = "  ".length();
    }

    static {
        // This is the only static code here, and the fields have no initializers, so nothing later
        // overwrites what these two calls set.
        initNumbers();
        initTooltipKeys();
    }

    private static void initTooltipKeys() {
        String[] keys = new String[FireArrowItem.numbers[1]];
        String key = decrypt("", "");
        keys[0] = key;
        FireArrowItem.tooltipKeys = keys;
    }

    public FireArrowItem(final Item.Properties properties) {
        super(properties);
    }

    @Override
    public void func_77624_a(final ItemStack itemStack, @Nullable final World world, final List<ITextComponent> tooltip, final ITooltipFlag tooltipFlag) {
        // This line is added before super runs, so it sits above EffectArrowItem's lines.
        tooltip.add(new TranslationTextComponent(FireArrowItem.tooltipKeys[FireArrowItem.numbers[0]]));
        super.func_77624_a(itemStack, world, tooltip, tooltipFlag);
    }
}
