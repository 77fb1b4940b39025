package de.belvira.legendmod.core.effectarmor;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;

/**
 * The legend armour pieces. Legend bows, swords and crossbows repair every piece of this type
 * that their holder wears.
 */
public class LegendArmorItem extends ArmorItem {
    public LegendArmorItem(IArmorMaterial materialIn, EquipmentSlotType slot, Item.Properties builder) {
        super(materialIn, slot, builder);
    }
}
