// Stand-in for Minecraft's PickaxeItem: not the game; only what this mod calls.
package net.minecraft.item;

/** A pickaxe of a tier; its damage and speed are not used here. */
public class PickaxeItem extends TieredItem {
    public PickaxeItem(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, properties);
    }
}
