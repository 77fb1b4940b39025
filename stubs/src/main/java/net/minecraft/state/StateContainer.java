// Stand-in for Minecraft's StateContainer: not the game; only what this mod calls.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;

/**
 * The properties of one block and its states. There is one BlockState per combination of values,
 * made when first asked for, so equal states are the same object.
 */
public class StateContainer<O, S> {
    private final O owner;
    private final List<Property<?>> properties;
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();

    private StateContainer(O owner, List<Property<?>> properties) {
        this.owner = owner;
        this.properties = Collections.unmodifiableList(new ArrayList<>(properties));
    }

    /** The state with each property at its first allowed value. */
    @SuppressWarnings("unchecked")
    public S func_177621_b() {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> property : properties) {
            values.put(property, property.func_177700_c().iterator().next());
        }
        return (S) stateWith(values);
    }

    /** The state holding exactly these values (one per property of this container). */
    public BlockState stateWith(Map<Property<?>, Comparable<?>> values) {
        return states.computeIfAbsent(new LinkedHashMap<>(values), key -> new BlockState((Block) owner, key, this));
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> func_206894_a(Property<?>... added) {
            Collections.addAll(properties, added);
            return this;
        }

        public StateContainer<O, S> build() {
            return new StateContainer<>(owner, properties);
        }
    }
}
