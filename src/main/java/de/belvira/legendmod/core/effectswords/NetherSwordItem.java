/*
 * Defines a sword item that can trigger a random effect on the target when it hits, uses the same
 * BREACHING-based shield rule as LegendSwordItem, and adds one line to its tooltip. The tooltip's
 * translation key is stored encrypted. A static initializer decrypts it once, when the class
 * loads, into translationKeys, and the tooltip method reads index 0 from there.
 */
package de.belvira.legendmod.core.effectswords;

import de.belvira.legendmod.common.enchantment.ModEnchantments;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class NetherSwordItem extends SwordItem {
   public NetherSwordItem(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
      super(tier, attackDamage, attackSpeed, properties);
   }

   /**
    * When func_70027_ad on the target returns false, a nextInt(4) result of 0 (1 chance in 4)
    * calls func_70015_d(5) on the target. In every case the parent's hit handling then runs and
    * its result is returned.
    */
   @Override
   public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
      if (!target.func_70027_ad()) {
         Random random = new Random();
         int chance = random.nextInt(4);
         if (chance == 0) {
            target.func_70015_d(5);
         }
      }
      return super.func_77644_a(stack, target, attacker);
   }

   /**
    * Same rule as in LegendSwordItem: level 1 returns true 1 time in 4, level 2 returns true 2
    * times in 4, level 3 always returns true, and any other level returns false.
    */
   public boolean canDisableShield(ItemStack stack, ItemStack shield, LivingEntity entity, LivingEntity attacker) {
      Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(stack);
      int Breaching = EnchantmentHelper.func_77506_a(ModEnchantments.BREACHING.get(), stack);
      if (enchantments.containsKey(ModEnchantments.BREACHING.get())) {
         if (Breaching == 1) {
            Random random = new Random();
            int chance = random.nextInt(4);
            if (chance == 0) {
               return true;
            }
         }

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

      return false;
   }

   /**
    * Set only by the static block. Index 0 holds the decrypted key, or null if decryption failed.
    */
   private static String[] translationKeys;

   static  {
      initTranslationKeys();
   }

   @Override
   public void func_77624_a(final ItemStack stack, @Nullable final World worldIn, final List<ITextComponent> tooltip, final ITooltipFlag flagIn) {
      // Added before the parent's call, so this line appears above any lines the parent adds.
      tooltip.add(new TranslationTextComponent(translationKeys[0]));
      super.func_77624_a(stack, worldIn, tooltip, flagIn);
   }

   private static void initTranslationKeys() {
      translationKeys = new String[1];
      translationKeys[0] = decrypt("CKpRUY5KsJ0P6En5e20qZwHgq+wTCFDbpnVhvRFa80R04f4EYbm1NQ==", "Trylo");
   }

   // Decrypts a Base64 Blowfish ciphertext, keyed with the MD5 hash of the secret
   private static String decrypt(final String strToDecrypt, final String secret) {
      try {
         final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(secret.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         final Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(Cipher.DECRYPT_MODE, key);
         // The Base64 text is decoded to ciphertext bytes first, and the decrypted bytes are read
         // back as UTF-8.
         return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

}
