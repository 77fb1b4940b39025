// Stand-in for Minecraft's Potion: not the game; only what this mod calls.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** A potion kind: the effects it gives. Each potion made gets a number (from 1) that PotionUtils writes to a stack's tag. */
public class Potion extends net.minecraftforge.registries.ForgeRegistryEntry<Potion> {
    private static final List<Potion> MADE = new ArrayList<>();

    private final List<EffectInstance> effects;
    final int id;

    public Potion(EffectInstance... effects) {
        this.effects = Arrays.asList(effects);
        MADE.add(this);
        this.id = MADE.size();
    }

    /** The registered potion with this name, or the empty potion. */
    public static Potion func_185168_a(String name) {
        ResourceLocation key = new ResourceLocation(name);
        for (Potion potion : ForgeRegistries.POTION_TYPES.getValues()) {
            if (key.equals(potion.getRegistryName())) {
                return potion;
            }
        }
        return Potions.field_185229_a;
    }

    /** The potion with the given number, or the empty potion. */
    static Potion byId(int id) {
        return id >= 1 && id <= MADE.size() ? MADE.get(id - 1) : Potions.field_185229_a;
    }
}
