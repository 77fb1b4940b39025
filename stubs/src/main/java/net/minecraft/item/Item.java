// Stand-in for Minecraft's Item: not the game; only what this mod calls.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.tags.ITag;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

/** An item type: its stack size, durability and group come from its Properties; the hooks do nothing by default. */
public class Item extends net.minecraftforge.registries.ForgeRegistryEntry<Item> implements IItemProvider {
    /** Each block's BlockItem, filled by the BlockItem constructor. */
    public static final Map<Block, Item> field_179220_a = new HashMap<>();

    final int maxStackSize;
    final int maxDamage;
    final boolean burnable;
    @Nullable
    final ItemGroup group;
    @Nullable
    final Food food;

    public Item(Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.burnable = properties.burnable;
        this.group = properties.group;
        this.food = properties.food;
        if (group != null) {
            group.items.add(this);
        }
    }

    @Override
    public Item func_199767_j() {
        return this;
    }

    /** The item's translation key, made from its registry name as it is (null or blank names give "item.null" or "item.minecraft."). */
    public String func_77658_a() {
        return "item." + String.valueOf(getRegistryName()).replace(':', '.');
    }

    /** Hit hook: the holder hit the target with the stack. */
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    /** Right-click in the air: food starts being eaten. */
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        if (food != null) {
            player.func_184598_c(hand);
            return new ActionResult<>(ActionResultType.CONSUME, player.func_184586_b(hand));
        }
        return new ActionResult<>(ActionResultType.PASS, player.func_184586_b(hand));
    }

    /** The holder finished using the item (after its use duration): food gives its effects and is used up. */
    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
        if (food != null) {
            for (int i = 0; i < food.effects.size(); i++) {
                if (world.field_73012_v.nextFloat() < food.chances.get(i)) {
                    EffectInstance effect = food.effects.get(i);
                    entity.func_195064_c(new EffectInstance(effect.func_188419_a(), effect.func_76459_b(), effect.func_76458_c()));
                }
            }
            stack.func_190918_g(1);
        }
        return stack;
    }

    /** The holder let go of the use button with timeLeft ticks of the use duration left. */
    public void func_77615_a(ItemStack stack, World world, LivingEntity entity, int timeLeft) {
    }

    /** Ticks the item may be used for; 0 means it cannot be held in use. */
    public int func_77626_a(ItemStack stack) {
        return food != null ? 32 : 0;
    }

    /** The stack was crafted. */
    public void func_77622_d(ItemStack stack, World world, PlayerEntity player) {
    }

    /** Tooltip lines. */
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
    }

    /** Whether the stack shows the enchantment glint. */
    public boolean func_77616_k(ItemStack stack) {
        return !stack.getEnchantments().isEmpty();
    }

    /** Whether the item is in the tag. */
    public boolean func_206844_a(ITag<Item> tag) {
        return tag.func_230235_a_(this);
    }

    public boolean onLeftClickEntity(ItemStack stack, PlayerEntity player, Entity entity) {
        return false;
    }

    public boolean showDurabilityBar(ItemStack stack) {
        return stack.func_77951_h();
    }

    public boolean canDisableShield(ItemStack stack, ItemStack shield, LivingEntity entity, LivingEntity attacker) {
        return false;
    }

    public void onUsingTick(ItemStack stack, LivingEntity player, int count) {
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return true;
    }

    @Nullable
    public CompoundNBT getShareTag(ItemStack stack) {
        return stack.func_77978_p();
    }

    public void readShareTag(ItemStack stack, @Nullable CompoundNBT nbt) {
        stack.func_77982_d(nbt);
    }

    @Nullable
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundNBT nbt) {
        return null;
    }

    /** What an item is made with: stack size, durability, group, fire immunity. */
    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        boolean burnable = true;
        @Nullable
        ItemGroup group;
        @Nullable
        Food food;

        public Item.Properties func_200916_a(ItemGroup group) {
            this.group = group;
            return this;
        }

        public Item.Properties func_200917_a(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        /** Durability; a damageable item stacks to 1. */
        public Item.Properties func_200918_c(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }

        public Item.Properties func_221540_a(Food food) {
            this.food = food;
            return this;
        }

        /** Immune to fire and lava. */
        public Item.Properties func_234689_a_() {
            this.burnable = false;
            return this;
        }
    }
}
