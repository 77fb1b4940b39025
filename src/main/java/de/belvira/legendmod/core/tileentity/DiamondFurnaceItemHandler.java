/*
 * Keeps a fixed number of item stacks for a furnace on top of Forge's ItemStackHandler and adds
 * bulk operations on its inherited stacks list: clearing, an emptiness test, shrinking a slot, and
 * copying out to or loading from a NonNullList. clear, decrStackSize and removeStackFromSlot
 * report each touched slot to onContentsChanged, while the constructor and setNonNullList write
 * the list without it. A static block fills an int table and a message table before any instance
 * exists.
 */
package de.belvira.legendmod.core.tileentity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.NonNullList;
import net.minecraftforge.items.ItemStackHandler;

public class DiamondFurnaceItemHandler extends ItemStackHandler {
    private static String[] strings;
    private static int[] constants;

    /**
     * Every slot gets ItemStack.field_190927_a and is reported in turn, so a handler with 3 slots
     * fires three notifications.
     */
    public void clear() {
        int slot = "".length();
        while (isLessThan(slot, this.getSlots())) {
            this.stacks.set(slot, ItemStack.field_190927_a);
            this.onContentsChanged(slot);
            ++slot;
        }
    }

    /**
     * Returns false at the first stack whose func_190926_b is false and whose item is not
     * Items.field_190931_a; a stack passing either test counts as empty, and no stacks at all
     * gives true.
     */
    public boolean isEmpty() {
        final Iterator<ItemStack> iterator = this.stacks.iterator();
        while (isNonZero(iterator.hasNext() ? 1 : 0)) {
            final ItemStack itemStack = iterator.next();
            if (isZero(itemStack.func_190926_b() ? 1 : 0) && !isSame(itemStack.func_77973_b(), Items.field_190931_a)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shrinks the slot's stack in place by count through func_190918_g and returns that same stack
     * object, not a split-off part.
     */
    public ItemStack decrStackSize(final int index, final int count) {
        final ItemStack stackInSlot = this.getStackInSlot(index);
        stackInSlot.func_190918_g(count);
        this.onContentsChanged(index);
        return stackInSlot;
    }

    @Override
    public String toString() {
        return this.stacks.toString();
    }

    /**
     * Adds the same stack objects, not copies, so a change to a stack in the returned list also
     * shows in this handler.
     */
    public NonNullList<ItemStack> toNonNullList() {
        final NonNullList<ItemStack> nonNullList = NonNullList.func_191196_a();
        final Iterator<ItemStack> iterator = this.stacks.iterator();
        while (isNonZero(iterator.hasNext() ? 1 : 0)) {
            nonNullList.add(iterator.next());
        }
        return nonNullList;
    }

    /**
     * Items fill slots from the first upward; slots past items.length keep what super(size) set,
     * and no notifications are sent.
     */
    public DiamondFurnaceItemHandler(final int size, final ItemStack... items) {
        super(size);
        int slot = "".length();
        while (isLessThan(slot, items.length)) {
            this.stacks.set(slot, items[slot]);
            ++slot;
        }
    }

    public void removeStackFromSlot(final int slot) {
        this.stacks.set(slot, ItemStack.field_190927_a);
        this.onContentsChanged(slot);
    }

    public void setNonNullList(final NonNullList<ItemStack> stacks) {
        // An empty list means nothing to load and leaves every slot as it was.
        if (isZero(stacks.size())) {
            return;
        }
        // Only a list with exactly as many entries as there are slots is accepted.
        if (isNotEqual(stacks.size(), this.getSlots())) {
            throw new IndexOutOfBoundsException(DiamondFurnaceItemHandler.strings[DiamondFurnaceItemHandler.constants[0]]);
        }
        int slot = DiamondFurnaceItemHandler.constants[0];
        while (isLessThan(slot, stacks.size())) {
            this.stacks.set(slot, stacks.get(slot));
            ++slot;
        }
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

    /**
     * Entry 0 works out to 0 and is used as a start index, entry 1 is 1 and sizes the message
     * table, entry 2 is 8 and cuts the digest to an 8-byte DES key, and entry 3 is 2, the value of
     * Cipher.DECRYPT_MODE.
     */
    private static void initConstants() {
        (DiamondFurnaceItemHandler.constants = new int[4])[0] = (0x84 ^ 0xA3) & ~(0x98 ^ 0xBF);
        DiamondFurnaceItemHandler.constants[1] = " ".length();
        DiamondFurnaceItemHandler.constants[2] = 0x58 ^ 0x50;
        DiamondFurnaceItemHandler.constants[3] = "  ".length();
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }

    private static void initStrings() {
        (DiamondFurnaceItemHandler.strings = new String[DiamondFurnaceItemHandler.constants[1]])[DiamondFurnaceItemHandler.constants[0]] = decrypt("", "");
    }

    // Decrypts a Base64 DES text with a key hashed from the given password; null on failure
    private static String decrypt(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), DiamondFurnaceItemHandler.constants[2]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(DiamondFurnaceItemHandler.constants[3], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    static {
        // initConstants must run first because initStrings and decrypt read the constants table,
        // which is still null before it.
        initConstants();
        initStrings();
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
}
