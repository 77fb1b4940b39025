/*
 * Registers the small backpack item and its container type with Forge on the mod event bus, taking
 * both registry names from a static table filled when the class loads. The static block fills
 * intConstants first, then decrypts two names into registryNames. Each registration handler reads
 * its name by index 0 or 1 and stores the created object in a public static field for other code
 * to use.
 */
package de.belvira.legendmod.core.util;

import de.belvira.legendmod.core.container.SmallBackpackContainer;
import de.belvira.legendmod.core.inventory.backpacks.smallBackpack.SmallBackpackItem;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "legendmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class StartupCommon
{
    public static SmallBackpackItem itemSmallBackpack;
    public static ContainerType<SmallBackpackContainer> containerTypeSmallBackpack;

    /**
     * Index table: [0] and [1] select the item and container names, [2] is both the size of
     * registryNames and the cipher mode, and [3] is the DES key length.
     */
    private static int[] intConstants;
    private static String[] registryNames;

    static {
        // Must run before initRegistryNames, which indexes intConstants and whose decrypt calls
        // read intConstants[2] and [3].
        initIntConstants();
        initRegistryNames();
    }

    @SubscribeEvent
    public static void onItemsRegistration(RegistryEvent.Register<Item> itemRegistryEvent)
    {
        itemSmallBackpack = new SmallBackpackItem();
        itemSmallBackpack.setRegistryName(
                registryNames[intConstants[0]]
        );
        itemRegistryEvent.getRegistry().register(itemSmallBackpack);
    }

    @SubscribeEvent
    public static void registerContainers(final RegistryEvent.Register<ContainerType<?>> event) {
        containerTypeSmallBackpack = IForgeContainerType.create(SmallBackpackContainer::createContainerClientSide);
        containerTypeSmallBackpack.setRegistryName(
                registryNames[intConstants[1]]
        );

        event.getRegistry().register(containerTypeSmallBackpack);
    }

    // Decrypts a Base64 string with a DES key taken from the first bytes of the key's MD5 hash.
    private static String decryptDes(String encryptedMessage, String key) {
        try {
            // MD5 gives 16 bytes, and copyOf keeps the first intConstants[3] = 8 of them.
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)),
                            intConstants[3]
                    ),
                    "DES"
            );

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(
                    intConstants[2],
                    secretKeySpec
            );
            // The input is Base64 text, so invalid Base64 throws here and falls into the catch.
            byte[] toBeDecryptedBytes = Base64.getDecoder().decode(encryptedMessage.getBytes(StandardCharsets.UTF_8));

            return new String(
                    cipher.doFinal(toBeDecryptedBytes),
                    StandardCharsets.UTF_8
            );
        } catch (Exception exception) {
            // Any failure, such as a bad key, padding or Base64, prints the trace and returns null
            // instead of throwing.
            exception.printStackTrace();
            return null;
        }
    }

    // Decrypts a Base64 string with a Blowfish key made from the key's MD5 hash.
    private static String decryptBlowfish(String encryptedMessage, String key) {
        try {
            // Unlike the DES path, the whole 16-byte MD5 digest is used, giving a 128-bit Blowfish
            // key.
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)),
                    "Blowfish"
            );

            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(
                    intConstants[2],
                    secretKeySpec
            );
            byte[] toBeDecryptedBytes = Base64.getDecoder().decode(encryptedMessage.getBytes(StandardCharsets.UTF_8));

            return new String(
                    cipher.doFinal(toBeDecryptedBytes),
                    StandardCharsets.UTF_8
            );
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static void initRegistryNames() {
        // The length is intConstants[2] = 2, giving one slot for each name at indices 0 and 1.
        registryNames = new String[intConstants[2]];

        registryNames[
                intConstants[0]
        ] = decryptDes("1uXLwLg328/5daS6gkf/ww==", "aWAGP");
        registryNames[
                intConstants[1]
        ] = decryptBlowfish("Qd4XknPldoXT4/HMCCfwDw==", "wblaj");
    }

    private static void initIntConstants() {
        // Slot 2 is computed as 0x9 ^ 0xB, which is 1001 XOR 1011 = 0010 = 2.
        intConstants = new int[4];

        intConstants[0] = 0;
        intConstants[1] = 1;
        // also used as the cipher mode (Cipher.DECRYPT_MODE)
        intConstants[2] = 0x9 ^ 0xB;
        // DES key length in bytes
        intConstants[3] = 8;
    }
}
