/*
 * A sword item whose override of func_77644_a may set the target alight, and whose tooltip
 * override adds one translated line before the inherited ones. The static constants array holds
 * every number. It is filled by initConstants at class load before translationKeys is sized and
 * its single key is decrypted with DES. The hit override reads constants for its roll and fire
 * value, the tooltip override reads the decrypted key, and each then returns or continues into the
 * EnhancedSwordItem version.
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
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class Diamond2Fire extends EnhancedSwordItem {
    /**
     * Slot 1 is both the tooltip array length and a winning roll, and slot 3 is both the key index
     * and zero; changing one changes both uses.
     */
    private static int[] constants;
    private static final String[] translationKeys;

    @Override
    public void func_77624_a(final ItemStack stack, @Nullable final World world, final List<ITextComponent> tooltip, final ITooltipFlag flag) {
        // Index constants[3] = 0 selects the single key. Adding it before the super call puts it
        // above the parent's lines.
        tooltip.add(new TranslationTextComponent(Diamond2Fire.translationKeys[Diamond2Fire.constants[3]]));
        super.func_77624_a(stack, world, tooltip, flag);
    }

    // Sets the target on fire with a 2 in 4 chance unless it is already burning
    @Override
    public boolean func_77644_a(final ItemStack stack, final LivingEntity target, final LivingEntity attacker) {
        // The target check's boolean becomes 1 or 0, and the fire step runs only on 0, that is,
        // when the check returns false.
        if (isZero(target.func_70027_ad() ? 1 : 0)) {
            // Each hit creates a new Random and draws 0 to 3 from the bound constants[0] = 4.
            final int roll = new Random().nextInt(Diamond2Fire.constants[0]);
            // A roll of 0 or 1 passes, and 2 or 3 fails. For example, a roll of 1 fails the first
            // test but matches constants[1] = 1.
            if (!isNonZero(roll) || isEqual(roll, Diamond2Fire.constants[1])) {
                // Passes constants[2] = 5 to the target method.
                target.func_70015_d(Diamond2Fire.constants[2]);
            }
        }
        return super.func_77644_a(stack, target, attacker);
    }

    private static String decrypt(final String encrypted, final String password) {
        try {
            // DES takes 8 key bytes, so only the first constants[4] = 8 of the 16 MD5 bytes are
            // kept.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), Diamond2Fire.constants[4]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Diamond2Fire.constants[5], key);
            // The ciphertext is Base64-decoded, decrypted with the provider's default DES mode and
            // padding, and read as UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // Any exception is printed and null is returned, which leaves the key slot null.
            return null;
        }
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    // The tooltip's translation key is stored encrypted and decrypted at class load
    static {
        initConstants();
        // The array length comes from constants[1] = 1, so initConstants must already have run.
        translationKeys = new String[Diamond2Fire.constants[1]];
        Diamond2Fire.translationKeys[Diamond2Fire.constants[3]] = decrypt("sG1+5L/rxve2oHbIBf9bcIw0DLSbD/M6", "fsuRq");
    }

    public Diamond2Fire(final IItemTier itemTier, final int attackDamage, final float attackSpeed, final Item.Properties properties) {
        super(itemTier, attackDamage, attackSpeed, properties);
    }

    private static boolean isEqual(final int value, final int other) {
        return value == other;
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    private static void initConstants() {
        // The cipher mode is slot 5 with value 2, which is Cipher.DECRYPT_MODE.
        constants = new int[6];
        Diamond2Fire.constants[0] = 4;
        Diamond2Fire.constants[1] = 1;
        Diamond2Fire.constants[2] = 5;
        Diamond2Fire.constants[3] = 0;
        Diamond2Fire.constants[4] = 8;
        Diamond2Fire.constants[5] = 2;
    }
}
