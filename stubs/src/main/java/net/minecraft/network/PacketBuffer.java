// Stand-in for Minecraft's PacketBuffer: not the game; only what this mod calls.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

/** An in-memory buffer: values are read back in the order they were written. Nothing is sent. */
public class PacketBuffer {
    private final Deque<Object> values = new ArrayDeque<>();

    public PacketBuffer() {
    }

    public PacketBuffer writeInt(int value) {
        values.add(value);
        return this;
    }

    public int readInt() {
        return (Integer) values.remove();
    }

    public PacketBuffer func_179255_a(BlockPos pos) {
        values.add(pos);
        return this;
    }

    public BlockPos func_179259_c() {
        return (BlockPos) values.remove();
    }

    /** Writes a copy of the stack (the tag flag is ignored: the whole stack is kept). */
    public PacketBuffer writeItemStack(ItemStack stack, boolean limitedTag) {
        values.add(stack.func_77946_l());
        return this;
    }

    public ItemStack func_150791_c() {
        return (ItemStack) values.remove();
    }
}
