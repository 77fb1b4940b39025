/*
 * A sword item whose override of func_77644_a may give the target Wither, and whose tooltip
 * override adds one translated line before the inherited ones. Every number it uses sits in the
 * static constants array. The static block calls initConstants first, then sizes translationKeys
 * from constants[3] = 1 and fills slot 0 through a DES decrypt. Both overrides depend on that
 * class-load state and end by calling the EnhancedSwordItem version, so the parent's behaviour
 * still follows.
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
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class Diamond1Wither extends EnhancedSwordItem {
    /**
     * Filled only by initConstants. Index 2 holds 0 and serves as both the Wither amplifier and
     * the tooltip key index.
     */
    private static int[] constants;
    private static final String[] translationKeys;

    public Diamond1Wither(final IItemTier itemTier, final int attackDamage, final float attackSpeed, final Item.Properties properties) {
        super(itemTier, attackDamage, attackSpeed, properties);
    }

    private static void initConstants() {
        constants = new int[6];
        Diamond1Wither.constants[0] = 4;
        Diamond1Wither.constants[1] = 100;
        Diamond1Wither.constants[2] = 0;
        Diamond1Wither.constants[3] = 1;
        Diamond1Wither.constants[4] = 8;
        // Slot 5 is the cipher mode; 2 equals Cipher.DECRYPT_MODE.
        Diamond1Wither.constants[5] = 2;
    }

    @Override
    public void func_77624_a(final ItemStack stack, @Nullable final World world, final List<ITextComponent> tooltip, final ITooltipFlag flag) {
        // This reads slot 0 of the array the static block filled, so the entry is null if
        // decryption failed.
        tooltip.add(new TranslationTextComponent(Diamond1Wither.translationKeys[Diamond1Wither.constants[2]]));
        super.func_77624_a(stack, world, tooltip, flag);
    }

    // Applies Wither with a 1 in 4 chance unless the target already has it
    @Override
    public boolean func_77644_a(final ItemStack stack, final LivingEntity target, final LivingEntity attacker) {
        // The check's result becomes 1 or 0, and the effect step runs only on 0, when the target
        // check returns false.
        if (isZero(target.func_70644_a(Effects.field_82731_v) ? 1 : 0)) {
            // nextInt(4) gives 0, 1, 2 or 3, and only 0 passes. For example, a draw of 3 skips the
            // effect.
            if (isZero(new Random().nextInt(Diamond1Wither.constants[0]))) {
                // The duration is 100 ticks and the amplifier is 0, the effect's first level.
                target.func_195064_c(new EffectInstance(Effects.field_82731_v, Diamond1Wither.constants[1], Diamond1Wither.constants[2]));
            }
        }
        return super.func_77644_a(stack, target, attacker);
    }

    private static String decrypt(final String encrypted, final String password) {
        try {
            // The 16-byte MD5 digest is cut to its first constants[4] = 8 bytes, the key length
            // that DES takes.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), Diamond1Wither.constants[4]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Diamond1Wither.constants[5], key);
            // Base64 is decoded, then decrypted with the provider's default DES mode and padding,
            // and the plaintext is decoded as UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Errors are printed instead of thrown, and null is returned as the key.
            ex.printStackTrace();
            return null;
        }
    }

    // The tooltip's translation key is stored encrypted and decrypted at class load
    static {
        // initConstants has to come before the next two lines, because both index into constants.
        initConstants();
        translationKeys = new String[Diamond1Wither.constants[3]];
        Diamond1Wither.translationKeys[Diamond1Wither.constants[2]] = decrypt("GtOtrJohjHBKvYOhU5Hr7bXg13D86/9C3KcQeLiNYP4=", "VfmIL");
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }
}
