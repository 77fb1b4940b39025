// Stand-in for Minecraft's Material: not the game; only what this mod calls.
package net.minecraft.block.material;

/** A block's material; only compared by identity. */
public class Material {
    /** Air */
    public static final Material field_151579_a = new Material();
    /** Rock */
    public static final Material field_151576_e = new Material();
    /** Iron */
    public static final Material field_151573_f = new Material();
    /** Wool */
    public static final Material field_151580_n = new Material();
    /** Lava */
    public static final Material field_151587_i = new Material();
}
