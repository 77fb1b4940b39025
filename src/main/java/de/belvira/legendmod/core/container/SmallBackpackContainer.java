/*
 * Builds the inventory menu for a small backpack: 36 player inventory slots followed by one to six
 * backpack slots backed by an item handler. The server factory passes in the real handler and the
 * held stack, while the client factory builds a fresh handler sized from a count read from the
 * packet buffer. Shift-clicking moves stacks between the player block (indices 0 to 35) and the
 * backpack block (from index 36). While the handler reports dirty, each sync pass increments a
 * counter in the held stack's NBT before the normal sync runs. Layout numbers come from a static
 * int table, and log text and tag keys come from a string table that is decoded once when the
 * class loads.
 */
package de.belvira.legendmod.core.container;

import de.belvira.legendmod.Legendmod;
import de.belvira.legendmod.core.init.ModContainerTypes;
import de.belvira.legendmod.core.inventory.backpacks.smallBackpack.ItemStackHandlerSmallBackpack;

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

/**
 * Menu tied to one backpack stack; it stays open only while that exact stack object is in one of
 * the player's hands.
 */
public class SmallBackpackContainer extends Container
{
  /**
   * Adds slots in a fixed order (hotbar, then the three main rows, then the backpack), so
   * container indices 0 to 8, 9 to 35 and 36 onward match the ranges that shift-click relies on.
   */
  public SmallBackpackContainer(int windowID,
                                PlayerInventory invPlayer,
                                ItemStackHandlerSmallBackpack itemHandlerBackpack,
                                ItemStack itemStackBeingHeld)
  {
    super(ModContainerTypes.SMALL_BACKPACK.get(), windowID);
    this.itemStackHandlerSmallBackpack = itemHandlerBackpack;
    this.itemStackBeingHeld = itemStackBeingHeld;

    // Both spacings are 18, the hotbar starts at x 8 and sits at y 142.
    final int SLOT_X_SPACING= intConstants[0];
    final int SLOT_Y_SPACING = intConstants[0];
    final int HOTBAR_XPOS = intConstants[1];
    final int HOTBAR_YPOS = intConstants[2];
    // Add the player's inventory slots, 第一层加入容器
    for (int x = intConstants[3]; x < HOTBAR_SLOT_COUNT; x++) {
      int slotNumber = x;
      // Container index equals player inventory index here, so hotbar slot 3 is drawn at x 8 + 18
      // * 3 = 62.
      func_75146_a(new Slot(invPlayer, slotNumber, HOTBAR_XPOS + SLOT_X_SPACING * x, HOTBAR_YPOS));
    }
    // 剩下的三层, 注意水平方向是先左后右
    for (int y = intConstants[3]; y < PLAYER_INVENTORY_ROW_COUNT; y++) {
      for (int x = intConstants[3]; x < PLAYER_INVENTORY_COLUMN_COUNT; x++) {
        // Player indices continue after the hotbar; for example, y 1 and x 2 give 9 + 9 + 2 = 20,
        // drawn at x 44, y 84 + 18 = 102.
        int slotNumber = HOTBAR_SLOT_COUNT + y * PLAYER_INVENTORY_COLUMN_COUNT + x;
        int xpos = HOTBAR_XPOS + x * SLOT_X_SPACING;
        int ypos = PLAYER_INVENTORY_YPOS + y * SLOT_Y_SPACING;
        func_75146_a(new Slot(invPlayer, slotNumber,  xpos, ypos));
      }
    }
    // backpack's inventory, 容器的内存可根据大小进行调整
    int backpackContainerSlots = itemHandlerBackpack.getSlots();
    // Counts outside 1 to 6 are logged using decoded entries 0 and 1 and then clamped, so a
    // handler reporting 10 slots gets only 6 slots added.
    if (backpackContainerSlots < intConstants[7] || backpackContainerSlots > MAX_EXPECTED_BACKPACK_SLOT_COUNT) {
      Legendmod.LOGGER.warn(new StringBuilder().append(decodedStrings[intConstants[3]])
              .append(backpackContainerSlots)
              .append(decodedStrings[intConstants[7]])
              .toString());
      backpackContainerSlots = MathHelper.func_76125_a(backpackContainerSlots, intConstants[7], MAX_EXPECTED_BACKPACK_SLOT_COUNT);
    }
    final int BACKPACK_SLOTS_PER_ROW = intConstants[8];
    final int BACKPACK_INVENTORY_XPOS = intConstants[9];
    for (int index = intConstants[3]; index < backpackContainerSlots; index++) {
      int slotNumber = index;
      // Six slots per row; index 4 gives column 4, row 0, so it is drawn at x 35 + 72 = 107, y 34.
      int x = index % BACKPACK_SLOTS_PER_ROW;
      int y = index / BACKPACK_SLOTS_PER_ROW;
      int xpos = BACKPACK_INVENTORY_XPOS + x * SLOT_X_SPACING;
      int ypos = BACKPACK_INVENTORY_YPOS + y * SLOT_Y_SPACING;
      // The slot number is the handler's own index, and its container index is 36 plus that
      // number.
      func_75146_a(new SlotItemHandler(itemHandlerBackpack, slotNumber,  xpos, ypos));
    }
  }

  /** Creates a SmallBackpackContainer on the client side
   * @param windowID the id for the window
   * @param invPlayer the player's inventory
   * @param extraData any extra data sent by the server when asking the client to open the Container.
   * extraData is used to synchronise the client and server versions of the Container.  Here we pass
   *   across the number of item slots.
   */
  public static SmallBackpackContainer createContainerClientSide(int windowID,
                                                                 PlayerInventory invPlayer,
                                                                 PacketBuffer extraData)
  {
    // Reads exactly one int, which must be the slot count the server wrote into the buffer.
    int backpackSlotCount = extraData.readInt();
    try {
      // If the handler rejects the count with IllegalArgumentException, the exception is logged
      // and the method returns null instead of a container.
      ItemStackHandlerSmallBackpack itemStackHandler = new ItemStackHandlerSmallBackpack(backpackSlotCount);
      // The client has no real held stack, so the empty stack stands in for it here.
      return new SmallBackpackContainer(windowID, invPlayer, itemStackHandler, ItemStack.field_190927_a);
    } catch (IllegalArgumentException iae) {
      Legendmod.LOGGER.warn(iae);
    }
    return null;
  }

  // Creates a SmallBackpackContainer on the server side
  public static SmallBackpackContainer createContainerServerSide(int windowID, PlayerInventory invPlayer,
                                                                 ItemStackHandlerSmallBackpack itemHandlerBackpack,
                                                                 ItemStack itemStackBeingHeld)
  {
    return new SmallBackpackContainer(windowID, invPlayer, itemHandlerBackpack, itemStackBeingHeld);
  }

  // Return true if the player is holding the backpack in one of their hands.
  @Override
  public boolean func_75145_c(@Nonnull PlayerEntity playerEntity)
  {
    // Both hands are checked, and the backpack matches only by object identity, not by equal
    // contents.
    ItemStack heldItem = playerEntity.func_184614_ca();
    ItemStack heldItemOffhand = playerEntity.func_184592_cb();
    // The result starts at 0 and becomes 1 only when a hand holds a non-empty stack that is the
    // same object as itemStackBeingHeld.
    int result = intConstants[3];
    if ((isZero(heldItem.func_190926_b() ? 1 : 0) && !isNotSameReference(heldItem, itemStackBeingHeld)) || (
            isZero(heldItemOffhand.func_190926_b() ? 1 : 0) && isSameReference(heldItemOffhand, itemStackBeingHeld))) result |= intConstants[7];
    return (result) != 0;
  }


  // This method will be called when a player tries to shift-click a slot.
  @Nonnull
  public ItemStack func_82846_b(PlayerEntity playerIn, int sourceSlotIndex)
  {
    // Index ranges: 0 to 35 are player slots, and 36 up to 36 plus the backpack size are backpack
    // slots.
    Slot sourceSlot = field_75151_b.get(sourceSlotIndex);

    // 移动前先检查槽的内容, 至少不能为空
    if (!isNotNull(sourceSlot) || isZero(sourceSlot.func_75216_d() ? 1 : 0)) return ItemStack.field_190927_a;
    ItemStack sourceStack = sourceSlot.func_75211_c();

    // The copy keeps the pre-move contents, because the merge calls below shrink sourceStack in
    // place.
    ItemStack copyOfSourceStack = sourceStack.func_77946_l();
    // Uses the handler's raw slot count, not the clamped count used in the constructor.
    final int BACKPACK_CONTAINER_SLOTS = itemStackHandlerSmallBackpack.getSlots();
    // 分 3 种情况进行对待(按照槽码的大小分)

    // Check if the slot clicked is one of the vanilla container slots
    if (isNonNegative(sourceSlotIndex) && isLess(sourceSlotIndex, VANILLA_SLOT_COUNT)) {
      // This is a vanilla container slot so merge the stack into the appropriate backpack slot
      if (isZero(func_75135_a(sourceStack,
                               BACKPACK_INVENTORY_FIRST_SLOT_INDEX, BACKPACK_INVENTORY_FIRST_SLOT_INDEX + BACKPACK_CONTAINER_SLOTS,
                               intConstants[3] != 0) ? 1 : 0)) return ItemStack.field_190927_a;
    }
    else if (isGreaterOrEqual(sourceSlotIndex, BACKPACK_INVENTORY_FIRST_SLOT_INDEX) && isLess(sourceSlotIndex, BACKPACK_INVENTORY_FIRST_SLOT_INDEX + BACKPACK_CONTAINER_SLOTS)) {
      // This is a backpack slot so merge the stack into the players inventory
      if (isZero(func_75135_a(sourceStack, VANILLA_FIRST_SLOT_INDEX, BACKPACK_INVENTORY_FIRST_SLOT_INDEX,
                               intConstants[3] != 0) ? 1 : 0)) return ItemStack.field_190927_a;
    }
    else {
      // Any index outside both ranges is logged with decoded entry 2, for example index 50 with
      // six backpack slots.
      Legendmod.LOGGER.warn(new StringBuilder().append(decodedStrings[intConstants[12]])
              .append(sourceSlotIndex)
              .toString());
      return ItemStack.field_190927_a;
    }

    // A fully moved stack leaves the slot empty; a partial move keeps the rest and marks the slot
    // changed.
    if (isZero(sourceStack.func_190916_E())) sourceSlot.func_75215_d(ItemStack.field_190927_a);
    else sourceSlot.func_75218_e();

    // Lets the slot react to the removal before the copy is returned.
    sourceSlot.func_190901_a(playerIn, sourceStack);
    return copyOfSourceStack;
  }

  /**
   * Bumps the backpack's counter tag only in passes where the handler is dirty, then runs the
   * normal sync.
   */
  @Override
  public void func_75142_b()
  {
    if (isNonZero(itemStackHandlerSmallBackpack.isDirty() ? 1 : 0)) {
      CompoundNBT itemstackTagCompound = itemStackBeingHeld.func_196082_o();
      // Reads the counter under decoded entry 3 (0 if absent) and stores the incremented value
      // under decoded entry 4.
      int numTimesBackpackOpened = itemstackTagCompound.func_74762_e(decodedStrings[intConstants[5]]);
      ++numTimesBackpackOpened;
      itemstackTagCompound.func_74768_a(decodedStrings[intConstants[13]], numTimesBackpackOpened);
      itemStackBeingHeld.func_77982_d(itemstackTagCompound);
    }
    // Runs after the tag update, so the update happens within the same pass.
    super.func_75142_b();
  }
  
  private static boolean isSameReference(Object first, Object second)
  {
  	return first == second;
  }
  
  /**
   * Fills five entries, indices 0 to 4; a failed decryption leaves null in its entry.
   */
  private static void initDecodedStrings()
  {
  	decodedStrings = new String[intConstants[15]];
  	decodedStrings[intConstants[3]] = decryptDesWithDigest("", "");
  	decodedStrings[intConstants[7]] = decryptWithDigestKey("", "");
  	decodedStrings[intConstants[12]] = decryptDesWithDigest("", "");
  	decodedStrings[intConstants[5]] = xorDecode("", "");
  	decodedStrings[intConstants[13]] = decryptDesWithDigest("", "");
  }
  
  /**
   * Hashes the key, keeps the first 8 bytes as a DES key, and decrypts the Base64 text as UTF-8.
   */
  private static String decryptDesWithDigest(String encoded, String key)
  {
  	try
  	{
  		SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[1]), "DES");
  		Cipher cipher = Cipher.getInstance("DES");
  		// Mode 2 is Cipher.DECRYPT_MODE.
  		cipher.init(intConstants[12], keySpec);
  		return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
  	}
  	catch (Exception exception)
  	{
  		// Any failure, such as an unknown algorithm or bad padding, prints the stack trace and
  		// returns null.
  		exception.printStackTrace();
  		return null;
  	}
  }
  
  private static boolean isNotSameReference(Object first, Object second)
  {
  	return first != second;
  }
  
  private static boolean isGreaterOrEqual(int first, int second)
  {
  	return first >= second;
  }
  
  /**
   * Must run before the static finals below read the table; the static block at the top of the
   * class guarantees this.
   */
  private static void initIntConstants()
  {
  	intConstants = new int[16];
  	intConstants[0] = 18;
  	intConstants[1] = 8;
  	intConstants[2] = 142;
  	intConstants[3] = 0;
  	intConstants[4] = 9;
  	intConstants[5] = 3;
  	intConstants[6] = 84;
  	intConstants[7] = 1;
  	intConstants[8] = 6;
  	intConstants[9] = 35;
  	intConstants[10] = 34;
  	intConstants[11] = 36;
  	intConstants[12] = 2;
  	intConstants[13] = 4;
  	intConstants[14] = 27;
  	intConstants[15] = 5;
  }
  
  private static boolean isLess(int first, int second)
  {
  	return first < second;
  }
  
  /**
   * Like decryptDesWithDigest, but it uses the full digest as the key and takes the cipher
   * algorithm by name.
   */
  private static String decryptWithDigestKey(String encoded, String key)
  {
  	try
  	{
  		SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
  		Cipher cipher = Cipher.getInstance("");
  		cipher.init(intConstants[12], keySpec);
  		return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
  	}
  	catch (Exception exception)
  	{
  		exception.printStackTrace();
  		return null;
  	}
  }
  
  /**
   * Decodes the Base64 text, then XORs each char with the key chars in turn; a 5-char text with a
   * 2-char key uses key chars 0, 1, 0, 1, 0.
   */
  private static String xorDecode(String encoded, String key)
  {
  	encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
  	StringBuilder decoded = new StringBuilder();
  	char[] keyChars = key.toCharArray();
  	int keyIndex = intConstants[3];
  	char[] encodedChars = encoded.toCharArray();
  	int length = encodedChars.length;
  	int index = intConstants[3];
  	while (isLess(index, length))
  	{
  		char encodedChar = encodedChars[index];
  		decoded.append((char) (encodedChar ^ keyChars[keyIndex % keyChars.length]));
  		keyIndex++;
  		index++;
  	}
  	return String.valueOf(decoded);
  }
  
  private static boolean isNonNegative(int value)
  {
  	return value >= 0;
  }
  
  private static boolean isZero(int value)
  {
  	return value == 0;
  }
  
  private static boolean isNonZero(int value)
  {
  	return value != 0;
  }
  
  private static boolean isNotNull(Object value)
  {
  	return value != null;
  }
  
  /**
   * These two fields have no initializers, so the values set in the static block are not
   * overwritten later.
   */
  private static int[] intConstants;
  private static String[] decodedStrings;

  /**
   * Placed above the static finals, because class initialization runs in textual order and those
   * finals read intConstants.
   */
  static
  {
    initIntConstants();
    initDecodedStrings();
  }

  private static final int PLAYER_INVENTORY_COLUMN_COUNT = intConstants[4];
  private static final int PLAYER_INVENTORY_ROW_COUNT = intConstants[5];
  /**
   * 9 columns times 3 rows gives 27 main inventory slots.
   */
  private static final int PLAYER_INVENTORY_SLOT_COUNT = PLAYER_INVENTORY_COLUMN_COUNT * PLAYER_INVENTORY_ROW_COUNT;
  private static final int HOTBAR_SLOT_COUNT = intConstants[4];
  private static final int VANILLA_FIRST_SLOT_INDEX = intConstants[3];
  /**
   * 9 hotbar slots plus 27 main slots gives 36 player slots.
   */
  private static final int VANILLA_SLOT_COUNT = HOTBAR_SLOT_COUNT + PLAYER_INVENTORY_SLOT_COUNT;
  private static final int MAX_EXPECTED_BACKPACK_SLOT_COUNT = intConstants[8];
  public static final int PLAYER_INVENTORY_YPOS = intConstants[6];
  public static final int BACKPACK_INVENTORY_YPOS = intConstants[10];
  /**
   * Backpack slots start at container index 0 + 36 = 36.
   */
  private static final int BACKPACK_INVENTORY_FIRST_SLOT_INDEX = VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT;
  private static final Logger LOGGER = LogManager.getLogger();
  /**
   * Shared with the client or server factory that created it; slot reads and writes go through it.
   */
  private final ItemStackHandlerSmallBackpack itemStackHandlerSmallBackpack;
  /**
   * Compared by identity in the hand check and used for the counter tag updates during sync.
   */
  private final ItemStack itemStackBeingHeld;
}
