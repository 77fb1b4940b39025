// Stand-in for Minecraft's ShieldItem: not the game; only what this mod calls.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

/** A shield: right-click raises it, and it stays in use (blocking) until released. */
public class ShieldItem extends Item {
    public ShieldItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        player.func_184598_c(hand);
        return new ActionResult<>(ActionResultType.CONSUME, player.func_184586_b(hand));
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }
}
