/*
 * A sword item that may add a status effect to the entity it hits, and that adds one translated
 * line to its tooltip. On each hit, if target.func_70644_a returns false for
 * Effects.field_76437_t, a new Random rolls 0 to 3. A roll of 0 (one chance in four) applies that
 * effect with duration 100 and amplifier 0, and then the superclass handler runs. The static block
 * fills numbers first and then strings, and the tooltip reads its key from index 0 of strings.
 */
package de.belvira.legendmod.core.effectswords.Nether;

import de.belvira.legendmod.core.effectswords.NetherSwordItem;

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

public class Nether1Weak extends NetherSwordItem {
    private static String[] strings;
    /**
     * Filled by initInts: 4 is the roll bound, 100 the effect duration, 0 the amplifier and every
     * start index, and 1 the length of strings.
     */
    private static int[] numbers;

    public Nether1Weak(IItemTier itemTier, int attackDamage, float attackSpeed, Item.Properties prop) {
        super(itemTier, attackDamage, attackSpeed, prop);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The ternary turns the check into 1 or 0, so this method only applies the effect while
        // the target does not already have it.
        if (isZero(target.func_70644_a(Effects.field_76437_t) ? 1 : 0)) {
            Random rand = new Random();
            // nextInt(4) returns a value from 0 to 3, and a new Random is created on each hit.
            int roll = rand.nextInt(numbers[0]);

            if (isZero(roll)) {
                target.func_195064_c(new EffectInstance(Effects.field_76437_t, numbers[1], numbers[2]));
            }
        }

        return super.func_77644_a(stack, target, attacker);
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        tooltip.add(new TranslationTextComponent(strings[numbers[2]]));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    /******
     * static code parts                                                *
     ******/

    static {
        // initInts must run first, because initStrings and xorDecode index into numbers, which is
        // still null before it runs.
        Nether1Weak.initInts();
        Nether1Weak.initStrings();
    }

    private static void initInts() {
        numbers = new int[4];
        numbers[0] = 0xb3 ^ 0xb7;
        numbers[1] = 0xb7 ^ 0x85 ^ 0x16 ^ 0x40;
        // Both XORs give 0x4e, so x & ~x leaves 0.
        numbers[2] = (0x2c ^ 0x62) & ~(0xd6 ^ 0x98);
        numbers[3] = 1;
    }

    /**
     * Base64-decodes s into UTF-8 text, then XORs each char with the key char at the same position
     * modulo the key length, so key "ab" pairs the chars with a, b, a, b. A non-empty input needs
     * a non-empty key, or the modulo divides by zero.
     */
    private static String xorDecode(String s, String key) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keys = key.toCharArray();
        int j = numbers[2];
        char[] chars = s.toCharArray();
        int i = numbers[2];
        int size = chars.length;

        while (isLessThan(i, size)) {
            char c = chars[i];
            sb.append((char) (c ^ keys[j % keys.length]));
            j++;
            ++i;
        }
        return String.valueOf(sb);
    }

    private static boolean isLessThan(int n, int limit) {
        return n < limit;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static void initStrings() {
        strings = new String[numbers[3]];
        strings[numbers[2]] = xorDecode("", "");
    }
}
