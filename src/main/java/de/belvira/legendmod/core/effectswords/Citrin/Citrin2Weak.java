/*
 * A sword item that, when it hits a target for which func_70644_a reports false on
 * Effects.field_76437_t, applies that effect with duration 100 and amplifier 0 on half of its
 * rolls, then returns the parent's hit result. Its tooltip adds one translated line from the
 * single entry of strings. The static block fills ints and then has decodeXor build that entry,
 * with no cipher or digest involved.
 */
package de.belvira.legendmod.core.effectswords.Citrin;

import de.belvira.legendmod.core.effectswords.CitrinSwordItem;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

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

public class Citrin2Weak extends CitrinSwordItem
{
    /**
     * Indices: 0 is the roll bound 4; 1 is both the second accepted roll and the strings length; 2
     * is the duration 100; 3 is the amplifier, the strings index and the starting key index 0.
     */
    private static int[] ints;
    private static String[] strings;
    public Citrin2Weak(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }
    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (isZero10(target.func_70644_a(Effects.field_76437_t) ? 1 : 0)) {
            Random random = new Random();
            int roll = random.nextInt(ints[0]);
            // Rolls 0 and 1 apply the effect and rolls 2 and 3 skip it, so the chance is 2 in 4.
            if (!isNonZero5(roll) || isEqual5(roll, ints[1])) {
                target.func_195064_c(new EffectInstance(Effects.field_76437_t, ints[2], ints[3]));
            }
        }
        return super.func_77644_a(stack, target, attacker);
    }
    @Override
    public void func_77624_a(final ItemStack stack, @Nullable final World world, final List<ITextComponent> tooltip, final ITooltipFlag flagIn) {
        // The decoded string is used as a translation key and is added before the parent's tooltip
        // lines.
        tooltip.add(new TranslationTextComponent(Citrin2Weak.strings[ints[3]]));
        super.func_77624_a(stack, world, tooltip, flagIn);
    }
    private static boolean isZero10(final int n) {
        return n == 0;
    }
    private static boolean isEqual5(final int n, final int n2) {
        return n == n2;
    }
    private static boolean isNonZero5(final int n) {
        return n != 0;
    }
    private static void initInts() {
        Citrin2Weak.ints = new int[4];
        Citrin2Weak.ints[0] = 4;
        Citrin2Weak.ints[1] = 1;
        Citrin2Weak.ints[2] = 100;
        Citrin2Weak.ints[3] = 0;
    }
    private static void initStrings6() {
        Citrin2Weak.strings = new String[Citrin2Weak.ints[1]];
        // decodeXor has no failure handling, so an exception from it propagates out of the static
        // initializer.
        Citrin2Weak.strings[ints[3]] = decodeXor("", "");
    }
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    // Decodes Base64 input, then XORs each char with the repeating key
    private static String decodeXor(String input, String key) {
        // The input is Base64-decoded and read as UTF-8 first, so the XOR works on chars, not raw
        // bytes.
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] charArray = key.toCharArray();
        // keyIndex starts at ints[3], which is 0, and the modulo wraps it; with a two-char key,
        // input chars 0, 1 and 2 use key chars 0, 1 and 0.
        int keyIndex = Citrin2Weak.ints[3];
        for (final char c : input.toCharArray()) {
            builder.append((char) (c ^ charArray[keyIndex++ % charArray.length]));
            "".length();
            if ("   ".length() == 0) {
                return null;
            }
        }
        return String.valueOf(builder);
    }
    static {
        // ints must be filled first, since initStrings6 and decodeXor index it.
        initInts();
        initStrings6();
    }
}
