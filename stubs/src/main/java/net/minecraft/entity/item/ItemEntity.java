// Stand-in for Minecraft's ItemEntity: not the game; only what this mod calls.
package net.minecraft.entity.item;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** A stack lying in the world. */
public class ItemEntity extends net.minecraft.entity.Entity {
    private final ItemStack item;

    public ItemEntity(World world, double x, double y, double z, ItemStack item) {
        super(world);
        func_70107_b(x, y, z);
        this.item = item;
    }

    public ItemStack func_92059_d() {
        return item;
    }

}
