/*
 * A sword item that, on each hit, gives a target for which func_70644_a reports false on
 * Effects.field_82731_v a one-in-four chance of receiving that effect, and it adds one translated
 * line to the tooltip. The static block fills ints first and then builds strings from it. The hit
 * logic and the tooltip both read their constants from ints and the single entry of strings, and
 * decryptDes is the only producer of that entry.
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

public class Citrin1Wither extends CitrinSwordItem
{
    private static String[] strings;
    /**
     * Constants by index: 0 is the roll bound 4, 1 the effect duration 100, 2 both the amplifier
     * and the strings index 0, 3 the strings length 1, 4 the DES key length 8 bytes, and 5 the
     * cipher mode 2 (Cipher.DECRYPT_MODE).
     */
    private static int[] ints;
    public Citrin1Wither(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties builderIn) {
        super(tier, attackDamage, attackSpeed, builderIn);
    }
    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The effect is only rolled for when func_70644_a reports false; the boolean is turned
        // into 1 or 0 so that isZero6 can test it.
        if (isZero6(target.func_70644_a(Effects.field_82731_v) ? 1 : 0)) {
            Random random = new Random();
            // nextInt(4) yields 0 to 3 and only 0 passes, so the chance is 1 in 4; a roll of 2,
            // for example, leaves the target unchanged.
            int roll = random.nextInt(ints[0]);
            if (isZero6(roll)) {
                target.func_195064_c(new EffectInstance(Effects.field_82731_v, ints[1], ints[2]));
            }
        }
        // The parent's hit handling runs whether or not the effect was applied, and its result is
        // returned.
        return super.func_77644_a(stack, target, attacker);
    }
    @Override
    public void func_77624_a(final ItemStack stack, @Nullable final World world, final List<ITextComponent> tooltip, final ITooltipFlag flagIn) {
        tooltip.add(new TranslationTextComponent(Citrin1Wither.strings[ints[2]]));
        super.func_77624_a(stack, world, tooltip, flagIn);
    }
    private static boolean isZero6(final int n) {
        return n == 0;
    }
    // Decodes Base64 input and decrypts it with DES, keyed by a digest of secretKey
    private static String decryptDes(final String input, final String secretKey) {
        String toString;
        try {
            // Arrays.copyOf cuts the digest, or zero-pads it, to 8 bytes, the key length DES
            // takes.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), Citrin1Wither.ints[4]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Citrin1Wither.ints[5], key);
            toString = new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // Any failure, such as bad Base64, a wrong key or bad padding, prints the trace and
            // yields null instead of throwing.
            return null;
        }
        return toString;
    }
    private static void initStrings2() {
        Citrin1Wither.strings = new String[Citrin1Wither.ints[3]];
        Citrin1Wither.strings[ints[2]] = decryptDes("", "");
    }
    private static void initInts() {
        Citrin1Wither.ints = new int[6];
        Citrin1Wither.ints[0] = 4;
        Citrin1Wither.ints[1] = 100;
        Citrin1Wither.ints[2] = 0;
        Citrin1Wither.ints[3] = 1;
        Citrin1Wither.ints[4] = 8;
        Citrin1Wither.ints[5] = 2;
    }
    static {
        // initInts must run first because initStrings2 sizes and indexes strings with ints, and
        // decryptDes reads ints[4] and ints[5]; the other order would throw during class
        // initialization.
        initInts();
        initStrings2();
    }
}
