// Stand-in for Minecraft's TieredItem: not the game; only what this mod calls.
package net.minecraft.item;

/** An item made of a tier, whose durability it takes when the properties set none. */
public class TieredItem extends Item {
    private final IItemTier tier;

    public TieredItem(IItemTier tier, Item.Properties properties) {
        super(withDurability(properties, tier));
        this.tier = tier;
    }

    private static Item.Properties withDurability(Item.Properties properties, IItemTier tier) {
        if (properties.maxDamage == 0) {
            properties.func_200918_c(tier.func_200926_a());
        }
        return properties;
    }
}
