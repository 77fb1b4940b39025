/*
 * A sword item that, on a hit, may give the target the effect in Effects.field_76440_q, and that
 * adds one translated line to its tooltip. Static initialization fills numbers first, then
 * tooltipKeys. tooltipKeys gets its single key from decryptString, which runs a Blowfish
 * decryption in the mode taken from numbers. The hit handler and the tooltip handler only read
 * these arrays afterwards.
 */
package de.belvira.legendmod.core.effectswords.Legend;

import de.belvira.legendmod.core.effectswords.LegendSwordItem;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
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
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class Legend2Blind extends LegendSwordItem {

    /**
     * Slot 0 is the random bound 4 and slot 1 the trigger value 1, also the size of tooltipKeys.
     * Slot 2 is the duration 80, slot 3 is 0 (the amplifier and the array index), and slot 4 is 2,
     * the cipher mode.
     */
    private static int[] numbers;
    private static String[] tooltipKeys;

    public Legend2Blind(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity user) {
        // Only a target for which func_70644_a reports false for the effect is considered, so the
        // effect is never refreshed while it is already present.
        if (isZero(target.func_70644_a(Effects.field_76440_q) ? 1 : 0)) {
            Random rand = new Random();
            int res = rand.nextInt(numbers[0]);
            // A roll of 0 passes through !isNonZero and a roll of 1 through isEqual. That makes 2
            // of the 4 outcomes, an even chance per eligible hit.
            if (!isNonZero(res) || isEqual(res, numbers[1])) {
                target.func_195064_c(new EffectInstance(Effects.field_76440_q, numbers[2], numbers[3]));
            }
        }
        // The super result is returned whether or not the effect was added.
        return super.func_77644_a(stack, target, user);
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static void initNumbers() {
        numbers = new int[5];
        numbers[0] = 4;
        numbers[1] = 1;
        numbers[2] = 80;
        numbers[3] = 0;
        numbers[4] = 2;
    }

    private static void initStrings() {
        tooltipKeys = new String[numbers[1]];
        tooltipKeys[numbers[3]] = decryptString("", "");
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        tooltip.add(new TranslationTextComponent(tooltipKeys[numbers[3]]));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    // Base64-decodes the text and decrypts it with Blowfish, keyed by a digest of the key
    private static String decryptString(String strText, String strKey) {
        try {
            // The Blowfish key is the message digest of the UTF-8 key bytes, not the raw bytes.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(strKey.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            // numbers[4] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(numbers[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            // Any failure, such as an unknown algorithm, bad Base64 or bad padding, is printed,
            // and null is returned. initStrings stores that null without checking it.
            e.printStackTrace();
            return null;
        }
    }

    static {
        initNumbers();
        initStrings();
    }
}
