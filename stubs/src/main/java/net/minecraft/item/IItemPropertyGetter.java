// Stand-in for Minecraft's IItemPropertyGetter: not the game; only what this mod calls.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

/** A model property value of a stack, for its holder (the game passes the client world). */
public interface IItemPropertyGetter {
    float call(ItemStack stack, @Nullable World world, @Nullable LivingEntity entity);
}
