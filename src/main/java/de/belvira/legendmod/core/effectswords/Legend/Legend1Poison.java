/*
 * Subclass of LegendSwordItem with two overrides. func_77644_a works only when func_70644_a
 * reports false for Effects.field_76436_u; it then applies that effect for 100 ticks on one roll
 * in four and returns the superclass result. func_77624_a adds a translated tooltip line. The
 * static block builds intConstants and then the translation key, which decode produces by
 * Base64-decoding and XORing with a repeating key.
 */
package de.belvira.legendmod.core.effectswords.Legend;

import de.belvira.legendmod.core.effectswords.LegendSwordItem;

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

public class Legend1Poison extends LegendSwordItem
{
    /**
     * Four values: [0]=4 is the roll bound, [1]=100 is the effect duration, [2]=0 is the
     * amplifier, string slot and decode start index, and [3]=1 is the string table size.
     */
    private static int[] intConstants;
    private static String[] stringConstants;

    public Legend1Poison(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builder) {
        super(tier, attackDamageIn, attackSpeedIn, builder);
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        int[] constants = intConstants;
        // Only a false (0) from func_70644_a leads to the roll; a true result skips to super.
        int value = target.func_70644_a(Effects.field_76436_u) ? 1 : 0;
        if (Legend1Poison.isZero(value)) {
            Random random = new Random();
            int bound = constants[0];
            // nextInt(4) yields 0 to 3, so only one value in four passes the zero check below.
            value = random.nextInt(bound);
            if (Legend1Poison.isZero(value)) {
                // Duration constants[1]=100 at amplifier constants[2]=0 gives 5 seconds at 20
                // ticks per second.
                target.func_195064_c(new EffectInstance(Effects.field_76436_u, constants[1], constants[2]));
            }
        }
        return super.func_77644_a(stack, target, attacker);
    }

    private static void initIntConstants() {
        intConstants = new int[4];
        // Additive operators bind tighter than ^: 80+19-42+75 is 132 and 118+94-108+24 is 128, and
        // 132^128 is 4.
        intConstants[0] = 80 + 19 - 42 + 75 ^ 118 + 94 - 108 + 24;
        // 0x2f^0x7f is 0x50 and 0xa7^0x93 is 0x34; 0x50^0x34 is 0x64, which is 100.
        intConstants[1] = 0x2f ^ 0x7f ^ (0xa7 ^ 0x93);
        // The left side reduces to 0x44. On the right, 228^160 is also 0x44, and ^-1 inverts it,
        // so 0x44 & ~0x44 is 0.
        intConstants[2] = (0xcc ^ 0x9f ^ (1 ^ 0x16)) & (193 + 188 - 332 + 179 ^ 120 + 13 - 32 + 59 ^ -" ".length());
        intConstants[3] = " ".length();
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
        // Reads slot 0, filled during class initialization.
        tooltip.add(new TranslationTextComponent(stringConstants[intConstants[2]]));
        super.func_77624_a(stack, world, tooltip, flag);
    }

    // Base64-decodes the input and XORs it with the repeated key
    private static String decode(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // The key position and the char index both start at 0 and move in step, so a two-char key
        // XORs chars 0, 1 and 2 with key chars 0, 1 and 0.
        int keyIndex = intConstants[2];
        char[] chars = input.toCharArray();
        int length = chars.length;
        int i = intConstants[2];
        while (Legend1Poison.isLess(i, length)) {
            char ch = chars[i];
            stringBuilder.append((char)(ch ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++i;
        }
        return String.valueOf(stringBuilder);
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[3]];
        stringConstants[intConstants[2]] = Legend1Poison.decode("", "");
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    static {
        // The ints come first because initStringConstants and decode index into them.
        Legend1Poison.initIntConstants();
        Legend1Poison.initStringConstants();
    }
}
