// Stand-in for Minecraft's SpectralArrowEntity: not the game; only what this mod calls.
package net.minecraft.entity.projectile;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.world.World;

/** The spectral arrow; picked up as a spectral arrow item. */
public class SpectralArrowEntity extends AbstractArrowEntity {
    public SpectralArrowEntity(World world, LivingEntity shooter) {
        super(world, shooter);
    }

    @Override
    protected ItemStack func_184550_j() {
        return new ItemStack(Items.field_185166_h);
    }
}
