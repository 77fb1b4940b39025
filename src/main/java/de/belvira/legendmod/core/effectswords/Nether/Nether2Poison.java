/*
 * A sword item that may add Effects.field_76436_u to the entity it hits and adds one translated
 * tooltip line. If target.func_70644_a returns false for that effect, a new Random rolls 0 to 3. A
 * roll of 0 or 1 (half the time) applies the effect with duration 100 and amplifier 0, then the
 * superclass handler supplies the result. The static block fills numbers before strings, because
 * initStrings and decryptBlowfish both index into numbers.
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

public class Nether2Poison extends NetherSwordItem {

    private static String[] strings;
    /**
     * Five constants: roll bound 4, second winning roll and array length 1, duration 100,
     * amplifier and index 0, cipher mode 2.
     */
    private static int[] numbers;

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Turning the check into 1 or 0 makes the branch run only while the target lacks the
        // effect.
        if (isZero(target.func_70644_a(Effects.field_76436_u) ? 1 : 0)) {
            Random rand = new Random();
            int roll = rand.nextInt(numbers[0]);

            // Rolls 0 and 1 win. nextInt(4) never returns a value outside 0 to 3.
            if (!isNonZero(roll) || isEqual(roll, numbers[1])) {
                target.func_195064_c(new EffectInstance(Effects.field_76436_u, numbers[2], numbers[3]));
            }
        }

        return super.func_77644_a(stack, target, attacker);
    }

    public Nether2Poison(IItemTier itemTier, int attackDamage, float attackSpeed, Item.Properties prop) {
        super(itemTier, attackDamage, attackSpeed, prop);
    }
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        tooltip.add(new TranslationTextComponent(strings[numbers[3]]));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    /******
     * static code parts                                                *
     ******/
    static {
        // Order matters: initStrings would index a null numbers array if it ran first.
        Nether2Poison.initInts();
        Nether2Poison.initStrings();
    }

    /**
     * Hashes secret with MessageDigest to build a Blowfish key, then decrypts the Base64-decoded
     * input in mode numbers[4] (2, Cipher.DECRYPT_MODE). On any exception it prints the trace and
     * returns null.
     */
    private static String decryptBlowfish(String s, String secret) {

        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(numbers[4], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initInts() {
        numbers = new int[5];
        numbers[0] = 0x2c ^ 0x28;
        numbers[1] = 1;
        // 0x40 ^ 0x24 = 0x64, which is 100, the effect duration.
        numbers[2] = 0x40 ^ 0x24;
        // 0x0d & ~0x0d leaves 0.
        numbers[3] = (0x2a ^ 0x27) & ~(0xc ^ 1);
        numbers[4] = 2;
    }


    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isEqual(int n, int m) {
        return n == m;
    }

    private static void initStrings() {
        strings = new String[numbers[1]];
        strings[numbers[3]] = decryptBlowfish("", "");
    }

        private static boolean isNonZero(int n) {
        return n != 0;
    }
}
