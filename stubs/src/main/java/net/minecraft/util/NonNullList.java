// Stand-in for Minecraft's NonNullList: not the game; only what this mod calls.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/** A list that refuses null elements; clear() refills it with its default element when it has one. */
public class NonNullList<E> extends java.util.AbstractList<E> {
    private final List<E> values;
    private final E defaultElement;

    protected NonNullList(List<E> values, E defaultElement) {
        this.values = values;
        this.defaultElement = defaultElement;
    }

    /** A growable empty list. */
    public static <E> NonNullList<E> func_191196_a() {
        return new NonNullList<>(new ArrayList<>(), null);
    }

    /** A fixed-size list of size copies of fill. */
    public static <E> NonNullList<E> func_191197_a(int size, E fill) {
        Objects.requireNonNull(fill);
        Object[] array = new Object[size];
        Arrays.fill(array, fill);
        @SuppressWarnings("unchecked")
        List<E> values = (List<E>) Arrays.asList(array);
        return new NonNullList<>(values, fill);
    }

    /** A fixed-size list of the given elements. */
    @SafeVarargs
    public static <E> NonNullList<E> func_193580_a(E defaultElement, E... elements) {
        return new NonNullList<>(Arrays.asList(elements), defaultElement);
    }

    @Override
    public E get(int index) {
        return values.get(index);
    }

    @Override
    public E set(int index, E element) {
        return values.set(index, Objects.requireNonNull(element));
    }

    @Override
    public void add(int index, E element) {
        values.add(index, Objects.requireNonNull(element));
    }

    @Override
    public E remove(int index) {
        return values.remove(index);
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public void clear() {
        if (defaultElement == null) {
            super.clear();
        } else {
            for (int i = 0; i < size(); i++) {
                set(i, defaultElement);
            }
        }
    }
}
