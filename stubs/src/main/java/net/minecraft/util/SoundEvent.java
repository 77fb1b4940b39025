// Stand-in for Minecraft's SoundEvent: not the game; only what this mod calls.
package net.minecraft.util;

/** A named sound; its name may be null or blank. */
public class SoundEvent extends net.minecraftforge.registries.ForgeRegistryEntry<SoundEvent> {
    private final ResourceLocation name;

    public SoundEvent(ResourceLocation name) {
        this.name = name;
    }
}
