// Stand-in for Minecraft's Items: not the game; only what this mod calls.
package net.minecraft.item;

/** The vanilla items the mod names, as plain instances (not registered). */
public class Items {
    public static final Item field_190931_a = new Item(new Item.Properties());
    public static final Item field_151032_g = new ArrowItem(new Item.Properties().func_200916_a(ItemGroup.field_78037_j));
    public static final Item field_185166_h = new ArrowItem(new Item.Properties().func_200916_a(ItemGroup.field_78037_j));
    public static final Item field_151153_ao = new Item(new Item.Properties());
    public static final Item field_203184_eO = new TridentItem(new Item.Properties().func_200918_c(250).func_200916_a(ItemGroup.field_78037_j));
    /** Coal: the one fuel (ItemStack.getBurnTime). */
    public static final Item field_151044_h = new Item(new Item.Properties());
}
