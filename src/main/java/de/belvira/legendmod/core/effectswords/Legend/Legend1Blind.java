/*
 * Subclass of LegendSwordItem with two overrides. func_77644_a works only when func_70644_a
 * reports false for Effects.field_76440_q on the target; it then applies that effect with a
 * one-in-four chance and returns the superclass result. func_77624_a adds one translated tooltip
 * line. The static block builds intConstants and then the single translation key via decrypt,
 * which the tooltip later reads.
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

public class Legend1Blind extends LegendSwordItem
{
    /**
     * Six values: [0]=4 is the roll bound, [1]=80 is the effect duration, [2]=0 is the amplifier
     * and string slot, and [3]=1 is the string table size. [4]=8 and [5]=2 equal the literals
     * decrypt uses for key length and cipher mode.
     */
    private static int[] intConstants;
    private static String[] stringConstants;

    public Legend1Blind(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builder) {
        super(tier, attackDamageIn, attackSpeedIn, builder);
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
        // Reads slot intConstants[2]=0, filled at class initialization; it holds null if decrypt
        // threw.
        tooltip.add(new TranslationTextComponent(stringConstants[intConstants[2]]));
        super.func_77624_a(stack, world, tooltip, flag);
    }

    /**
     * Takes the first 8 bytes of the digest of the UTF-8 key as a DES key. Mode 2 is
     * Cipher.DECRYPT_MODE, so data is Base64-decoded, decrypted and read as UTF-8. Any exception
     * is printed and yields null.
     */
    private static String decrypt(String data, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, secretKeySpec);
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

    private static void initIntConstants() {
        intConstants = new int[6];
        intConstants[0] = 0xae ^ 0xaa;
        // 0xe6^0xa3 is 0x45 and 0xb2^0xa7 is 0x15; 0x45^0x15 is 0x50, which is 80.
        intConstants[1] = 0xe6 ^ 0xa3 ^ (0xb2 ^ 0xa7);
        // 0x3a^0x72 and 0xe6^0xae are both 0x48, so x & ~x leaves 0.
        intConstants[2] = (0x3a ^ 0x72) & ~(0xe6 ^ 0xae);
        intConstants[3] = " ".length();
        intConstants[4] = 0xe1 ^ 0xbc ^ (0xe5 ^ 0xb0);
        intConstants[5] = "  ".length();
    }

    static {
        // The ints must exist before initStringConstants sizes and indexes its array from them.
        Legend1Blind.initIntConstants();
        Legend1Blind.initStringConstants();
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        int[] constants = intConstants;
        // Only a false (0) from func_70644_a leads to the roll; otherwise the method goes straight
        // to super.
        int value = target.func_70644_a(Effects.field_76440_q) ? 1 : 0;
        if (isZero(value)) {
            Random random = new Random();
            int bound = constants[0];
            // nextInt(4) gives 0 to 3 and only 0 applies the effect. That is 25% per qualifying
            // hit, for 80 ticks at amplifier 0.
            value = random.nextInt(bound);
            if (isZero(value)) {
                target.func_195064_c(new EffectInstance(Effects.field_76440_q, constants[1], constants[2]));
            }
        }
        return super.func_77644_a(stack, target, attacker);
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[3]];
        stringConstants[intConstants[2]] = Legend1Blind.decrypt("", "");
    }
}
