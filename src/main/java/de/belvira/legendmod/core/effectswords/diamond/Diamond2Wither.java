/*
 * A weapon item whose hits may wither the target and whose tooltip gets one extra line. The static
 * block calls initTranslationKeys at class load, which stores the output of decrypt in the one
 * slot of translationKeys for the tooltip method to read. A hit rolls for the effect, then passes
 * on to EnhancedSwordItem.
 */
package de.belvira.legendmod.core.effectswords.diamond;

import de.belvira.legendmod.core.effectswords.EnhancedSwordItem;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class Diamond2Wither extends EnhancedSwordItem {
    /**
     * Forwards all arguments to EnhancedSwordItem without change.
     */
    public Diamond2Wither(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);

    }



    // A target that is not withering yet gets wither for 100 ticks with a chance of 2 in 4.
    @Override
    public boolean func_77644_a(ItemStack itemStack, LivingEntity target, LivingEntity attackerLiving) {
        // Only a target that fails the func_70644_a check is rolled, so a running effect is left
        // as it is.
        if(!target.func_70644_a(Effects.field_82731_v)){

                // nextInt(4) yields 0 to 3, and only 0 or 1 applies the effect, giving each hit an
                // independent even chance.
                Random random = new Random();
                int rand = random.nextInt(4);
                if(rand==0 || rand==1)
                    target.func_195064_c(new EffectInstance(Effects.field_82731_v,100,0));
        }
        // The parent call runs on every hit and its result is returned unchanged.
        return super.func_77644_a(itemStack, target, attackerLiving);
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> list, ITooltipFlag flag) {
        // The decoded line is added before the parent's tooltip lines.
        list.add(new TranslationTextComponent(translationKeys[0]));
        super.func_77624_a(stack, world, list, flag);
    }


    // Decodes Base64, then XORs each char with the repeating key.
    private static String decrypt (String encoded, String key){
        // The Base64 bytes are read back as UTF-8 text, so the XOR works on chars rather than raw
        // bytes. Invalid Base64 throws IllegalArgumentException, which is not caught here and
        // propagates out of the static initializer.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] chars = key.toCharArray();
        int index = 0;
        // index++ % chars.length cycles through the key: with a 3-char key, the 5th char (index 4)
        // is XORed with key char 1. A non-empty text needs a key of at least one char for the
        // modulo, while an empty text returns an empty string.
        for (char c : encoded.toCharArray())  output.append((char) (c^chars[index++ % chars.length]));
        return String.valueOf(output);
    }


    private static String[] translationKeys;
    private static void initTranslationKeys(){
        translationKeys = new String[1];
        translationKeys[0] = decrypt("","");
    }


    static {
        // Runs once when the class is initialised, filling translationKeys before any tooltip
        // reads it.
        initTranslationKeys();
    }
}
