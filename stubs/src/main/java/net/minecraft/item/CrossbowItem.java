// Stand-in for Minecraft's CrossbowItem: not the game; only what this mod calls.
package net.minecraft.item;

public class CrossbowItem extends Item {
    public CrossbowItem(Item.Properties properties) {
        super(properties);
    }
}
