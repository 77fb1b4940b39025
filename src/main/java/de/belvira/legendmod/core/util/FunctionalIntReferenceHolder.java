/*
 * Adapts an IntReferenceHolder so that reads and writes of its value go through the supplied
 * functions instead of a stored int, letting the value live wherever the getter and setter point.
 */
package de.belvira.legendmod.core.util;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.util.IntReferenceHolder;

// Holds one int with a given getter and setter function
public class FunctionalIntReferenceHolder extends IntReferenceHolder {
    private final IntSupplier getter;
    private final IntConsumer setter;

    public FunctionalIntReferenceHolder(IntSupplier getter, IntConsumer setter) {
        this.getter = getter;
        this.setter = setter;
    }

    @Override
    public int func_221495_b() {
        return getter.getAsInt();
    }

    @Override
    public void func_221494_a(int value) {
        setter.accept(value);
    }
}
