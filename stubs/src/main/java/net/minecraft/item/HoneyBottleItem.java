// Stand-in for Minecraft's HoneyBottleItem: not the game; only what this mod calls.
package net.minecraft.item;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;

/** A drink: finishing it cures poison (server side) and uses one bottle unless the drinker is a creative player. */
public class HoneyBottleItem extends Item {
    public HoneyBottleItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
        if (!world.field_72995_K) {
            entity.func_195063_d(Effects.field_76436_u);
        }
        if (!(entity instanceof PlayerEntity && ((PlayerEntity) entity).field_71075_bZ.field_75098_d)) {
            stack.func_190918_g(1);
        }
        return stack;
    }
}
