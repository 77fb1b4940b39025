// Stand-in for Minecraft's ArrowItem: not the game; only what this mod calls.
package net.minecraft.item;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.world.World;

/** Ammo for bows. */
public class ArrowItem extends Item {
    public ArrowItem(Item.Properties properties) {
        super(properties);
    }

    /** The arrow entity a bow shoots for this ammo: an arrow with the stack's potion. */
    public AbstractArrowEntity func_200887_a(World world, ItemStack stack, LivingEntity shooter) {
        ArrowEntity arrow = new ArrowEntity(world, shooter);
        arrow.func_184555_a(stack);
        return arrow;
    }
}
