/*
 * Registers item model property getters for bow, legend bow, shield, parachute and crossbow items,
 * each passed to ItemModelsProperties.func_239418_a_ under a name read from stringConstants and
 * returning a 0.0f/1.0f flag or a pull amount. The static initializer fills intConstants first,
 * where every slot i holds the value i, and then builds stringConstants through three decoding
 * helpers, so each make method reads names decoded once at class load. The make methods share only
 * these two arrays and can be called in any order after initialization; every call adds new
 * getters for the item it is given.
 */
package de.belvira.legendmod.core.util;

import de.belvira.legendmod.core.custombows.FinalLegendBow;
import de.belvira.legendmod.core.custombows.slingshot.LegendCrossbowItem;
import de.belvira.legendmod.core.init.ItemInit;
import de.belvira.legendmod.core.parachute.ParachuteItem;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.item.Item;
import net.minecraft.item.ItemModelsProperties;
import net.minecraft.util.ResourceLocation;

/**
 * Holds only static members: the make methods are the entry points, and the private predicates
 * each wrap one comparison used inside the getter lambdas.
 */
public class ModItemModelProperties {

    /**
     * Index table read in place of integer literals; after initIntConstants slot i equals i, so
     * intConstants[11] is 11, and its length of 52 covers every index used in this class, the
     * largest being 51.
     */
    private static int[] intConstants;

    /**
     * Decoded names, 51 slots: slots 0 to 33 name model properties and slots 34 to 50 are compared
     * against the crossbow's potion type. A slot holds null when its decryptAes or decryptDes call
     * failed.
     */
    private static String[] stringConstants;

    static {
        // initIntConstants must run first, because initStringConstants sizes its array with
        // intConstants[51] and every decoder and slot index goes through intConstants; in the
        // other order class initialization would fail with a NullPointerException.
        initIntConstants();
        initStringConstants();
    }

    private static void initIntConstants() {
        intConstants = new int[52];
        // Evaluates to 0: 170^169 is 3 and 121^114 is 11, and since & binds tighter than ^, 3 &
        // ~11 is 0; then 110^93 is 51, 51 ^ 0 ^ -1 is -52, and 3 & -52 is 0 because -52 has its
        // two low bits clear.
        intConstants[0] = ("   ".length() & (110 ^ 93 ^ (170 ^ 169) & ~(121 ^ 114) ^ -" ".length()));
        // Strings of one, two and three spaces give lengths 1, 2 and 3.
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        // From here on each slot is set to its own index, so intConstants[i] == i holds for all 52
        // slots.
        intConstants[4] = 4;
        intConstants[5] = 5;
        intConstants[6] = 6;
        intConstants[7] = 7;
        intConstants[8] = 8;
        intConstants[9] = 9;
        intConstants[10] = 10;
        intConstants[11] = 11;
        intConstants[12] = 12;
        intConstants[13] = 13;
        intConstants[14] = 14;
        intConstants[15] = 15;
        intConstants[16] = 16;
        intConstants[17] = 17;
        intConstants[18] = 18;
        intConstants[19] = 19;
        intConstants[20] = 20;
        intConstants[21] = 21;
        intConstants[22] = 22;
        intConstants[23] = 23;
        intConstants[24] = 24;
        intConstants[25] = 25;
        intConstants[26] = 26;
        intConstants[27] = 27;
        intConstants[28] = 28;
        intConstants[29] = 29;
        intConstants[30] = 30;
        intConstants[31] = 31;
        intConstants[32] = 32;
        intConstants[33] = 33;
        intConstants[34] = 34;
        intConstants[35] = 35;
        intConstants[36] = 36;
        intConstants[37] = 37;
        intConstants[38] = 38;
        intConstants[39] = 39;
        intConstants[40] = 40;
        intConstants[41] = 41;
        intConstants[42] = 42;
        intConstants[43] = 43;
        intConstants[44] = 44;
        intConstants[45] = 45;
        intConstants[46] = 46;
        intConstants[47] = 47;
        intConstants[48] = 48;
        intConstants[49] = 49;
        intConstants[50] = 50;
        intConstants[51] = 51;
    }

    /**
     * Decrypts a Base64 string: the key is the whole digest of s2's UTF-8 bytes, the cipher is
     * initialized with intConstants[2], which is 2, the value of Cipher.DECRYPT_MODE, and the
     * plaintext bytes are read back as UTF-8.
     */
    private static String decryptAes(String s, String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            // Any failure, whether algorithm lookup, key size, padding or bad Base64, is printed
            // and turned into null, so initStringConstants stores null in that slot instead of
            // throwing, and a later ResourceLocation or equals built on that slot receives null.
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Same flow as decryptAes, but Arrays.copyOf cuts the digest to intConstants[8], which is 8
     * bytes and the key size DES takes, padding with zero bytes if the digest were shorter.
     */
    private static String decryptDes(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            // Mode 2 again, Cipher.DECRYPT_MODE.
            instance.init(intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Compares ints by value; used to match the arrow indicator and ammo value against fixed
     * numbers.
     */
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    /**
     * Reference identity, not equals: checks that the entity's func_184607_cu() stack is the very
     * ItemStack object being evaluated, so an equal copy does not count.
     */
    private static boolean isSame(final Object o, final Object obj) {
        return o == obj;
    }

    private static boolean isNotSame(final Object o, final Object obj) {
        return o != obj;
    }

    /**
     * isNull and isNotNull guard the entity argument, which the getters accept as null.
     */
    private static boolean isNull(final Object o) {
        return o == null;
    }

    /**
     * Always fed a boolean converted as flag ? 1 : 0, so it is true exactly when the flag was
     * true.
     */
    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    /**
     * Loop bound test in decodeBase64Xor.
     */
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    /**
     * Registers one flag under slot 11: 1.0f when an entity is present and
     * ParachuteItem.hasParachuteItem returns true for it, else 0.0f; the stack argument is not
     * inspected.
     */
    public static void makeParachute(Item item) {
        ItemModelsProperties.func_239418_a_(item, new ResourceLocation(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[11]]), (itemStack, clientWorld, livingEntity) -> {
            // The null test comes first and && short-circuits, so hasParachuteItem is never called
            // with a null entity.
            if (isNotNull(livingEntity) && isNonZero(ParachuteItem.hasParachuteItem(livingEntity) ? 1 : 0)) {
                return 1.0f;
            } else {
                return 0.0f;
            }
        });
    }

    /**
     * Registers eight getters: a pull amount under slot 2, an in-use flag under slot 3, and six
     * flags under slots 4 to 9 that add a required FinalLegendBow.getArrowIndicator() value to the
     * in-use test.
     */
    public static void makeLegendBow(Item item) {
        ItemModelsProperties.func_239418_a_(item, new ResourceLocation(stringConstants[intConstants[2]]), (itemStack, clientWorld, livingEntity) -> {
            if (isNull(livingEntity)) {
                return 0.0f;
            } else {
                // Pull amount: 0 unless the entity's active stack is this object, else
                // (func_77988_m() - func_184605_cv()) / 20.0f; the int difference is divided as a
                // float, so 72000 and 71990 give 10 / 20.0 = 0.5f, and the result is not clamped,
                // so a difference of 30 gives 1.5f.
                return (isNotSame(livingEntity.func_184607_cu(), itemStack)) ? 0.0f : ((itemStack.func_77988_m() - livingEntity.func_184605_cv()) / 20.0f);
            }
        });
        ItemModelsProperties.func_239418_a_(item, new ResourceLocation(stringConstants[intConstants[3]]), (itemStack, clientWorld, livingEntity) -> {
            // In-use flag needs all three tests: an entity, func_184587_cr() true, and the
            // entity's func_184607_cu() stack being this same object; evaluation stops at the
            // first false, so no method runs on a null entity.
            if (isNotNull(livingEntity) && isNonZero(livingEntity.func_184587_cr() ? 1 : 0) && isSame(livingEntity.func_184607_cu(), itemStack)) {
                return 1.0f;
            } else {
                return 0.0f;
            }
        });
        ItemModelsProperties.func_239418_a_(item, new ResourceLocation(stringConstants[intConstants[4]]), (itemStack, clientWorld, livingEntity) -> {
            // Slot 4 flag: the in-use test plus getArrowIndicator() equal to intConstants[4], that
            // is 4; the indicator comes from a FinalLegendBow call with no stack or entity
            // argument, not from this stack.
            if (isNotNull(livingEntity) && isNonZero(livingEntity.func_184587_cr() ? 1 : 0) && isSame(livingEntity.func_184607_cu(), itemStack) && isEqual(FinalLegendBow.getArrowIndicator(), intConstants[4])) {
                return 1.0f;
            } else {
                return 0.0f;
            }
        });
        ItemModelsProperties.func_239418_a_(item, new ResourceLocation(stringConstants[intConstants[5]]), (itemStack, clientWorld, livingEntity) -> {
            // The next five getters repeat the pattern with other indicator values: slot 5 needs
            // 3, slot 6 needs 2, slot 7 needs 1, slot 8 needs 5 and slot 9 needs 6; an indicator
            // of 0 or any value outside 1 to 6 leaves all six flags at 0.0f.
            if (isNotNull(livingEntity) && isNonZero(livingEntity.func_184587_cr() ? 1 : 0) && isSame(livingEntity.func_184607_cu(), itemStack) && isEqual(FinalLegendBow.getArrowIndicator(), intConstants[3])) {
                return 1.0f;
            } else {
                return 0.0f;
            }
        });
        ItemModelsProperties.func_239418_a_(item, new ResourceLocation(stringConstants[intConstants[6]]), (itemStack, clientWorld, livingEntity) -> {
            if (isNotNull(livingEntity) && isNonZero(livingEntity.func_184587_cr() ? 1 : 0) && isSame(livingEntity.func_184607_cu(), itemStack) && isEqual(FinalLegendBow.getArrowIndicator(), intConstants[2])) {
                return 1.0f;
            } else {
                return 0.0f;
            }
        });
        ItemModelsProperties.func_239418_a_(item, new ResourceLocation(stringConstants[intConstants[7]]), (itemStack, clientWorld, livingEntity) -> {
            if (isNotNull(livingEntity) && isNonZero(livingEntity.func_184587_cr() ? 1 : 0) && isSame(livingEntity.func_184607_cu(), itemStack) && isEqual(FinalLegendBow.getArrowIndicator(), intConstants[1])) {
                return 1.0f;
            } else {
                return 0.0f;
            }
        });
        ItemModelsProperties.func_239418_a_(item, new ResourceLocation(stringConstants[intConstants[8]]), (itemStack, clientWorld, livingEntity) -> {
            if (isNotNull(livingEntity) && isNonZero(livingEntity.func_184587_cr() ? 1 : 0) && isSame(livingEntity.func_184607_cu(), itemStack) && isEqual(FinalLegendBow.getArrowIndicator(), intConstants[5])) {
                return 1.0f;
            } else {
                return 0.0f;
            }
        });
        ItemModelsProperties.func_239418_a_(item, new ResourceLocation(stringConstants[intConstants[9]]), (itemStack, clientWorld, livingEntity) -> {
            if (isNotNull(livingEntity) && isNonZero(livingEntity.func_184587_cr() ? 1 : 0) && isSame(livingEntity.func_184607_cu(), itemStack) && isEqual(FinalLegendBow.getArrowIndicator(), intConstants[6])) {
                return 1.0f;
            } else {
                return 0.0f;
            }
        });
    }

    /**
     * Registers nothing unless item is the same object as ItemInit.LEGEND_CROSSBOW.get(); for that
     * item it adds 22 getters: pull (slot 12), in-use (13), charged (14), charged with ammo value
     * 1 (15), charged with ammo value 2 and a matching potion type (16 to 32), and charged with
     * ammo value 3 (33).
     */
    public static void makeCrossbow(Item item) {
        // Identity check against the registry object, so passing any other item, even another
        // crossbow, silently registers nothing.
        if (isSame(item, ItemInit.LEGEND_CROSSBOW.get())) {
            ItemModelsProperties.func_239418_a_(item, new ResourceLocation(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[12]]), (itemStack, clientWorld, livingEntity) -> {
                if (isNull(livingEntity)) {
                    return 0.0f;
                } else {
                    // Same pull formula as makeBow: 0 unless the entity's active stack is this
                    // object, else the use-count difference over 20.0f.
                    return (isNotSame(livingEntity.func_184607_cu(), itemStack)) ? 0.0f : ((itemStack.func_77988_m() - livingEntity.func_184605_cv()) / 20.0f);
                }
            });
            ItemModelsProperties.func_239418_a_(item, new ResourceLocation(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[13]]), (itemStack, clientWorld, livingEntity) -> {
                // Same three-part in-use test as the bow getters.
                if (isNotNull(livingEntity) && isNonZero(livingEntity.func_184587_cr() ? 1 : 0) && isSame(livingEntity.func_184607_cu(), itemStack)) {
                    return 1.0f;
                } else {
                    return 0.0f;
                }
            });
            ItemModelsProperties.func_239418_a_(item, new ResourceLocation(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[14]]), (itemStack, clientWorld, livingEntity) -> {
                // Charged flag asks LegendCrossbowItem.isCharged about this stack; the entity is
                // only checked for null, not for using the item, unlike the pull and in-use
                // getters.
                if (isNotNull(livingEntity) && isNonZero(LegendCrossbowItem.isCharged(itemStack) ? 1 : 0)) {
                    return 1.0f;
                } else {
                    return 0.0f;
                }
            });
            ItemModelsProperties.func_239418_a_(item, new ResourceLocation(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[15]]), (itemStack, clientWorld, livingEntity) -> {
                // Ammo flags add LegendCrossbowItem.getAmmoValue(), which takes no argument: value
                // 1 selects this slot 15, value 3 selects slot 33, and value 2 is split further by
                // potion type in slots 16 to 32.
                if (isNotNull(livingEntity) && isNonZero(LegendCrossbowItem.isCharged(itemStack) ? 1 : 0) && isEqual(LegendCrossbowItem.getAmmoValue(), ModItemModelProperties.intConstants[1])) {
                    return 1.0f;
                } else {
                    return 0.0f;
                }
            });
            ItemModelsProperties.func_239418_a_(item, new ResourceLocation(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[16]]), (itemStack, clientWorld, livingEntity) -> {
                // Slots 16 to 32 pair with potion keys in reverse: slot k compares getPotionType()
                // with stringConstants[66 - k], so 16 checks 50, 17 checks 49 and 32 checks 34;
                // equals only runs once the entity, charge and ammo tests pass.
                if (isNotNull(livingEntity) && isNonZero(LegendCrossbowItem.isCharged(itemStack) ? 1 : 0) && isEqual(LegendCrossbowItem.getAmmoValue(), ModItemModelProperties.intConstants[2]) && isNonZero(LegendCrossbowItem.getPotionType().equals(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[50]]) ? 1 : 0)) {
                    return 1.0f;
                } else {
                    return 0.0f;
                }
            });
            ItemModelsProperties.func_239418_a_(item, new ResourceLocation(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[17]]), (itemStack, clientWorld, livingEntity) -> {
                if (isNotNull(livingEntity) && isNonZero(LegendCrossbowItem.isCharged(itemStack) ? 1 : 0) && isEqual(LegendCrossbowItem.getAmmoValue(), ModItemModelProperties.intConstants[2]) && isNonZero(LegendCrossbowItem.getPotionType().equals(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[49]]) ? 1 : 0)) {
                    return 1.0f;
                } else {
                    return 0.0f;
                }
            });
            ItemModelsProperties.func_239418_a_(item, new ResourceLocation(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[18]]), (itemStack, clientWorld, livingEntity) -> {
                // If two key slots hold equal strings, both matching getters return 1.0f together;
                // slot order does not pick one.
                if (isNotNull(livingEntity) && isNonZero(LegendCrossbowItem.isCharged(itemStack) ? 1 : 0) && isEqual(LegendCrossbowItem.getAmmoValue(), ModItemModelProperties.intConstants[2]) && isNonZero(LegendCrossbowItem.getPotionType().equals(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[48]]) ? 1 : 0)) {
                    return 1.0f;
                } else {
                    return 0.0f;
                }
            });
            ItemModelsProperties.func_239418_a_(item, new ResourceLocation(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[19]]), (itemStack, clientWorld, livingEntity) -> {
                if (isNotNull(livingEntity) && isNonZero(LegendCrossbowItem.isCharged(itemStack) ? 1 : 0) && isEqual(LegendCrossbowItem.getAmmoValue(), ModItemModelProperties.intConstants[2]) && isNonZero(LegendCrossbowItem.getPotionType().equals(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[47]]) ? 1 : 0)) {
                    return 1.0f;
                } else {
                    return 0.0f;
                }
            });
            ItemModelsProperties.func_239418_a_(item, new ResourceLocation(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[20]]), (itemStack, clientWorld, livingEntity) -> {
                if (isNotNull(livingEntity) && isNonZero(LegendCrossbowItem.isCharged(itemStack) ? 1 : 0) && isEqual(LegendCrossbowItem.getAmmoValue(), ModItemModelProperties.intConstants[2]) && isNonZero(LegendCrossbowItem.getPotionType().equals(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[46]]) ? 1 : 0)) {
                    return 1.0f;
                } else {
                    return 0.0f;
                }
            });
            ItemModelsProperties.func_239418_a_(item, new ResourceLocation(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[21]]), (itemStack, clientWorld, livingEntity) -> {
                if (isNotNull(livingEntity) && isNonZero(LegendCrossbowItem.isCharged(itemStack) ? 1 : 0) && isEqual(LegendCrossbowItem.getAmmoValue(), ModItemModelProperties.intConstants[2]) && isNonZero(LegendCrossbowItem.getPotionType().equals(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[45]]) ? 1 : 0)) {
                    return 1.0f;
                } else {
                    return 0.0f;
                }
            });
            ItemModelsProperties.func_239418_a_(item, new ResourceLocation(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[22]]), (itemStack, clientWorld, livingEntity) -> {
                if (isNotNull(livingEntity) && isNonZero(LegendCrossbowItem.isCharged(itemStack) ? 1 : 0) && isEqual(LegendCrossbowItem.getAmmoValue(), ModItemModelProperties.intConstants[2]) && isNonZero(LegendCrossbowItem.getPotionType().equals(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[44]]) ? 1 : 0)) {
                    return 1.0f;
                } else {
                    return 0.0f;
                }
            });
            ItemModelsProperties.func_239418_a_(item, new ResourceLocation(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[23]]), (itemStack, clientWorld, livingEntity) -> {
                if (isNotNull(livingEntity) && isNonZero(LegendCrossbowItem.isCharged(itemStack) ? 1 : 0) && isEqual(LegendCrossbowItem.getAmmoValue(), ModItemModelProperties.intConstants[2]) && isNonZero(LegendCrossbowItem.getPotionType().equals(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[43]]) ? 1 : 0)) {
                    return 1.0f;
                } else {
                    return 0.0f;
                }
            });
            ItemModelsProperties.func_239418_a_(item, new ResourceLocation(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[24]]), (itemStack, clientWorld, livingEntity) -> {
                // When getPotionType() matches none of the 17 keys in slots 34 to 50, every getter
                // in slots 16 to 32 returns 0.0f even though the charged flag in slot 14 is 1.0f.
                if (isNotNull(livingEntity) && isNonZero(LegendCrossbowItem.isCharged(itemStack) ? 1 : 0) && isEqual(LegendCrossbowItem.getAmmoValue(), ModItemModelProperties.intConstants[2]) && isNonZero(LegendCrossbowItem.getPotionType().equals(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[42]]) ? 1 : 0)) {
                    return 1.0f;
                } else {
                    return 0.0f;
                }
            });
            ItemModelsProperties.func_239418_a_(item, new ResourceLocation(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[25]]), (itemStack, clientWorld, livingEntity) -> {
                if (isNotNull(livingEntity) && isNonZero(LegendCrossbowItem.isCharged(itemStack) ? 1 : 0) && isEqual(LegendCrossbowItem.getAmmoValue(), ModItemModelProperties.intConstants[2]) && isNonZero(LegendCrossbowItem.getPotionType().equals(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[41]]) ? 1 : 0)) {
                    return 1.0f;
                } else {
                    return 0.0f;
                }
            });
            ItemModelsProperties.func_239418_a_(item, new ResourceLocation(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[26]]), (itemStack, clientWorld, livingEntity) -> {
                if (isNotNull(livingEntity) && isNonZero(LegendCrossbowItem.isCharged(itemStack) ? 1 : 0) && isEqual(LegendCrossbowItem.getAmmoValue(), ModItemModelProperties.intConstants[2]) && isNonZero(LegendCrossbowItem.getPotionType().equals(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[40]]) ? 1 : 0)) {
                    return 1.0f;
                } else {
                    return 0.0f;
                }
            });
            ItemModelsProperties.func_239418_a_(item, new ResourceLocation(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[27]]), (itemStack, clientWorld, livingEntity) -> {
                if (isNotNull(livingEntity) && isNonZero(LegendCrossbowItem.isCharged(itemStack) ? 1 : 0) && isEqual(LegendCrossbowItem.getAmmoValue(), ModItemModelProperties.intConstants[2]) && isNonZero(LegendCrossbowItem.getPotionType().equals(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[39]]) ? 1 : 0)) {
                    return 1.0f;
                } else {
                    return 0.0f;
                }
            });
            ItemModelsProperties.func_239418_a_(item, new ResourceLocation(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[28]]), (itemStack, clientWorld, livingEntity) -> {
                if (isNotNull(livingEntity) && isNonZero(LegendCrossbowItem.isCharged(itemStack) ? 1 : 0) && isEqual(LegendCrossbowItem.getAmmoValue(), ModItemModelProperties.intConstants[2]) && isNonZero(LegendCrossbowItem.getPotionType().equals(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[38]]) ? 1 : 0)) {
                    return 1.0f;
                } else {
                    return 0.0f;
                }
            });
            ItemModelsProperties.func_239418_a_(item, new ResourceLocation(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[29]]), (itemStack, clientWorld, livingEntity) -> {
                if (isNotNull(livingEntity) && isNonZero(LegendCrossbowItem.isCharged(itemStack) ? 1 : 0) && isEqual(LegendCrossbowItem.getAmmoValue(), ModItemModelProperties.intConstants[2]) && isNonZero(LegendCrossbowItem.getPotionType().equals(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[37]]) ? 1 : 0)) {
                    return 1.0f;
                } else {
                    return 0.0f;
                }
            });
            ItemModelsProperties.func_239418_a_(item, new ResourceLocation(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[30]]), (itemStack, clientWorld, livingEntity) -> {
                if (isNotNull(livingEntity) && isNonZero(LegendCrossbowItem.isCharged(itemStack) ? 1 : 0) && isEqual(LegendCrossbowItem.getAmmoValue(), ModItemModelProperties.intConstants[2]) && isNonZero(LegendCrossbowItem.getPotionType().equals(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[36]]) ? 1 : 0)) {
                    return 1.0f;
                } else {
                    return 0.0f;
                }
            });
            ItemModelsProperties.func_239418_a_(item, new ResourceLocation(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[31]]), (itemStack, clientWorld, livingEntity) -> {
                if (isNotNull(livingEntity) && isNonZero(LegendCrossbowItem.isCharged(itemStack) ? 1 : 0) && isEqual(LegendCrossbowItem.getAmmoValue(), ModItemModelProperties.intConstants[2]) && isNonZero(LegendCrossbowItem.getPotionType().equals(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[35]]) ? 1 : 0)) {
                    return 1.0f;
                } else {
                    return 0.0f;
                }
            });
            ItemModelsProperties.func_239418_a_(item, new ResourceLocation(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[32]]), (itemStack, clientWorld, livingEntity) -> {
                if (isNotNull(livingEntity) && isNonZero(LegendCrossbowItem.isCharged(itemStack) ? 1 : 0) && isEqual(LegendCrossbowItem.getAmmoValue(), ModItemModelProperties.intConstants[2]) && isNonZero(LegendCrossbowItem.getPotionType().equals(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[34]]) ? 1 : 0)) {
                    return 1.0f;
                } else {
                    return 0.0f;
                }
            });
            ItemModelsProperties.func_239418_a_(item, new ResourceLocation(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[33]]), (itemStack, clientWorld, livingEntity) -> {
                // Ammo value 3 needs no potion match; any ammo value other than 1, 2 or 3 leaves
                // slots 15 to 33 all at 0.0f.
                if (isNotNull(livingEntity) && isNonZero(LegendCrossbowItem.isCharged(itemStack) ? 1 : 0) && isEqual(LegendCrossbowItem.getAmmoValue(), ModItemModelProperties.intConstants[3])) {
                    return 1.0f;
                } else {
                    return 0.0f;
                }
            });
        }
    }

    // Decodes the property names and potion type keys used above
    private static void initStringConstants() {
        // intConstants[51] gives 51 slots, indices 0 to 50; each slot is assigned exactly once
        // here and nowhere else in the class.
        stringConstants = new String[intConstants[51]];
        // Each slot uses one of three decoders: the two cipher helpers return null on any failure,
        // while decodeBase64Xor has no catch, so an exception there aborts class initialization
        // and every later use of this class fails.
        stringConstants[intConstants[0]] = decodeBase64Xor("", "");
        stringConstants[intConstants[1]] = decryptDes("", "");
        stringConstants[intConstants[2]] = decodeBase64Xor("", "");
        stringConstants[intConstants[3]] = decryptDes("", "");
        stringConstants[intConstants[4]] = decryptDes("", "");
        stringConstants[intConstants[5]] = decryptAes("", "");
        stringConstants[intConstants[6]] = decryptDes("", "");
        stringConstants[intConstants[7]] = decodeBase64Xor("", "");
        stringConstants[intConstants[8]] = decodeBase64Xor("", "");
        stringConstants[intConstants[9]] = decryptAes("", "");
        stringConstants[intConstants[10]] = decryptAes("", "");
        stringConstants[intConstants[11]] = decryptAes("", "");
        stringConstants[intConstants[12]] = decryptAes("", "");
        stringConstants[intConstants[13]] = decodeBase64Xor("", "");
        stringConstants[intConstants[14]] = decryptDes("", "");
        stringConstants[intConstants[15]] = decryptAes("", "");
        stringConstants[intConstants[16]] = decryptAes("", "");
        stringConstants[intConstants[17]] = decryptAes("", "");
        stringConstants[intConstants[18]] = decryptAes("", "");
        stringConstants[intConstants[19]] = decryptAes("", "");
        stringConstants[intConstants[20]] = decryptDes("", "");
        stringConstants[intConstants[21]] = decryptDes("", "");
        stringConstants[intConstants[22]] = decodeBase64Xor("", "");
        stringConstants[intConstants[23]] = decodeBase64Xor("", "");
        stringConstants[intConstants[24]] = decryptDes("", "");
        stringConstants[intConstants[25]] = decryptAes("", "");
        stringConstants[intConstants[26]] = decryptDes("", "");
        stringConstants[intConstants[27]] = decodeBase64Xor("", "");
        stringConstants[intConstants[28]] = decryptDes("", "");
        stringConstants[intConstants[29]] = decryptAes("", "");
        stringConstants[intConstants[30]] = decryptDes("", "");
        stringConstants[intConstants[31]] = decryptAes("", "");
        stringConstants[intConstants[32]] = decryptAes("", "");
        stringConstants[intConstants[33]] = decryptDes("", "");
        stringConstants[intConstants[34]] = decryptAes("", "");
        stringConstants[intConstants[35]] = decryptAes("", "");
        stringConstants[intConstants[36]] = decryptAes("", "");
        stringConstants[intConstants[37]] = decodeBase64Xor("", "");
        stringConstants[intConstants[38]] = decodeBase64Xor("", "");
        stringConstants[intConstants[39]] = decryptAes("", "");
        stringConstants[intConstants[40]] = decodeBase64Xor("", "");
        stringConstants[intConstants[41]] = decryptAes("", "");
        stringConstants[intConstants[42]] = decryptAes("", "");
        stringConstants[intConstants[43]] = decryptAes("", "");
        stringConstants[intConstants[44]] = decodeBase64Xor("", "");
        stringConstants[intConstants[45]] = decodeBase64Xor("", "");
        stringConstants[intConstants[46]] = decodeBase64Xor("", "");
        stringConstants[intConstants[47]] = decryptDes("", "");
        stringConstants[intConstants[48]] = decryptDes("", "");
        stringConstants[intConstants[49]] = decryptDes("", "");
        stringConstants[intConstants[50]] = decryptAes("", "");
    }

    /**
     * Decodes s from Base64 into a UTF-8 string, then XORs each char with the key s2 repeated end
     * to end; with the key "ab", decoded chars at positions 0, 1 and 2 use a, b and a.
     */
    private static String decodeBase64Xor(final String s, final String s2) {
        // Bytes that are not valid UTF-8 are replaced during this decode, so the XOR below works
        // on the decoded chars, not on the raw bytes.
        final String decode = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        // n walks the key while i walks the text; both start at intConstants[0], which is 0, and
        // rise together, so n % charArray.length cycles through the key.
        int n = intConstants[0];
        final char[] charArray2 = decode.toCharArray();
        // Empty decoded text skips the loop and returns an empty string; a key with no chars makes
        // the modulo throw ArithmeticException as soon as there is one char to decode.
        for (int length = charArray2.length, i = intConstants[0]; isLessThan(i, length); ++i) {
            sb.append((char)(charArray2[i] ^ charArray[n % charArray.length]));
            "".length();
            ++n;
        }
        return String.valueOf(sb);
    }

    /**
     * Registers one in-use flag under slot 10, using the same three tests as the bow's in-use
     * getter.
     */
    public static void makeShield(Item item) {
        ItemModelsProperties.func_239418_a_(item, new ResourceLocation(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[10]]), (itemStack, clientWorld, livingEntity) -> {
            if (isNotNull(livingEntity) && isNonZero(livingEntity.func_184587_cr() ? 1 : 0) && isSame(livingEntity.func_184607_cu(), itemStack)) {
                return 1.0f;
            } else {
                return 0.0f;
            }
        });
    }

    /**
     * Registers the two base bow getters, pull under slot 0 and in-use under slot 1; makeLegendBow
     * registers the same two getters under slots 2 and 3.
     */
    public static void makeBow(Item item) {
        ItemModelsProperties.func_239418_a_(item, new ResourceLocation(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[0]]), (itemStack, clientWorld, livingEntity) -> {
            if (isNull(livingEntity)) {
                return 0.0f;
            } else {
                // Without an entity, or when the entity's active stack is another object, the pull
                // is 0; a copy with equal contents still gives 0 because isNotSame compares
                // references.
                return (isNotSame(livingEntity.func_184607_cu(), itemStack)) ? 0.0f : ((itemStack.func_77988_m() - livingEntity.func_184605_cv()) / 20.0f);
            }
        });
        ItemModelsProperties.func_239418_a_(item, new ResourceLocation(ModItemModelProperties.stringConstants[ModItemModelProperties.intConstants[1]]), (itemStack, clientWorld, livingEntity) -> {
            // 1.0f only while the entity has func_184587_cr() true and is using this exact stack
            // object; any other case returns 0.0f.
            if (isNotNull(livingEntity) && isNonZero(livingEntity.func_184587_cr() ? 1 : 0) && isSame(livingEntity.func_184607_cu(), itemStack)) {
                return 1.0f;
            } else {
                return 0.0f;
            }
        });
    }
}
