/*
 * Stores eight item stacks and a died-before flag in static fields with getter and setter pairs,
 * so all callers share one set of values for the whole program rather than one per object. The
 * fields are also public and can be read or written without the accessors. Nothing here fills the
 * stacks; they stay null until a setter runs.
 */
package de.belvira.legendmod.core.util;

import net.minecraft.item.ItemStack;

public class RespawnDeath {
    public static ItemStack stack1;
    public static ItemStack stack2;
    public static ItemStack stack3;
    public static ItemStack stack4;
    public static ItemStack stack5;
    public static ItemStack stack6;
    public static ItemStack stack7;
    public static ItemStack stack8;
    public static boolean diedBefore;

    static {
        // The expression is 2 & (2 ^ -1), that is 2 & ~2, which is 0, so diedBefore starts false.
        RespawnDeath.diedBefore = ("  ".length() & ("  ".length() ^ -" ".length())) != 0;
    }

    public static void setStack1(final ItemStack stack1) {
        RespawnDeath.stack1 = stack1;
    }

    public static void setStack2(final ItemStack stack2) {
        RespawnDeath.stack2 = stack2;
    }

    public static void setStack3(final ItemStack stack3) {
        RespawnDeath.stack3 = stack3;
    }

    public static void setStack4(final ItemStack stack4) {
        RespawnDeath.stack4 = stack4;
    }

    public static void setStack5(final ItemStack stack5) {
        RespawnDeath.stack5 = stack5;
    }

    public static void setStack6(final ItemStack stack6) {
        RespawnDeath.stack6 = stack6;
    }

    public static void setStack7(final ItemStack stack7) {
        RespawnDeath.stack7 = stack7;
    }

    public static void setStack8(final ItemStack stack8) {
        RespawnDeath.stack8 = stack8;
    }

    public static ItemStack getStack1() {
        return RespawnDeath.stack1;
    }

    public static ItemStack getStack2() {
        return RespawnDeath.stack2;
    }

    public static ItemStack getStack3() {
        return RespawnDeath.stack3;
    }

    public static ItemStack getStack4() {
        return RespawnDeath.stack4;
    }

    public static ItemStack getStack5() {
        return RespawnDeath.stack5;
    }

    public static ItemStack getStack6() {
        return RespawnDeath.stack6;
    }

    public static ItemStack getStack7() {
        return RespawnDeath.stack7;
    }

    public static ItemStack getStack8() {
        return RespawnDeath.stack8;
    }

    public static boolean getDiedBefore() {
        return RespawnDeath.diedBefore;
    }

    /**
     * Overwrites the one shared flag, so the new value is seen by every caller of getDiedBefore.
     */
    public static void setDiedBefore(final boolean died) {
        RespawnDeath.diedBefore = died;
    }
}
