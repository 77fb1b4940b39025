// Stand-in for Minecraft's Container: not the game; only what this mod calls.
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IWorldPosCallable;
import net.minecraft.util.IntReferenceHolder;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.items.ItemHandlerHelper;

/** The slots and tracked values of an open inventory window; the tracked values reach the client's container. */
public abstract class Container {
    public final List<Slot> field_75151_b = new ArrayList<>();
    /** The int holders added with func_216958_a, in order. */
    public final List<IntReferenceHolder> trackedInts = new ArrayList<>();
    @Nullable
    private final ContainerType<?> containerType;
    public final int field_75152_c;
    /** The client's container of this window, once the client has built it: func_75142_b sends it the tracked values. */
    @Nullable
    public Container clientContainer;

    protected Container(@Nullable ContainerType<?> type, int id) {
        this.containerType = type;
        this.field_75152_c = id;
    }

    protected Slot func_75146_a(Slot slot) {
        field_75151_b.add(slot);
        return slot;
    }

    protected IntReferenceHolder func_216958_a(IntReferenceHolder holder) {
        trackedInts.add(holder);
        return holder;
    }

    /** Sends the tracked values to the client's container, as the game does each tick; slots are not sent. */
    public void func_75142_b() {
        for (int i = 0; clientContainer != null && i < trackedInts.size(); i++) {
            clientContainer.func_75137_b(i, trackedInts.get(i).func_221495_b());
        }
    }

    /** On the client: the server sent tracked value id. */
    public void func_75137_b(int id, int value) {
        trackedInts.get(id).func_221494_a(value);
    }

    public abstract boolean func_75145_c(PlayerEntity player);

    /** Shift-click on a slot; containers override it. */
    public ItemStack func_82846_b(PlayerEntity player, int index) {
        return ItemStack.field_190927_a;
    }

    /**
     * Moves the stack into the slots from start (inclusive) to end (exclusive), backwards if reverse:
     * first onto matching stacks, then into the first empty slot that accepts it. True if anything moved.
     */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.func_77976_d() > 1) {
            for (int n = 0; n < end - start && !stack.func_190926_b(); n++) {
                Slot slot = field_75151_b.get(reverse ? end - 1 - n : start + n);
                ItemStack there = slot.func_75211_c();
                if (!there.func_190926_b() && ItemHandlerHelper.canItemStacksStack(stack, there)) {
                    int max = Math.min(slot.func_178170_b(stack), stack.func_77976_d());
                    int total = there.func_190916_E() + stack.func_190916_E();
                    if (total <= max) {
                        stack.func_190920_e(0);
                        there.func_190920_e(total);
                        slot.func_75218_e();
                        moved = true;
                    } else if (there.func_190916_E() < max) {
                        stack.func_190918_g(max - there.func_190916_E());
                        there.func_190920_e(max);
                        slot.func_75218_e();
                        moved = true;
                    }
                }
            }
        }
        for (int n = 0; n < end - start && !stack.func_190926_b(); n++) {
            Slot slot = field_75151_b.get(reverse ? end - 1 - n : start + n);
            if (slot.func_75211_c().func_190926_b() && slot.func_75214_a(stack)) {
                int count = Math.min(stack.func_190916_E(), slot.func_178170_b(stack));
                ItemStack put = stack.func_77946_l();
                put.func_190920_e(count);
                stack.func_190918_g(count);
                slot.func_75215_d(put);
                slot.func_75218_e();
                moved = true;
                break;
            }
        }
        return moved;
    }

    /** Comparator output of a tile entity that is an IInventory: 0 to 15 by fill; 0 otherwise. */
    public static int func_178144_a(@Nullable TileEntity tileEntity) {
        if (!(tileEntity instanceof IInventory)) {
            return 0;
        }
        IInventory inventory = (IInventory) tileEntity;
        int filled = 0;
        float fill = 0.0F;
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack stack = inventory.func_70301_a(i);
            if (!stack.func_190926_b()) {
                fill += (float) stack.func_190916_E() / Math.min(inventory.func_70297_j_(), stack.func_77976_d());
                filled++;
            }
        }
        if (inventory.func_70302_i_() > 0) {
            fill /= inventory.func_70302_i_();
        }
        return (int) Math.floor(fill * 14.0F) + (filled > 0 ? 1 : 0);
    }

    /** True if the block at the position is still the given block and the player is within 8 blocks of it. */
    protected static boolean func_216963_a(IWorldPosCallable callable, PlayerEntity player, Block block) {
        return callable.func_221485_a((world, pos) -> {
            if (world.func_180495_p(pos).func_177230_c() != block) {
                return false;
            }
            Vector3d at = player.func_213303_ch();
            double dx = at.func_82615_a() - (pos.func_177958_n() + 0.5);
            double dy = at.func_82617_b() - (pos.func_177956_o() + 0.5);
            double dz = at.func_82616_c() - (pos.func_177952_p() + 0.5);
            return dx * dx + dy * dy + dz * dz <= 64.0;
        }, true);
    }
}
