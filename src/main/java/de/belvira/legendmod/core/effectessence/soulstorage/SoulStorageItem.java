package de.belvira.legendmod.core.effectessence.soulstorage;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

/**
 * this thingy stores experience levels from players in itself, the stored amount being the missing durability
 */
public class SoulStorageItem extends Item {
    /**
     * Constants used by this item: stored level counts, the experience points they are worth
     * and the maximum number of levels that can be stored.
     *
     * @see #initConstants()
     */
    private static int[] constants;

    static {
        initConstants();
    }


    /**
     * The item never shows the enchantment glint.
     *
     * @param stack The item stack.
     * @return always false.
     */
    @Override
    public boolean func_77616_k(ItemStack stack) {
        return constants[0] != 0;
    }

    /**
     * Triggered when the player right-clicks with the soul storage item: a filled item gives its stored
     * levels back as experience points, an empty one takes up to the maximum number of the player's levels.
     *
     * @param worldIn  The world in which the right-click occurred.
     * @param playerIn The player who performed the right-click.
     * @param handIn   The hand with which the player clicked.
     * @return The result of the right-click action.
     */
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        float j = playerIn.field_71106_cc;
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        // Damage below the maximum means the item holds levels. Damage equal to the maximum is the
        // empty state, set on crafting and after emptying.
        if (isLessThan(itemstack.func_77952_i(), itemstack.func_77958_k())) {
            // This is the stored level count. For example, maximum 100 and damage 90 give 10
            // levels.
            int storedLevels = itemstack.func_77958_k() - itemstack.func_77952_i();
            int points = constants[0];
            // Below 5 levels the item returns 10 points per level, so 3 levels give 30 points.
            if (isLessThan(storedLevels, constants[1])) {
                points = storedLevels * constants[2];
            }
            // The rows for 5 to 16 levels follow l² + 6l (10 gives 160). The rows for 17 to 30
            // follow 2.5·l² − 40.5·l + 360 (20 gives 550, 30 gives 1395). A count above 30 matches
            // no row and gives 0 points. This method never stores more than 30.
            if (isEqual(storedLevels, constants[1])) {
                points = constants[3];
            }
            if (isEqual(storedLevels, constants[4])) {
                points = constants[5];
            }
            if (isEqual(storedLevels, constants[6])) {
                points = constants[7];
            }
            if (isEqual(storedLevels, constants[8])) {
                points = constants[9];
            }
            if (isEqual(storedLevels, constants[10])) {
                points = constants[11];
            }
            // constants[2] is both the per-level multiplier above and the key for 10 levels, so
            // changing it changes both.
            if (isEqual(storedLevels, constants[2])) {
                points = constants[12];
            }
            if (isEqual(storedLevels, constants[13])) {
                points = constants[14];
            }
            if (isEqual(storedLevels, constants[15])) {
                points = constants[16];
            }
            if (isEqual(storedLevels, constants[17])) {
                points = constants[18];
            }
            if (isEqual(storedLevels, constants[19])) {
                points = constants[20];
            }
            if (isEqual(storedLevels, constants[21])) {
                points = constants[22];
            }
            if (isEqual(storedLevels, constants[23])) {
                points = constants[24];
            }
            if (isEqual(storedLevels, constants[25])) {
                points = constants[26];
            }
            if (isEqual(storedLevels, constants[27])) {
                points = constants[28];
            }
            if (isEqual(storedLevels, constants[29])) {
                points = constants[30];
            }
            if (isEqual(storedLevels, constants[31])) {
                points = constants[32];
            }
            if (isEqual(storedLevels, constants[33])) {
                points = constants[34];
            }
            if (isEqual(storedLevels, constants[35])) {
                points = constants[36];
            }
            if (isEqual(storedLevels, constants[37])) {
                points = constants[38];
            }
            if (isEqual(storedLevels, constants[39])) {
                points = constants[40];
            }
            if (isEqual(storedLevels, constants[41])) {
                points = constants[42];
            }
            if (isEqual(storedLevels, constants[43])) {
                points = constants[44];
            }
            if (isEqual(storedLevels, constants[45])) {
                points = constants[46];
            }
            if (isEqual(storedLevels, constants[47])) {
                points = constants[48];
            }
            if (isEqual(storedLevels, constants[49])) {
                points = constants[50];
            }
            if (isEqual(storedLevels, constants[51])) {
                points = constants[52];
            }
            playerIn.func_195068_e(points);
            points = constants[0];
            // Setting damage to the maximum marks the item empty, so the next right-click takes
            // levels again.
            itemstack.func_196085_b(itemstack.func_77958_k());
        } else {
            // An empty item takes all of the player's levels up to the cap of 30 and stores them
            // as missing durability. A player with 0 levels leaves it empty.
            if (isAtMost(playerIn.field_71068_ca, constants[51])) {
                itemstack.func_196085_b(itemstack.func_77958_k() - playerIn.field_71068_ca);
                playerIn.func_82242_a(-playerIn.field_71068_ca);
            } else {
                itemstack.func_196085_b(itemstack.func_77958_k() - constants[51]);
                // constants[53] is -30. It must stay the negative of the cap in constants[51], or
                // the levels taken would differ from the levels stored.
                playerIn.func_82242_a(constants[53]);
            }

        }
        return super.func_77659_a(worldIn, playerIn, handIn);
    }

    /**
     * Triggered when the item is crafted; the new item starts out empty.
     *
     * @param stack       The crafted item stack.
     * @param worldIn     The world in which the crafting occurred.
     * @param playerIn    The player who performed the crafting.
     */
    @Override
    public void func_77622_d(ItemStack stack, World worldIn, PlayerEntity playerIn) {
        super.func_77622_d(stack, worldIn, playerIn);
        // Damage equal to the maximum is the empty state that the right-click checks for.
        stack.func_196085_b(stack.func_77958_k());
    }

    /**
     * The item cannot be enchanted at the enchanting table.
     *
     * @param stack       The item stack to check.
     * @param enchantment The enchantment to check.
     * @return always {@code false}.
     */
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return constants[0] != 0;
    }

    /**
     * Checks if the first integer is equal to the second integer.
     *
     * @param firstInt  The first integer.
     * @param secondInt The second integer.
     * @return {@code true} if the first integer is equal to the second integer, {@code false} otherwise.
     */
    private static boolean isEqual(int firstInt, int secondInt) {
        return firstInt == secondInt;
    }

    /**
     * Checks if the first integer is less than or equal to the second integer.
     *
     * @param firstInt  The first integer.
     * @param secondInt The second integer.
     * @return {@code true} if the first integer is less than or equal to the second integer, {@code false} otherwise.
     */
    private static boolean isAtMost(int firstInt, int secondInt) {
        return firstInt <= secondInt;
    }


    /**
     * Checks if the first integer is less than the second integer.
     *
     * @param firstInt  The first integer.
     * @param secondInt The second integer.
     * @return {@code true} if the first integer is less than the second integer, {@code false} otherwise.
     */
    private static boolean isLessThan(int firstInt, int secondInt) {
        return firstInt < secondInt;
    }

    public SoulStorageItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Fills the constants array.
     *
     * @see #constants
     */
    private static void initConstants() {
        // Each level key is paired with its point total in the order the right-click method reads
        // them. The key for 10 levels is index 2, with its total at index 12. Index 51 (30) is
        // both the last key and the storage cap.
        constants = new int[54];
        constants[0] = 0;
        constants[1] = 5;
        constants[2] = 10;
        constants[3] = 55;
        constants[4] = 6;
        constants[5] = 72;
        constants[6] = 7;
        constants[7] = 91;
        constants[8] = 8;
        constants[9] = 112;
        constants[10] = 9;
        constants[11] = 135;
        constants[12] = 160;
        constants[13] = 11;
        constants[14] = 187;
        constants[15] = 12;
        constants[16] = 216;
        constants[17] = 13;
        constants[18] = 247;
        constants[19] = 14;
        constants[20] = 280;
        constants[21] = 15;
        constants[22] = 315;
        constants[23] = 16;
        constants[24] = 352;
        constants[25] = 17;
        constants[26] = 394;
        constants[27] = 18;
        constants[28] = 441;
        constants[29] = 19;
        constants[30] = 493;
        constants[31] = 20;
        constants[32] = 550;
        constants[33] = 21;
        constants[34] = 612;
        constants[35] = 22;
        constants[36] = 679;
        constants[37] = 23;
        constants[38] = 751;
        constants[39] = 24;
        constants[40] = 828;
        constants[41] = 25;
        constants[42] = 910;
        constants[43] = 26;
        constants[44] = 997;
        constants[45] = 27;
        constants[46] = 1089;
        constants[47] = 28;
        constants[48] = 1186;
        constants[49] = 29;
        constants[50] = 1288;
        constants[51] = 30;
        constants[52] = 1395;
        constants[53] = -30;
    }

}
