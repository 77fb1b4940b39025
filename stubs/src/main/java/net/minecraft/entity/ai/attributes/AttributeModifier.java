// Stand-in for Minecraft's AttributeModifier: not the game; only what this mod calls.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

/** An amount added to an attribute in one of three ways; it is identified by its id. */
public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID func_111167_a() {
        return id;
    }

    public double func_111164_d() {
        return amount;
    }

    public Operation func_220375_c() {
        return operation;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AttributeModifier && id.equals(((AttributeModifier) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public enum Operation {
        ADDITION,
        MULTIPLY_BASE,
        MULTIPLY_TOTAL
    }
}
