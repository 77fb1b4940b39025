/*
 * A sword item that adds one translated line to its tooltip and may apply a status effect to the
 * targets it hits. It also decides whether it disables a shield from the level of the BREACHING
 * enchantment. The static initializer must fill the int table before the string table, because the
 * string table's size and index, and the cipher mode used to decrypt its entry, all come from that
 * int table. The hit handler and the shield check use the same roll from 0 to 3, and the shield
 * check's odds rise with the enchantment level.
 */
package de.belvira.legendmod.core.effectswords;

import de.belvira.legendmod.common.enchantment.ModEnchantments;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class CitrinSwordItem extends SwordItem {
    /**
     * Holds one decrypted tooltip key in slot 0, which the tooltip method reads.
     */
    private static String[] strings;
    /**
     * Evaluated values: [0]=4 (bound for each roll), [1]=100 (effect duration), [2]=0 (string
     * index, effect amplifier and the false result), [3]=1, [4]=2, [5]=3.
     */
    private static int[] constants;

    static {
        // The order matters, since initStrings and decrypt both read the int table.
        initConstants();
        initStrings();
    }

    private static void initConstants() {
        CitrinSwordItem.constants = new int[6];
        CitrinSwordItem.constants[0] = 0xF5 ^ 0x91 ^ (0x67 ^ 0x7);
        CitrinSwordItem.constants[1] = 0xC ^ 0x68;
        // This evaluates to 0: both bracketed expressions reduce to 0x40, and x & (x ^ -1) clears
        // every bit of x.
        CitrinSwordItem.constants[2] = (0x89 ^ 0xB0 ^ (0x6C ^ 0x15)) & (0x70 ^ 0x32 ^ "  ".length() ^ -" ".length());
        CitrinSwordItem.constants[3] = " ".length();
        CitrinSwordItem.constants[4] = "  ".length();
        CitrinSwordItem.constants[5] = "   ".length();
    }

    private static void initStrings() {
        CitrinSwordItem.strings = new String[CitrinSwordItem.constants[3]];
        // If decryption throws, decrypt prints the stack trace and returns null, and that null is
        // what this slot then holds.
        CitrinSwordItem.strings[CitrinSwordItem.constants[2]] = decrypt("Cz9ue0m9jWBEd7jsXQ60Uwg1G5gdeDxiMzNl7osFkElOCKQ3uvS9RA==", "jwfGt");
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // The line is added before the superclass adds its lines, so it comes first in the
        // tooltip.
        tooltip.add(new TranslationTextComponent(CitrinSwordItem.strings[CitrinSwordItem.constants[2]]));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The roll happens only when func_70644_a reports false for the effect, so hitting a
        // target that already has the effect adds nothing.
        if (isZero(target.func_70644_a(Effects.field_76436_u) ? 1 : 0)) {
            final Random random = new Random();
            // nextInt(4) yields 0 to 3, so only a roll of 0 applies the effect, which is one hit
            // in four on average.
            final int roll = random.nextInt(CitrinSwordItem.constants[0]);
            if (isZero(roll)) {
                // The effect is given a duration of 100 and an amplifier of 0.
                target.func_195064_c(new EffectInstance(Effects.field_76436_u, CitrinSwordItem.constants[1], CitrinSwordItem.constants[2]));
            }
        }
        return super.func_77644_a(stack, target, attacker);
    }

    public CitrinSwordItem(final IItemTier itemTier, final int attackDamage, final float attackSpeed, final Item.Properties properties) {
        super(itemTier, attackDamage, attackSpeed, properties);
    }

    // Decodes Base64 and decrypts with Blowfish, keyed by the MD5 digest of the second argument
    private static String decrypt(final String s, final String s2) {
        try {
            // MD5 always yields 16 bytes, and those bytes become the Blowfish key.
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            // Mode 2 is Cipher.DECRYPT_MODE.
            instance.init(CitrinSwordItem.constants[4], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    /**
     * Level 1 disables the shield on a roll of 0, which is 1 chance in 4. Level 2 disables it on a
     * roll of 0 or 1, which is 2 in 4. Level 3 always disables it. A failed level-1 roll falls
     * through the later level checks, which cannot match, so it ends at the final false. Stacks
     * without BREACHING, or with any other level, also return false.
     */
    public boolean canDisableShield(final ItemStack stack, final ItemStack shield, final LivingEntity entity, final LivingEntity attacker) {
        final Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(stack);
        final int enchantmentLevel = EnchantmentHelper.func_77506_a(ModEnchantments.BREACHING.get(), stack);
        if (isNonZero(enchantments.containsKey(ModEnchantments.BREACHING.get()) ? 1 : 0)) {
            if (isEqual(enchantmentLevel, CitrinSwordItem.constants[3])) {
                final Random random = new Random();
                final int roll = random.nextInt(CitrinSwordItem.constants[0]);
                if (isZero(roll)) {
                    return CitrinSwordItem.constants[3] != 0;
                }
            }
            if (isEqual(enchantmentLevel, CitrinSwordItem.constants[4])) {
                final Random random = new Random();
                final int roll = random.nextInt(CitrinSwordItem.constants[0]);
                // !isNonZero(roll) is true exactly when roll is 0, so this branch accepts rolls 0
                // and 1.
                if (!isNonZero(roll) || isEqual(roll, CitrinSwordItem.constants[3])) {
                    return CitrinSwordItem.constants[3] != 0;
                }
            }
            if (isEqual(enchantmentLevel, CitrinSwordItem.constants[5])) {
                return CitrinSwordItem.constants[3] != 0;
            }
        }
        // constants[2] is 0, so this returns false.
        return CitrinSwordItem.constants[2] != 0;
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
}
