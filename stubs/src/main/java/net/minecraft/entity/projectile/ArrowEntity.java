// Stand-in for Minecraft's ArrowEntity: not the game; only what this mod calls.
package net.minecraft.entity.projectile;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionUtils;
import net.minecraft.potion.Potions;
import net.minecraft.world.World;

/** The plain arrow, or tipped with a potion; picked up as an arrow item. */
public class ArrowEntity extends AbstractArrowEntity {
    public Potion potion = Potions.field_185229_a;

    public ArrowEntity(World world, LivingEntity shooter) {
        super(world, shooter);
    }

    /** Takes the potion of the stack it was made from. */
    public void func_184555_a(ItemStack stack) {
        potion = PotionUtils.func_185191_c(stack);
    }

    @Override
    protected ItemStack func_184550_j() {
        return new ItemStack(Items.field_151032_g);
    }
}
