// Stand-in for Minecraft's MaterialColor: not the game; only what this mod calls.
package net.minecraft.block.material;

/** A map colour; only compared by identity. */
public class MaterialColor {
    public static final MaterialColor field_151647_F = new MaterialColor();
    public static final MaterialColor field_193568_T = new MaterialColor();
}
