package de.belvira.legendmod.common.effect;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModEffects {
    private static String[] strings;
    public static final DeferredRegister<Effect> EFFECTS;
    public static final RegistryObject<Effect> MENDING;
    private static int[] constants;

    public static void register(final IEventBus eventBus) {
        ModEffects.EFFECTS.register(eventBus);
    }

    static {
        initConstants();
        initStrings();
        EFFECTS = DeferredRegister.create(ForgeRegistries.POTIONS, ModEffects.strings[ModEffects.constants[1]]);
        MENDING = ModEffects.EFFECTS.register(ModEffects.strings[ModEffects.constants[2]], () -> new MendingEffect(EffectType.BENEFICIAL, ModEffects.constants[0]));
    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = -(~0x2056 & 0x7f57) & (~0 & 0x8d5fff);
        constants[1] = (0xa1 ^ 0xb8) & ~(0x5f ^ 0x46);
        constants[2] = " ".length();
        constants[3] = "  ".length();
        constants[4] = 0xfb ^ 0xa5 ^ (0x7a ^ 0x2c);
    }

    private static void initStrings() {
        strings = new String[constants[3]];
        strings[constants[1]] = decryptDes("", "");
        strings[constants[2]] = decryptDesBlank("", "");
    }

    private static String decryptDes(final String input, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[4]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static String decryptDesBlank(final String input, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
