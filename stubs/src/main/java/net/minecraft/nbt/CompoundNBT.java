// Stand-in for Minecraft's CompoundNBT: not the game; only what this mod calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named values: ints, strings and nested INBT values, in insertion order. Keys are taken as
 * given (null and "" are keys like any other). Equal when the contents are equal.
 */
public class CompoundNBT implements INBT {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean func_74764_b(String key) {
        return values.containsKey(key);
    }

    public INBT func_218657_a(String key, INBT value) {
        values.put(key, value);
        return value;
    }

    /** The stored INBT value, or null (also for ints and strings, which the stand-in keeps plain). */
    public INBT func_74781_a(String key) {
        Object value = values.get(key);
        return value instanceof INBT ? (INBT) value : null;
    }

    public void func_74768_a(String key, int value) {
        values.put(key, value);
    }

    public int func_74762_e(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public void func_74778_a(String key, String value) {
        values.put(key, value);
    }

    public String func_74779_i(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : "";
    }

    /** The stored compound, or a new empty one (not stored). */
    public CompoundNBT func_74775_l(String key) {
        Object value = values.get(key);
        return value instanceof CompoundNBT ? (CompoundNBT) value : new CompoundNBT();
    }

    /** The stored list, or a new empty one (not stored); the type is not checked. */
    public ListNBT func_150295_c(String key, int type) {
        Object value = values.get(key);
        return value instanceof ListNBT ? (ListNBT) value : new ListNBT();
    }

    @Override
    public CompoundNBT func_74737_b() {
        CompoundNBT copy = new CompoundNBT();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            copy.values.put(entry.getKey(), value instanceof INBT ? ((INBT) value).func_74737_b() : value);
        }
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundNBT && ((CompoundNBT) other).values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
