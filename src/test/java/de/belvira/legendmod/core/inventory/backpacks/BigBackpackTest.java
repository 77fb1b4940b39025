/*
 * Runs every BackpackTest check against the big backpack, with 18 slots,
 * ItemStackHandlerBigBackpack as its handler, and BigBackpackContainer and BigBackpackScreen as
 * the classes the opened container and built screen must have.
 */
package de.belvira.legendmod.core.inventory.backpacks;

import java.util.function.IntFunction;

import de.belvira.legendmod.core.container.BigBackpackContainer;
import de.belvira.legendmod.core.gui.BigBackpackScreen;
import de.belvira.legendmod.core.init.ItemInit;
import de.belvira.legendmod.core.init.ModContainerTypes;
import de.belvira.legendmod.core.inventory.backpacks.bigBackpack.ItemStackHandlerBigBackpack;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraftforge.items.ItemStackHandler;

class BigBackpackTest extends BackpackTest {
    Item item() {
        return ItemInit.BIG_BACKPACK.get();
    }

    int slots() {
        // The container is expected to hold 36 + 18 = 54 slots. The handler must accept 18 and
        // reject 0 and 19, and the persistence test uses backpack slot 17, which is container slot
        // 53.
        return 18;
    }

    ContainerType<?> type() {
        return ModContainerTypes.BIG_BACKPACK.get();
    }

    Class<? extends Container> containerClass() {
        return BigBackpackContainer.class;
    }

    Class<? extends Screen> screenClass() {
        return BigBackpackScreen.class;
    }

    IntFunction<ItemStackHandler> handler() {
        return ItemStackHandlerBigBackpack::new;
    }
}
