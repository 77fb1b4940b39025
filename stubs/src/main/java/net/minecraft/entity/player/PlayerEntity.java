// Stand-in for Minecraft's PlayerEntity: not the game; only what this mod calls.
package net.minecraft.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.stats.Stat;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/**
 * A player: its inventory holds the hands and armour, plus experience, abilities, food stats, stats and the
 * open container. The tick posts PlayerTickEvent START and END around the living tick and the food tick.
 */
public class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory(this);
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    public final Map<Stat<?>, Integer> stats = new HashMap<>();
    public Container field_71070_bA;
    public int field_71068_ca;
    public int field_71067_cb;
    public float field_71106_cc;
    private final FoodStats foodStats = new FoodStats();

    public PlayerEntity(World world) {
        super(world);
    }

    public FoodStats func_71024_bL() {
        return foodStats;
    }

    public void func_71029_a(Stat<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    @Override
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        if (slot == EquipmentSlotType.MAINHAND) {
            return field_71071_by.func_70448_g();
        }
        if (slot == EquipmentSlotType.OFFHAND) {
            return field_71071_by.field_184439_c.get(0);
        }
        return field_71071_by.field_70460_b.get(slot.func_188454_b());
    }

    @Override
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        if (slot == EquipmentSlotType.MAINHAND) {
            field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        } else if (slot == EquipmentSlotType.OFFHAND) {
            field_71071_by.field_184439_c.set(0, stack);
        } else {
            field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
        }
    }

    @Override
    protected SoundCategory func_184176_by() {
        return SoundCategory.PLAYERS;
    }

    @Override
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        field_70170_p.func_184148_a(this, func_213303_ch().func_82615_a(), func_213303_ch().func_82617_b(), func_213303_ch().func_82616_c(), sound, func_184176_by(), volume, pitch);
    }

    // Experience

    /** Experience needed to fill the bar of the current level. */
    public int func_71050_bK() {
        if (field_71068_ca >= 30) {
            return 112 + (field_71068_ca - 30) * 9;
        }
        return field_71068_ca >= 15 ? 37 + (field_71068_ca - 15) * 5 : 7 + field_71068_ca * 2;
    }

    /** Adds (or removes) whole levels; below 0 everything is reset to 0. */
    public void func_82242_a(int levels) {
        field_71068_ca += levels;
        if (field_71068_ca < 0) {
            field_71068_ca = 0;
            field_71106_cc = 0.0F;
            field_71067_cb = 0;
        }
    }

    /** Adds experience points: they fill the bar of each level in turn, raising the level whenever it is full. */
    public void func_195068_e(int amount) {
        field_71067_cb = Math.max(0, field_71067_cb + amount);
        float points = amount;
        while (points > 0.0F) {
            float missing = (1.0F - field_71106_cc) * func_71050_bK();
            if (points < missing) {
                field_71106_cc += points / func_71050_bK();
                break;
            }
            points -= missing;
            field_71068_ca++;
            field_71106_cc = 0.0F;
        }
        if (points < 0.0F) {
            field_71106_cc = Math.max(0.0F, field_71106_cc + points / func_71050_bK());
        }
    }

    // Game paths

    /** The player's tick: PlayerTickEvent START, the living tick, the food tick (server), PlayerTickEvent END. */
    @Override
    public void func_70071_h_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.func_70071_h_();
        if (!field_70170_p.field_72995_K) {
            foodStats.func_75118_a(this);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /**
     * A melee hit with the main-hand item: the item's onLeftClickEntity may take it over; else the
     * ATTACK_DAMAGE value (times 1.5 for a critical hit while falling) goes through the target's damage path,
     * and on success a living target is handed to the item's hit hook.
     */
    public void func_71059_n(Entity target) {
        ItemStack stack = func_184614_ca();
        if (!stack.func_190926_b() && stack.func_77973_b().onLeftClickEntity(stack, this, target)) {
            return;
        }
        float damage = (float) func_110148_a(Attributes.field_233823_f_).func_111126_e();
        boolean critical = field_70143_R > 0.0F && !func_233570_aj_() && !func_70617_f_() && !func_70090_H()
                && !func_70644_a(Effects.field_76440_q) && !func_184218_aH() && !func_70051_ag() && target instanceof LivingEntity;
        if (critical) {
            damage *= 1.5F;
        }
        if (target.func_70097_a(DamageSource.func_76365_a(this), damage) && target instanceof LivingEntity && !stack.func_190926_b()) {
            stack.func_77973_b().func_77644_a(stack, (LivingEntity) target, this);
        }
    }

    /** The attacker's main-hand item may disable the raised shield (canDisableShield): the player lowers it. */
    @Override
    protected void func_190629_c(LivingEntity attacker) {
        ItemStack weapon = attacker.func_184614_ca();
        if (!weapon.func_190926_b() && weapon.func_77973_b().canDisableShield(weapon, func_184607_cu(), this, attacker)) {
            func_184602_cy();
        }
    }

    /** Drops a stack at the player: collected while dying, otherwise added to the world. */
    public ItemEntity func_146097_a(ItemStack stack, boolean dropAround, boolean traceItem) {
        ItemEntity item = new ItemEntity(field_70170_p, func_213303_ch().func_82615_a(), func_213303_ch().func_82617_b(), func_213303_ch().func_82616_c(), stack);
        if (capturedDrops != null) {
            capturedDrops.add(item);
        } else {
            field_70170_p.func_217376_c(item);
        }
        return item;
    }

    /** Each worn armour piece wears by a quarter of the damage, at least 1. */
    @Override
    protected void damageArmor(float amount) {
        for (ItemStack piece : field_71071_by.field_70460_b) {
            if (piece.func_77973_b() instanceof ArmorItem) {
                piece.func_196085_b(piece.func_77952_i() + Math.max(1, (int) (amount / 4.0F)));
            }
        }
    }

    @Override
    protected void func_213337_cE() {
        field_71071_by.func_70436_m();
    }
}
