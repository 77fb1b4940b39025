// Stand-in for Forge's INBTSerializable: not the game; only what this mod calls.
package net.minecraftforge.common.util;

public interface INBTSerializable<T extends net.minecraft.nbt.INBT> {
    T serializeNBT();

    void deserializeNBT(T nbt);
}
