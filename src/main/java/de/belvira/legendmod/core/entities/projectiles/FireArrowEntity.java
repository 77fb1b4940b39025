package de.belvira.legendmod.core.entities.projectiles;

import de.belvira.legendmod.core.init.ItemInit;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class FireArrowEntity extends ArrowEntity {

    /**
     * Holds a single value, the burn time passed to the target on a hit. It is set once when the
     * class loads and shared by all fire arrows.
     */
    private static int[] effectParams;

    static {
        FireArrowEntity.initEffectParams();
    }

    public FireArrowEntity(World worldIn, LivingEntity shooter) {
        super(worldIn, shooter);
    }

    private static void initEffectParams() {
        // Initiale Dauer-Art: Sekunden
        // 5 Sek. Verbrennung
        int burningSecs = 5;

        effectParams = new int[]{burningSecs};
    }

    @Override
    /**
     * @return Das Item für den Pfeil
     */
    protected ItemStack func_184550_j() {
        // A new stack is built on every call.
        return new ItemStack(ItemInit.FIRE_ARROW.get());
    }

    @Override
    /**
     * @param living Die Kreatur, die vom Pfeil getroffen wurde
     */
    protected void func_184548_a(LivingEntity living) {
        super.func_184548_a(living);

        // Fire is set only when this check yields false. If it yields true, this hit adds nothing
        // beyond the base handling.
        if (isNotApplied(living.func_70027_ad() ? 1 : 0)) {
            living.func_70015_d(effectParams[0]);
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
