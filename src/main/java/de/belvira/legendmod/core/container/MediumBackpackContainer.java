/*
 * Builds the inventory container shown when a medium backpack is opened: the player's 36 vanilla
 * slots, followed by 1 to 12 backpack slots drawn from an item handler. Instances come from
 * createContainerServerSide, which takes the real handler and the held stack, or from
 * createContainerClientSide, which reads the slot count from the open packet and uses a fresh
 * handler and an empty stack. On each sync pass, a counter in the held stack's tag goes up if the
 * handler reports changes. Access lasts only while that exact stack stays in a hand, and
 * shift-clicks move stacks between the two slot groups. Layout numbers and message strings come
 * from static tables that the static initializer fills before any field is read.
 */
package de.belvira.legendmod.core.container;

import de.belvira.legendmod.Legendmod;
import de.belvira.legendmod.core.init.ModContainerTypes;
import de.belvira.legendmod.core.inventory.backpacks.mediumBackpack.ItemStackHandlerMediumBackpack;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.annotation.Nonnull;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.items.SlotItemHandler;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MediumBackpackContainer extends Container {
  /**
   * Seventeen numbers used by position; initConstants fills them, and both the static initializer
   * and the string helpers read them.
   */
  private static int[] constants;
  /**
   * Five strings from initMessages: entries 0 and 1 wrap the slot-count warning, entry 2 prefixes
   * the bad-index warning, and entries 3 and 4 are the tag keys read and written on sync.
   */
  private static String[] messages;
  private static final int HOTBAR_SLOT_COUNT;
  private static final int PLAYER_INVENTORY_COLUMN_COUNT;
  private static final int PLAYER_INVENTORY_ROW_COUNT;
  private static final int PLAYER_INVENTORY_SLOT_COUNT;
  private static final int VANILLA_SLOT_COUNT;
  private static final int VANILLA_FIRST_SLOT_INDEX;
  /**
   * Equal to VANILLA_SLOT_COUNT (36), because container indexes 0-35 hold the vanilla slots and
   * the first backpack slot comes right after them.
   */
  private static final int BACKPACK_INVENTORY_FIRST_SLOT_INDEX;
  public static final int PLAYER_INVENTORY_YPOS;
  public static final int BACKPACK_INVENTORY_YPOS;
  private static final int MAX_EXPECTED_BACKPACK_SLOT_COUNT;
  private static final Logger LOGGER;
  private final ItemStackHandlerMediumBackpack itemStackHandlerMediumBackpack;

  /**
   * The exact stack instance the backpack was opened from; func_75145_c compares it by reference,
   * and it is the empty stack on the client.
   */
  private final ItemStack itemStackBeingHeld;

  public static MediumBackpackContainer createContainerClientSide(int windowID, PlayerInventory
          playerInventory, PacketBuffer extraData) {
    // The first int in the open packet is taken as the slot count, so the sender must write it
    // before anything else.
    int slotCount = extraData.readInt();
    try {
      ItemStackHandlerMediumBackpack dummyInventory = new ItemStackHandlerMediumBackpack
              (slotCount);
      return new MediumBackpackContainer(windowID, playerInventory, dummyInventory, ItemStack
              .field_190927_a);
    } catch (IllegalArgumentException exception) {
      // If the handler rejects the count, the warning is logged and the caller receives null
      // instead of a container.
      Legendmod.LOGGER.warn(exception);
    }
    return null;
  }

  public static MediumBackpackContainer createContainerServerSide(int windowID,
                                                                  PlayerInventory playerInventory,
                                                                  ItemStackHandlerMediumBackpack itemHandlerBackpack,
                                                                  ItemStack itemStackBeingHeld) {
    return new MediumBackpackContainer(windowID, playerInventory, itemHandlerBackpack, itemStackBeingHeld);
  }

  public MediumBackpackContainer(int windowID, PlayerInventory
          playerInventoryIn, ItemStackHandlerMediumBackpack itemStackHandlerMediumBackpack, ItemStack itemStackBeingHeld) {



    super(ModContainerTypes.MEDIUM_BACKPACK.get(), windowID);
    this.itemStackHandlerMediumBackpack = itemStackHandlerMediumBackpack;
    this.itemStackBeingHeld = itemStackBeingHeld;

    final int SLOT_X_SPACING = 18;
    final int SLOT_Y_SPACING = 18;
    final int HOTBAR_YPOS = 142;

    // Add the player's hotbar; this is a row of 9 slots identified by slotNumber 0-8
    for (int x = 0; x < HOTBAR_SLOT_COUNT; x++) {
      int slotNumber = x;
      func_75146_a(new Slot(playerInventoryIn, slotNumber, 8 + SLOT_X_SPACING * x, HOTBAR_YPOS));
    }

    // Add the rest of the player's MAIN inventory: three rows of nine slots each.
    // These slots, immediately above their corresponding hotbar slot, have slotNumbers from 9-35
    for (int y = 0; y < PLAYER_INVENTORY_ROW_COUNT; y++) {
      for (int x = 0; x < PLAYER_INVENTORY_COLUMN_COUNT; x++) {
        // For example, y=1 and x=2 give 9 + 9 + 2 = 20, drawn at x 8+36=44 and y 84+18=102.
        int slotNumber = HOTBAR_SLOT_COUNT + y * PLAYER_INVENTORY_COLUMN_COUNT + x;
        int xpos = 8 + x * SLOT_X_SPACING;
        int ypos = PLAYER_INVENTORY_YPOS + y * SLOT_Y_SPACING;
        func_75146_a(new Slot(playerInventoryIn, slotNumber,
                xpos, ypos));
      }
    }


    // Add the MediumBackpack slots; 6 columns
    final int BACKPACK_SLOTS_PER_ROW = 6;
    final int LEFT_SLOT_XPOS = 35;
    final int MINIMUM_BACKPACK_SLOT_COUNT = 1;

    // the slot count is clamped to between 1 and 12 slots
    int numberOfBackpackSlots = itemStackHandlerMediumBackpack.getSlots();
    // For example, a handler reporting 15 slots logs a warning and gets 12 slots laid out; one
    // reporting 0 gets 1.
    if (numberOfBackpackSlots < MINIMUM_BACKPACK_SLOT_COUNT ||
            numberOfBackpackSlots > MAX_EXPECTED_BACKPACK_SLOT_COUNT) {
      Legendmod.LOGGER.warn(messages[0]+numberOfBackpackSlots+messages[1]);
      numberOfBackpackSlots = MathHelper.func_76125_a(numberOfBackpackSlots, MINIMUM_BACKPACK_SLOT_COUNT,
              MAX_EXPECTED_BACKPACK_SLOT_COUNT);
    }
    // Ceiling division: 12 slots give 11/6+1 = 2 rows, 7 slots give 2 rows with one slot in the
    // second, and 6 slots give 1 row.
    int numberOfRows = (numberOfBackpackSlots - 1) / BACKPACK_SLOTS_PER_ROW + 1;

    int slotIndex = 0;
    for (int y = 0; y < numberOfRows; y++) {
      // The slotIndex check ends the last row early when the count is not a multiple of six.
      for (int x = 0; x < BACKPACK_SLOTS_PER_ROW && slotIndex < numberOfBackpackSlots; ++x) {
        int xpos = LEFT_SLOT_XPOS + SLOT_X_SPACING * x;
        int ypos = BACKPACK_INVENTORY_YPOS + SLOT_Y_SPACING * y;
        // Backpack slots therefore take container indexes 36 onward in handler order, and
        // func_82846_b's ranges depend on this.
        func_75146_a(new SlotItemHandler(itemStackHandlerMediumBackpack, slotIndex, xpos, ypos));
        ++slotIndex;
      }
    }
  }

  @Override
  public void func_75142_b() {
    // Only on reported changes: reads the int stored under messages[3] in the held stack's tag,
    // writes that value plus one under messages[4], and puts the tag back on the stack so the
    // change travels with the item.
    if (itemStackHandlerMediumBackpack.isDirty()) {
      CompoundNBT nbt = itemStackBeingHeld.func_196082_o();
      int count = nbt.func_74762_e(messages[3]);
      nbt.func_74768_a(messages[4], count+1);
      itemStackBeingHeld.func_77982_d(nbt);
    }
    super.func_75142_b();  // calls every containerListener's sendSlotContents and sendProgressBarUpdate methods
  }



  // Checks each tick to make sure the player is still able to access the inventory, and if not closes the gui
  @Override
  public boolean func_75145_c(@Nonnull PlayerEntity playerIn) {

    // only while the player holds the currently opened backpack in the main hand or the off hand
    //  may they continue to access the container
    ItemStack heldItemMainhand = playerIn.func_184614_ca();
    ItemStack heldItemOffhand = playerIn.func_184592_cb();
    // This compares references, not item equality, so a stack copied or replaced in the hand ends
    // access even if its contents are identical, and an empty hand never matches.
    return (!heldItemMainhand.func_190926_b() && heldItemMainhand == itemStackBeingHeld)
        || (!heldItemOffhand.func_190926_b() && heldItemOffhand == itemStackBeingHeld);
  }

  /**
   * Handle when the stack in slot {@code index} is shift-clicked.
   * This moves the stack between the player's inventory (including the hotbar) and the MediumBackpack inventory.
   */

  @Nonnull
  @Override
  public ItemStack func_82846_b(PlayerEntity playerIn, int fromSlotIndex) {
    // This local 0 hides the static field of the same name inside this method.
    final int VANILLA_FIRST_SLOT_INDEX = 0;
    Slot fromSlot = this.field_75151_b.get(fromSlotIndex);   // 'this.inventorySlots' is a list of all slots in the Container
    if (fromSlot == null || !fromSlot.func_75216_d()) return ItemStack.field_190927_a; // slot is empty, nothing changes 
    ItemStack fromStack = fromSlot.func_75211_c();
    // The copy is taken before merging so the caller gets the stack as it was; returning the empty
    // stack instead signals that nothing moved.
    ItemStack copyOfFromStack = fromStack.func_77946_l();
    // With n slots, a vanilla index such as 20 is merged into container indexes 36 up to 36+n (end
    // exclusive), and a backpack index such as 36 is merged into 0 up to 36.
    int numberOfBackpackSlots = itemStackHandlerMediumBackpack.getSlots();
    // Check if the slot clicked is one of the vanilla inventory slots or one of the MediumBackpack slots
    if (fromSlotIndex >= VANILLA_FIRST_SLOT_INDEX && fromSlotIndex < VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT) {
      // try to move the stack into the backpack; if it doesn't work, return unchanged
      if (!func_75135_a(fromStack, BACKPACK_INVENTORY_FIRST_SLOT_INDEX,
              BACKPACK_INVENTORY_FIRST_SLOT_INDEX + numberOfBackpackSlots, false)) {
        // func_75135_a shrinks fromStack in place by whatever it places; false means nothing fit,
        // and the source slot is left unchanged.
        return ItemStack.field_190927_a;
      }
    } else if (fromSlotIndex >= BACKPACK_INVENTORY_FIRST_SLOT_INDEX
            && fromSlotIndex < BACKPACK_INVENTORY_FIRST_SLOT_INDEX + numberOfBackpackSlots) {
      // try to move the stack into the Vanilla inventory; if it doesn't work, return unchanged
      if (!func_75135_a(fromStack, VANILLA_FIRST_SLOT_INDEX,
              VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT, false)) {
        return ItemStack.field_190927_a;
      }
    } else {
      // Indexes beyond the backpack range are only logged, and nothing moves.
      Legendmod.LOGGER.warn(messages[2] + fromSlotIndex);
      return ItemStack.field_190927_a;
    }
    // A fully moved stack empties the slot; after a partial move the slot is still marked changed
    // so the remaining count syncs.
    if (fromStack.func_190916_E() == 0) {
      fromSlot.func_75215_d(ItemStack.field_190927_a);
    } else {
      fromSlot.func_75218_e();
    }
    // Runs the source slot's take hook with whatever is left in fromStack.
    fromSlot.func_190901_a(playerIn, fromStack);
    return copyOfFromStack;
  }

  static {
    // initConstants must run first, because initMessages sizes its array from constants[16] and
    // the decoders read constants[1], [3] and [13].
    initConstants();
    initMessages();
    // Values used: [4]=9, [12]=36, [3]=0, [5]=3, [15]=27, [11]=22, [8]=12 and [6]=84; 9 hotbar
    // slots plus 3 rows of 9 give the 36 vanilla slots.
    HOTBAR_SLOT_COUNT = constants[4]; //9;
    PLAYER_INVENTORY_COLUMN_COUNT = constants[4]; //9;
    VANILLA_SLOT_COUNT = constants[12];
    BACKPACK_INVENTORY_FIRST_SLOT_INDEX = constants[12];
    VANILLA_FIRST_SLOT_INDEX = constants[3]; //0;
    PLAYER_INVENTORY_ROW_COUNT = constants[5]; //3;
    PLAYER_INVENTORY_SLOT_COUNT = constants[15];
    BACKPACK_INVENTORY_YPOS = constants[11];
    MAX_EXPECTED_BACKPACK_SLOT_COUNT = constants[8];
    PLAYER_INVENTORY_YPOS = constants[6];
    LOGGER = LogManager.getLogger();
  }

  private static void initMessages() {
    messages = new String[constants[16]];
    messages[0] = decryptDesWithKey("", "");
    messages[1] = decryptDesWithKey("", "");
    messages[2] = xorDecode("", "");
    messages[3] = xorDecode("", "");
    messages[4] = decryptWithDigestKey("", "");
  }

  private static boolean isSame(Object object, Object object2) {
    return object == object2;
  }

  private static boolean isGreater(int n, int n2) {
    return n > n2;
  }

  /**
   * Base64-decodes the text, reads the bytes as UTF-8, then XORs each char with a key char chosen
   * by a running position, so the key is reused cyclically.
   */
  private static String xorDecode(String text, String key) {
    text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    StringBuilder builder = new StringBuilder();
    char[] charArray = key.toCharArray();
    int n = constants[3];
    char[] charArray2 = text.toCharArray();
    int length = charArray2.length;
    int n2 = constants[3];
    while (MediumBackpackContainer.isLess(n2, length)) {
      char c = charArray2[n2];
      // The key index wraps by modulo; with key "ab", chars 0, 1, 2, 3 are XORed with a, b, a, b.
      builder.append((char)(c ^ charArray[n % charArray.length]));
      " ".length();
      ++n;
      ++n2;
      "   ".length();
      if ("   ".length() != (0xB7 ^ 235 ^ (0x28 ^ 0x46) & (0x78 ^ 0x2E ^ (0xB7 ^ 0x8E) ^ -" ".length()))) continue;
      return null;
    }
    return String.valueOf(builder);
  }

  private static boolean isNotSame(Object object, Object object2) {
    return object != object2;
  }

  private static String decryptDesWithKey(String text, String key) {
    try {
      // The key's digest is truncated, or zero-padded if shorter, to constants[1] = 8 bytes, the
      // key length DES takes.
      SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[1]), "DES");
      Cipher cipher = Cipher.getInstance("DES");
      // constants[13] is 2, the value of Cipher.DECRYPT_MODE, so the Base64-decoded bytes are
      // decrypted and then read as UTF-8.
      cipher.init(constants[13], secretKeySpec);
      return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    }
    catch (Exception exception) {
      // Any failure, such as an unknown algorithm, bad Base64 or bad padding, prints the stack
      // trace and returns null, so the matching messages entry stays null.
      exception.printStackTrace();
      return null;
    }
  }

  // the whole digest of the key is used as the secret key
  private static String decryptWithDigestKey(String text, String key) {
    try {
      SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
      Cipher cipher = Cipher.getInstance("");
      // Uses the same decrypt mode 2 as decryptDesWithKey; only the key material differs.
      cipher.init(constants[13], secretKeySpec);
      return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    }
    catch (Exception exception) {
      // As in decryptDesWithKey, every exception is printed and turned into a null result.
      exception.printStackTrace();
      return null;
    }
  }

  private static boolean isZero(int n) {
    return n == 0;
  }

  private static boolean isNotNull(Object object) {
    return object != null;
  }

  private static boolean isNonNegative(int n) {
    return n >= 0;
  }

  private static boolean isAtLeast(int n, int n2) {
    return n >= n2;
  }

  /**
   * Serves as the loop guard in xorDecode, where it stops at the decoded text's length.
   */
  private static boolean isLess(int n, int n2) {
    return n < n2;
  }

  private static boolean isNotZero(int n) {
    return n != 0;
  }

  /**
   * The table is fixed at class load; entries 5, 7 and 13 come from string lengths, giving 3, 1
   * and 2.
   */
  private static void initConstants() {
    constants = new int[17];
    MediumBackpackContainer.constants[0] = 18;
    MediumBackpackContainer.constants[1] = 8;
    MediumBackpackContainer.constants[2] = 142;
    MediumBackpackContainer.constants[3] = 0;
    MediumBackpackContainer.constants[4] = 9;
    MediumBackpackContainer.constants[5] = "   ".length();
    MediumBackpackContainer.constants[6] = 84;
    MediumBackpackContainer.constants[7] = " ".length();
    MediumBackpackContainer.constants[8] = 12;
    MediumBackpackContainer.constants[9] = 6;
    MediumBackpackContainer.constants[10] = 35;
    MediumBackpackContainer.constants[11] = 22;
    MediumBackpackContainer.constants[12] = 36;
    MediumBackpackContainer.constants[13] = "  ".length();
    MediumBackpackContainer.constants[14] = 4;
    MediumBackpackContainer.constants[15] = 27;
    MediumBackpackContainer.constants[16] = 5;
  }
}
