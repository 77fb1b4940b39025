/*
 * Subclass of LegendSwordItem with two overrides. func_77644_a works only when func_70027_ad on
 * the target is false; it then calls func_70015_d with 5 on one roll in four and returns the
 * superclass result. func_77624_a adds one translated tooltip line. The static block fills
 * intConstants first and then stringConstants through decode, which also reads intConstants[2] as
 * its start index.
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
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class Legend1Fire extends LegendSwordItem
{
    /**
     * Four values: [0]=4 is the roll bound, [1]=5 is the argument to func_70015_d, [2]=0 is the
     * string slot and loop start, and [3]=1 is the string table size.
     */
    private static int[] intConstants;
    private static String[] stringConstants;

    public Legend1Fire(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builder) {
        super(tier, attackDamageIn, attackSpeedIn, builder);
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    private static void initIntConstants() {
        intConstants = new int[4];
        intConstants[0] = 0x26 ^ 0x22;
        // 0x42^0x2a is 0x68 and 0xc5^0xa8 is 0x6d; 0x68^0x6d is 5.
        intConstants[1] = 0x42 ^ 0x2a ^ (0xc5 ^ 0xa8);
        // Both operands are 0x10, so 0x10 & ~0x10 is 0.
        intConstants[2] = (0x89 ^ 0x99) & ~(0x9e ^ 0x8e);
        intConstants[3] = " ".length();
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
        tooltip.add(new TranslationTextComponent(stringConstants[intConstants[2]]));
        super.func_77624_a(stack, world, tooltip, flag);
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[3]];
        stringConstants[intConstants[2]] = Legend1Fire.decode("", "");
    }

    // Base64-decodes the input and XORs it with the repeated key
    private static String decode(String input, String key) {
        // The Base64 bytes are read back as UTF-8 text first, so the XOR runs over chars rather
        // than raw bytes.
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // keyIndex and i both start at 0 and advance together, so char n uses keyChars[n % key
        // length]. With a three-char key, char 3 reuses keyChars[0].
        int keyIndex = intConstants[2];
        char[] chars = input.toCharArray();
        int length = chars.length;
        int i = intConstants[2];
        while (Legend1Fire.isLess(i, length)) {
            char ch = chars[i];
            // The XOR is cast back to char, so applying the same key a second time restores the
            // original text.
            stringBuilder.append((char)(ch ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++i;
        }
        return String.valueOf(stringBuilder);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        int[] constants = intConstants;
        // A 0 here means func_70027_ad was false, which allows the roll.
        int value = target.func_70027_ad() ? 1 : 0;
        if (Legend1Fire.isZero(value)) {
            Random random = new Random();
            int bound = constants[0];
            // Only a 0 from nextInt(4) passes, a 25% chance per qualifying hit.
            value = random.nextInt(bound);
            if (Legend1Fire.isZero(value)) {
                target.func_70015_d(constants[1]);
            }
        }
        return super.func_77644_a(stack, target, attacker);
    }

    static {
        // The ints come first because decode and initStringConstants read intConstants[2] and [3].
        Legend1Fire.initIntConstants();
        Legend1Fire.initStringConstants();
    }
}
