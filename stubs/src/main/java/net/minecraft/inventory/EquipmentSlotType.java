// Stand-in for Minecraft's EquipmentSlotType: not the game; only what this mod calls.
package net.minecraft.inventory;

/** A hand or an armour slot, with its index in the hand or armour list. */
public enum EquipmentSlotType {
    MAINHAND(Group.HAND, 0),
    OFFHAND(Group.HAND, 1),
    FEET(Group.ARMOR, 0),
    LEGS(Group.ARMOR, 1),
    CHEST(Group.ARMOR, 2),
    HEAD(Group.ARMOR, 3);

    private final Group slotType;
    private final int index;

    EquipmentSlotType(Group slotType, int index) {
        this.slotType = slotType;
        this.index = index;
    }

    public int func_188454_b() {
        return index;
    }

    public enum Group {
        HAND,
        ARMOR
    }
}
