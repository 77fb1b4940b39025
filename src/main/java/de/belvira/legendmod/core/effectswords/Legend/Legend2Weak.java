/*
 * Sword item that, on a hit, may give the target the effect Effects.field_76437_t, and that adds
 * one translated line to its tooltip. The static block fills the numbers table and then builds the
 * tooltip key from it, so both overrides see finished data. Both overrides end by delegating to
 * the superclass.
 */
package de.belvira.legendmod.core.effectswords.Legend;

import de.belvira.legendmod.core.effectswords.LegendSwordItem;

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

public class Legend2Weak extends LegendSwordItem {
    private static int[] numbers;
    private static String[] tooltipKeys;

    public Legend2Weak(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public boolean func_77644_a(final ItemStack stack, final LivingEntity target, final LivingEntity attacker) {
        // The boolean is turned into 1 or 0 so that isZero passes only when func_70644_a reports
        // false for this effect, so a target that already has it gets no new roll.
        if (isZero(target.func_70644_a(Effects.field_76437_t) ? 1 : 0)) {
            final Random random = new Random();
            final int roll = random.nextInt(numbers[0]);
            // nextInt(4) yields 0 to 3. The test passes on 0 or on numbers[1], which is 1, so two
            // of the four outcomes apply the effect, about half of all hits.
            if (!isNonZero(roll) || isEqual(roll, numbers[1])) {
                // The duration numbers[2] is 100 ticks, five seconds at the game's 20 ticks per
                // second. numbers[3] goes in as the amplifier.
                target.func_195064_c(new EffectInstance(Effects.field_76437_t, numbers[2], numbers[3]));
            }
        }
        return super.func_77644_a(stack, target, attacker);
    }

    static {
        // This order is required, because initTooltipKeys sizes and indexes its array from
        // numbers.
        initNumbers();
        initTooltipKeys();
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    @Override
    public void func_77624_a(final ItemStack stack, @Nullable final World world, final List<ITextComponent> tooltip, final ITooltipFlag flag) {
        // This reads the same slot that initTooltipKeys filled, and it is added before the
        // superclass adds its lines.
        tooltip.add(new TranslationTextComponent(tooltipKeys[numbers[3]]));
        super.func_77624_a(stack, world, tooltip, flag);
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    private static boolean isEqual(final int first, final int second) {
        return first == second;
    }

    private static void initTooltipKeys() {
        (tooltipKeys = new String[numbers[1]])[numbers[3]] = decrypt("", "");
    }

    // Table: roll bound, 1, effect duration, 0, key length, cipher mode
    private static void initNumbers() {
        (numbers = new int[6])[0] = 4;
        numbers[1] = " ".length();
        numbers[2] = 100;
        numbers[3] = (((214 + 13 - 114 + 174 ^ 12 + 201 - 89 + 133) & (0x2A ^ 0x69 ^ (0xB ^ 0xF) ^ -" ".length())) << "   ".length() & ((0x60 ^ 0xE ^ (0x45 ^ 0x71)) << " ".length() ^ (0x7D ^ 0x2D) << "   ".length()));
        numbers[4] = (0xC ^ 0x4);
        numbers[5] = " ".length() << " ".length();
    }

    // Decrypts a Base64 DES string with a key taken from the digest of keyText
    private static String decrypt(final String encoded, final String keyText) {
        try {
            // Arrays.copyOf cuts or zero-pads the digest to numbers[4], which is eight bytes, the
            // length a DES key takes.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), numbers[4]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // numbers[5] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(numbers[5], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure is printed and yields null, which then becomes the stored tooltip key.
            ex.printStackTrace();
            return null;
        }
    }
}
