/*
 * Subclass of CitrinSwordItem with two overrides. func_77624_a adds one translated line to the
 * tooltip before the superclass adds its own. func_77644_a checks func_70644_a for
 * Effects.field_82731_v on the target; when that reports false, it rolls a random number and may
 * apply the effect, then returns the superclass result. Both methods read two static tables that
 * the static block fills once. The int table has to exist first, because the string table's size
 * and slot, and decrypt's key length and mode, all come from it.
 */
package de.belvira.legendmod.core.effectswords.Citrin;

import de.belvira.legendmod.core.effectswords.CitrinSwordItem;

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

public class Citrin2Wither extends CitrinSwordItem
{
    /**
     * Six values: [0]=4 is the roll bound, [1]=1 is the second winning roll and the string table
     * size, [2]=100 is the effect duration, [3]=0 is the amplifier and string slot, [4]=8 is the
     * key length in bytes, and [5]=2 is the cipher mode.
     */
    private static int[] intConstants;
    /**
     * One-slot table holding the translation key used by func_77624_a; its entry is whatever
     * decrypt returned, so it is null if decryption threw.
     */
    private static String[] stringConstants;

    public Citrin2Wither(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builder) {
        super(tier, attackDamageIn, attackSpeedIn, builder);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        int[] constants = intConstants;
        // Turns the boolean from func_70644_a into 0 or 1. Only a false result (0) leads to the
        // roll; a true result goes straight to the superclass call.
        int value = target.func_70644_a(Effects.field_82731_v) ? 1 : 0;
        if (isZero(value)) {
            Random random = new Random();
            int match = constants[1];
            int bound = constants[0];
            // nextInt(4) yields 0 to 3 uniformly; two of those four values pass the check below,
            // so the effect lands on about half of qualifying hits.
            value = random.nextInt(bound);
            // Applies wither on a roll of 0 or 1
            if (!isNonZero(value) || isEqual(value, match)) {
                // Duration constants[2]=100 and amplifier constants[3]=0 give 100 ticks (5 seconds
                // at 20 ticks per second) at the base level.
                target.func_195064_c(new EffectInstance(Effects.field_82731_v, constants[2], constants[3]));
            }
        }
        // Reached on every path, so the caller always gets the superclass's boolean, whether or
        // not the effect was applied.
        return super.func_77644_a(stack, target, attacker);
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
        // Uses slot intConstants[3]=0 of the table filled during class initialization.
        tooltip.add(new TranslationTextComponent(stringConstants[intConstants[3]]));
        super.func_77624_a(stack, world, tooltip, flag);
    }

    /**
     * Hashes the UTF-8 key with MessageDigest and keeps the first intConstants[4]=8 bytes as a DES
     * key. It then Base64-decodes data and runs the cipher in mode intConstants[5]=2, which is
     * Cipher.DECRYPT_MODE, reading the output as UTF-8. Any exception is printed and returns null.
     */
    private static String decrypt(String data, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[5], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static void initIntConstants() {
        intConstants = new int[6];
        // 4^0x42 is 0x46 and 0x65^0x27 is 0x42, so the result is 0x46^0x42 = 4.
        intConstants[0] = 4 ^ 0x42 ^ (0x65 ^ 0x27);
        intConstants[1] = " ".length();
        // 0xe1^0x82 is 0x63 and 0x25^0x22 is 0x07, giving 0x64, which is 100.
        intConstants[2] = 0xe1 ^ 0x82 ^ (0x25 ^ 0x22);
        // Both halves reduce to 0x25, and the right side is then XORed with -1, so this is 0x25 &
        // ~0x25, which is 0.
        intConstants[3] = (0x66 ^ 0xc ^ (0xd9 ^ 0x96)) & (0x75 ^ 0x22 ^ (0xc1 ^ 0xb3) ^ -" ".length());
        intConstants[4] = 2 ^ 0xA;
        intConstants[5] = "  ".length();
    }

    private static void initStringConstants() {
        // Sized by intConstants[1]=1 and filled at slot intConstants[3]=0, which is why
        // initIntConstants has to run first.
        stringConstants = new String[intConstants[1]];
        stringConstants[intConstants[3]] = decrypt("", "");
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    static {
        // Reversing these calls would make initStringConstants read a null intConstants and throw
        // during class initialization.
        Citrin2Wither.initIntConstants();
        Citrin2Wither.initStringConstants();
    }
}
