/*
 * Builds a deferred registry of sound events and exposes one registry object per sound, with the
 * mod id, the resource namespace and every sound name recovered at class load from encoded
 * strings. The static block must fill intConstants before the string table, because initStrings
 * sizes and indexes soundNames through it, and both must finish before the static final fields
 * below read soundNames. Each sound's supplier later builds its resource location from table entry
 * 0 plus the registered name. register attaches the deferred register to an event bus so the
 * entries get created when the registry event fires.
 */
package de.belvira.legendmod.core.init;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundInit {

    /**
     * Holds each index 0 to 12 at its own position; table slots, the cipher mode (2) and the DES
     * key length (8) are all read from it.
     */
    private static int[] intConstants;
    /**
     * Twelve decoded strings: slot 0 is the resource namespace, slot 1 the mod id given to the
     * deferred register, slots 2 to 11 the sound registry names.
     */
    private static String[] soundNames;

    static {
        // Java runs static initializers in source order, so this block runs before SOUND_EVENTS
        // and the sound fields that index into both arrays.
        initIntConstants();
        initStrings();
    }

    /**
     * Moving this field above the static block would read soundNames while it is still null.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, soundNames[intConstants[1]]);

    /**
     * Registering only stores the name and supplier; the SoundEvent itself is built later, when
     * the registry event fires.
     */
    public static final RegistryObject<SoundEvent> HAGEBUDDNE = registerSoundEvent(soundNames[intConstants[2]]);
    public static final RegistryObject<SoundEvent> LUEGENDISC = registerSoundEvent(soundNames[intConstants[3]]);
    public static final RegistryObject<SoundEvent> RAINER_1 = registerSoundEvent(soundNames[intConstants[4]]);
    public static final RegistryObject<SoundEvent> RAINER_2 = registerSoundEvent(soundNames[intConstants[5]]);
    public static final RegistryObject<SoundEvent> RAINER_3 = registerSoundEvent(soundNames[intConstants[6]]);
    public static final RegistryObject<SoundEvent> RAINER_4 = registerSoundEvent(soundNames[intConstants[7]]);
    public static final RegistryObject<SoundEvent> RAINER_5 = registerSoundEvent(soundNames[intConstants[8]]);
    public static final RegistryObject<SoundEvent> RAINER_6 = registerSoundEvent(soundNames[intConstants[9]]);
    public static final RegistryObject<SoundEvent> RAINER_7 = registerSoundEvent(soundNames[intConstants[10]]);
    public static final RegistryObject<SoundEvent> RITUAL = registerSoundEvent(soundNames[intConstants[11]]);


    private static void initIntConstants() {
        // Length 13 so that entry 12 can carry the string table size.
        intConstants = new int[13];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 2;
        intConstants[3] = 3;
        intConstants[4] = 4;
        intConstants[5] = 5;
        intConstants[6] = 6;
        intConstants[7] = 7;
        intConstants[8] = 8;
        intConstants[9] = 9;
        intConstants[10] = 10;
        intConstants[11] = 11;
        intConstants[12] = 12;
    }

    private static void initStrings() {
        // intConstants[12] gives twelve slots, 0 to 11.
        soundNames = new String[intConstants[12]];
        // The two cipher decoders print a trace and store null on failure, while decodeAndDecrypt
        // has no catch, so its exceptions escape the static initializer and class loading fails.
        SoundInit.soundNames[intConstants[0]] = SoundInit.decodeAndDecrypt("", "");
        SoundInit.soundNames[intConstants[1]] = SoundInit.decryptDes("", "");
        SoundInit.soundNames[intConstants[2]] = SoundInit.decryptWithDigestKey("", "");
        SoundInit.soundNames[intConstants[3]] = SoundInit.decryptWithDigestKey("", "");
        SoundInit.soundNames[intConstants[4]] = SoundInit.decodeAndDecrypt("", "");
        SoundInit.soundNames[intConstants[5]] = SoundInit.decryptDes("", "");
        SoundInit.soundNames[intConstants[6]] = SoundInit.decryptWithDigestKey("", "");
        SoundInit.soundNames[intConstants[7]] = SoundInit.decodeAndDecrypt("", "");
        SoundInit.soundNames[intConstants[8]] = SoundInit.decryptWithDigestKey("", "");
        SoundInit.soundNames[intConstants[9]] = SoundInit.decodeAndDecrypt("", "");
        SoundInit.soundNames[intConstants[10]] = SoundInit.decodeAndDecrypt("", "");
        SoundInit.soundNames[intConstants[11]] = SoundInit.decodeAndDecrypt("", "");
    }


    // Decrypts Base64 input with a key derived from the digest of the given key string
    private static String decryptWithDigestKey(String encoded, String key) {
        try {
            // The key bytes are the whole digest of the UTF-8 key string, so the key length equals
            // that algorithm's digest length.
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // Mode value 2 equals Cipher.DECRYPT_MODE.
            cipher.init(intConstants[2], keySpec);
            // Base64 text becomes bytes, is decrypted, and the plaintext bytes are read back as
            // UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decrypts Base64 input with DES, using the first 8 digest bytes of the key string as key
    private static String decryptDes(String encoded, String key) {
        try {
            // Arrays.copyOf keeps the first 8 digest bytes, since a DES key is 8 bytes; a 32-byte
            // digest is cut to bytes 0 to 7, and a shorter one would be zero-padded.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String decodeAndDecrypt(String encoded, String key) {
        // The decoded bytes are turned into a UTF-8 string first, so the XOR below works on chars,
        // not raw bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        final char[] charArray = encoded.toCharArray();
        int length = charArray.length;
        int i = intConstants[0];
        while (lessThan(i, length)) {
            final char c = charArray[i];
            // The key repeats by modulo: with a 3-char key, chars 0, 1, 2, 3 use key chars 0, 1,
            // 2, 0.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            i++;
        }
        return String.valueOf(result);
    }

    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        // The supplier reads soundNames slot 0 when it runs, not when this method is called; name
        // becomes the resource path.
        return SoundInit.SOUND_EVENTS.register(name, () -> new SoundEvent(new ResourceLocation(SoundInit.soundNames[intConstants[0]], name)));
    }

    public static void register(IEventBus eventBus) {
        // Until this is called with a bus, none of the fields above ever resolve to a SoundEvent.
        SoundInit.SOUND_EVENTS.register(eventBus);
    }

    /**
     * Plain integer comparison used as the loop test.
     */
    private static boolean lessThan(final int a, final int b) {
        return a < b;
    }
}
