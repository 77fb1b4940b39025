// Stand-in for Forge's CapabilityItemHandler: not the game; only what this mod calls.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;

/**
 * ITEM_HANDLER_CAPABILITY exists here as soon as the class loads, unlike Forge, where the field
 * starts null and is filled by capability injection once the capability is registered.
 */
public class CapabilityItemHandler {
    /** Saves a handler as a list of its non-empty stacks, each with its "Slot". */
    public static final Capability<IItemHandler> ITEM_HANDLER_CAPABILITY = new Capability<>(new Capability.IStorage<IItemHandler>() {
        public INBT writeNBT(IItemHandler instance, Direction side) {
            ListNBT list = new ListNBT();
            for (int i = 0; i < instance.getSlots(); i++) {
                ItemStack stack = instance.getStackInSlot(i);
                if (!stack.func_190926_b()) {
                    CompoundNBT item = new CompoundNBT();
                    item.func_74768_a("Slot", i);
                    stack.func_77955_b(item);
                    list.add(item);
                }
            }
            return list;
        }

        public void readNBT(IItemHandler instance, Direction side, INBT nbt) {
            IItemHandlerModifiable handler = (IItemHandlerModifiable) instance;
            ListNBT list = (ListNBT) nbt;
            for (int i = 0; i < list.size(); i++) {
                CompoundNBT item = (CompoundNBT) list.get(i);
                int slot = item.func_74762_e("Slot");
                if (slot >= 0 && slot < handler.getSlots()) {
                    handler.setStackInSlot(slot, ItemStack.func_199557_a(item));
                }
            }
        }
    });
}
