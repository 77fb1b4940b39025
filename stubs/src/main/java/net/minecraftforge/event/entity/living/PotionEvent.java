// Stand-in for Forge's PotionEvent: not the game; only what this mod calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;

/** An event about an effect on a living entity. */
public class PotionEvent extends LivingEvent {
    private final EffectInstance potionEffect;

    public PotionEvent(LivingEntity entity, EffectInstance potionEffect) {
        super(entity);
        this.potionEffect = potionEffect;
    }

    public EffectInstance getPotionEffect() {
        return potionEffect;
    }

    /** Posted before an effect is added; a result of DENY refuses the effect. */
    public static class PotionApplicableEvent extends PotionEvent {
        public PotionApplicableEvent(LivingEntity entity, EffectInstance potionEffect) {
            super(entity, potionEffect);
        }
    }
}
