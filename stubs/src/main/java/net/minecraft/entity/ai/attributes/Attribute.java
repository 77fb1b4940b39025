// Stand-in for Minecraft's Attribute: not the game; only what this mod calls.
package net.minecraft.entity.ai.attributes;

/** A kind of attribute with its default base value. */
public class Attribute {
    private final double defaultValue;

    public Attribute(double defaultValue) {
        this.defaultValue = defaultValue;
    }

    public double func_111110_b() {
        return defaultValue;
    }
}
