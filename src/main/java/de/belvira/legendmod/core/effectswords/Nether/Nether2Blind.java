/*
 * A sword item that may blind-style tag its target with Effects.field_76440_q on hit and adds one
 * translated tooltip line. If target.func_70644_a returns false for that effect, a new Random
 * rolls 0 to 3. Rolls 0 and 1 win, so the effect lands half the time, with duration 80 and
 * amplifier 0, before the superclass handler runs. initInts runs before initStrings because both
 * strings and xorDecode read numbers.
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

public class Nether2Blind extends NetherSwordItem {
    private static String[] strings;
    private static int[] numbers;

    public Nether2Blind(IItemTier itemTier, int attackDamage, float attackSpeed, Item.Properties prop) {
        super(itemTier, attackDamage, attackSpeed, prop);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (isZero(target.func_70644_a(Effects.field_76440_q) ? 1 : 0)) {
            Random rand = new Random();
            int roll = rand.nextInt(numbers[0]);

            // 0 passes through the negated non-zero test and 1 through equality with numbers[1].
            // Rolls 2 and 3 apply nothing.
            if (!isNonZero(roll) || isEqual(roll, numbers[1])) {
                target.func_195064_c(new EffectInstance(Effects.field_76440_q, numbers[2], numbers[3]));
            }
        }

        return super.func_77644_a(stack, target, attacker);
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        tooltip.add(new TranslationTextComponent(strings[numbers[3]]));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    /******
     * static code parts                                                *
     ******/

    static {
        // Calling these in the other order would index a null numbers array.
        Nether2Blind.initInts();
        Nether2Blind.initStrings();
    }

    private static void initInts() {
        numbers = new int[4];
        // Because + and - bind tighter than ^, this is 199 ^ 195 = 4.
        numbers[0] = 82 + 32 - 81 + 166 ^ 71 + 47 - -31 + 46;
        // The value serves both as the second winning roll and as the length of strings.
        numbers[1] = 1;
        numbers[2] = 0x75 ^ 0x25;
        // 0x08 & ~0x08 gives 0, the amplifier and every start index.
        numbers[3] = (0x32 ^ 0x3a) & ~(0x81 ^ 0x89);
    }

    /**
     * Base64-decodes s into UTF-8 text, then XORs each char with the key char at the same position
     * modulo the key length, so key "ab" cycles a, b, a. A non-empty input with an empty key would
     * divide by zero.
     */
    private static String xorDecode(String s, String key) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keys = key.toCharArray();
        int j = numbers[3];
        char[] chars = s.toCharArray();
        int i = numbers[3];
        int size = chars.length;

        while (isLessThan(i, size)) {
            char c = chars[i];
            sb.append((char) (c ^ keys[j % keys.length]));
            j++;
            ++i;
        }
        return String.valueOf(sb);
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isEqual(int n, int m) {
        return n == m;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static void initStrings() {
        strings = new String[numbers[1]];
        strings[numbers[3]] = xorDecode("", "");
    }

    private static boolean isLessThan(int n, int limit) {
        return n < limit;
    }
}
