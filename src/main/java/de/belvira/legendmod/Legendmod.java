/*
 * Sets up the mod when it loads. A static block first fills a small integer table and then a table
 * of decrypted strings; MOD_ID is read from that string table. The constructor attaches every
 * deferred register and the client-setup listener to the mod bus, and attaches an ore listener to
 * the Forge bus. Client setup later queues the bow model properties and a brewing recipe that uses
 * the other decrypted string. A static item-registry handler adds a BlockItem for each block in
 * BlockInit.BLOCKS.
 */
package de.belvira.legendmod;

import de.belvira.legendmod.common.effect.ModEffects;
import de.belvira.legendmod.common.enchantment.ModEnchantments;
import de.belvira.legendmod.common.potion.ModPotions;
import de.belvira.legendmod.core.init.BlockInit;
import de.belvira.legendmod.core.init.FeatureInit;
import de.belvira.legendmod.core.init.ItemInit;
import de.belvira.legendmod.core.init.ModContainerTypes;
import de.belvira.legendmod.core.init.ModTileEntityTypes;
import de.belvira.legendmod.core.init.RecipeSerializerInit;
import de.belvira.legendmod.core.init.SoundInit;
import de.belvira.legendmod.core.init.VanillaItemInit;
import de.belvira.legendmod.core.itemgroup.LegendModItemGroup;
import de.belvira.legendmod.core.util.BetterBrewingRecipe;
import de.belvira.legendmod.core.util.ModItemModelProperties;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.potion.Potion;
import net.minecraft.potion.Potions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("legendmod")
@Mod.EventBusSubscriber(modid = "legendmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Legendmod {

    private static int[] intConstants;

    public static final String MOD_ID;
    public static final Logger LOGGER;

    private static String[] decryptedStrings;

    static {
        // initConstants must run before initStrings, because initStrings sizes its array with
        // intConstants[2] and both decrypt methods read intConstants. In the other order,
        // intConstants is still null and the static block throws a NullPointerException.
        initConstants();
        initStrings();
        // Both decrypt methods return null on any failure, so a failed decryption leaves this slot
        // null and MOD_ID becomes null.
        MOD_ID = decryptedStrings[intConstants[1]];
        LOGGER = LogManager.getLogger();
    }

    public Legendmod() {

        // Each deferred register is attached to this mod bus, so its entries are created when the
        // matching registry event fires.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        ItemInit.ITEMS.register(modBus);
        BlockInit.BLOCKS.register(modBus);
        VanillaItemInit.ITEMS.register(modBus);
        SoundInit.SOUND_EVENTS.register(modBus);
        ModTileEntityTypes.TILE_ENTITY_TYPES.register(modBus);
        RecipeSerializerInit.RECIPE_SERIALIZERS.register(modBus);
        ModContainerTypes.CONTAINER_TYPES.register(modBus);
        ModEnchantments.ENCHANTMENTS.register(modBus);
        ModEffects.EFFECTS.register(modBus);
        ModPotions.POTIONS.register(modBus);
        modBus.addListener(this::doClientStuff);


        MinecraftForge.EVENT_BUS.register(this);

        // HIGH priority makes addOres run before normal-priority listeners of the same event on
        // the Forge bus.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGH, FeatureInit::addOres);
    }

    private void doClientStuff(final FMLClientSetupEvent event) {
        // enqueueWork runs the lambda on the main thread after the parallel setup phase, not on
        // the setup worker thread.
        event.enqueueWork(() -> {
            ModItemModelProperties.makeBow(ItemInit.LEGEND_BOW.get());
            // Brewing Potions.field_185241_m with LEGEND_CRYSTAL yields the potion that
            // Potion.func_185168_a looks up by decryptedStrings[0].
            BrewingRecipeRegistry.addRecipe(new BetterBrewingRecipe(Potions.field_185241_m, ItemInit.LEGEND_CRYSTAL.get(), Potion.func_185168_a(decryptedStrings[intConstants[0]])));
        });
    }

    @SubscribeEvent
    public static void onRegisterItems(final RegistryEvent.Register<Item> event) {
        BlockInit.BLOCKS.getEntries().stream()
                .map(RegistryObject::get)
                .forEach(block -> {
                    final Item.Properties properties = new Item.Properties().func_200916_a(LegendModItemGroup.LEGEND_MOD);
                    final BlockItem blockItem = new BlockItem(block, properties);
                    blockItem.setRegistryName(block.getRegistryName());
                    event.getRegistry().register(blockItem);
        });
    }

    // DES key is the first 8 bytes of the MD5 digest of the key string
    private static String decryptDes(String encryptedData, String keyString) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(keyString.getBytes(StandardCharsets.UTF_8)), intConstants[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // intConstants[2] is 2, which equals Cipher.DECRYPT_MODE.
            cipher.init(intConstants[2], secretKeySpec);
            // The text is Base64-decoded to ciphertext, decrypted, and the plaintext bytes are
            // read as UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (final Exception e) {
            // Any failure, such as bad Base64, bad padding or a missing algorithm, is printed and
            // swallowed, so the caller gets null.
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptBlowfish(String encryptedData, String keyString) {
        try {
            // The whole 16-byte MD5 digest is the Blowfish key, whereas the DES method truncates
            // it to 8 bytes.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(keyString.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initStrings() {
        // intConstants[2] gives a length of 2. Slot 0 holds the potion name used in client setup,
        // and slot 1 holds MOD_ID.
        decryptedStrings = new String[intConstants[2]];
        decryptedStrings[intConstants[0]] = decryptDes("/ha5Epr4vxhHyVYy9cPowtn36v3qjwE1hGgYFdYX4cp2N+2+5YkbdA==", "bqBYM");
        decryptedStrings[intConstants[1]] = decryptBlowfish("GRBFVKVuQ3vXBeWplXyEwg==", "bieys");
    }

    private static void initConstants() {
        // The values 0 and 1 index decryptedStrings, 2 is both that array's length and the cipher
        // mode, and 8 is the DES key length.
        intConstants = new int[4];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 2;
        intConstants[3] = 8;
    }
}
