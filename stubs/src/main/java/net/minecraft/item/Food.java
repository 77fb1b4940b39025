// Stand-in for Minecraft's Food: not the game; only what this mod calls.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.potion.EffectInstance;

/** What eating gives: hunger, saturation, and effects each with its chance. */
public class Food {
    final int hunger;
    final float saturation;
    final boolean alwaysEdible;
    final List<EffectInstance> effects;
    final List<Float> chances;

    Food(Builder builder) {
        this.hunger = builder.hunger;
        this.saturation = builder.saturation;
        this.alwaysEdible = builder.alwaysEdible;
        this.effects = builder.effects;
        this.chances = builder.chances;
    }

    public static class Builder {
        private int hunger;
        private float saturation;
        private boolean alwaysEdible;
        private final List<EffectInstance> effects = new ArrayList<>();
        private final List<Float> chances = new ArrayList<>();

        public Builder func_221456_a(int hunger) {
            this.hunger = hunger;
            return this;
        }

        public Builder func_221454_a(float saturation) {
            this.saturation = saturation;
            return this;
        }

        public Builder func_221455_b() {
            this.alwaysEdible = true;
            return this;
        }

        public Builder func_221452_a(EffectInstance effect, float chance) {
            effects.add(effect);
            chances.add(chance);
            return this;
        }

        public Food func_221453_d() {
            return new Food(this);
        }
    }
}
