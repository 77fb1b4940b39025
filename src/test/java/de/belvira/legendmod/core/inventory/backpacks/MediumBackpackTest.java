/*
 * Runs every BackpackTest check against the medium backpack, with 12 slots,
 * ItemStackHandlerMediumBackpack as its handler, and MediumBackpackContainer and
 * MediumBackpackScreen as the classes the opened container and built screen must have.
 */
package de.belvira.legendmod.core.inventory.backpacks;

import java.util.function.IntFunction;

import de.belvira.legendmod.core.container.MediumBackpackContainer;
import de.belvira.legendmod.core.gui.MediumBackpackScreen;
import de.belvira.legendmod.core.init.ItemInit;
import de.belvira.legendmod.core.init.ModContainerTypes;
import de.belvira.legendmod.core.inventory.backpacks.mediumBackpack.ItemStackHandlerMediumBackpack;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraftforge.items.ItemStackHandler;

class MediumBackpackTest extends BackpackTest {
    Item item() {
        return ItemInit.MEDIUM_BACKPACK.get();
    }

    int slots() {
        // The container is expected to hold 36 + 12 = 48 slots. The handler must accept 12 and
        // reject 0 and 13, and the persistence test uses backpack slot 11, which is container slot
        // 47.
        return 12;
    }

    ContainerType<?> type() {
        return ModContainerTypes.MEDIUM_BACKPACK.get();
    }

    Class<? extends Container> containerClass() {
        return MediumBackpackContainer.class;
    }

    Class<? extends Screen> screenClass() {
        return MediumBackpackScreen.class;
    }

    IntFunction<ItemStackHandler> handler() {
        return ItemStackHandlerMediumBackpack::new;
    }
}
