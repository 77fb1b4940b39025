/*
 * Sword item that, after each hit, may add a timed Effects.field_82731_v effect to the target and
 * then returns the parent hit method's result. The roll is skipped while func_70644_a returns true
 * for that effect; otherwise two of four rolls apply it. The tooltip shows one translation key
 * that is DES-decrypted from Base64 when the class loads. The static block must build the int
 * table first, because the text table size, its index, the key length and the cipher mode are all
 * read from it.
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
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class Nether2Wither extends NetherSwordItem {

    public Nether2Wither(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builderIn) {
        super(tier, attackDamageIn, attackSpeedIn, builderIn);
    }

    /**
     * Holds exactly one decrypted key, at index 0, shared by all instances.
     */
    private static String[] tooltipTexts;
    /**
     * Worked values: 4 is the roll bound, 1 is the extra winning roll and table size, 100 (0x64)
     * is the duration in ticks, 0 is the amplifier and index, 8 is the key length, and 2 is the
     * cipher mode.
     */
    private static int[] constants;

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isEqual(int i, int i1) {
        return i == i1;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // 1/2 chance to apply wither (5 seconds)
        if (isZero(target.func_70644_a(Effects.field_82731_v) ? 1 : 0)) {
            // A new Random is created on each hit, and the roll falls in 0 to 3.
            int roll = new Random().nextInt(constants[0]);
            // The effect is applied for roll 0 (not nonzero) or roll 1 (equal to constants[1]),
            // which is a one-in-two chance.
            if (!isNonZero(roll) || isEqual(roll, constants[1])) {
                target.func_195064_c(new EffectInstance(
                    Effects.field_82731_v, constants[2], constants[3]));
            }
        }

        return super.func_77644_a(stack, target, attacker);
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn,
                             List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // Adds the key before the parent lines, so it appears above them.
        tooltip.add(new TranslationTextComponent(tooltipTexts[constants[3]]));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = 0x49 ^ 0x42 ^ (2 ^ 0xd);
        constants[1] = " ".length();
        constants[2] = 0x3d ^ 0x59;
        constants[3] = (0xa6 ^ 0x99) & ~(0x31 ^ 0xe);
        constants[4] = 0x2c ^ 6 ^ (0x6f ^ 0x4d);
        constants[5] = "  ".length();
    }

    private static String decryptDes(String cipherText, String secret) {
        try {
            // Arrays.copyOf trims the digest to its first 8 bytes to fit the DES key size.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), constants[4]), "DES"); //NON-NLS

            Cipher cipher = Cipher.getInstance("DES"); //NON-NLS
            // The value 2 is Cipher.DECRYPT_MODE, so the Base64 input is decrypted, not encrypted.
            cipher.init(constants[5], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, leaving null in the text table.
        return null;
    }

    private static void initTooltipTexts() {
        tooltipTexts = new String[constants[1]];
        tooltipTexts[constants[3]] = decryptDes("", "");
    }

    static {
        initConstants();
        initTooltipTexts();
    }

}
