/*
 * A pickaxe whose durability bar depends on its enchantments. When the stack carries the
 * Indestruction enchantment, showDurabilityBar answers with the value stored in the static flags
 * array. Otherwise it defers to PickaxeItem. That array is built once, when the class loads.
 */
package de.belvira.legendmod.common.material;

import de.belvira.legendmod.common.enchantment.ModEnchantments;

import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PickaxeItem;

public class EnhancedPickaxeItem extends PickaxeItem {
    public EnhancedPickaxeItem(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builder) {
        super(tier, attackDamageIn, attackSpeedIn, builder);
    }

    private static void initFlags() {
        (flags = new int[1])[0] = ((0xFB ^ 0xAA ^ (0x6B ^ 0x66)) & (0x34 ^ 0x5B ^ (0x33 ^ 0x0) ^ -" ".length()));
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    static {
        // Fills flags at class initialization. The field declared below has no initializer, so it
        // does not overwrite the array set here.
        initFlags();
    }

    private static int[] flags;

    // Items enchanted with Indestruction never show a durability bar.
    @Override
    public boolean showDurabilityBar(final ItemStack stack) {
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(stack);
        // Only the presence of the key counts here. The enchantment level held in the map is
        // ignored.
        if (isNonZero(enchantments.containsKey(ModEnchantments.INDESTRUCTION.get()) ? 1 : 0)) {
            return EnhancedPickaxeItem.flags[0] != 0;
        }
        return super.showDurabilityBar(stack);
    }
}
