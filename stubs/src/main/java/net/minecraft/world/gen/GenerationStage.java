// Stand-in for Minecraft's GenerationStage: not the game; only what this mod calls.
package net.minecraft.world.gen;

public class GenerationStage {
    /** The step of world generation a feature belongs to. */
    public enum Decoration {
        UNDERGROUND_ORES
    }
}
