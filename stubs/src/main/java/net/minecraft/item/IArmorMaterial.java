// Stand-in for Minecraft's IArmorMaterial: not the game; only what this mod calls.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

/** An armour material: what an ArmorItem takes from it. */
public interface IArmorMaterial {
    /** Durability of the piece for the slot. */
    int func_200896_a(EquipmentSlotType slot);
}
