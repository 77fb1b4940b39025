// Stand-in for Forge's ForgeEventFactory: not the game; only what this mod calls.
package net.minecraftforge.event;

import net.minecraft.entity.Entity;
import net.minecraft.util.Direction;
import net.minecraftforge.common.util.BlockSnapshot;

/** Helpers the game calls to post events. */
public class ForgeEventFactory {

    /**
     * Asks whether an entity may place the block of the snapshot; true means refused.
     * The mod listens for no place event, so nothing refuses: always false.
     */
    public static boolean onBlockPlace(Entity entity, BlockSnapshot blockSnapshot, Direction direction) {
        return false;
    }
}
