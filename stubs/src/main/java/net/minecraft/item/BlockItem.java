// Stand-in for Minecraft's BlockItem: not the game; only what this mod calls.
package net.minecraft.item;

import net.minecraft.block.Block;

/** The item of a block; it enters itself in Item.field_179220_a. */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        field_179220_a.put(block, this);
    }
}
