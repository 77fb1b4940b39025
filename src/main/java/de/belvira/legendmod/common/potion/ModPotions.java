/*
 * Registers one potion type that carries the mod's Mending effect at amplifier 0, its lowest
 * level.
 */
package de.belvira.legendmod.common.potion;

import de.belvira.legendmod.Legendmod;
import de.belvira.legendmod.common.effect.ModEffects;

import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Potion;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModPotions {

    /**
     * Potion types go into Forge's POTION_TYPES registry, named under the mod id like the other
     * registers.
     */
    public static final DeferredRegister<Potion> POTIONS = DeferredRegister.create(ForgeRegistries.POTION_TYPES, Legendmod.MOD_ID);

    // Three minutes of Mending; ModEffects.EFFECTS registers the effect before the potions.
    public static final RegistryObject<Potion> MENDING_POTION = POTIONS.register("mending_potion", () -> new Potion(new EffectInstance(ModEffects.MENDING.get(), 3600, 0)));
}
