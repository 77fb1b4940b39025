/*
 * Registers tile entity types for the diamond furnace and the Orkus table through one Forge
 * deferred register while the class initializes. The static block builds an index table and
 * decodes three strings, a namespace and two names, with two cipher helpers. It then registers
 * suppliers that build each type from its tile entity constructor and the matching block in
 * BlockInit.
 */
package de.belvira.legendmod.core.init;

import de.belvira.legendmod.core.tileentity.DiamondFurnaceTileEntity;
import de.belvira.legendmod.core.tileentity.OrkusTileEntity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModTileEntityTypes {
	public static final DeferredRegister<TileEntityType<?>> TILE_ENTITY_TYPES;
	private static String[] strings;
	public static final RegistryObject<TileEntityType<OrkusTileEntity>> ORKUS_TABLE;
	private static int[] indices;
	public static final RegistryObject<TileEntityType<DiamondFurnaceTileEntity>> DIAMOND_FURNACE;

	private static void initIndices() {
		(ModTileEntityTypes.indices = new int[5])[0] = " ".length();
		ModTileEntityTypes.indices[1] = 0;
		ModTileEntityTypes.indices[2] = "  ".length();
		ModTileEntityTypes.indices[3] = "   ".length();
		ModTileEntityTypes.indices[4] = 8;
	}

	/**
	 * Hashes the key text and uses the digest as the key, Base64-decodes and decrypts in mode
	 * indices[2] = 2 (Cipher.DECRYPT_MODE). Any exception is printed and returns null.
	 */
	private static String decryptText(final String cipherText, final String key) {
		try {
			final SecretKeySpec skc = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(ModTileEntityTypes.indices[2], skc);
			return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Uses the DES variant of the same pipeline. indices[4] supplies the 8-byte length that
	 * Arrays.copyOf trims the digest to.
	 */
	private static String decryptDes(final String cipherText, final String key) {
		try {
			// DES uses the first 8 bytes of the key digest
			final SecretKeySpec skc = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ModTileEntityTypes.indices[4]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(ModTileEntityTypes.indices[2], skc);
			return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The array length is indices[3] = 3. Slot 0, the namespace, and slot 2, the Orkus name, come
	 * from DES; slot 1, the furnace name, comes from decryptText.
	 */
	private static void initStrings() {
		(ModTileEntityTypes.strings = new String[ModTileEntityTypes.indices[3]])[ModTileEntityTypes.indices[1]] = decryptDes("", "");
		ModTileEntityTypes.strings[ModTileEntityTypes.indices[0]] = decryptText("", "");
		ModTileEntityTypes.strings[ModTileEntityTypes.indices[2]] = decryptDes("", "");
	}

	static {
		// initIndices must run first, because initStrings and both decoders read indices, and the
		// registrations below read strings.
		initIndices();
		initStrings();
		TILE_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, ModTileEntityTypes.strings[ModTileEntityTypes.indices[1]]);
		// BlockInit.DIAMOND_FURNACE.get() sits inside the supplier, so the block is looked up only
		// when Forge fills the tile entity registry, not when this class loads. The builder ties
		// the type to that block.
		DIAMOND_FURNACE = ModTileEntityTypes.TILE_ENTITY_TYPES.register(ModTileEntityTypes.strings[ModTileEntityTypes.indices[0]], () -> TileEntityType.Builder.func_223042_a(DiamondFurnaceTileEntity::new, new Block[] { BlockInit.DIAMOND_FURNACE.get() }).func_206865_a(null));
		ORKUS_TABLE = ModTileEntityTypes.TILE_ENTITY_TYPES.register(ModTileEntityTypes.strings[ModTileEntityTypes.indices[2]], () -> TileEntityType.Builder.func_223042_a(OrkusTileEntity::new, new Block[] { BlockInit.ORKUS_TABLE.get() }).func_206865_a(null));
	}
}
