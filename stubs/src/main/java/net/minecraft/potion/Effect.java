// Stand-in for Minecraft's Effect: not the game; only what this mod calls.
package net.minecraft.potion;

/** A status effect: its type and colour. What it does is up to the code that reads it. */
public class Effect extends net.minecraftforge.registries.ForgeRegistryEntry<Effect> {
    private final EffectType type;
    private final int color;

    protected Effect(EffectType type, int color) {
        this.type = type;
        this.color = color;
    }
}
