/*
 * Builds the menu for a diamond furnace block entity. The player's hotbar and main inventory rows
 * become the first slots, followed by three slots backed by the block entity's item handler. Cook
 * time, burn time and total burn time are synced through reference holders that read and write the
 * block entity's fields directly, and two client-only helpers scale them for progress bars. The
 * static initializer must fill the constant table before the message table, because the message
 * array's size and indices are read from it.
 */
package de.belvira.legendmod.core.container;

import de.belvira.legendmod.core.init.BlockInit;
import de.belvira.legendmod.core.init.ModContainerTypes;
import de.belvira.legendmod.core.tileentity.DiamondFurnaceTileEntity;
import de.belvira.legendmod.core.util.FunctionalIntReferenceHolder;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IWorldPosCallable;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.items.SlotItemHandler;

public class DiamondFurnaceContainer extends Container {

    /**
     * Kept in fields so the client-side scaling helpers can read the synced values; each holder
     * writes straight through to the block entity.
     */
    public FunctionalIntReferenceHolder cookTime;
    public FunctionalIntReferenceHolder burnTime;
    /**
     * Bound to the block entity's world and position, so the interaction check tests the player
     * against that block.
     */
    private IWorldPosCallable canInteractWithCallable;
    private DiamondFurnaceTileEntity tileEntity;
	/**
	 * Slot offsets, loop bounds, slot indices and scaling factors are all read from this table, so
	 * it must be filled before any constructor runs.
	 */
	private static int[] intConstants;
	/**
	 * Messages for the null checks and the wrong-block-entity error in getTileEntity, indexed
	 * through entries of the constant table.
	 */
	private static String[] errorMessages;

    /**
     * Client-side path: the buffer carries a block position, which is resolved to the block entity
     * before the main constructor runs.
     */
    public DiamondFurnaceContainer(int windowId, PlayerInventory playerInventory, PacketBuffer buf) {
        this(windowId, playerInventory, getTileEntity(playerInventory, buf));
    }

    public DiamondFurnaceContainer(int windowId, PlayerInventory playerInventory, DiamondFurnaceTileEntity tileEntity) {
        super(ModContainerTypes.DIAMOND_FURNACE.get(), windowId);
        this.tileEntity = tileEntity;
        canInteractWithCallable = IWorldPosCallable.func_221488_a(tileEntity.func_145831_w(), tileEntity.func_174877_v());
        int slotSpacing = intConstants[0];
        int inventoryX = intConstants[1];
        int hotbarY = intConstants[2];
        // Hotbar row: player inventory indices from the start entry up to the row width, laid out
        // left to right on one line at hotbarY.
        for (int i = intConstants[3]; isLess(i, intConstants[4]); ++i) {
            func_75146_a(new Slot(playerInventory, i, inventoryX + i * slotSpacing, hotbarY));
        }
        final int inventoryY = intConstants[5];
        // Main inventory rows: each index skips the hotbar by adding one row width, so row j and
        // column k map to width + j * width + k.
        for (int j = intConstants[3]; isLess(j, intConstants[6]); ++j) {
            for (int k = intConstants[3]; isLess(k, intConstants[4]); ++k) {
                func_75146_a(new Slot(playerInventory, intConstants[4] + j * intConstants[4] + k, inventoryX + k * slotSpacing, inventoryY + j * slotSpacing));
            }
        }
        // The three item-handler slots are added after every player slot, so their container
        // indices follow the player range, which quickStack relies on.
        func_75146_a(new SlotItemHandler(tileEntity.getInventory(), intConstants[3], intConstants[7], intConstants[8]));
        func_75146_a(new SlotItemHandler(tileEntity.getInventory(), intConstants[9], intConstants[10], intConstants[11]));
        func_75146_a(new SlotItemHandler(tileEntity.getInventory(), intConstants[12], intConstants[7], intConstants[13]));
        // The getter and setter lambdas let synced values land in the block entity's fields. Only
        // cookTime and burnTime are kept as fields; total burn time is read from the block entity
        // itself.
        func_216958_a(cookTime = new FunctionalIntReferenceHolder(() -> this.tileEntity.cookTime, value -> this.tileEntity.cookTime = value));
        func_216958_a(burnTime = new FunctionalIntReferenceHolder(() -> this.tileEntity.burnTime, value -> this.tileEntity.burnTime = value));
        func_216958_a(new FunctionalIntReferenceHolder(() -> this.tileEntity.burnTimeTotal, value -> this.tileEntity.burnTimeTotal = value));
    }

    @OnlyIn(Dist.CLIENT)
    public int getSmeltProgressionScaled() {
        // Returns the start entry unless both the cook time and the divisor entry are non-zero.
        // The zero check on the divisor keeps the division from throwing.
        final int cookTimeValue = cookTime.func_221495_b();
        return (isNonZero(cookTimeValue) && isNonZero(intConstants[14])) ? (cookTimeValue * intConstants[15] / intConstants[14]): intConstants[3];
    }

    @OnlyIn(Dist.CLIENT)
    public int getBurnProgressionScaled() {
        // Divides the total into equal steps first, then counts how many steps of burn time
        // remain. With a total of 1600 and a divisor of 8, each step is 200, so a burn time of 600
        // gives 3.
        return isNonZero(tileEntity.burnTimeTotal) ? (burnTime.func_221495_b() / (tileEntity.burnTimeTotal / intConstants[16]) ): intConstants[3];
    }

    /**
     * The menu stays open only while this check on the bound position and the furnace block
     * passes.
     */
    public boolean func_75145_c(final PlayerEntity playerEntity) {
        return func_216963_a(canInteractWithCallable, playerEntity, BlockInit.DIAMOND_FURNACE.get());
    }

    @Nonnull
    public ItemStack func_82846_b(final PlayerEntity playerEntity, final int index) {
        ItemStack result = ItemStack.field_190927_a;
        final Slot slot = this.field_75151_b.get(index);
        if (isNotNull(slot) && isNonZero(slot.func_75216_d() ? 1 : 0)) {
            final ItemStack stack = slot.func_75211_c();
            // The copy keeps the original count, so moved items can be detected afterwards and the
            // copy returned to the caller.
            result = stack.func_77946_l();
            final int inventorySize = playerEntity.field_71071_by.field_70462_a.size();
            if (isLess(index, inventorySize)) {
                if (isZero(this.func_75135_a(stack, inventorySize, this.field_75151_b.size(), intConstants[3] != 0) ? 1 : 0)) {
                    return ItemStack.field_190927_a;
                }
            }
            else if (isZero(this.func_75135_a(stack, intConstants[3], inventorySize, intConstants[9] != 0) ? 1 : 0)) {
                return ItemStack.field_190927_a;
            }
            // An emptied stack is replaced by the empty stack. Otherwise the slot is only told
            // that its contents changed.
            if (isZero(stack.func_190916_E())) {
                slot.func_75215_d(ItemStack.field_190927_a);
            }
            else {
                slot.func_75218_e();
            }
            // Equal counts mean the merge moved nothing. For example, 10 before and 6 after
            // returns the copy of 10, while 10 and 10 returns empty.
            if (isEqual(stack.func_190916_E(), result.func_190916_E())) {
                return ItemStack.field_190927_a;
            }
            // Runs the slot's take handling for the items that were moved.
            slot.func_190901_a(playerEntity, stack);
        }
        return result;
    }

	static {
		initIntConstants();
		initErrorMessages();
	}
	private static void initIntConstants() {intConstants = new int[17];
	intConstants[0] = 99+113-211+189^170+75-93+20;intConstants[1] = 0x9a^0x88^(0xb1^0xab);
	intConstants[2] = 113+1- -9+19;intConstants[3] = (0x1e^0x37)&~(168^129);
	intConstants[4] = 40^21^(0xa2^0x96);intConstants[5] = 223^139;
	intConstants[6] = 1+1+1;intConstants[7] = 52+139-68+42^155+123-274+153;
	intConstants[8] = 0x30^0x21;intConstants[9] = 2+0-1;
	intConstants[10] = 0x26^0x52;intConstants[11] = 0x52^0x71;
	intConstants[12] = 1+0+1;intConstants[13] = 0xe7^0x90^(0x4d^0xf);
	intConstants[14] = 0x4d^0x29;intConstants[15] = 0x38^0x20;
	intConstants[16] = 2^12;}
	private static void initErrorMessages() {errorMessages = new String[intConstants[6]];
	errorMessages[intConstants[3]] = decodeXorString("","");
	errorMessages[intConstants[9]] = decryptDes("","");
	errorMessages[intConstants[12]] = decryptWithHashedKey("","");}
	private static boolean isNotNull(java.lang.Object x) {return x != null;}
	private static boolean isLess(int a, int b) {return a < b;}
	private static boolean isEqual(int a, int b) {return a == b;}
	private static boolean isZero(int a) {return a == 0;}
	private static boolean isNonZero(int a) {return a != 0;}
	/**
	 * Base64-decodes the input, then XORs each character with the key, cycling through it. The
	 * position counter starts at the start entry and wraps using the key length.
	 */
	private static String decodeXorString(String str, String key) {
		str = new String(java.util.Base64.getDecoder().decode(str.getBytes(
				java.nio.charset.StandardCharsets.UTF_8)), java.nio.charset.StandardCharsets.UTF_8);
		final StringBuilder result = new StringBuilder();
		final char[] keyArray = key.toCharArray();
		int keyPos = intConstants[3];
		for (final char c : str.toCharArray()) {
			result.append((char) (c ^ keyArray[keyPos++ % keyArray.length]));
		}
		return String.valueOf(result);
	}
	/**
	 * Hashes the key, truncates the digest to the length given by a table entry and builds a DES
	 * key from it. On any exception it prints the trace and returns null.
	 */
	private static String decryptDes(String str, String key) {
		String result = null;
		try {
			final MessageDigest digester = MessageDigest.getInstance("");
			final SecretKeySpec aesKey = new SecretKeySpec(Arrays.copyOf(digester
					.digest(key.getBytes(java.nio.charset.StandardCharsets.UTF_8)), intConstants[1]), "DES");
			final Cipher decrypter = Cipher.getInstance("DES");
			decrypter.init(intConstants[12], aesKey);
			result = new String(decrypter.doFinal(java.util.Base64.getDecoder()
					.decode(str.getBytes(java.nio.charset.StandardCharsets.UTF_8))), java.nio.charset.StandardCharsets.UTF_8);
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Uses the full digest as the key. Like the other decryptor, it returns null after any
	 * exception.
	 */
	private static String decryptWithHashedKey(String str, String key) {
		String result = null;
		try {
			final MessageDigest digester = MessageDigest.getInstance("");
			final SecretKeySpec aesKey = new SecretKeySpec(digester
					.digest(key.getBytes(java.nio.charset.StandardCharsets.UTF_8)), "");
			final Cipher decrypter = Cipher.getInstance("");
			decrypter.init(intConstants[12], aesKey);
			result = new String(decrypter.doFinal(java.util.Base64.getDecoder()
					.decode(str.getBytes(java.nio.charset.StandardCharsets.UTF_8))), java.nio.charset.StandardCharsets.UTF_8);
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Both arguments are checked for null before use. The block position read from the buffer is
	 * then looked up in the player's world.
	 */
	private static DiamondFurnaceTileEntity getTileEntity(PlayerInventory playerInventory, PacketBuffer buf) {Objects.requireNonNull(playerInventory, errorMessages[intConstants[3]]);
	Objects.requireNonNull(buf, errorMessages[intConstants[9]]);
	final TileEntity tileAtPos = playerInventory.field_70458_d.field_70170_p.func_175625_s(buf.func_179259_c());
	if (isNonZero(tileAtPos instanceof DiamondFurnaceTileEntity ? 1 : 0)) {
		return (DiamondFurnaceTileEntity) tileAtPos;
	}
	// Whatever object was found at the position, possibly null, is appended to the message.
	throw new IllegalStateException(new StringBuilder().append(errorMessages[intConstants[12]]).append(tileAtPos).toString());}
}
