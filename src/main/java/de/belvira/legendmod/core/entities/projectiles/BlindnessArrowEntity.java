package de.belvira.legendmod.core.entities.projectiles;

import de.belvira.legendmod.core.init.ItemInit;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;

public class BlindnessArrowEntity extends ArrowEntity {

    /**
     * Index 0 is the duration in ticks and index 1 the amplifier. The array is filled once when
     * the class loads and is shared by every blindness arrow.
     */
    private static int[] effectParams;

    static {
        BlindnessArrowEntity.initEffectParams();
    }

    public BlindnessArrowEntity(World worldIn, LivingEntity shooter) {
        super(worldIn, shooter);
    }

    private static void initEffectParams() {
        // Dauer in Ticks (4 Sek. Blindheit)
        int totalTicks = 80;

        // " ".length() is always 1, so the amplifier is 1. 80 ticks at 20 per second gives 4
        // seconds.
        effectParams = new int[]{totalTicks, " ".length()};
    }

    @Override
    /**
     * @return Das Item für den Pfeil
     */
    protected ItemStack func_184550_j() {
        return new ItemStack(ItemInit.BLINDNESS_ARROW.get());
    }

    @Override
    /**
     * @param living Die Kreatur, die vom Pfeil getroffen wurde
     */
    protected void func_184548_a(LivingEntity living) {
        super.func_184548_a(living);

        // The effect is added only when this check on the target yields false. If it yields true,
        // the hit adds nothing beyond the base handling.
        if (isNotApplied(living.func_70644_a(Effects.field_76440_q) ? 1 : 0)) {
            living.func_195064_c(new EffectInstance(
                    Effects.field_76440_q,
                    effectParams[0],
                    effectParams[1])
            );
        }
    }

    /**
     *
     * @param state 1 - Der Effekt ist bereits auf der Kreatur angewendet worden<br>0 - Der Effekt wurde noch nicht angewendet.
     * 
     * @return {@code true}, wenn der Effekt noch nicht angewandt wurde, {@code false}, wenn der Effekt bereits angewandt wurde.
     */
    private static boolean isNotApplied(int state) {
        // Any value other than 0 counts as already applied.
        return state == 0;
    }
}
