/*
 * Sword item that may set a target alight on a hit when func_70027_ad is false, and that adds one
 * tooltip line produced by DES decryption. Static setup fills the constants table before the
 * tooltips. The tooltip array size, its slot, and the cipher's key length and mode all come from
 * constants. Each hit draws from a new Random and then passes control to the parent's hit
 * handling.
 */
package de.belvira.legendmod.core.effectswords.Citrin;

import de.belvira.legendmod.core.effectswords.CitrinSwordItem;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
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
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class Citrin1Fire extends CitrinSwordItem {

    private static String[] tooltips;
    private static int[] constants;
    static {
        initConstants();
        // This runs second because desDecrypt reads constants[4] and constants[5], which stay
        // unset until initConstants has filled them.
        initTooltips();
    }

    public Citrin1Fire(IItemTier materialIn, int baseAttackDamageIn, float attackSpeedIn, Item.Properties properties) {
        super(materialIn, baseAttackDamageIn, attackSpeedIn, properties);
    }

    private static void initTooltips() {
        Citrin1Fire.tooltips = new String[constants[3]];
        Citrin1Fire.tooltips[constants[2]] = desDecrypt("", "");
    }
    // Values: 4 (roll bound), 5 (burn time), 0, 1, 8 (key length), 2 (decrypt mode)
    private static void initConstants() {
        (Citrin1Fire.constants = new int[6])[0] = (0xBB ^ 0xBF);
        Citrin1Fire.constants[1] = (100 + 22 - 86 + 112 ^ 128 + 139 - 215 + 93);
        Citrin1Fire.constants[2] = ((0xF ^ 0x74 ^ (0x4C ^ 0x78)) & (111 + 39 - -38 + 24 ^ 126 + 103 - 75 + 1 ^ -" ".length()));
        Citrin1Fire.constants[3] = " ".length();
        Citrin1Fire.constants[4] = (0x63 ^ 0x48 ^ (0xE2 ^ 0xC1));
        Citrin1Fire.constants[5] = "  ".length();
    }
    private static boolean isZero(final int n) {
        return n == 0;
    }
    @Override
    public void func_77624_a(final ItemStack itemStack, final @Nullable World world, final List<ITextComponent> list, final ITooltipFlag iTooltipFlag) {
        list.add(new TranslationTextComponent(Citrin1Fire.tooltips[constants[2]]));
        super.func_77624_a(itemStack, world, list, iTooltipFlag);
    }
    @Override
    public boolean func_77644_a(final ItemStack itemStack, final LivingEntity target, final LivingEntity attacker) {
        // Only targets for which func_70027_ad is false qualify, and nextInt(4) must then return
        // 0, a 25% chance per hit. A target that already reports true is left unchanged.
        if (isZero(target.func_70027_ad() ? 1 : 0) && isZero(new Random().nextInt(constants[0]))) {
            // On a successful roll, func_70015_d receives the burn time held in constants[1].
            target.func_70015_d(constants[1]);
        }
        return super.func_77644_a(itemStack, target, attacker);
    }
    private static String desDecrypt(final String encrypted, final String password) {
        try {
            // Arrays.copyOf cuts the password digest down, or pads it with zeros, to constants[4]
            // bytes, which is 8, the key size DES requires.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), constants[4]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // constants[5] is 2, which matches Cipher.DECRYPT_MODE, so the cipher reverses the
            // Base64-decoded ciphertext instead of encrypting it.
            cipher.init(constants[5], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
