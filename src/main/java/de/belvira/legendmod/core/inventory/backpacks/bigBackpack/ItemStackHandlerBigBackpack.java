package de.belvira.legendmod.core.inventory.backpacks.bigBackpack;

import de.belvira.legendmod.core.inventory.backpacks.BackpackItem;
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

public class ItemStackHandlerBigBackpack extends ItemStackHandler {

	private boolean isDirty = true;

	/**
	 * Creates a new ItemStackHandlerBigBackpack with the specified size
	 * 
	 * @param numberOfSlots The number of slots that the new ItemStackHandlerBigBackpack
	 *                      shall have
	 */
	public ItemStackHandlerBigBackpack(final int numberOfSlots) {
		super(MathHelper.func_76125_a(numberOfSlots, MIN_BACKPACK_SLOTS, MAX_BACKPACK_SLOTS));
		if (numberOfSlots < MIN_BACKPACK_SLOTS || numberOfSlots > MAX_BACKPACK_SLOTS) {
			throw new IllegalArgumentException(decodedStrings[0] + numberOfSlots);
		}
	}

	/**
	 * Tests if the inventory has been changed
	 *
	 * @return Has the inventory changed since the last call to this method
	 */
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
	 * Defines what items are allowed in slots of this
	 * ItemStackHandlerBigBackpack
	 * 
	 * @param slot          The number of the slot where the item would be inserted
	 * @param itemToBeAdded The item that could be added
	 * @return true if the item is allowed
	 */
	@Override
	public boolean isItemValid(final int slot, @Nonnull final ItemStack itemToBeAdded) {
		if (slot < 0 || slot >= MAX_BACKPACK_SLOTS) {
			throw new IllegalArgumentException(decodedStrings[1] + slot);
		} else {
			if (itemToBeAdded.func_190926_b()) {
				return false;
			} else {
				if (itemToBeAdded.func_77973_b().func_206844_a(GreatSwordsTag.Items.BACKPACKS)) {
					// Backpacks can not be put in backpacks
					return false;
				} else {
					return true;
				}
			}
		}
	}

	/**
	 * @return The numbers of empty slots in the ItemStackHandlerBigBackpack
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

	/**
	 * Returns an array with the contents of a backpack
	 * 
	 * @param backpackStack an ItemStack with a backpack item
	 * @return Array with the contents of the backpack if backpackStack ist a
	 *         backpack and null if backpackStack ist actually not a backpack
	 */
	public ItemStack[] getContents(final ItemStack backpackStack) {
		if (backpackStack.func_77973_b() instanceof BackpackItem) {
			final ItemStack[] contents = new ItemStack[this.getSlots()];
			for (int i = 0; i < contents.length; i++) {
				contents[i] = this.getStackInSlot(i);
			}
			return contents;
		} else {
			return null;
		}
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
		intConstants[1] = 18;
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
