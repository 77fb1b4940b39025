// Stand-in for Minecraft's Stat: not the game; only what this mod calls.
package net.minecraft.stats;

/** One counted statistic: a type and the thing it counts (an item for "used"). */
public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    Stat(StatType<T> type, T value) {
        this.type = type;
        this.value = value;
    }
}
