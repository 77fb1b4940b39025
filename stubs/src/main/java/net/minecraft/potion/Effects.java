// Stand-in for Minecraft's Effects: not the game; only what this mod calls.
package net.minecraft.potion;

/** The vanilla effects the mod names, as plain effects. */
public class Effects {
    /** Speed. */
    public static final Effect field_76424_c = new Effect(EffectType.BENEFICIAL, 0);
    /** Slowness. */
    public static final Effect field_76421_d = new Effect(EffectType.HARMFUL, 0);
    /** Strength. */
    public static final Effect field_76420_g = new Effect(EffectType.BENEFICIAL, 0);
    /** Nausea. */
    public static final Effect field_76431_k = new Effect(EffectType.HARMFUL, 0);
    /** Regeneration. */
    public static final Effect field_76428_l = new Effect(EffectType.BENEFICIAL, 0);
    /** Fire Resistance. */
    public static final Effect field_76426_n = new Effect(EffectType.BENEFICIAL, 0);
    /** Blindness. */
    public static final Effect field_76440_q = new Effect(EffectType.HARMFUL, 0);
    /** Night Vision. */
    public static final Effect field_76439_r = new Effect(EffectType.BENEFICIAL, 0);
    /** Hunger. */
    public static final Effect field_76438_s = new Effect(EffectType.HARMFUL, 0);
    /** Weakness. */
    public static final Effect field_76437_t = new Effect(EffectType.HARMFUL, 0);
    /** Poison. */
    public static final Effect field_76436_u = new Effect(EffectType.HARMFUL, 0);
    /** Wither. */
    public static final Effect field_82731_v = new Effect(EffectType.HARMFUL, 0);
    /** Absorption. */
    public static final Effect field_76444_x = new Effect(EffectType.BENEFICIAL, 0);
    /** Slow Falling. */
    public static final Effect field_204839_B = new Effect(EffectType.BENEFICIAL, 0);
}
