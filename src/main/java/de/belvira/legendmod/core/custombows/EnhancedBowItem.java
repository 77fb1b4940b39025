/*
 * Bow item subclass that adds no behavior; its constructor only forwards properties to BowItem.
 */
package de.belvira.legendmod.core.custombows;

import net.minecraft.item.BowItem;
import net.minecraft.item.Item;

public class EnhancedBowItem extends BowItem {

	public EnhancedBowItem(Item.Properties properties) {
		super(properties);
	}

}
