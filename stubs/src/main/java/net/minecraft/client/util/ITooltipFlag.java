// Stand-in for Minecraft's ITooltipFlag: not the game; only what this mod calls.
package net.minecraft.client.util;

/** Which tooltip is asked for (normal or advanced); the mod does not ask. */
public interface ITooltipFlag {
}
