// Stand-in for Minecraft's Attributes: not the game; only what this mod calls.
package net.minecraft.entity.ai.attributes;

public class Attributes {
    /** Max health. */
    public static final Attribute field_233818_a_ = new Attribute(20.0D);
    /** Attack damage. */
    public static final Attribute field_233823_f_ = new Attribute(1.0D);
    /** Attack speed. */
    public static final Attribute field_233825_h_ = new Attribute(4.0D);
}
