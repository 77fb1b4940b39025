/*
 * A sword item that, when it hits a target for which func_70644_a reports false on
 * Effects.field_76436_u, applies that effect with duration 100 and amplifier 0 on half of its
 * rolls, then returns the parent's hit result. Its tooltip adds one translated line whose key is
 * the single entry of strings. The static block runs initInts before initStrings5, which fills
 * that entry through decryptDes, and all the constants come from the shared ints table.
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

public class Citrin2Poison extends CitrinSwordItem
{
    private static String[] strings;
    /**
     * Indices: 0 is the roll bound 4; 1 is both the second accepted roll and the strings length; 2
     * is the duration 100; 3 is the amplifier and the strings index 0; 4 is the DES key length of
     * 8 bytes; 5 is the cipher mode 2 (Cipher.DECRYPT_MODE).
     */
    private static int[] ints;
    public Citrin2Poison(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }
    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The boolean from func_70644_a becomes 1 or 0, so the roll only happens when it is false.
        if (isZero9(target.func_70644_a(Effects.field_76436_u) ? 1 : 0)) {
            Random random = new Random();
            int roll = random.nextInt(ints[0]);
            // Passes for a roll of 0 or 1 out of 0 to 3; for example, a roll of 1 applies the
            // effect and a roll of 2 does not.
            if (!isNonZero4(roll) || isEqual4(roll, ints[1])) {
                target.func_195064_c(new EffectInstance(Effects.field_76436_u, ints[2], ints[3]));
            }
        }
        return super.func_77644_a(stack, target, attacker);
    }
    @Override
    public void func_77624_a(final ItemStack stack, @Nullable final World world, final List<ITextComponent> tooltip, final ITooltipFlag flagIn) {
        // The decoded string is used as a translation key, and its line is added ahead of the
        // parent's tooltip lines.
        tooltip.add(new TranslationTextComponent(Citrin2Poison.strings[ints[3]]));
        super.func_77624_a(stack, world, tooltip, flagIn);
    }
    private static boolean isZero9(final int n) {
        return n == 0;
    }
    private static boolean isEqual4(final int n, final int n2) {
        return n == n2;
    }
    private static boolean isNonZero4(final int n) {
        return n != 0;
    }
    private static void initStrings5() {
        Citrin2Poison.strings = new String[Citrin2Poison.ints[1]];
        Citrin2Poison.strings[ints[3]] = decryptDes("", "");
    }
    // Decodes Base64 input and decrypts it with DES, keyed by a digest of secretKey
    private static String decryptDes(final String input, final String secretKey) {
        String toString;
        try {
            // Arrays.copyOf forces the digest to exactly 8 bytes, cutting or zero-padding it, to
            // fit the DES key size.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), Citrin2Poison.ints[4]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Citrin2Poison.ints[5], key);
            toString = new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // Errors print their trace and give null rather than escaping the static initializer.
            return null;
        }
        return toString;
    }
    private static void initInts() {
        Citrin2Poison.ints = new int[6];
        Citrin2Poison.ints[0] = 4;
        Citrin2Poison.ints[1] = 1;
        Citrin2Poison.ints[2] = 100;
        Citrin2Poison.ints[3] = 0;
        Citrin2Poison.ints[4] = 8;
        Citrin2Poison.ints[5] = 2;
    }
    static {
        // initInts must come first, because initStrings5 and decryptDes read ints for the array
        // size, the index, the key length and the mode.
        initInts();
        initStrings5();
    }
}
