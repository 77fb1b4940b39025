// Stand-in for Minecraft's FoodStats: not the game; only what this mod calls.
package net.minecraft.util;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.GameRules;

/** A player's food level (0-20), saturation and exhaustion. */
public class FoodStats {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    private float exhaustionLevel;
    private int foodTimer;

    public int func_75116_a() {
        return foodLevel;
    }

    public void func_75114_a(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public float func_75115_e() {
        return saturationLevel;
    }

    public void func_75119_b(float saturationLevel) {
        this.saturationLevel = saturationLevel;
    }

    public void func_75113_a(float exhaustion) {
        exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40.0F);
    }

    /**
     * One tick: each 4 exhaustion costs one saturation, or one food when saturation is gone; with natural
     * regeneration on, a hurt player fed to 18 or more heals 1 every 80 ticks for 6 exhaustion.
     */
    public void func_75118_a(PlayerEntity player) {
        if (exhaustionLevel > 4.0F) {
            exhaustionLevel -= 4.0F;
            if (saturationLevel > 0.0F) {
                saturationLevel = Math.max(saturationLevel - 1.0F, 0.0F);
            } else {
                foodLevel = Math.max(foodLevel - 1, 0);
            }
        }
        boolean regen = player.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223606_i);
        if (regen && foodLevel >= 18 && player.func_110143_aJ() < player.func_110138_aP()) {
            if (++foodTimer >= 80) {
                player.func_70691_i(1.0F);
                func_75113_a(6.0F);
                foodTimer = 0;
            }
        } else {
            foodTimer = 0;
        }
    }
}
