// Stand-in for Forge's ICapabilitySerializable: not the game; only what this mod calls.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.INBTSerializable;

public interface ICapabilitySerializable<T extends net.minecraft.nbt.INBT> extends ICapabilityProvider, INBTSerializable<T> {
}
