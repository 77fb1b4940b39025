// Stand-in for Minecraft's PlayerAbilities: not the game; only what this mod calls.
package net.minecraft.entity.player;

/** What a player may do; here only whether it is in creative mode. */
public class PlayerAbilities {
    public boolean field_75098_d;
}
