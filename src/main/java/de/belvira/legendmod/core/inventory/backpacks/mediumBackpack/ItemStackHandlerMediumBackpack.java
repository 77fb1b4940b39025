package de.belvira.legendmod.core.inventory.backpacks.mediumBackpack;

import de.belvira.legendmod.core.util.GreatSwordsTag;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.annotation.Nonnull;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.items.ItemStackHandler;

public class ItemStackHandlerMediumBackpack extends ItemStackHandler {

	private boolean isDirty = true;

	/**
	 * Creates a new item stack handler for the backpack with the given number of
	 * slots
	 * 
	 * @param numberOfSlots the number of slots the item stack handler should
	 *                      include
	 */
	public ItemStackHandlerMediumBackpack(final int numberOfSlots) {
		super(MathHelper.func_76125_a(numberOfSlots, MIN_BACKPACK_SLOTS, MAX_BACKPACK_SLOTS));
		if (numberOfSlots < MIN_BACKPACK_SLOTS || numberOfSlots > MAX_BACKPACK_SLOTS) {
			throw new IllegalArgumentException(decodedStrings[0] + numberOfSlots);
		}
	}

	/** Call this to determine if the ItemStackHandler has been changed */
	public boolean isDirty() {
		final boolean result = this.isDirty;
		this.isDirty = false;
		return result;
	}

	@Override
	protected void onContentsChanged(final int slot) {
		this.isDirty = true;
	}

	/**
	 * Determines which kinds of item stacks can be inserted into this
	 * ItemStackHandler. This excludes empty stacks and backpacks.
	 * 
	 * @param slot          the slot
	 * @param itemToBeAdded the ItemStack that might go into a slot of this
	 *                      item stack handler
	 * @return false if the given ItemStack is empty or a backpack, otherwise true
	 * @throws IllegalArgumentException if the slot number is not within the range
	 *                                  of the maximum number of slots
	 */
	@Override
	public boolean isItemValid(final int slot, @Nonnull final ItemStack itemToBeAdded) {
		if (slot < 0 || slot >= MAX_BACKPACK_SLOTS) {
			throw new IllegalArgumentException(decodedStrings[1] + slot);
		} else {
			if (itemToBeAdded.func_190926_b()) {
				return false;
			} else {
				return !itemToBeAdded.func_77973_b().func_206844_a(GreatSwordsTag.Items.BACKPACKS);
			}
		}
	}

	/**
	 * Returns the number of all empty slots inside the item stack handler
	 * 
	 * @return the number of empty slots
	 */
	public int getNumberOfEmptySlots() {
		int result = 0;
		for (int i = 0; i < this.getSlots(); i++) {
			if (this.getStackInSlot(i).func_190926_b()) {
				result++;
			}
		}
		return result;
	}

	private static void initDecodedStrings() {
		String key = "";
		String ciphertext = "";
		decodedStrings[0] = decryptAes(ciphertext, key);
		key = "";
		ciphertext = "";
		decodedStrings[1] = xorDecode(ciphertext, key);
	}

	private static void initIntConstants() {
		intConstants[0] = 1;
		intConstants[1] = 12;
		intConstants[2] = 0;
		intConstants[3] = 2;
	}

	private static String xorDecode(String ciphertext, final String key) {
		ciphertext = new String(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder stringBuilder = new StringBuilder();
		final char[] keyArray = key.toCharArray();
		int keyIndex = 0;
		for (final char character : ciphertext.toCharArray()) {
			stringBuilder.append((char) (character ^ keyArray[keyIndex++ % keyArray.length]));
		}
		return String.valueOf(stringBuilder);
	}

	private static String decryptAes(final String ciphertext, final String key) {
		final String encoding = "";
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(encoding)
					.digest(key.getBytes(StandardCharsets.UTF_8)), encoding);
			final Cipher cipher = Cipher.getInstance(encoding);
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String[] decodedStrings = new String[2];

	private static int[] intConstants = new int[4];
	static {
		initIntConstants();
		initDecodedStrings();
	}

	public static final int MIN_BACKPACK_SLOTS = intConstants[0], MAX_BACKPACK_SLOTS = intConstants[1];

}
