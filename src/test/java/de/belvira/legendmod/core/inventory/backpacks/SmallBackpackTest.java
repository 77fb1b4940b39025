/*
 * Runs every BackpackTest check against the small backpack, whose item comes from StartupCommon
 * rather than ItemInit, with 6 slots, ItemStackHandlerSmallBackpack as its handler, and
 * SmallBackpackContainer and SmallBackpackScreen as the expected classes.
 */
package de.belvira.legendmod.core.inventory.backpacks;

import java.util.function.IntFunction;

import de.belvira.legendmod.core.container.SmallBackpackContainer;
import de.belvira.legendmod.core.gui.SmallBackpackScreen;
import de.belvira.legendmod.core.init.ModContainerTypes;
import de.belvira.legendmod.core.inventory.backpacks.smallBackpack.ItemStackHandlerSmallBackpack;
import de.belvira.legendmod.core.util.StartupCommon;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraftforge.items.ItemStackHandler;

class SmallBackpackTest extends BackpackTest {
    Item item() {
        return StartupCommon.itemSmallBackpack;
    }

    int slots() {
        // The container is expected to hold 36 + 6 = 42 slots. The handler must accept 6 and
        // reject 0 and 7, and the persistence test uses backpack slot 5, which is container slot
        // 41.
        return 6;
    }

    ContainerType<?> type() {
        return ModContainerTypes.SMALL_BACKPACK.get();
    }

    Class<? extends Container> containerClass() {
        return SmallBackpackContainer.class;
    }

    Class<? extends Screen> screenClass() {
        return SmallBackpackScreen.class;
    }

    IntFunction<ItemStackHandler> handler() {
        return ItemStackHandlerSmallBackpack::new;
    }
}
