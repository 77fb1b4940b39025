// Stand-in for Minecraft's BasicParticleType: not the game; only what this mod calls.
package net.minecraft.particles;

/** A particle kind without options; a plain marker. */
public class BasicParticleType implements IParticleData {
}
