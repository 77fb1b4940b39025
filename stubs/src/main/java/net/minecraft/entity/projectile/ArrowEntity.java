// Stand-in for Minecraft's ArrowEntity: not the game; only what this mod calls.
package net.minecraft.entity.projectile;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.world.World;

/** The plain arrow; picked up as an arrow item. */
public class ArrowEntity extends AbstractArrowEntity {
    public ArrowEntity(World world, LivingEntity shooter) {
        super(world, shooter);
    }

    @Override
    protected ItemStack func_184550_j() {
        return new ItemStack(Items.field_151032_g);
    }
}
