// Stand-in for Minecraft's Potions: not the game; only what this mod calls.
package net.minecraft.potion;

/** The vanilla potions the mod names, and the empty potion. */
public class Potions {
    /** Empty. */
    public static final Potion field_185229_a = new Potion();
    /** Awkward. */
    public static final Potion field_185233_e = new Potion();
    /** Fire Resistance. */
    public static final Potion field_185241_m = new Potion(new EffectInstance(Effects.field_76426_n, 3600, 0));
}
