// Stand-in for Forge's BiomeLoadingEvent: not the game; only what this mod calls.
package net.minecraftforge.event.world;

import net.minecraft.world.biome.BiomeGenerationSettingsBuilder;
import net.minecraftforge.eventbus.api.Event;

/** Posted while a biome is built; handlers add features to its generation settings. */
public class BiomeLoadingEvent extends Event {
    private final BiomeGenerationSettingsBuilder generation;

    /** A biome with empty generation settings, read back through getGeneration(). */
    public BiomeLoadingEvent() {
        this.generation = new BiomeGenerationSettingsBuilder();
    }

    public BiomeGenerationSettingsBuilder getGeneration() {
        return generation;
    }
}
