// Stand-in for Forge's MinecraftForge: not the game; only what this mod calls.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The Forge bus: game events. */
    public static final IEventBus EVENT_BUS = new EventBus();
}
