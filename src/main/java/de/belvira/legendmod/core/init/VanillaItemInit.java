/*
 * Registers a set of swords, one per tool material, plus a trident into a deferred item registry,
 * all placed in the same item group. Registry names and the mod id come from strings decoded in
 * the static block, so intConstants and then itemNames must be filled before the static final
 * fields run. Here intConstants mixes roles: its values serve as string table slots, as the
 * integer argument to each sword, as the table size (8) and as the trident's property value
 * (2000). Each sword gets its material, that integer and the float 9996.0F.
 */
package de.belvira.legendmod.core.init;

import de.belvira.legendmod.common.material.CustomToolMaterial;
import de.belvira.legendmod.core.effectswords.EnhancedSwordItem;
import de.belvira.legendmod.core.itemgroup.LegendModItemGroup;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.item.Item;
import net.minecraft.item.TridentItem;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class VanillaItemInit {

    /**
     * Mixed-purpose table; for example entry 6 holds 0 (the mod id slot), entry 1 holds 8 (the
     * table size) and entry 0 holds 2000.
     */
    private static int[] intConstants;
    private static String[] itemNames;

    static {
        // Must run before ITEMS and the item fields, which all read itemNames.
        initIntConstants();
        initStrings();
    }

    /**
     * intConstants[6] is 0, so the mod id is itemNames slot 0.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, itemNames[intConstants[6]]);

    /**
     * Traced through the table, swords use name slots 1 to 6 and integer arguments: wood 3, gold
     * 3, stone 4, iron 5, diamond 6, netherite 8.
     */
    public static final RegistryObject<Item> WOODEN_SWORD = ITEMS.register(itemNames[intConstants[7]], () -> new EnhancedSwordItem(CustomToolMaterial.WOOD, intConstants[5], 9996.0F, new Item.Properties().func_200916_a(LegendModItemGroup.field_78037_j)));
    public static final RegistryObject<Item> GOLDEN_SWORD = ITEMS.register(itemNames[intConstants[8]], () -> new EnhancedSwordItem(CustomToolMaterial.GOLD, intConstants[5], 9996.0F, new Item.Properties().func_200916_a(LegendModItemGroup.field_78037_j)));
    public static final RegistryObject<Item> STONE_SWORD = ITEMS.register(itemNames[intConstants[5]], () -> new EnhancedSwordItem(CustomToolMaterial.STONE, intConstants[4], 9996.0F, new Item.Properties().func_200916_a(LegendModItemGroup.field_78037_j)));
    public static final RegistryObject<Item> IRON_SWORD = ITEMS.register(itemNames[intConstants[4]], () -> new EnhancedSwordItem(CustomToolMaterial.IRON, intConstants[3], 9996.0F, new Item.Properties().func_200916_a(LegendModItemGroup.field_78037_j)));
    public static final RegistryObject<Item> DIAMOND_SWORD = ITEMS.register(itemNames[intConstants[3]], () -> new EnhancedSwordItem(CustomToolMaterial.DIAMOND, intConstants[2], 9996.0F, new Item.Properties().func_200916_a(LegendModItemGroup.field_78037_j)));
    /**
     * Only the netherite sword adds func_234689_a_ to its properties.
     */
    public static final RegistryObject<Item> NETHERITE_SWORD = ITEMS.register(itemNames[intConstants[2]], () -> new EnhancedSwordItem(CustomToolMaterial.NETHERITE, intConstants[1], 9996.0F, new Item.Properties().func_200916_a(LegendModItemGroup.field_78037_j).func_234689_a_()));
    /**
     * The trident uses name slot 7 (intConstants[9]) and is a plain TridentItem, with
     * func_200918_c given 2000.
     */
    public static final RegistryObject<Item> TRIDENT = ITEMS.register(itemNames[intConstants[9]], () -> new TridentItem(new Item.Properties().func_200916_a(LegendModItemGroup.field_78037_j).func_200918_c(intConstants[0])));

    private static void initIntConstants() {
        // Order here is arbitrary, so read each value before reusing an index elsewhere.
        intConstants = new int[10];
        intConstants[0] = 2000;
        intConstants[1] = 8;
        intConstants[2] = 6;
        intConstants[3] = 5;
        intConstants[4] = 4;
        intConstants[5] = 3;
        intConstants[6] = 0;
        intConstants[7] = 1;
        intConstants[8] = 2;
        intConstants[9] = 7;
    }

    private static void initStrings() {
        // intConstants[1] is 8, giving slot 0 for the mod id and slots 1 to 7 for item names.
        itemNames = new String[VanillaItemInit.intConstants[1]];
        // A failing decodeAndDecrypt throws out of class loading, while decryptWithDigestKey
        // prints a trace and leaves null in its slot.
        VanillaItemInit.itemNames[VanillaItemInit.intConstants[6]] = VanillaItemInit.decodeAndDecrypt("", "");
        VanillaItemInit.itemNames[VanillaItemInit.intConstants[7]] = VanillaItemInit.decodeAndDecrypt("", "");
        VanillaItemInit.itemNames[VanillaItemInit.intConstants[8]] = VanillaItemInit.decodeAndDecrypt("", "");
        VanillaItemInit.itemNames[VanillaItemInit.intConstants[5]] = VanillaItemInit.decryptWithDigestKey("", "");
        VanillaItemInit.itemNames[VanillaItemInit.intConstants[4]] = VanillaItemInit.decodeAndDecrypt("", "");
        VanillaItemInit.itemNames[VanillaItemInit.intConstants[3]] = VanillaItemInit.decryptWithDigestKey("", "");
        VanillaItemInit.itemNames[VanillaItemInit.intConstants[2]] = VanillaItemInit.decryptWithDigestKey("", "");
        VanillaItemInit.itemNames[VanillaItemInit.intConstants[9]] = VanillaItemInit.decryptWithDigestKey("", "");
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String decodeAndDecrypt(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // intConstants[6] is 0, so both the key index and the char index start at zero and advance
        // together.
        int keyIndex = VanillaItemInit.intConstants[6];
        final char[] charArray = encoded.toCharArray();
        int n = charArray.length;
        int i = VanillaItemInit.intConstants[6];
        while (lessThan(i, n)) {
            final char c = charArray[i];
            // Each char is XORed with the key char at keyIndex modulo key length; with a 2-char
            // key, positions 0 to 3 use key chars 0, 1, 0, 1.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++i;
        }
        return String.valueOf(result);
    }

    private static boolean lessThan(final int a, final int b) {
        return a < b;
    }

    // Decrypts Base64 input with a key derived from the digest of the given key string
    private static String decryptWithDigestKey(String encoded, String key) {
        try {
            // The full digest of the UTF-8 key string becomes the key, so its length is that
            // algorithm's digest size.
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // intConstants[8] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(VanillaItemInit.intConstants[8], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
