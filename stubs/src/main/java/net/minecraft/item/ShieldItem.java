// Stand-in for Minecraft's ShieldItem: not the game; only what this mod calls.
package net.minecraft.item;

public class ShieldItem extends Item {
    public ShieldItem(Item.Properties properties) {
        super(properties);
    }
}
