// Stand-in for Minecraft's LivingEntity: not the game; only what this mod calls.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShieldItem;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.eventbus.api.Event;

/**
 * A living entity: health (max from the MAX_HEALTH attribute), attributes with modifiers, active effects,
 * equipment per slot, the item in use, and the game's paths for damage, death with drops, fall and knockback.
 */
public abstract class LivingEntity extends Entity {
    private final Map<Attribute, ModifiableAttributeInstance> attributes = new HashMap<>();
    private final Map<Effect, EffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
    private final Random rand = new Random();
    private float health;
    /** The extra hearts of Absorption, spent before health. */
    private float absorption;
    private boolean dead;
    private ItemStack activeItemStack = ItemStack.field_190927_a;
    private Hand activeHand;
    private int activeItemStackUseCount;
    protected boolean onLadder;
    protected boolean elytraFlying;
    /** The drops collected while dying, or null when not dying. */
    @Nullable
    protected Collection<ItemEntity> capturedDrops;

    protected LivingEntity(World world) {
        super(world);
        this.health = func_110138_aP();
    }

    public ModifiableAttributeInstance func_110148_a(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, ModifiableAttributeInstance::new);
    }

    public float func_110143_aJ() {
        return health;
    }

    public float func_110138_aP() {
        return (float) func_110148_a(Attributes.field_233818_a_).func_111126_e();
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0.0F, Math.min(health, func_110138_aP()));
    }

    public void func_70691_i(float amount) {
        if (health > 0.0F) {
            func_70606_j(health + amount);
        }
    }

    @Override
    public boolean func_70089_S() {
        return super.func_70089_S() && health > 0.0F;
    }

    public Random func_70681_au() {
        return rand;
    }

    public float func_110139_bj() {
        return absorption;
    }

    public boolean func_70617_f_() {
        return onLadder;
    }

    public boolean func_184613_cA() {
        return elytraFlying;
    }

    // Equipment

    public ItemStack func_184582_a(EquipmentSlotType slot) {
        return equipment.getOrDefault(slot, ItemStack.field_190927_a);
    }

    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack func_184614_ca() {
        return func_184582_a(EquipmentSlotType.MAINHAND);
    }

    public ItemStack func_184592_cb() {
        return func_184582_a(EquipmentSlotType.OFFHAND);
    }

    public ItemStack func_184586_b(Hand hand) {
        return func_184582_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND);
    }

    public void func_184611_a(Hand hand, ItemStack stack) {
        func_184201_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack);
    }

    // Effects

    public boolean func_70644_a(Effect effect) {
        return effects.containsKey(effect);
    }

    @Nullable
    public EffectInstance func_70660_b(Effect effect) {
        return effects.get(effect);
    }

    /**
     * Adds the effect after posting PotionApplicableEvent (DENY refuses it). An effect already active is
     * replaced only by a stronger one, or an equally strong one that lasts longer.
     */
    public boolean func_195064_c(EffectInstance effect) {
        PotionEvent.PotionApplicableEvent event = new PotionEvent.PotionApplicableEvent(this, effect);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getResult() == Event.Result.DENY) {
            return false;
        }
        EffectInstance old = effects.get(effect.func_188419_a());
        if (old != null && (effect.func_76458_c() < old.func_76458_c()
                || effect.func_76458_c() == old.func_76458_c() && effect.func_76459_b() <= old.func_76459_b())) {
            return false;
        }
        effects.put(effect.func_188419_a(), effect);
        if (effect.func_188419_a() == Effects.field_76444_x) {
            absorption = 4 * (effect.func_76458_c() + 1);
        }
        return true;
    }

    public boolean func_195063_d(Effect effect) {
        if (effect == Effects.field_76444_x) {
            absorption = 0.0F;
        }
        return effects.remove(effect) != null;
    }

    // Using items (eating, drinking, drawing a bow)

    /** Starts using the item in the hand for its use duration. */
    public void func_184598_c(Hand hand) {
        ItemStack stack = func_184586_b(hand);
        if (!stack.func_190926_b() && !func_184587_cr()) {
            activeItemStack = stack;
            activeHand = hand;
            activeItemStackUseCount = stack.func_77988_m();
        }
    }

    public boolean func_184587_cr() {
        return !activeItemStack.func_190926_b();
    }

    public ItemStack func_184607_cu() {
        return activeItemStack;
    }

    public int func_184605_cv() {
        return activeItemStackUseCount;
    }

    /** Releases the item in use early (a bow shoots here). */
    public void func_184597_cx() {
        if (func_184587_cr()) {
            activeItemStack.func_77973_b().func_77615_a(activeItemStack, field_70170_p, this, activeItemStackUseCount);
        }
        func_184602_cy();
    }

    public void func_184602_cy() {
        activeItemStack = ItemStack.field_190927_a;
        activeHand = null;
        activeItemStackUseCount = 0;
    }

    /** The use ran its full time: the item's result replaces the held stack, after LivingEntityUseItemEvent.Finish. */
    protected void func_71036_o() {
        ItemStack used = activeItemStack.func_77946_l();
        ItemStack result = activeItemStack.func_77973_b().func_77654_b(activeItemStack, field_70170_p, this);
        MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, used));
        func_184611_a(activeHand, result);
        func_184602_cy();
    }

    // Tick

    /** One tick: age and fire, effects count down, the item in use ticks, and landing applies fall damage. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        Iterator<Map.Entry<Effect, EffectInstance>> it = effects.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Effect, EffectInstance> entry = it.next();
            EffectInstance e = entry.getValue();
            if (e.func_76459_b() <= 1) {
                it.remove();
                if (entry.getKey() == Effects.field_76444_x) {
                    absorption = 0.0F;
                }
            } else {
                entry.setValue(new EffectInstance(e.func_188419_a(), e.func_76459_b() - 1, e.func_76458_c()));
            }
        }
        if (func_184587_cr()) {
            activeItemStack.func_77973_b().onUsingTick(activeItemStack, this, activeItemStackUseCount);
            if (--activeItemStackUseCount <= 0) {
                func_71036_o();
            }
        }
        if (func_233570_aj_() && field_70143_R > 0.0F) {
            func_225503_b_(field_70143_R, 1.0F);
            field_70143_R = 0.0F;
        }
    }

    // Damage, death, fall, knockback

    /**
     * The damage path: posts LivingAttackEvent (canceled: no damage), fire damage is ignored under Fire
     * Resistance, a raised shield blocks the hit, posts LivingHurtEvent (canceled: no damage, else its amount
     * wears the armour unless the source bypasses it, and is taken from the Absorption hearts, then from
     * health), knocks back from the true source, dies at 0 health, then runs the enchantments of
     * the victim's items (onUserHurt) and of a living attacker's items (onEntityDamaged).
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70170_p.field_72995_K || health <= 0.0F) {
            return false;
        }
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source))) {
            return false;
        }
        if (source.func_76347_k() && func_70644_a(Effects.field_76426_n)) {
            return false;
        }
        if (amount > 0.0F && func_184607_cu().func_77973_b() instanceof ShieldItem) {
            // A raised shield takes the whole hit; a living attacker's own blow may disable it.
            if (!source.func_76352_a() && source.func_76364_f() instanceof LivingEntity) {
                func_190629_c((LivingEntity) source.func_76364_f());
            }
            return false;
        }
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (!MinecraftForge.EVENT_BUS.post(hurt) && hurt.getAmount() > 0.0F) {
            if (!source.func_76363_c()) {
                damageArmor(hurt.getAmount());
            }
            float absorbed = Math.min(absorption, hurt.getAmount());
            absorption -= absorbed;
            func_70606_j(health - (hurt.getAmount() - absorbed));
        }
        Entity attacker = source.func_76346_g();
        if (attacker != null) {
            double dx = attacker.func_213303_ch().func_82615_a() - func_213303_ch().func_82615_a();
            double dz = attacker.func_213303_ch().func_82616_c() - func_213303_ch().func_82616_c();
            if (dx * dx + dz * dz < 1.0E-4D) {
                dx = (rand.nextDouble() - rand.nextDouble()) * 0.01D;
                dz = (rand.nextDouble() - rand.nextDouble()) * 0.01D;
            }
            func_233627_a_(0.4F, dx, dz);
        }
        if (health <= 0.0F) {
            func_70645_a(source);
        }
        if (attacker instanceof LivingEntity) {
            EnchantmentHelper.func_151384_a(this, attacker);
            EnchantmentHelper.func_151385_b((LivingEntity) attacker, this);
        }
        return true;
    }

    /** The raised shield blocked the attacker's blow; only players let it be disabled. */
    protected void func_190629_c(LivingEntity attacker) {
    }

    /** The hit wears the worn armour; only a player's armour wears. */
    protected void damageArmor(float amount) {
    }

    /** Death: on the server, the drops are collected, LivingDropsEvent is posted, and unless canceled they enter the world. */
    public void func_70645_a(DamageSource source) {
        if (dead) {
            return;
        }
        dead = true;
        if (!field_70170_p.field_72995_K) {
            capturedDrops = new ArrayList<>();
            func_213337_cE();
            Collection<ItemEntity> drops = capturedDrops;
            capturedDrops = null;
            if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, drops))) {
                drops.forEach(field_70170_p::func_217376_c);
            }
        }
    }

    /** Drops what the entity carries; plain living entities carry nothing to drop. */
    protected void func_213337_cE() {
    }

    /** Landing: posts LivingFallEvent (canceled: nothing), then takes 1 damage per block beyond 3. */
    public boolean func_225503_b_(float distance, float damageMultiplier) {
        LivingFallEvent event = new LivingFallEvent(this, distance);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return false;
        }
        int damage = (int) Math.ceil((event.getDistance() - 3.0F) * damageMultiplier);
        if (damage > 0) {
            func_70097_a(DamageSource.field_76379_h, (float) damage);
            return true;
        }
        return false;
    }

    /** Knockback away from the direction (ratioX, ratioZ), after LivingKnockBackEvent (canceled: none). */
    public void func_233627_a_(float strength, double ratioX, double ratioZ) {
        LivingKnockBackEvent event = new LivingKnockBackEvent(this, strength);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        strength = event.getStrength();
        double length = Math.sqrt(ratioX * ratioX + ratioZ * ratioZ);
        if (strength <= 0.0F || length == 0.0D) {
            return;
        }
        double kx = ratioX / length * strength;
        double kz = ratioZ / length * strength;
        double my = func_213322_ci().func_82617_b();
        func_213293_j(func_213322_ci().func_82615_a() / 2.0D - kx,
                func_233570_aj_() ? Math.min(0.4D, my / 2.0D + strength) : my,
                func_213322_ci().func_82616_c() / 2.0D - kz);
    }
}
