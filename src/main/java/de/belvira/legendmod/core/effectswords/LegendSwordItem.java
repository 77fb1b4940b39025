/*
 * Defines a sword item that, on each onUsingTick call and each left-click on an entity, checks the
 * holder's six equipment stacks and makes the same func_196085_b call on every stack whose item is
 * a FinalLegendBow, LegendSwordItem, LegendArmorItem or LegendCrossbowItem. Whether a hit can
 * disable a shield depends on the level of the BREACHING enchantment on the stack, from a
 * one-in-four chance at level 1 up to certain at level 3. No state is kept between calls, so each
 * hook reads the equipment again.
 */
package de.belvira.legendmod.core.effectswords;

import de.belvira.legendmod.common.enchantment.ModEnchantments;
import de.belvira.legendmod.core.custombows.FinalLegendBow;
import de.belvira.legendmod.core.custombows.slingshot.LegendCrossbowItem;
import de.belvira.legendmod.core.effectarmor.LegendArmorItem;

import java.util.Map;
import java.util.Random;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;

public class LegendSwordItem extends SwordItem {
   public LegendSwordItem(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
      super(tier, attackDamage, attackSpeed, properties);
   }

   @Override
   public void onUsingTick(ItemStack stack, LivingEntity player, int count) {
      // The parent's use-tick handling runs first, so it happens before any equipment stack below
      // is changed.
      super.onUsingTick(stack, player, count);
      ItemStack MainhandItem = player.func_184582_a(EquipmentSlotType.MAINHAND);
      ItemStack OffhandItem = player.func_184582_a(EquipmentSlotType.OFFHAND);
      ItemStack HeadItem = player.func_184582_a(EquipmentSlotType.HEAD);
      ItemStack ChestItem = player.func_184582_a(EquipmentSlotType.CHEST);
      ItemStack LegItem = player.func_184582_a(EquipmentSlotType.LEGS);
      ItemStack FeetItem = player.func_184582_a(EquipmentSlotType.FEET);
      // Legend items in any slot get their damage set to the negative of their max damage
      if (MainhandItem.func_77973_b() instanceof FinalLegendBow || MainhandItem.func_77973_b() instanceof LegendSwordItem || MainhandItem.func_77973_b() instanceof LegendArmorItem || MainhandItem.func_77973_b() instanceof LegendCrossbowItem) {
        MainhandItem.func_196085_b(-MainhandItem.func_77958_k());
      }
      if (OffhandItem.func_77973_b() instanceof FinalLegendBow || OffhandItem.func_77973_b() instanceof LegendSwordItem || OffhandItem.func_77973_b() instanceof LegendArmorItem || OffhandItem.func_77973_b() instanceof LegendCrossbowItem) {
         OffhandItem.func_196085_b(-OffhandItem.func_77958_k());
      }
      if (HeadItem.func_77973_b() instanceof FinalLegendBow || HeadItem.func_77973_b() instanceof LegendSwordItem || HeadItem.func_77973_b() instanceof LegendArmorItem || HeadItem.func_77973_b() instanceof LegendCrossbowItem) {
         HeadItem.func_196085_b(-HeadItem.func_77958_k());
      }
      if (ChestItem.func_77973_b() instanceof FinalLegendBow || ChestItem.func_77973_b() instanceof LegendSwordItem || ChestItem.func_77973_b() instanceof LegendArmorItem || ChestItem.func_77973_b() instanceof LegendCrossbowItem) {
         ChestItem.func_196085_b(-ChestItem.func_77958_k());
      }
      if (LegItem.func_77973_b() instanceof FinalLegendBow || LegItem.func_77973_b() instanceof LegendSwordItem || LegItem.func_77973_b() instanceof LegendArmorItem || LegItem.func_77973_b() instanceof LegendCrossbowItem) {
         LegItem.func_196085_b(-LegItem.func_77958_k());
      }
      if (FeetItem.func_77973_b() instanceof FinalLegendBow || FeetItem.func_77973_b() instanceof LegendSwordItem || FeetItem.func_77973_b() instanceof LegendArmorItem || FeetItem.func_77973_b() instanceof LegendCrossbowItem) {
         FeetItem.func_196085_b(-FeetItem.func_77958_k());
      }

   }

   /**
    * Returns true for every stack without asking the parent class.
    */
   public boolean func_77616_k(ItemStack stack) {
      return true;
   }

   public boolean func_77645_m() {
     return true;
   }

   /**
    * Returns false for every stack, so no durability bar is drawn, whatever value the
    * func_196085_b calls have written.
    */
   @Override
   public boolean showDurabilityBar(ItemStack stack) {
      return false;
   }

   /**
    * Runs the same six-slot pass as onUsingTick before handing the stack, player and target on to
    * the parent.
    */
   @Override
   public boolean onLeftClickEntity(ItemStack stack, PlayerEntity player, Entity entity) {
      ItemStack MainhandItem = player.func_184582_a(EquipmentSlotType.MAINHAND);
      ItemStack OffhandItem = player.func_184582_a(EquipmentSlotType.OFFHAND);
      ItemStack HeadItem = player.func_184582_a(EquipmentSlotType.HEAD);
      ItemStack ChestItem = player.func_184582_a(EquipmentSlotType.CHEST);
      ItemStack LegItem = player.func_184582_a(EquipmentSlotType.LEGS);
      ItemStack FeetItem = player.func_184582_a(EquipmentSlotType.FEET);
      if (MainhandItem.func_77973_b() instanceof FinalLegendBow || MainhandItem.func_77973_b() instanceof LegendSwordItem || MainhandItem.func_77973_b() instanceof LegendArmorItem || MainhandItem.func_77973_b() instanceof LegendCrossbowItem) {
         MainhandItem.func_196085_b(-MainhandItem.func_77958_k());
      }
      if (OffhandItem.func_77973_b() instanceof FinalLegendBow || OffhandItem.func_77973_b() instanceof LegendSwordItem || OffhandItem.func_77973_b() instanceof LegendArmorItem || OffhandItem.func_77973_b() instanceof LegendCrossbowItem) {
         OffhandItem.func_196085_b(-OffhandItem.func_77958_k());
      }
      if (HeadItem.func_77973_b() instanceof FinalLegendBow || HeadItem.func_77973_b() instanceof LegendSwordItem || HeadItem.func_77973_b() instanceof LegendArmorItem || HeadItem.func_77973_b() instanceof LegendCrossbowItem) {
         HeadItem.func_196085_b(-HeadItem.func_77958_k());
      }
      if (ChestItem.func_77973_b() instanceof FinalLegendBow || ChestItem.func_77973_b() instanceof LegendSwordItem || ChestItem.func_77973_b() instanceof LegendArmorItem || ChestItem.func_77973_b() instanceof LegendCrossbowItem) {
         ChestItem.func_196085_b(-ChestItem.func_77958_k());
      }
      if (LegItem.func_77973_b() instanceof FinalLegendBow || LegItem.func_77973_b() instanceof LegendSwordItem || LegItem.func_77973_b() instanceof LegendArmorItem || LegItem.func_77973_b() instanceof LegendCrossbowItem) {
         LegItem.func_196085_b(-LegItem.func_77958_k());
      }
      if (FeetItem.func_77973_b() instanceof FinalLegendBow || FeetItem.func_77973_b() instanceof LegendSwordItem || FeetItem.func_77973_b() instanceof LegendArmorItem || FeetItem.func_77973_b() instanceof LegendCrossbowItem) {
         FeetItem.func_196085_b(-FeetItem.func_77958_k());
      }

      // The parent's result is returned unchanged, so the slot pass has no effect on what this
      // method returns.
      return super.onLeftClickEntity(stack, player, entity);
   }

   /**
    * The int from func_77506_a, held in Breaching, picks the outcome. Level 1 returns true when
    * nextInt(4) gives 0 (1 chance in 4). Level 2 returns true when it gives 0 or 1 (2 in 4). Level
    * 3 always returns true. Any other level, or a stack whose func_82781_a map lacks the
    * enchantment, returns false.
    */
   public boolean canDisableShield(ItemStack stack, ItemStack shield, LivingEntity entity, LivingEntity attacker) {
      Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(stack);
      int Breaching = EnchantmentHelper.func_77506_a(ModEnchantments.BREACHING.get(), stack);
      // The map check comes first, so no level is acted on unless the enchantment appears in the
      // stack's map.
      if (enchantments.containsKey(ModEnchantments.BREACHING.get())) {
        if (Breaching == 1) {
           // A new Random is made on every call, so the rolls don't share a seed or a sequence
           // between hits.
           Random random = new Random();
           int chance = random.nextInt(4);
           if (chance == 0) {
              return true;
           }
        }
        // A failed level-1 roll skips this block, because Breaching can't be 1 and 2 at once.
        if (Breaching == 2) {
           Random random = new Random();
           int chance = random.nextInt(4);
           if (chance == 0 || chance == 1) {
              return true;
           }
        }

        if (Breaching == 3) {
           return true;
        }
      }
      // Reached when the enchantment is missing, the roll fails, or the level is outside 1 to 3.
      return false;
   }

}
