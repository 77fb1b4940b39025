// Stand-in for Minecraft's ArmorItem: not the game; only what this mod calls.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

/** An armour piece for one slot, with the material's durability for that slot when the properties set none. */
public class ArmorItem extends Item {
    private final IArmorMaterial material;
    private final EquipmentSlotType slot;

    public ArmorItem(IArmorMaterial material, EquipmentSlotType slot, Item.Properties properties) {
        super(withDurability(properties, material, slot));
        this.material = material;
        this.slot = slot;
    }

    private static Item.Properties withDurability(Item.Properties properties, IArmorMaterial material, EquipmentSlotType slot) {
        if (properties.maxDamage == 0) {
            properties.func_200918_c(material.func_200896_a(slot));
        }
        return properties;
    }
}
