// Stand-in for Minecraft's SwordItem: not the game; only what this mod calls.
package net.minecraft.item;

/** A sword: attack damage (its own plus the tier's) and attack speed, as given. */
public class SwordItem extends TieredItem {
    private final float attackDamage;
    private final float attackSpeed;

    public SwordItem(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, properties);
        this.attackDamage = attackDamage + tier.func_200929_c();
        this.attackSpeed = attackSpeed;
    }

    /** The attack speed modifier the sword gives in the main hand. */
    public float getAttackSpeed() {
        return attackSpeed;
    }
}
