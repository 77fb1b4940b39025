// Stand-in for Forge's EventPriority: not the game; only what this mod calls.
package net.minecraftforge.eventbus.api;

/** In the order the bus calls them. */
public enum EventPriority {
    HIGHEST,
    HIGH,
    NORMAL,
    LOW,
    LOWEST
}
