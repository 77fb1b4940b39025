/*
 * Sword item that may give a struck entity Effects.field_76437_t, and that adds one tooltip line
 * decrypted with DES. The class-wide constants table is filled in the static block before the
 * tooltip array, since the tooltip size and slot and the DES key length and mode are all read from
 * it. Each hit makes a new Random to roll the chance, then always returns the parent's hit result.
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

public class Citrin1Weak extends CitrinSwordItem {

    private static int[] constants;
    private static String[] tooltips;
    static {
        initConstants();
        // This must follow initConstants, because the tooltip array size, its index and
        // desDecrypt's key length and mode all come from constants.
        initTooltips();
    }

    public Citrin1Weak(IItemTier materialIn, int baseAttackDamageIn, float attackSpeedIn, Item.Properties properties) {
        super(materialIn, baseAttackDamageIn, attackSpeedIn, properties);
    }

    @Override
    public boolean func_77644_a(ItemStack itemStack, LivingEntity damagedEntity, LivingEntity attacker) {
        // The effect is added only if func_70644_a is false for it and nextInt(constants[0]) gives
        // 0. Out of the results 0 to 3, that happens one time in four. An entity already under the
        // effect keeps its current instance.
        if (isZero(damagedEntity.func_70644_a(Effects.field_76437_t) ? 1 : 0) && isZero(new Random().nextInt(Citrin1Weak.constants[0]))) {
            // The new instance lasts constants[1] (100) ticks at amplifier constants[2], which is
            // 0.
            damagedEntity.func_195064_c(new EffectInstance(Effects.field_76437_t, Citrin1Weak.constants[1], Citrin1Weak.constants[2]));
        }
        return super.func_77644_a(itemStack, damagedEntity, attacker);
    }

    private static void initTooltips() {
        Citrin1Weak.tooltips = new String[Citrin1Weak.constants[3]];
        // The decrypted text goes into slot constants[2] of a one-entry array, the slot that
        // func_77624_a reads back.
        Citrin1Weak.tooltips[Citrin1Weak.constants[2]] = desDecrypt("", "");
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static String desDecrypt(final String encrypted, final String password) {
        try {
            // The digest is trimmed or zero-padded to constants[4] bytes, which is 8, because DES
            // needs a key of exactly that length.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), Citrin1Weak.constants[4]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // constants[5] is 2, the numeric value of Cipher.DECRYPT_MODE, so doFinal decrypts the
            // Base64-decoded bytes.
            cipher.init(Citrin1Weak.constants[5], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Errors are only printed, and the method returns null, which then becomes the stored
            // tooltip text.
            ex.printStackTrace();
            return null;
        }
    }

    // Values: 4 (roll bound), 100 (effect duration), 0, 1, 8 (key length), 2 (decrypt mode)
    private static void initConstants() {
        (Citrin1Weak.constants = new int[6])[0] = (0x73 ^ 0x77);
        Citrin1Weak.constants[1] = (0x97 ^ 0x9C ^ (0x73 ^ 0x1C));
        Citrin1Weak.constants[2] = ((0x71 ^ 0x61 ^ (0x85 ^ 0xBE)) & (26 + 31 - -13 + 94 ^ 85 + 16 - -29 + 13 ^ -" ".length()));
        Citrin1Weak.constants[3] = " ".length();
        Citrin1Weak.constants[4] = (0x1C ^ 0x14);
        Citrin1Weak.constants[5] = "  ".length();
    }

    @Override
    public void func_77624_a(final ItemStack itemStack, final @Nullable World world, final List<ITextComponent> list, final ITooltipFlag iTooltipFlag) {
        // The stored line is appended before the parent's lines, so it appears first among those
        // added here.
        list.add(new TranslationTextComponent(Citrin1Weak.tooltips[Citrin1Weak.constants[2]]));
        super.func_77624_a(itemStack, world, list, iTooltipFlag);
    }
}
