// Stand-in for Minecraft's ITag: not the game; only what this mod calls.
package net.minecraft.tags;

/** A set of elements (items, blocks ...). */
public interface ITag<T> {
    boolean func_230235_a_(T element);

    /** A tag with a name. */
    interface INamedTag<T> extends ITag<T> {
    }
}
