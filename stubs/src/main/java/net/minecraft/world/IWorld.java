// Stand-in for Minecraft's IWorld: not the game; only what this mod calls.
package net.minecraft.world;

public interface IWorld extends IBlockReader {
}
