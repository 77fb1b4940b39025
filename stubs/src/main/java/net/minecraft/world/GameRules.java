// Stand-in for Minecraft's GameRules: not the game; only what this mod calls.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

/** The rules of one server's worlds; each rule starts at its default when first asked for. */
public class GameRules {
    /** Natural regeneration: players heal when well fed (default on). */
    public static final RuleKey<BooleanValue> field_223606_i = new RuleKey<>(() -> new BooleanValue(true));

    private final Map<RuleKey<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T func_223585_a(RuleKey<T> key) {
        return (T) values.computeIfAbsent(key, k -> k.factory.get());
    }

    /** The shortcut for a boolean rule's value. */
    public boolean func_223586_b(RuleKey<BooleanValue> key) {
        return func_223585_a(key).func_223572_a();
    }

    public static final class RuleKey<T> {
        private final Supplier<T> factory;

        RuleKey(Supplier<T> factory) {
            this.factory = factory;
        }
    }

    public static class BooleanValue {
        private boolean value;

        BooleanValue(boolean value) {
            this.value = value;
        }

        public boolean func_223572_a() {
            return value;
        }

        public void func_223570_a(boolean value, MinecraftServer server) {
            this.value = value;
        }
    }
}
