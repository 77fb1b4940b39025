// Stand-in for Minecraft's RegistryKey: not the game; only what this mod calls.
package net.minecraft.util;

/** The key of an entry in a registry (here: a world's dimension), by a location that may be blank. */
public class RegistryKey<T> {
    private final ResourceLocation location;

    public RegistryKey(ResourceLocation location) {
        this.location = location;
    }
}
