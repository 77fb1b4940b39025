// Stand-in for Minecraft's IItemProvider: not the game; only what this mod calls.
package net.minecraft.util;

public interface IItemProvider {
    net.minecraft.item.Item func_199767_j();
}
