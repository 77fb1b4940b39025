/*
 * Sword item that, on a hit, has a one-in-four chance of setting a target on fire when
 * func_70027_ad reports it is not already burning, and that adds one decrypted tooltip line. The
 * static block fills numbers before initTooltipKeys, whose array size, slot, key length and cipher
 * mode all come from that table.
 */
package de.belvira.legendmod.core.effectswords.Nether;

import de.belvira.legendmod.core.effectswords.NetherSwordItem;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class Nether1Fire extends NetherSwordItem {
    private static String[] tooltipKeys;
    private static int[] numbers;

    @Override
    public void func_77624_a(final ItemStack stack, @Nullable final World world, final List<ITextComponent> tooltip, final ITooltipFlag flag) {
        // This reads slot 0 of a one-element array, the slot that initTooltipKeys wrote.
        tooltip.add(new TranslationTextComponent(tooltipKeys[numbers[2]]));
        super.func_77624_a(stack, world, tooltip, flag);
    }

    static {
        initNumbers();
        initTooltipKeys();
    }

    private static void initTooltipKeys() {
        (tooltipKeys = new String[numbers[3]])[numbers[2]] = decrypt("", "");
    }

    // Decrypts a Base64 DES string with a key taken from the digest of keyText
    private static String decrypt(final String encoded, final String keyText) {
        try {
            // Arrays.copyOf trims or zero-pads the digest to numbers[4], which is 8 bytes, the
            // size a DES key takes.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), numbers[4]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // numbers[5] is 2, matching Cipher.DECRYPT_MODE.
            cipher.init(numbers[5], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // On any exception the trace is printed and null is returned, and null becomes the
            // tooltip key.
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    // Table: roll bound, fire seconds, 0, 1, key length, cipher mode
    private static void initNumbers() {
        (numbers = new int[6])[0] = 4;
        numbers[1] = 5;
        numbers[2] = 0;
        numbers[3] = " ".length();
        numbers[4] = 8;
        numbers[5] = "  ".length();
    }

    @Override
    public boolean func_77644_a(final ItemStack stack, final LivingEntity target, final LivingEntity attacker) {
        // Turning the boolean into 1 or 0 means isZero passes only when func_70027_ad is false, so
        // a burning target gets no new roll.
        if (isZero(target.func_70027_ad() ? 1 : 0)) {
            final Random random = new Random();
            // nextInt(4) returns 0 to 3, and only 0 passes, so about one hit in four sets the
            // fire.
            if (isZero(random.nextInt(numbers[0]))) {
                target.func_70015_d(numbers[1]);
            }
        }
        return super.func_77644_a(stack, target, attacker);
    }

    public Nether1Fire(final IItemTier tier, final int attackDamage, final float attackSpeed, final Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }
}
