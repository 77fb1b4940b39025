package de.belvira.legendmod.common.material;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IArmorMaterial;

/**
 * The armour materials of the citrin, nether and legend armour sets.
 */
public enum CustomArmorMaterial implements IArmorMaterial {
    CITRIN(35),
    NETHER(40),
    LEGEND(50);

    /** Durability of boots, leggings, chestplate and helmet per point of the multiplier. */
    private static final int[] BASE_DURABILITY = {13, 15, 16, 11};

    private final int durabilityMultiplier;

    CustomArmorMaterial(int durabilityMultiplier) {
        this.durabilityMultiplier = durabilityMultiplier;
    }

    /** Durability of the armour piece for the given slot. */
    @Override
    public int func_200896_a(EquipmentSlotType slot) {
        switch (slot) {
            case FEET:
                return BASE_DURABILITY[0] * durabilityMultiplier;
            case LEGS:
                return BASE_DURABILITY[1] * durabilityMultiplier;
            case CHEST:
                return BASE_DURABILITY[2] * durabilityMultiplier;
            default:
                return BASE_DURABILITY[3] * durabilityMultiplier;
        }
    }
}
