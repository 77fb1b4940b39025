// Stand-in for Minecraft's Property: not the game; only what this mod calls.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** A block state property: a name (kept as given, may be null) and its allowed values. Compared by identity. */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> allowedValues;

    protected Property(String name, Collection<T> allowedValues) {
        this.name = name;
        this.allowedValues = Collections.unmodifiableList(new ArrayList<>(allowedValues));
    }

    public Collection<T> func_177700_c() {
        return allowedValues;
    }

    @Override
    public String toString() {
        return "Property{" + name + "=" + allowedValues + "}";
    }
}
