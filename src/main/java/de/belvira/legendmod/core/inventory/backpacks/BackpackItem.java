package de.belvira.legendmod.core.inventory.backpacks;

import net.minecraft.item.Item;

/**
 * The parent of the small, medium and big backpack items.
 */
public class BackpackItem extends Item {
    public BackpackItem(final Item.Properties properties) {
        super(properties);
    }
}
