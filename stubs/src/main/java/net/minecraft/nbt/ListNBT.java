// Stand-in for Minecraft's ListNBT: not the game; only what this mod calls.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A plain list of INBT values. */
public class ListNBT extends AbstractList<INBT> implements INBT {
    private final List<INBT> values = new ArrayList<>();

    @Override
    public INBT get(int index) {
        return values.get(index);
    }

    /**
     * Set and add accept any INBT here, but Minecraft's ListNBT throws on a tag type unlike the
     * list's.
     */
    @Override
    public INBT set(int index, INBT value) {
        return values.set(index, value);
    }

    @Override
    public void add(int index, INBT value) {
        values.add(index, value);
    }

    @Override
    public INBT remove(int index) {
        return values.remove(index);
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public ListNBT func_74737_b() {
        ListNBT copy = new ListNBT();
        for (INBT value : values) {
            copy.values.add(value.func_74737_b());
        }
        return copy;
    }
}
