/*
 * A sword item that, when it hits a target for which func_70027_ad returns false, calls
 * func_70015_d(5) on that target on half of its rolls, then runs the parent's hit logic. Its
 * tooltip adds one translated line taken from the single entry of strings. The static block fills
 * ints before initStrings4 builds that entry through decryptBlowfish, because both the array and
 * the cipher read their sizes and mode from ints.
 */
package de.belvira.legendmod.core.effectswords.Citrin;

import de.belvira.legendmod.core.effectswords.CitrinSwordItem;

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
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class Citrin2Fire extends CitrinSwordItem
{
    private static String[] strings;
    /**
     * Indices: 0 is the roll bound 4; 1 is the second accepted roll and the strings length; 2 is
     * the argument 5 for func_70015_d; 3 is the strings index 0; 4 is the cipher mode 2
     * (Cipher.DECRYPT_MODE).
     */
    private static int[] ints;
    public Citrin2Fire(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }
    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The boolean from func_70027_ad is mapped to 1 or 0, so only a false result lets the roll
        // happen.
        if (isZero8(target.func_70027_ad() ? 1 : 0)) {
            Random random = new Random();
            int roll = random.nextInt(ints[0]);
            // Rolls 0 and 1 pass and rolls 2 and 3 fail; a roll of 3, for example, does nothing,
            // which gives 2 chances in 4.
            if (!isNonZero3(roll) || isEqual3(roll, ints[1])) {
                target.func_70015_d(ints[2]);
            }
        }
        // The parent's result is returned whatever the roll was, so the parent's hit handling runs
        // on every hit.
        return super.func_77644_a(stack, target, attacker);
    }
    @Override
    public void func_77624_a(final ItemStack stack, @Nullable final World world, final List<ITextComponent> tooltip, final ITooltipFlag flagIn) {
        tooltip.add(new TranslationTextComponent(Citrin2Fire.strings[ints[3]]));
        super.func_77624_a(stack, world, tooltip, flagIn);
    }
    private static void initInts() {
        Citrin2Fire.ints = new int[5];
        Citrin2Fire.ints[0] = 4;
        Citrin2Fire.ints[1] = 1;
        Citrin2Fire.ints[2] = 5;
        Citrin2Fire.ints[3] = 0;
        Citrin2Fire.ints[4] = 2;
    }
    // Decodes Base64 input and decrypts it with Blowfish, keyed by a digest of secretKey
    private static String decryptBlowfish(final String input, final String secretKey) {
        String toString;
        try {
            // The key is the full digest of the key text's UTF-8 bytes; the input is
            // Base64-decoded and decrypted in mode 2, and the output is read as UTF-8.
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Citrin2Fire.ints[4], key);
            toString = new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // Any exception prints its trace and gives null, which initStrings4 stores as the
            // tooltip key.
            return null;
        }
        return toString;
    }
    private static boolean isNonZero3(final int n) {
        return n != 0;
    }
    private static boolean isEqual3(final int n, final int n2) {
        return n == n2;
    }
    private static boolean isZero8(final int n) {
        return n == 0;
    }
    private static void initStrings4() {
        Citrin2Fire.strings = new String[Citrin2Fire.ints[1]];
        Citrin2Fire.strings[ints[3]] = decryptBlowfish("", "");
    }
    static {
        // The order matters: initStrings4 and decryptBlowfish index ints, so calling them first
        // would throw during class initialization.
        initInts();
        initStrings4();
    }
}
