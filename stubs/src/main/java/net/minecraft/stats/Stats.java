// Stand-in for Minecraft's Stats: not the game; only what this mod calls.
package net.minecraft.stats;

import net.minecraft.item.Item;

public class Stats {
    /** Items used. */
    public static final StatType<Item> field_75929_E = new StatType<>();
}
