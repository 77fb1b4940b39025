/*
 * A sword item that hides its durability bar when it carries the INDESTRUCTION enchantment. It
 * decides whether it disables a shield from the level of the BREACHING enchantment, with one in
 * four odds at level 1, two in four at level 2 and certainty at level 3. Both methods read the int
 * table that the static initializer fills when the class loads.
 */
package de.belvira.legendmod.core.effectswords;

import de.belvira.legendmod.common.enchantment.ModEnchantments;

import java.util.Map;
import java.util.Random;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;

public class EnhancedSwordItem extends SwordItem {
    /**
     * Evaluated values: [0]=1, [1]=4 (bound for each roll), [2]=2, [3]=3, [4]=0 (used as the false
     * result).
     */
    private static int[] constants;

    static {
        initConstants();
    }

    public EnhancedSwordItem(final IItemTier itemTier, final int attackDamage, final float attackSpeed, final Item.Properties properties) {
        super(itemTier, attackDamage, attackSpeed, properties);
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static void initConstants() {
        EnhancedSwordItem.constants = new int[5];
        EnhancedSwordItem.constants[0] = " ".length();
        // Addition binds tighter than ^, so this is 129 ^ 133, which is 4.
        EnhancedSwordItem.constants[1] = 65 + 35 - 97 + 126 ^ 92 + 60 - 93 + 74;
        EnhancedSwordItem.constants[2] = "  ".length();
        EnhancedSwordItem.constants[3] = "   ".length();
        // Both bracketed expressions reduce to 0x50, and x & (x ^ -1) is 0.
        EnhancedSwordItem.constants[4] = (0xA1 ^ 0xBD ^ (0x59 ^ 0x15)) & (0x24 ^ 0x3 ^ (0xF5 ^ 0x82) ^ -" ".length());
    }

    @Override
    public boolean showDurabilityBar(final ItemStack itemStack) {
        final Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(itemStack);
        // When INDESTRUCTION is present the bar is hidden whatever the damage; otherwise the
        // superclass decides.
        if (isNonZero(enchantments.containsKey(ModEnchantments.INDESTRUCTION.get()) ? 1 : 0)) {
            return EnhancedSwordItem.constants[4] != 0;
        }
        return super.showDurabilityBar(itemStack);
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    /**
     * A failed roll at level 1 or 2 falls through to the final false. Levels above 3 and stacks
     * without BREACHING also return false.
     */
    public boolean canDisableShield(final ItemStack stack, final ItemStack shield, final LivingEntity entity, final LivingEntity attacker) {
        final Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(stack);
        final int enchantmentLevel = EnchantmentHelper.func_77506_a(ModEnchantments.BREACHING.get(), stack);
        if (isNonZero(enchantments.containsKey(ModEnchantments.BREACHING.get()) ? 1 : 0)) {
            if (isEqual(enchantmentLevel, EnhancedSwordItem.constants[0])) {
                final Random random = new Random();
                // nextInt(4) yields 0 to 3, so a single accepted value gives one chance in four.
                final int roll = random.nextInt(EnhancedSwordItem.constants[1]);
                if (isZero(roll)) {
                    return EnhancedSwordItem.constants[0] != 0;
                }
            }
            if (isEqual(enchantmentLevel, EnhancedSwordItem.constants[2])) {
                final Random random = new Random();
                final int roll = random.nextInt(EnhancedSwordItem.constants[1]);
                // !isNonZero(roll) is true exactly when roll is 0, so rolls 0 and 1 both return
                // true.
                if (!isNonZero(roll) || isEqual(roll, EnhancedSwordItem.constants[0])) {
                    return EnhancedSwordItem.constants[0] != 0;
                }
            }
            if (isEqual(enchantmentLevel, EnhancedSwordItem.constants[3])) {
                return EnhancedSwordItem.constants[0] != 0;
            }
        }
        // constants[4] is 0, so this returns false.
        return EnhancedSwordItem.constants[4] != 0;
    }
}
