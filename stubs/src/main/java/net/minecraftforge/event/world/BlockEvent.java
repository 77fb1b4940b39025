// Stand-in for Forge's BlockEvent: not the game; only what this mod calls.
package net.minecraftforge.event.world;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/** An event about a block. */
public class BlockEvent extends Event {

    /** Posted when a player is about to break a block; canceling it keeps the block. */
    public static class BreakEvent extends BlockEvent {
        private final PlayerEntity player;

        public BreakEvent(PlayerEntity player) {
            this.player = player;
        }

        public PlayerEntity getPlayer() {
            return player;
        }
    }
}
