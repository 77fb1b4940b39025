/*
 * Sword item that, after each hit, may set the target on fire through func_70015_d and then
 * returns the parent hit method's result. The attempt is made only when func_70027_ad returns
 * false, and it succeeds on one roll in four. The tooltip key is DES-decrypted from Base64 once,
 * in the static block. Constants must be filled before the text table, because its size, index,
 * key length and cipher mode come from them.
 */
package de.belvira.legendmod.core.effectswords.diamond;

import de.belvira.legendmod.core.effectswords.EnhancedSwordItem;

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

public class Diamond1Fire extends EnhancedSwordItem {

    public Diamond1Fire(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builderIn) {
        super(tier, attackDamageIn, attackSpeedIn, builderIn);
    }

    private static String[] tooltipTexts;
    /**
     * Worked values: 4 is the roll bound, 5 is the argument to func_70015_d, 0 is the text index,
     * 1 is the table size, 8 is the key length, and 2 is the cipher mode.
     */
    private static int[] constants;

    private static boolean isZero(int i) {
        return i == 0;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // 1/4 chance to set the target on fire (5 seconds)
        if (isZero(target.func_70027_ad() ? 1 : 0) &&
            isZero(new Random().nextInt(constants[0]))) {
            // Reached on roll 0 of 0 to 3; a new Random is made per hit, only after func_70027_ad
            // returns false.
            target.func_70015_d(constants[1]);
        }

        return super.func_77644_a(stack, target, attacker);
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn,
                             List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        tooltip.add(new TranslationTextComponent(tooltipTexts[constants[2]]));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    private static void initTooltipTexts() {
        tooltipTexts = new String[constants[3]];
        tooltipTexts[constants[2]] = decryptDes("", "");
    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = 0x77 ^ 0x73;
        constants[1] = 0x73 ^ 0x76;
        // Both sides reduce to 0x32, and the second is XORed with -1, so this is 0x32 & ~0x32 = 0.
        constants[2] = (0xf3 ^ 0xb2 ^ (0x1e ^ 0x6d)) & (0xd1 ^ 0xb8 ^ (0x1d ^ 0x46) ^ -" ".length());
        constants[3] = " ".length();
        constants[4] = 0xe3 ^ 0xaf ^ (0xf8 ^ 0xbc);
        constants[5] = "  ".length();
    }

    static {
        // The fields have no initializers, so these static assignments are not overwritten later;
        // the order puts the constants in place before the decryption reads them.
        initConstants();
        initTooltipTexts();
    }

    private static String decryptDes(String cipherText, String secret) {
        try {
            // Only the first 8 digest bytes form the key, as DES requires.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), constants[4]), "DES"); //NON-NLS

            Cipher cipher = Cipher.getInstance("DES"); //NON-NLS
            // The value 2 equals Cipher.DECRYPT_MODE.
            cipher.init(constants[5], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null is returned after any caught exception, and it is stored as the tooltip key.
        return null;
    }

}
