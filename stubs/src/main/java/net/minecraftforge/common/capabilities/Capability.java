// Stand-in for Forge's Capability: not the game; only what this mod calls.
package net.minecraftforge.common.capabilities;

import javax.annotation.Nullable;

import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;

/** A kind of capability, compared by identity, with the storage that saves an instance of it. */
public class Capability<T> {
    public interface IStorage<T> {
        @Nullable
        INBT writeNBT(T instance, @Nullable Direction side);

        void readNBT(T instance, @Nullable Direction side, INBT nbt);
    }

    private final IStorage<T> storage;

    public Capability(IStorage<T> storage) {
        this.storage = storage;
    }

    @Nullable
    public INBT writeNBT(T instance, @Nullable Direction side) {
        return storage.writeNBT(instance, side);
    }

    public void readNBT(T instance, @Nullable Direction side, INBT nbt) {
        storage.readNBT(instance, side, nbt);
    }
}
