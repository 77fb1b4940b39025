// Stand-in for Minecraft's ParticleTypes: not the game; only what this mod calls.
package net.minecraft.particles;

/** The vanilla particles the mod adds: plain markers. */
public class ParticleTypes {
    public static final BasicParticleType field_197599_J = new BasicParticleType();
    public static final BasicParticleType field_197601_L = new BasicParticleType();
    public static final BasicParticleType field_197623_p = new BasicParticleType();
    public static final BasicParticleType field_197631_x = new BasicParticleType();
}
