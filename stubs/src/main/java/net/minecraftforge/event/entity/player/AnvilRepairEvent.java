// Stand-in for Forge's AnvilRepairEvent: not the game; only what this mod calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

/** Posted when a player takes the result out of an anvil; handlers may change the result stack. */
public class AnvilRepairEvent extends PlayerEvent {
    private final ItemStack itemResult;

    public AnvilRepairEvent(PlayerEntity player, ItemStack itemResult) {
        super(player);
        this.itemResult = itemResult;
    }

    public ItemStack getItemResult() {
        return itemResult;
    }
}
