// Stand-in for Minecraft's IItemTier: not the game; only what this mod calls.
package net.minecraft.item;

/** A tool material: what a TieredItem takes from it. */
public interface IItemTier {
    /** Durability of tools of this tier. */
    int func_200926_a();

    /** Attack damage bonus of tools of this tier. */
    float func_200929_c();
}
