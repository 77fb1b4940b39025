/*
 * Sets up the diamond furnace recipe support while the class initializes. It registers a recipe
 * type at once in the vanilla registry and queues the recipe serializer on a Forge deferred
 * register. The register namespace and the serializer name are decoded first with the help of an
 * index table, so initIndices and initStrings must run before the register is created. One
 * serializer instance is held in a plain field and returned by the deferred supplier.
 */
package de.belvira.legendmod.core.init;

import de.belvira.legendmod.core.recipe.DiamondFurnaceRecipe;
import de.belvira.legendmod.core.recipe.DiamondFurnaceRecipeSerializer;
import de.belvira.legendmod.core.recipe.IDiamondFurnaceRecipe;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Just some infrastructure for our recipe-serializaton-stuff
 */
public class RecipeSerializerInit {
	/**
	 * Created in the static block. The deferred supplier returns this same object, so this field
	 * and DIAMONDFURNACE_SERIALIZER refer to one serializer.
	 */
	public static final IRecipeSerializer<DiamondFurnaceRecipe> DIAMONDFURNACE_RECIPE_SERIALIZER;
	public static final RegistryObject<IRecipeSerializer<DiamondFurnaceRecipe>> DIAMONDFURNACE_SERIALIZER;
	public static final DeferredRegister<IRecipeSerializer<?>> RECIPE_SERIALIZERS;
	/**
	 * Registered as soon as the class initializes, not through the deferred register, and under a
	 * fixed id rather than a decoded string.
	 */
	public static final IRecipeType<IDiamondFurnaceRecipe> DIAMONDFURNACE_TYPE;
	private static int[] indices;
	private static String[] strings;

	/**
	 * The array length is indices[2] = 2: slot 0 gets the namespace through Blowfish and slot 1
	 * gets the serializer name through DES.
	 */
	private static void initStrings() {
		(RecipeSerializerInit.strings = new String[RecipeSerializerInit.indices[2]])[RecipeSerializerInit.indices[0]] = decryptBlowfish("", "");
		RecipeSerializerInit.strings[RecipeSerializerInit.indices[1]] = decryptDes("", "");
	}

	/**
	 * Unlike decryptDes, this uses the whole digest as the Blowfish key, without trimming. Mode
	 * indices[2] = 2 is Cipher.DECRYPT_MODE, and any failure is printed and returns null.
	 */
	private static String decryptBlowfish(final String cipherText, final String key) {
		try {
			final SecretKeySpec skc = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			final Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(RecipeSerializerInit.indices[2], skc);
			return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static void initIndices() {
		(RecipeSerializerInit.indices = new int[4])[0] = 0;
		RecipeSerializerInit.indices[1] = " ".length();
		RecipeSerializerInit.indices[2] = "  ".length();
		// 0x2E ^ 0x26 is 8, the key length that decryptDes trims the digest to.
		RecipeSerializerInit.indices[3] = (0x2E ^ 0x26);
	}

	private static String decryptDes(final String cipherText, final String key) {
		try {
			// DES uses the first 8 bytes of the key digest
			final SecretKeySpec skc = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), RecipeSerializerInit.indices[3]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(RecipeSerializerInit.indices[2], skc);
			return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Creates a new RecipeType and registers it under id in the vanilla registry field_218367_H.
	 * It returns the instance with an unchecked cast to whatever T the caller assigns.
	 */
	private static <T extends IRecipeType> T registerType(final ResourceLocation id) {
		return (T) Registry.func_218322_a(Registry.field_218367_H, id, new RecipeType<>());
	}

	static {
		initIndices();
		initStrings();
		// The serializer is built before the register exists; the supplier reads this field only
		// when Forge fills the serializer registry.
		DIAMONDFURNACE_RECIPE_SERIALIZER = new DiamondFurnaceRecipeSerializer();
		DIAMONDFURNACE_TYPE = registerType(IDiamondFurnaceRecipe.RECIPE_TYPE_ID);
		RECIPE_SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS,
				RecipeSerializerInit.strings[RecipeSerializerInit.indices[0]]);
		DIAMONDFURNACE_SERIALIZER = RecipeSerializerInit.RECIPE_SERIALIZERS.register(
				RecipeSerializerInit.strings[RecipeSerializerInit.indices[1]],
				() -> RecipeSerializerInit.DIAMONDFURNACE_RECIPE_SERIALIZER);
	}

	/**
	 * Holds no state: the registry maps an id to this instance, and that mapping is all that
	 * identifies it.
	 */
	private static class RecipeType<T extends IRecipe<?>> implements IRecipeType<T> {
		@Override
		public String toString() {
			// Looks this instance up in the same registry, so toString gives the id that was
			// passed to registerType.
			return Registry.field_218367_H.func_177774_c(this).toString();
		}
	}
}
