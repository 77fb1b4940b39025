package de.belvira.legendmod.common.material;

import net.minecraft.item.IItemTier;

/**
 * The tool tiers of the mod's swords and pickaxe: the vanilla ones that VanillaItemInit's swords
 * use, and the citrin, nether and legend tiers of the effect swords.
 */
public enum CustomToolMaterial implements IItemTier {
    WOOD(59, 0.0F),
    GOLD(32, 0.0F),
    STONE(131, 1.0F),
    IRON(250, 2.0F),
    DIAMOND(1561, 3.0F),
    NETHERITE(2031, 4.0F),
    CITRIN(1800, 3.5F),
    NETHER(2200, 4.0F),
    LEGEND(3000, 5.0F);

    private final int maxUses;
    private final float attackDamage;

    CustomToolMaterial(int maxUses, float attackDamage) {
        this.maxUses = maxUses;
        this.attackDamage = attackDamage;
    }

    /** Durability of a tool of this tier. */
    @Override
    public int func_200926_a() {
        return maxUses;
    }

    /** Attack damage this tier adds. */
    @Override
    public float func_200929_c() {
        return attackDamage;
    }
}
