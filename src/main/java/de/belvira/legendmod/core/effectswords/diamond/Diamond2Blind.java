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

public class Diamond2Blind extends EnhancedSwordItem {
    /**
     * Slot 1 is both the length of translationKeys and the second winning roll, and slot 3 is both
     * the amplifier and the key index, so editing one of these changes both of its uses.
     */
    private static int[] constants;
    private static final String[] translationKeys;

    @Override
    public void func_77624_a(final ItemStack stack, @Nullable final World world, final List<ITextComponent> tooltip, final ITooltipFlag flag) {
        // The key sits at index constants[3] = 0, and the line is added before the parent's
        // tooltip lines.
        tooltip.add(new TranslationTextComponent(Diamond2Blind.translationKeys[Diamond2Blind.constants[3]]));
        super.func_77624_a(stack, world, tooltip, flag);
    }

    // Applies Blindness with a 2 in 4 chance unless the target already has it
    @Override
    public boolean func_77644_a(final ItemStack stack, final LivingEntity target, final LivingEntity attacker) {
        // true becomes 1 and false becomes 0, so the roll happens only when the target check
        // returns false.
        if (isZero(target.func_70644_a(Effects.field_76440_q) ? 1 : 0)) {
            // A new Random draws from 0 to 3 with bound constants[0] = 4.
            final int roll = new Random().nextInt(Diamond2Blind.constants[0]);
            // This passes for a roll of 0 (not non-zero) or a roll equal to constants[1] = 1.
            // Rolls of 2 and 3 fail, which gives 2 winning values out of 4.
            if (!isNonZero(roll) || isEqual(roll, Diamond2Blind.constants[1])) {
                // The duration is constants[2] = 80 ticks and the amplifier is constants[3] = 0.
                target.func_195064_c(new EffectInstance(Effects.field_76440_q, Diamond2Blind.constants[2], Diamond2Blind.constants[3]));
            }
        }
        return super.func_77644_a(stack, target, attacker);
    }

    public Diamond2Blind(final IItemTier itemTier, final int attackDamage, final float attackSpeed, final Item.Properties properties) {
        super(itemTier, attackDamage, attackSpeed, properties);
    }

    private static String decrypt(final String encrypted, final String password) {
        try {
            // The MD5 digest of the password is cut to 8 bytes with Arrays.copyOf, giving the DES
            // key.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), Diamond2Blind.constants[4]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // constants[5] = 2 matches Cipher.DECRYPT_MODE.
            cipher.init(Diamond2Blind.constants[5], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // On any exception the trace is printed and null becomes the stored key.
            return null;
        }
    }

    // The tooltip's translation key is stored encrypted and decrypted at class load
    static {
        // This runs before the reads of constants[1] and constants[3] below, which would otherwise
        // hit a null array.
        initConstants();
        translationKeys = new String[Diamond2Blind.constants[1]];
        Diamond2Blind.translationKeys[Diamond2Blind.constants[3]] = decrypt("/XxTkVdaToXIsD8uFBouwOC7vWglPrUUFaAFHJN3PDI=", "HspTX");
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    private static void initConstants() {
        // Six slots are used: roll bound, array length and second winning roll, duration,
        // amplifier and index, key length, and cipher mode.
        constants = new int[6];
        Diamond2Blind.constants[0] = 4;
        Diamond2Blind.constants[1] = 1;
        Diamond2Blind.constants[2] = 80;
        Diamond2Blind.constants[3] = 0;
        Diamond2Blind.constants[4] = 8;
        Diamond2Blind.constants[5] = 2;
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static boolean isEqual(final int value, final int other) {
        return value == other;
    }
}
