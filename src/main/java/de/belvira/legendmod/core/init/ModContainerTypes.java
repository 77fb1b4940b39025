/*
 * Registers five container types with Forge through one deferred register, all while the class
 * initializes. The static block first fills an index table, then decodes six strings into an array
 * with three private decoders. It uses slot 0 as the register's namespace and slots 1 to 5 as the
 * names of the furnace, Orkus table and three backpack containers. Each container factory is
 * wrapped in a supplier, so the container classes are consulted only when Forge fills the
 * container registry.
 */
package de.belvira.legendmod.core.init;

import de.belvira.legendmod.core.container.BigBackpackContainer;
import de.belvira.legendmod.core.container.DiamondFurnaceContainer;
import de.belvira.legendmod.core.container.MediumBackpackContainer;
import de.belvira.legendmod.core.container.OrkusContainer;
import de.belvira.legendmod.core.container.SmallBackpackContainer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.inventory.container.ContainerType;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModContainerTypes {
	/**
	 * Small ints used as array positions, as the cipher mode and as the DES key length.
	 * initIndices must fill it before anything else in the class reads it.
	 */
	private static int[] indices;
	public static final DeferredRegister<ContainerType<?>> CONTAINER_TYPES;
	public static final RegistryObject<ContainerType<MediumBackpackContainer>> MEDIUM_BACKPACK;
	public static final RegistryObject<ContainerType<SmallBackpackContainer>> SMALL_BACKPACK;
	public static final RegistryObject<ContainerType<OrkusContainer>> ORKUS_TABLE;
	public static final RegistryObject<ContainerType<DiamondFurnaceContainer>> DIAMOND_FURNACE;
	public static final RegistryObject<ContainerType<BigBackpackContainer>> BIG_BACKPACK;
	/**
	 * Decoded names in six slots, sized by indices[6]. A slot holds null if its decoder failed,
	 * and that null is passed on unchanged to the register calls.
	 */
	private static String[] strings;

	/**
	 * Hashes the UTF-8 key text and uses the whole digest as key bytes, Base64-decodes the input
	 * and decrypts it with mode indices[2] (2, which Cipher treats as DECRYPT_MODE). The result is
	 * read as UTF-8. Any failure, such as an unknown algorithm, bad padding or a wrong key, is
	 * printed and becomes a null return, so class initialization goes on.
	 */
	private static String decryptText(final String cipherText, final String key) {
		try {
			final SecretKeySpec skc = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(ModContainerTypes.indices[2], skc);
			return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static void initIndices() {
		(ModContainerTypes.indices = new int[8])[0] = 0;
		ModContainerTypes.indices[1] = " ".length();
		ModContainerTypes.indices[2] = "  ".length();
		ModContainerTypes.indices[3] = "   ".length();
		// 0x1F ^ 0x1B is 4, so indices[k] equals k for k from 0 to 6, while indices[7] is 8.
		ModContainerTypes.indices[4] = (0x1F ^ 0x1B);
		ModContainerTypes.indices[5] = 5;
		ModContainerTypes.indices[6] = 6;
		ModContainerTypes.indices[7] = 8;
	}

	/**
	 * Same pipeline as decryptText, but with a DES cipher. Arrays.copyOf trims the digest to
	 * indices[7] = 8 bytes, or zero-pads it if it is shorter.
	 */
	private static String decryptDes(final String cipherText, final String key) {
		try {
			// DES uses the first 8 bytes of the key digest
			final SecretKeySpec skc = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), ModContainerTypes.indices[7]),
					"DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(ModContainerTypes.indices[2], skc);
			return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Fills slots 0 to 5 in order: slot 0 is the namespace, slot 4 comes from xorDecode, and the
	 * rest come from the two ciphers. Both the array size and every slot position come from
	 * indices, so this must run after initIndices.
	 */
	private static void initStrings() {
		(ModContainerTypes.strings = new String[ModContainerTypes.indices[6]])[ModContainerTypes.indices[0]] = decryptText(
				"", "");
		ModContainerTypes.strings[ModContainerTypes.indices[1]] = decryptDes("",
				"");
		ModContainerTypes.strings[ModContainerTypes.indices[2]] = decryptDes("",
				"");
		ModContainerTypes.strings[ModContainerTypes.indices[3]] = decryptText(
				"", "");
		ModContainerTypes.strings[ModContainerTypes.indices[4]] = xorDecode(
				"", "");
		ModContainerTypes.strings[ModContainerTypes.indices[5]] = decryptText(
				"", "");
	}

	private static boolean isLess(final int a, final int b) {
		return a < b;
	}

	// Base64-decodes the input, then XORs it with the repeating key
	private static String xorDecode(String s, final String key) {
		// The bytes are turned into UTF-8 text first, so the XOR works on UTF-16 chars, not on raw
		// bytes.
		s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyIndex = ModContainerTypes.indices[0];
		for (final char c : s.toCharArray()) {
			// The key repeats: with a three-char key, the fourth input char (keyIndex 3) uses
			// keyChars[3 % 3], the first key char again. Non-empty input needs a non-empty key,
			// because % by zero throws ArithmeticException, which this method does not catch.
			sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			++keyIndex;
		}
		return String.valueOf(sb);
	}

	static {
		// indices must exist before initStrings and the decoders read it, and strings must be
		// filled before the register calls below read their namespace and names.
		initIndices();
		initStrings();
		CONTAINER_TYPES = DeferredRegister.create(ForgeRegistries.CONTAINERS,
				ModContainerTypes.strings[ModContainerTypes.indices[0]]);
		// register only stores the name and the supplier. The lambda, and with it the container
		// constructor, runs later, when Forge fills the container registry.
		DIAMOND_FURNACE = ModContainerTypes.CONTAINER_TYPES
				.register(ModContainerTypes.strings[ModContainerTypes.indices[1]],
						() -> IForgeContainerType.create(DiamondFurnaceContainer::new));
		ORKUS_TABLE = ModContainerTypes.CONTAINER_TYPES
				.register(ModContainerTypes.strings[ModContainerTypes.indices[2]],
						() -> IForgeContainerType.create(OrkusContainer::new));
		// The backpacks pass their createContainerClientSide factory instead of a constructor. It
		// receives the window id, the player inventory and the extra packet buffer that
		// IForgeContainerType factories get.
		SMALL_BACKPACK = ModContainerTypes.CONTAINER_TYPES
				.register(ModContainerTypes.strings[ModContainerTypes.indices[3]],
						() -> IForgeContainerType.create(SmallBackpackContainer::createContainerClientSide));
		MEDIUM_BACKPACK = ModContainerTypes.CONTAINER_TYPES
				.register(ModContainerTypes.strings[ModContainerTypes.indices[4]],
						() -> IForgeContainerType.create(MediumBackpackContainer::createContainerClientSide));
		BIG_BACKPACK = ModContainerTypes.CONTAINER_TYPES
				.register(ModContainerTypes.strings[ModContainerTypes.indices[5]],
						() -> IForgeContainerType.create(BigBackpackContainer::createContainerClientSide));
	}
}
