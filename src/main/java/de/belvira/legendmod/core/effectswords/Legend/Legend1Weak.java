/*
 * Subclass of LegendSwordItem with two overrides. func_77644_a works only when func_70644_a
 * reports false for Effects.field_76437_t; it then applies that effect for 100 ticks on one roll
 * in four and returns the superclass result. func_77624_a adds a translated tooltip line. The
 * static block builds intConstants first, then decrypt turns the stored data into the translation
 * key. decrypt reads its key length and cipher mode from intConstants, so that order is required.
 */
package de.belvira.legendmod.core.effectswords.Legend;

import de.belvira.legendmod.core.effectswords.LegendSwordItem;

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

public class Legend1Weak extends LegendSwordItem
{
    private static String[] stringConstants;
    /**
     * Six values: [0]=4 is the roll bound, [1]=100 is the effect duration, [2]=0 is the amplifier
     * and string slot, [3]=1 is the string table size, [4]=8 is the key length, and [5]=2 is the
     * cipher mode.
     */
    private static int[] intConstants;

    public Legend1Weak(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builder) {
        super(tier, attackDamageIn, attackSpeedIn, builder);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        int[] constants = intConstants;
        // Only a false (0) from func_70644_a leads to the roll.
        int value = target.func_70644_a(Effects.field_76437_t) ? 1 : 0;
        if (Legend1Weak.isZero(value)) {
            Random random = new Random();
            int bound = constants[0];
            // nextInt(4) gives 0 to 3; only 0 applies the effect, a 25% chance per qualifying hit.
            value = random.nextInt(bound);
            if (Legend1Weak.isZero(value)) {
                // 100 ticks at amplifier constants[2]=0, which is 5 seconds at 20 ticks per
                // second.
                target.func_195064_c(new EffectInstance(Effects.field_76437_t, constants[1], constants[2]));
            }
        }
        return super.func_77644_a(stack, target, attacker);
    }

    private static void initIntConstants() {
        intConstants = new int[6];
        intConstants[0] = 0x10 ^ 0x14;
        // 0x13^0x34 is 0x27 and 5^0x46 is 0x43; 0x27^0x43 is 0x64, which is 100.
        intConstants[1] = 0x13 ^ 0x34 ^ (5 ^ 0x46);
        // The first operand is 0x63^0x6a = 0x09 and the second is 0x09 ^ -1 = ~0x09. Their AND is
        // already 0, so the third operand cannot change the result.
        intConstants[2] = (0x2c ^ 0x4f ^ (0x6b ^ 1)) & (0x38 ^ 0x41 ^ (0x41 ^ 0x31) ^ -" ".length()) & ((153 + 33 - 100 + 76
                ^ 126 + 93 - 137 + 103) & (0x88 ^ 0xb8 ^ (0x15 ^ 0x3e) ^ -" ".length()) ^ -" ".length());
        intConstants[3] = " ".length();
        // 59+64-111+130 is 142 and 45+11+8+70 is 134; 0x8E^0x86 is 8.
        intConstants[4] = 59 + 64 - 111 + 130 ^ 45 + 11 - -8 + 70;
        intConstants[5] = "  ".length();
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
        // Reads slot intConstants[2]=0; it holds null if decrypt threw during initialization.
        tooltip.add(new TranslationTextComponent(stringConstants[intConstants[2]]));
        super.func_77624_a(stack, world, tooltip, flag);
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[3]];
        stringConstants[intConstants[2]] = Legend1Weak.decrypt("", "");
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    /**
     * Hashes the UTF-8 key and keeps the first intConstants[4]=8 bytes as a DES key. It
     * Base64-decodes data and runs the cipher in mode intConstants[5]=2, which is
     * Cipher.DECRYPT_MODE. Any exception is printed and turned into null.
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

    static {
        // initIntConstants has to run first, since initStringConstants and decrypt both read
        // intConstants.
        Legend1Weak.initIntConstants();
        Legend1Weak.initStringConstants();
    }
}
