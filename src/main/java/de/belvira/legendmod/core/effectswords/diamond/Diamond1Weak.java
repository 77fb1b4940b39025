/*
 * A sword item whose override of func_77644_a may give the target Weakness, and whose tooltip
 * override adds one translated line before the inherited ones. All of its numbers come from the
 * static constants array. During class loading, initConstants fills that array, and then the
 * static block sizes translationKeys and fills its one slot through decrypt. Both overrides read
 * this shared state and then delegate to EnhancedSwordItem, so the parent's behaviour still runs
 * after this class's own step.
 */
package de.belvira.legendmod.core.effectswords.diamond;

import de.belvira.legendmod.core.effectswords.EnhancedSwordItem;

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

public class Diamond1Weak extends EnhancedSwordItem {
    /**
     * Not final because initConstants assigns it. Slot 2 is both the effect amplifier and the
     * tooltip key index, so changing it changes both.
     */
    private static int[] constants;
    private static final String[] translationKeys;

    public Diamond1Weak(final IItemTier itemTier, final int attackDamage, final float attackSpeed, final Item.Properties properties) {
        super(itemTier, attackDamage, attackSpeed, properties);
    }

    // Applies Weakness with a 1 in 4 chance unless the target already has it
    @Override
    public boolean func_77644_a(final ItemStack stack, final LivingEntity target, final LivingEntity attacker) {
        // The boolean is mapped to 1 or 0, so isZero passes only when the target check returns
        // false.
        if (isZero(target.func_70644_a(Effects.field_76437_t) ? 1 : 0)) {
            // A new Random on each call draws 0 to 3 from the bound constants[0] = 4, and only a
            // draw of 0 goes on.
            if (isZero(new Random().nextInt(Diamond1Weak.constants[0]))) {
                // The duration is constants[1] = 100 ticks and the amplifier is constants[2] = 0,
                // the effect's first level.
                target.func_195064_c(new EffectInstance(Effects.field_76437_t, Diamond1Weak.constants[1], Diamond1Weak.constants[2]));
            }
        }
        return super.func_77644_a(stack, target, attacker);
    }

    @Override
    public void func_77624_a(final ItemStack stack, @Nullable final World world, final List<ITextComponent> tooltip, final ITooltipFlag flag) {
        // The line is added before the parent call, so it comes before any lines the parent
        // appends.
        tooltip.add(new TranslationTextComponent(Diamond1Weak.translationKeys[Diamond1Weak.constants[2]]));
        super.func_77624_a(stack, world, tooltip, flag);
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    // The tooltip's translation key is stored encrypted and decrypted at class load
    static {
        // This must run first, because the array length and index below read constants, which is
        // null until initConstants sets it.
        initConstants();
        translationKeys = new String[Diamond1Weak.constants[3]];
        Diamond1Weak.translationKeys[Diamond1Weak.constants[2]] = decrypt("is5bcQh4YOz96x7LImXZgWeEPKVS28Zh", "ElANz");
    }

    private static void initConstants() {
        constants = new int[5];
        Diamond1Weak.constants[0] = 4;
        Diamond1Weak.constants[1] = 100;
        Diamond1Weak.constants[2] = 0;
        Diamond1Weak.constants[3] = 1;
        Diamond1Weak.constants[4] = 2;
    }

    private static String decrypt(final String encrypted, final String password) {
        try {
            // The whole 16-byte MD5 digest of the password's UTF-8 bytes is used as the Blowfish
            // key.
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            // constants[4] = 2 is the value of Cipher.DECRYPT_MODE.
            cipher.init(Diamond1Weak.constants[4], key);
            // The Base64 text is decoded to bytes, decrypted with the provider's default Blowfish
            // mode and padding, and read back as UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure, such as bad Base64 or bad padding, is printed and returns null, and the
            // static block stores that null as the key.
            ex.printStackTrace();
            return null;
        }
    }
}
