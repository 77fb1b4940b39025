// Stand-in for Minecraft's EffectType: not the game; only what this mod calls.
package net.minecraft.potion;

public enum EffectType {
    BENEFICIAL,
    HARMFUL
}
