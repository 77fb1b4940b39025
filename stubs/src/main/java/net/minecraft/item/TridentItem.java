// Stand-in for Minecraft's TridentItem: not the game; only what this mod calls.
package net.minecraft.item;

/** The trident; the mod only makes one. */
public class TridentItem extends Item {
    public TridentItem(Item.Properties properties) {
        super(properties);
    }
}
