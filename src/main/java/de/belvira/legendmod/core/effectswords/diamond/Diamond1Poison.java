/*
 * Sword item that, after each hit, may add a timed Effects.field_76436_u effect to the target and
 * then returns the parent hit method's result. The effect is tried only when func_70644_a returns
 * false for it, and it lands when nextInt(4) returns 0. The tooltip key is Blowfish-decrypted from
 * Base64 at class load. Blowfish takes the whole digest as its key, so no key-length constant is
 * kept. The static block fills constants first, because the text table and cipher mode depend on
 * them.
 */
package de.belvira.legendmod.core.effectswords.diamond;

import de.belvira.legendmod.core.effectswords.EnhancedSwordItem;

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

public class Diamond1Poison extends EnhancedSwordItem {

    public Diamond1Poison(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builderIn) {
        super(tier, attackDamageIn, attackSpeedIn, builderIn);
    }

    private static String[] tooltipTexts;
    /**
     * Worked values: 4 is the roll bound, 100 is the duration in ticks, 0 is the amplifier and
     * index, 1 is the table size, and 2 is the cipher mode.
     */
    private static int[] constants;

    private static boolean isZero(int i) {
        return i == 0;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // 1/4 chance to apply poison for 5 seconds
        if (isZero(target.func_70644_a(Effects.field_76436_u) ? 1 : 0) &&
            isZero(new Random().nextInt(constants[0]))) {
            // One in four rolls gets here, with amplifier 0, the lowest level.
            target.func_195064_c(new EffectInstance(
                Effects.field_76436_u, constants[1], constants[2]));
        }

        return super.func_77644_a(stack, target, attacker);
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn,
                             List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // Reads index 0 of the single-entry table filled at class load.
        tooltip.add(new TranslationTextComponent(tooltipTexts[constants[2]]));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    private static void initTooltipTexts() {
        tooltipTexts = new String[constants[3]];
        tooltipTexts[constants[2]] = decryptBlowfish("", "");
    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = 0x89 ^ 0x8d;
        constants[1] = 0x1e ^ 0x4a ^ (0xa3 ^ 0x93);
        constants[2] = (0x61 ^ 0x6c) & ~(0x40 ^ 0x4d);
        constants[3] = " ".length();
        constants[4] = "  ".length();
    }

    static {
        initConstants();
        initTooltipTexts();
    }

    private static String decryptBlowfish(String cipherText, String secret) {
        try {
            // Unlike the DES versions, the full digest is used untrimmed, so the key length is the
            // digest's output size.
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "Blowfish"); //NON-NLS

            Cipher cipher = Cipher.getInstance("Blowfish"); //NON-NLS
            // The value 2 is Cipher.DECRYPT_MODE.
            cipher.init(constants[4], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Failures are printed and the method falls through to return null.
            e.printStackTrace();
        }
        return null;
    }

}
