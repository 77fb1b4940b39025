package de.belvira.legendmod.common.effect;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class MendingEffect extends Effect {
    protected MendingEffect(EffectType effect, int color) {
        super(effect, color);
    }
}
