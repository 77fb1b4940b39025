/*
 * Sword item that may apply Effects.field_76436_u to a target on a hit, and that shows one tooltip
 * line decrypted with Blowfish. The static block fills constants before the tooltips, because the
 * tooltip array, its index and the cipher mode are all read from that table. Hits use a fresh
 * Random each time, and the parent's hit logic always runs after the effect check. Both overrides
 * share the constants[2] value: as the tooltip index and as the effect amplifier.
 */
package de.belvira.legendmod.core.effectswords.Citrin;

import de.belvira.legendmod.core.effectswords.CitrinSwordItem;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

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

public class Citrin1Poison extends CitrinSwordItem {

    private static int[] constants;
    private static String[] tooltips;
    static {
        // The order matters: initTooltips and blowfishDecrypt read constants[2], constants[3] and
        // constants[4], which are still unset before this call.
        initConstants();
        initTooltips();
    }

    // Values: 4 (roll bound), 100 (effect duration), 0, 1, 2 (decrypt mode)
    private static void initConstants() {
        (Citrin1Poison.constants = new int[5])[0] = (0xB2 ^ 0xB6);
        Citrin1Poison.constants[1] = (111 + 16 - 89 + 192 ^ 61 + 18 - 22 + 73);
        Citrin1Poison.constants[2] = ((108 + 92 - 156 + 132 ^ 90 + 46 - 66 + 61) & (146 + 133 - 148 + 36 ^ 59 + 36 - 17 + 70 ^ -" ".length()));
        Citrin1Poison.constants[3] = " ".length();
        Citrin1Poison.constants[4] = "  ".length();
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    public Citrin1Poison(IItemTier materialIn, int baseAttackDamageIn, float attackSpeedIn, Item.Properties properties) {
        super(materialIn, baseAttackDamageIn, attackSpeedIn, properties);
    }

    @Override
    public void func_77624_a(final ItemStack itemStack, final @Nullable World world, final List<ITextComponent> list, final ITooltipFlag iTooltipFlag) {
        // The class's single tooltip line is added before the parent adds its own lines.
        list.add(new TranslationTextComponent(Citrin1Poison.tooltips[Citrin1Poison.constants[2]]));
        super.func_77624_a(itemStack, world, list, iTooltipFlag);
    }

    @Override
    public boolean func_77644_a(final ItemStack itemStack, final LivingEntity target, final LivingEntity attacker) {
        // A target that already reports the effect through func_70644_a is skipped. Otherwise
        // nextInt(4) must return 0, so roughly one hit in four applies it.
        if (isZero(target.func_70644_a(Effects.field_76436_u) ? 1 : 0) && isZero(new Random().nextInt(Citrin1Poison.constants[0]))) {
            // The duration comes from constants[1] (100 ticks), and the amplifier is constants[2],
            // which is 0.
            target.func_195064_c(new EffectInstance(Effects.field_76436_u, Citrin1Poison.constants[1], Citrin1Poison.constants[2]));
        }
        return super.func_77644_a(itemStack, target, attacker);
    }

    private static String blowfishDecrypt(final String encrypted, final String password) {
        try {
            // Unlike the DES variants, the full digest is used as the key without truncation,
            // since Blowfish accepts keys of varying length.
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            // constants[4] is 2, the value of Cipher.DECRYPT_MODE, so the Base64-decoded input is
            // decrypted.
            cipher.init(Citrin1Poison.constants[4], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // On any exception the trace is printed and null is returned, so the tooltip slot
            // would hold null.
            ex.printStackTrace();
            return null;
        }
    }

    private static void initTooltips() {
        // The array has one entry (constants[3]), written at index constants[2], the slot the
        // tooltip override reads.
        Citrin1Poison.tooltips = new String[Citrin1Poison.constants[3]];
        Citrin1Poison.tooltips[Citrin1Poison.constants[2]] = blowfishDecrypt("", "");
    }
}
