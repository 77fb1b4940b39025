// Stand-in for Minecraft's BlockItemUseContext: not the game; only what this mod calls.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

/** Placing a block with an item; the stand-in keeps the placing player, the one part the blocks read. */
public class BlockItemUseContext {
    private final PlayerEntity player;

    public BlockItemUseContext(World world, PlayerEntity player, Hand hand, ItemStack stack, BlockRayTraceResult hit) {
        this.player = player;
    }

    /** The horizontal direction the placing player looks to (north without a player). */
    public Direction func_195992_f() {
        return player == null ? Direction.NORTH : Direction.func_176733_a(player.field_70177_z);
    }
}
