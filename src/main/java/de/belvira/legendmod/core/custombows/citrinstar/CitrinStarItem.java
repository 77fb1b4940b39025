/*
 * An item that, when used, spawns a CitrinStarEntity, records a use statistic and takes one item
 * from the held stack. Its single tooltip line is a translation key that the static initializer
 * builds once through decryptString and stores in tooltips.
 */
package de.belvira.legendmod.core.custombows.citrinstar;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class CitrinStarItem extends Item {
  /**
   * Filled when the class loads, before any tooltip call. func_77624_a reads only index 0.
   */
  private static String[] tooltips;

  static {
    tooltips = new String[1];
    tooltips[0] = decryptString("", "");
  }
  
  private static boolean isZero(int paramInt) {
    return (paramInt == 0);
  }
  
  private static boolean isLess(int paramInt1, int paramInt2) {
    return (paramInt1 < paramInt2);
  }
  
  // Base64-decodes the input and XORs it with the repeating key.
  private static String decryptString(String paramString1, String paramString2) {
    byte[] decryptedBytes = Base64.getDecoder().decode(paramString1.getBytes(StandardCharsets.UTF_8));
    // The XOR is applied to UTF-8 decoded chars, not to raw bytes, so a multibyte sequence counts
    // as one char.
    paramString1 = new String(decryptedBytes, StandardCharsets.UTF_8);
    StringBuilder output = new StringBuilder();
    char[] key = paramString2.toCharArray();
    int keyIndex = 0;
    char[] dataChars = paramString1.toCharArray();
    int length = dataChars.length;
    for (int i = 0; isLess(i, length); i++) {
      char data = dataChars[i];
      // keyIndex cycles through the key. With a key of length 3, data chars 0 to 5 use key chars
      // 0, 1, 2, 0, 1, 2.
      output.append((char)(data ^ key[keyIndex++ % key.length]));
    } 
    return String.valueOf(output);
  }
  
  public CitrinStarItem(Item.Properties itemProperties) {
    super(itemProperties);
  }
  
  @Override
  public void func_77624_a(ItemStack itemStack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag iTooltipFlag) {
    // The line is added before the superclass call, so it comes ahead of anything the superclass
    // appends.
    tooltip.add(new TranslationTextComponent(tooltips[0]));
    super.func_77624_a(itemStack, world, tooltip, iTooltipFlag);
  }
  
  @Override
  public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
    ItemStack itemStack = playerIn.func_184586_b(handIn);
    // The entity is created and added only when field_72995_K is false. It takes the held stack
    // through func_213884_b.
    if (isZero(worldIn.field_72995_K ? 1 : 0)) {
      CitrinStarEntity starEntity = new CitrinStarEntity(worldIn, playerIn);
      starEntity.func_213884_b(itemStack);
      starEntity.func_234612_a_(playerIn, playerIn.field_70125_A, playerIn.field_70177_z, -2.0F, 2.0F, 1.0F);
      worldIn.func_217376_c(starEntity);
    } 
    // The statistic and the stack decrement run whether or not the entity was spawned.
    playerIn.func_71029_a(Stats.field_75929_E.func_199076_b(this));
    // One item is taken from the stack unless field_75098_d is set for the player.
    if (isZero(playerIn.field_71075_bZ.field_75098_d ? 1 : 0))
      itemStack.func_190918_g(1); 
    return ActionResult.func_233538_a_(itemStack, worldIn.func_201670_d());
  }
}
