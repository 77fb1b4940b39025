/*
 * Builds the Orkus table's container on both sides: player hotbar and main inventory slots, four
 * slots backed by the tile entity's item handler, and two tracked integers for ritual time and XP
 * that mirror tile entity fields so the screen can draw progress. The client constructor rebuilds
 * the same layout by reading a block position from the open packet and finding the tile entity
 * there. A static initializer fills a numeric table first and then three error messages decoded
 * from it. The slot layout and indices read that table, so it must be filled before any instance
 * exists.
 */
package de.belvira.legendmod.core.container;

import de.belvira.legendmod.core.init.BlockInit;
import de.belvira.legendmod.core.init.ModContainerTypes;
import de.belvira.legendmod.core.tileentity.OrkusTileEntity;
import de.belvira.legendmod.core.util.FunctionalIntReferenceHolder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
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
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class OrkusContainer extends Container {
    /**
     * Shared table of layout coordinates, indices and flags. For example, entry 0 is 18 (the slot
     * pitch), entries 3, 9 and 12 are 0, 1 and 2, and these serve as both array indices and the
     * cipher mode.
     */
    private static int[] constants;
    private OrkusTileEntity tileEntity;
    /**
     * Three messages, used by the two null checks and the type error in getTileEntity.
     */
    private static String[] strings;
    private IWorldPosCallable canInteractWithCallable;
    public FunctionalIntReferenceHolder ritualTime;
    public FunctionalIntReferenceHolder xpAmount;

    // Server side
    public OrkusContainer(final int windowId, final PlayerInventory playerInventory,
                          final OrkusTileEntity tileEntity) {
        super(ModContainerTypes.ORKUS_TABLE.get(), windowId);
        this.tileEntity = tileEntity;
        // Binds the tile's world and position for canInteractWith.
        this.canInteractWithCallable = IWorldPosCallable.func_221488_a(tileEntity.func_145831_w(), tileEntity.func_174877_v());

        int slotSizePlus2 = constants[0], startX = constants[1], startY = constants[2];
        // player hotbar
        for(int i = constants[3]; i<constants[4]; ++i) {
            // Hotbar slots 0 to 8 sit at x = 8 + i*18, y = 142, so slot 4 lands at x 80.
            this.func_75146_a(new Slot(playerInventory, i, constants[1]+i*constants[0], startY));
        }
        startY = constants[5];
        // player main inventory
        for(int row = constants[3]; row < constants[6]; ++row) {
            for(int col = constants[3]; col < constants[4]; ++col) {
                // Main inventory uses index 9 + row*9 + col at x = 8 + col*18, y = 84 + row*18.
                // For example, row 2, column 8 gives index 35 at (152, 120).
                this.func_75146_a(new Slot(playerInventory,
                    constants[4]+row*constants[4]+col,
                    constants[1]+col*constants[0],
                    constants[5]+row*constants[0]));
            }
        }

        // The tile slots are added after the 36 player slots, so they become container indices 36
        // to 39. Handler slots 0 to 3 sit at (54,34), (116,35), (13,13) and (145,55).
        // transferStackInSlot relies on player slots coming first.
        IItemHandler handler = tileEntity.getInventory();
        this.func_75146_a(new SlotItemHandler(handler, constants[3], constants[7], constants[8]));
        this.func_75146_a(new SlotItemHandler(handler, constants[9], constants[10], constants[11]));
        this.func_75146_a(new SlotItemHandler(handler, constants[12], constants[13], constants[13]));
        this.func_75146_a(new SlotItemHandler(handler, constants[6], constants[14], constants[15]));

        // The lambdas read and write the tile fields directly, so a value synced to the client
        // also lands in the client's tile entity.
        this.ritualTime = new FunctionalIntReferenceHolder(
            () -> tileEntity.ritualTime, v -> tileEntity.ritualTime = v);
        // Registering the holder lets the container send changes of this value to the client.
        this.func_216958_a(this.ritualTime);

        this.xpAmount = new FunctionalIntReferenceHolder(
            () -> tileEntity.xpAmount, v -> tileEntity.xpAmount = v);
        this.func_216958_a(this.xpAmount);

    }

    // Client side
    public OrkusContainer(final int windowId, final PlayerInventory playerInventory,
                          final PacketBuffer data) {
        this(windowId, playerInventory, getTileEntity(playerInventory, data));
    }

    /**
     * Reads the block position written when the server opened the screen and looks it up in the
     * player's current world. Any other tile, including none, raises IllegalStateException with
     * that tile appended.
     */
    private static OrkusTileEntity getTileEntity(final PlayerInventory playerInventory, final PacketBuffer data) {
        Objects.requireNonNull(playerInventory, strings[constants[3]]);
        Objects.requireNonNull(data, strings[constants[9]]);
        TileEntity tileAtPos = playerInventory.field_70458_d.field_70170_p.func_175625_s(data.func_179259_c());
        if(tileAtPos instanceof OrkusTileEntity) {
            return (OrkusTileEntity) tileAtPos;
        }
        throw new IllegalStateException(strings[constants[12]] + tileAtPos);
    }

    @Override
    public boolean func_75145_c(@Nonnull PlayerEntity player) {
        // True only while the block at the stored position is still the Orkus table and the player
        // is within usable distance.
        return func_216963_a(canInteractWithCallable, player, BlockInit.ORKUS_TABLE.get());
    }

    @Override
    public @Nonnull ItemStack func_82846_b(PlayerEntity playerIn, int index) {
        ItemStack stack = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);
        if(notNull(slot) && isTrue(slot.func_75216_d())) {
            ItemStack stackInSlot = slot.func_75211_c();
            stack = stackInSlot.func_77946_l();
            int inventorySize = playerIn.field_71071_by.field_70462_a.size();
            if(lessThan(index, inventorySize)) {
                // A false merge result means nothing fit, so the move is abandoned.
                if(isZero(this.func_75135_a(stackInSlot, inventorySize, this.field_75151_b.size(), toBoolean(constants[3])) ? 1 : 0)) {
                    return ItemStack.field_190927_a;
                }
            } else if(isZero(this.func_75135_a(stackInSlot, constants[3], inventorySize, toBoolean(constants[9])) ? 1 : 0)) {
                return ItemStack.field_190927_a;
            }
            // A slot emptied by the merge is reset to EMPTY; a partly moved slot is only marked
            // changed.
            if(isZero(stackInSlot.func_190916_E())) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }
            // An unchanged count means nothing moved, and returning EMPTY stops further transfer
            // attempts.
            if(isEqual(stackInSlot.func_190916_E(), stack.func_190916_E())) {
                return ItemStack.field_190927_a;
            }
            slot.func_190901_a(playerIn, stackInSlot);
        }
        return stack;
    }

    /**
     * Base64-decodes the source, then XORs each character with the key character at position j
     * modulo key length. With a three-character key, the fourth character reuses the first key
     * character.
     */
    private static String decodeXor(String source, String key) {
        source = new String(Base64.getDecoder().decode(source.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyArray = key.toCharArray();
        int j = constants[3];
        for (char c : source.toCharArray()) {
            sb.append((char) (c ^ keyArray[j % keyArray.length]));
            j++;
        }
        return String.valueOf(sb);
    }

    /**
     * Uses the digest of the key as the secret key bytes and decrypts in mode 2
     * (Cipher.DECRYPT_MODE). Any failure prints the trace and returns null, which leaves that
     * message entry null.
     */
    private static String decryptKeyed(String source, String key) {
        try {
            final MessageDigest sha = MessageDigest.getInstance("");
            byte[] hashedpw = sha.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(hashedpw, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[12], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(source.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as decryptKeyed, except the digest is cut to 8 bytes, the DES key length.
     */
    private static String decryptDes(String source, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] hashedpw = sha.digest(key.getBytes(StandardCharsets.UTF_8));
            hashedpw = Arrays.copyOf(hashedpw, constants[1]); // use only first 64 bit
            SecretKeySpec secretKeySpec = new SecretKeySpec(hashedpw, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[12], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(source.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @OnlyIn(Dist.CLIENT)
    public int getRitualProgressionScaled() {
        int time = this.ritualTime.func_221495_b();
        if(flag(time)) {
            int totalTime = constants[16];
            if(flag(totalTime)) {
                return (time * constants[17]) / totalTime; // scale ritual time to 0..24
            }
        }
        return constants[3];
    }

    @OnlyIn(Dist.CLIENT)
    public int getXpScaled() {
        // Returns the synced XP unchanged; the zero branch also yields 0, matching the raw value.
        int xp = this.xpAmount.func_221495_b();
        if(flag(xp)) {
            return this.xpAmount.func_221495_b();
        }
        return constants[3];
    }

    private static void initConstants() {
        // must run before initStrings, which reads this array
        constants = new int[18];
        constants[0] = 18;
        constants[1] = 8;
        constants[2] = 142;
        constants[3] = 0;
        constants[4] = 9;
        constants[5] = 84;
        constants[6] = 3;
        constants[7] = 54;
        constants[8] = 34;
        constants[9] = 1;
        constants[10] = 116;
        constants[11] = 35;
        constants[12] = 2;
        constants[13] = 13;
        constants[14] = 145;
        constants[15] = 55;
        constants[16] = 350;
        constants[17] = 24;
    }

    private static void initStrings() {
        // Three entries, indexed 0, 1 and 2 through the constants table.
        strings = new String[constants[6]];
        strings[constants[3]] = decryptKeyed("", "");
        strings[constants[9]] = decryptDes("", "");
        strings[constants[12]] = decodeXor("", "");
    }

    static {
        initConstants();
        initStrings();
    }

    /**
     * Small comparison wrappers. toBoolean turns 0 into false and 1 into true, which supplies the
     * reverse flag for mergeItemStack.
     */
    private static boolean isZero(int n) {return n == 0;}
    private static boolean flag(int n) {return n != 0;}
    private static boolean lessThan(int n, int m) {return n < m;}
    private static boolean notNull(Object o) {return o != null;}
    private static boolean isEqual(int a, int b) {return a == b;}
    private static boolean isTrue(boolean b) {return b;}
    private static boolean toBoolean(int b) {return b != 0;}
}
