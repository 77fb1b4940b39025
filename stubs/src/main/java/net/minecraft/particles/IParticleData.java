// Stand-in for Minecraft's IParticleData: not the game; only what this mod calls.
package net.minecraft.particles;

/** A particle kind that a world can be asked to add. */
public interface IParticleData {
}
