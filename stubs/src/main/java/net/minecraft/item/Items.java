// Stand-in for Minecraft's Items: not the game; only what this mod calls.
package net.minecraft.item;

import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

/** The vanilla items the mod names, as plain instances (not registered). */
public class Items {
    public static final Item field_190931_a = new Item(new Item.Properties());
    public static final Item field_151032_g = new ArrowItem(new Item.Properties().func_200916_a(ItemGroup.field_78037_j));
    public static final Item field_185166_h = new SpectralArrowItem(new Item.Properties().func_200916_a(ItemGroup.field_78037_j));
    /** Golden apple: Regeneration II for 5 seconds and Absorption I for 2 minutes. */
    public static final Item field_151153_ao = new Item(new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(4).func_221454_a(1.2F).func_221455_b()
            .func_221452_a(new EffectInstance(Effects.field_76428_l, 100, 1), 1.0F).func_221452_a(new EffectInstance(Effects.field_76444_x, 2400, 0), 1.0F).func_221453_d()));
    public static final Item field_203184_eO = new TridentItem(new Item.Properties().func_200918_c(250).func_200916_a(ItemGroup.field_78037_j));
    /** Coal: the one vanilla fuel (ForgeHooks.getBurnTime). */
    public static final Item field_151044_h = new Item(new Item.Properties());
    /** Firework rocket: a crossbow's other ammo. */
    public static final Item field_196152_dE = new Item(new Item.Properties());
}
