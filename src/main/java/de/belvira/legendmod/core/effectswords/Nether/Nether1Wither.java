/*
 * A sword item that may add a status effect on hit and adds one translated tooltip line, with its
 * text set up once by static code. When target.func_70644_a returns false for
 * Effects.field_82731_v, a new Random rolls 0 to 3. Only a roll of 0 applies the effect, with
 * duration 100 and amplifier 0. The hit result always comes from the superclass handler. The
 * static block builds numbers before strings, because decryptBlowfish needs numbers[4] as the
 * cipher mode.
 */
package de.belvira.legendmod.core.effectswords.Nether;

import de.belvira.legendmod.core.effectswords.NetherSwordItem;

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

public class Nether1Wither extends NetherSwordItem {
    private static String[] strings;
    /**
     * Five constants: roll bound 4, duration 100, index and amplifier 0, array length 1, cipher
     * mode 2.
     */
    private static int[] numbers;

    public Nether1Wither(IItemTier itemTier, int attackDamage, float attackSpeed, Item.Properties prop) {
        super(itemTier, attackDamage, attackSpeed, prop);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (isZero(target.func_70644_a(Effects.field_82731_v) ? 1 : 0)) {
            Random rand = new Random();
            int roll = rand.nextInt(numbers[0]);

            if (isZero(roll)) {
                target.func_195064_c(new EffectInstance(Effects.field_82731_v, numbers[1], numbers[2]));
            }
        }

        return super.func_77644_a(stack, target, attacker);
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        tooltip.add(new TranslationTextComponent(strings[numbers[2]]));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    /******
     * static code parts                                                *
     ******/

    static {
        Nether1Wither.initInts();
        Nether1Wither.initStrings();
    }

    private static void initInts() {
        numbers = new int[5];
        // Folds left to right: 0x68, then 0x67, then 0x04, which is 4.
        numbers[0] = 0xe7 ^ 0x8f ^ 0xf ^ 0x63;
        numbers[1] = 0xe5 ^ 0x81;
        // Because + and - bind tighter than ^, the right side is 223 ^ 190 ^ -1 = 97 ^ -1 = ~97.
        // The left side is 0x7e ^ 0x1f = 0x61 = 97, and 97 & ~97 is 0.
        numbers[2] = (0x20 ^ 0x5e ^ (0xb4 ^ 0xab)) & (10 + 104 - -105 + 4 ^ 152 + 161 - 146 + 23 ^ - 1);
        numbers[3] = 1;
        numbers[4] = 2;
    }

    /**
     * Hashes secret with MessageDigest to get the Blowfish key bytes, Base64-decodes s, decrypts
     * it and reads the result as UTF-8.
     */
    private static String decryptBlowfish(String s, String secret) {

        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            // 2 is Cipher.DECRYPT_MODE.
            cipher.init(numbers[4], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static void initStrings() {
        strings = new String[numbers[3]];
        strings[numbers[2]] = decryptBlowfish("", "");
    }
}
