/*
 * Sword item that, on a hit, may apply Effects.field_76440_q to the damaged entity, and that adds
 * one stored tooltip line. The static block fills the shared constants table first and then builds
 * the tooltip array from it, so the hit roll, the tooltip slot and the decoder all read the same
 * class-wide values. Each hit rolls a fresh Random, and the parent's hit handling always runs
 * afterwards.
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

public class Citrin1Blind extends CitrinSwordItem {

    private static String[] tooltips;
    private static int[] constants;
    static {
        // This must run before initTooltips, which sizes and indexes the tooltip array from
        // constants and whose decoder also reads them.
        initConstants();
        initTooltips();
    }

    public Citrin1Blind(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }
    @Override
    public boolean func_77644_a(ItemStack itemStack, LivingEntity damagedEntity, LivingEntity attacker) {
        // The effect is applied only when func_70644_a is false for it and nextInt(constants[0])
        // returns 0. With a bound of 4 the roll yields 0 to 3, so the chance is one in four per
        // hit. Targets that already report the effect are skipped, so a running effect is not
        // restarted here.
        if (isZero(damagedEntity.func_70644_a(Effects.field_76440_q) ? 1 : 0) && isZero(new Random().nextInt(constants[0]))) {
            // constants[2] is 0 and is passed as the amplifier, the lowest level of the effect.
            damagedEntity.func_195064_c(new EffectInstance(Effects.field_76440_q, constants[1], constants[2]));
        }
        return super.func_77644_a(itemStack, damagedEntity, attacker);
    }
    @Override
    public void func_77624_a(final ItemStack itemStack, final @Nullable World world, final List<ITextComponent> list, final ITooltipFlag iTooltipFlag) {
        // The decoded line is added before the parent's lines, so it comes first among the lines
        // this call adds.
        list.add(new TranslationTextComponent(tooltips[constants[2]]));
        super.func_77624_a(itemStack, world, list, iTooltipFlag);
    }
    private static boolean isZero(final int n) {
        return n == 0;
    }
    private static void initTooltips() {
        // The array has one slot (constants[3]) and is filled at index constants[2], the same
        // index the tooltip method reads.
        Citrin1Blind.tooltips = new String[constants[3]];
        Citrin1Blind.tooltips[constants[2]] = xorDecode("", "");
    }
    // Base64-decodes the input, then XORs it with the repeating key
    private static String xorDecode(final String encoded, final String key) {
        String decoded = encoded;
        decoded = new String(Base64.getDecoder().decode(decoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // The key index starts at 0 and advances once per character, and the modulo wraps it so
        // the key repeats. For example, a 3-character key XORs characters 0, 1, 2 and 3 with key
        // characters 0, 1, 2 and 0.
        int keyIndex = constants[2];
        final char[] chars = decoded.toCharArray();
        for (int length = chars.length, i = constants[2]; isLessThan(i, length); ++i) {
            final char c = chars[i];
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length])); "".length();
            ++keyIndex; "".length();
            if (-1 != -1) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    // Values: 4 (roll bound), 80 (effect duration), 0, 1
    private static void initConstants() {
        (Citrin1Blind.constants = new int[4])[0] = ((0x4C ^ 0x46) ^ (0x8B ^ 0x85));
        Citrin1Blind.constants[1] = (0x7E ^ 0x2E);
        Citrin1Blind.constants[2] = ((0x2B ^ 0x1F ^ (3 ^ 0x31)) & (0x34 ^ 0x3C ^ (0x5A ^ 0x54) ^ -" ".length()));
        Citrin1Blind.constants[3] = " ".length();
    }
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
}
