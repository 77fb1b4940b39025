/*
 * Arrow item subclass that adds no behavior, only passing its properties to ArrowItem.
 */
package de.belvira.legendmod.core.custombows;

import net.minecraft.item.ArrowItem;
import net.minecraft.item.Item;

public class EffectArrowItem extends ArrowItem {

	public EffectArrowItem (Item.Properties properties) {
        super(properties);
    }
	
}
