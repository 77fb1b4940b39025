// Stand-in for Minecraft's RuleTest: not the game; only what this mod calls.
package net.minecraft.world.gen.feature.template;

/** Which blocks a feature may replace; the stand-in generates no terrain, so a rule is only compared by identity. */
public abstract class RuleTest {
}
