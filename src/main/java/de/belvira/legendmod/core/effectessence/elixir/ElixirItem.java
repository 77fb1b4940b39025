/*
 * Defines a drinkable bottle item that clears several status effects and fire from the drinker
 * before running the honey-bottle behaviour, and adds a one-line translated tooltip. A static
 * block fills two shared static tables at class load: an int table and a one-entry string table
 * whose key is decrypted. The overrides index both tables directly, so both must be filled before
 * any instance method runs.
 */
package de.belvira.legendmod.core.effectessence.elixir;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.annotation.Nullable;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.HoneyBottleItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ElixirItem extends HoneyBottleItem {

    /**
     * Only index 0 is filled, and the tooltip reads the slot picked by constants[0], which is 0.
     */
    private static String[] tooltipStrings;
    /**
     * Index 0 selects the tooltip string, and index 1 is the value func_77626_a returns.
     */
    private static int[] constants;

    public ElixirItem(Item.Properties builderIn) {
        super(builderIn);
    }

    // Removes a set of harmful effects and puts out fire when the elixir has been drunk.
    @Override
    public ItemStack func_77654_b(ItemStack stackIn, World worldIn, LivingEntity entityLiving) {
        // Each check turns the boolean into 1 or 0 and tests it; the checks are independent, so
        // every listed condition present is cleared by one drink.
        if (isNonZero(entityLiving.func_70644_a(Effects.field_76436_u) ? 1 : 0)) {
            entityLiving.func_195063_d(Effects.field_76436_u);
        }

        if (isNonZero(entityLiving.func_70644_a(Effects.field_76437_t) ? 1 : 0)) {
            entityLiving.func_195063_d(Effects.field_76437_t);
        }

        if (isNonZero(entityLiving.func_70644_a(Effects.field_82731_v) ? 1 : 0)) {
            entityLiving.func_195063_d(Effects.field_82731_v);
        }

        if (isNonZero(entityLiving.func_70644_a(Effects.field_76440_q) ? 1 : 0)) {
            entityLiving.func_195063_d(Effects.field_76440_q);
        }

        if (isNonZero(entityLiving.func_70644_a(Effects.field_76421_d) ? 1 : 0)) {
            entityLiving.func_195063_d(Effects.field_76421_d);
        }

        if (isNonZero(entityLiving.func_70644_a(Effects.field_76431_k) ? 1 : 0)) {
            entityLiving.func_195063_d(Effects.field_76431_k);
        }

        if (isNonZero(entityLiving.func_70027_ad() ? 1 : 0)) {
            entityLiving.func_70066_B();
        }

        if (isNonZero(entityLiving.func_70644_a(Effects.field_76438_s) ? 1 : 0)) {
            entityLiving.func_195063_d(Effects.field_76438_s);
        }

        // The cleanup runs before the superclass call, and the superclass's result stack is
        // returned as is.
        return super.func_77654_b(stackIn, worldIn, entityLiving);
    }

    private static void initStrings() {
        tooltipStrings = new String[1];
        tooltipStrings[0] = decrypt("RoEcdk0i3ybsobKDm2Vk8RfstkS61xHkk4uJiMtlXS0=", "JWJwc");
    }

    // Decodes the Base64 text and decrypts it with DES, keyed by the first 8 bytes of the MD5 of the password.
    private static String decrypt(String string, String s) {
        try {
            // MD5 gives 16 bytes; copyOf keeps bytes 0 to 7, the 8-byte key length DES requires.
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // On any failure the trace is printed and null is returned, so tooltipStrings[0] would
            // then hold null.
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        // Returns constants[1], which is 25.
        return constants[1];
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // constants[0] is 0, so this always adds the single decrypted key, placed before any lines
        // the superclass adds.
        tooltip.add(new TranslationTextComponent(tooltipStrings[constants[0]]));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = 0;
        constants[1] = 25;
        constants[2] = 1;
        constants[3] = 8;
        constants[4] = 2;
    }

    static {
        // Runs once at class load, so both tables exist before any instance is built.
        initConstants();
        initStrings();
    }
}
