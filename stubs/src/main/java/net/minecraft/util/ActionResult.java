// Stand-in for Minecraft's ActionResult: not the game; only what this mod calls.
package net.minecraft.util;

/** A result type with the object it carries (for items: the stack left in the hand). */
public class ActionResult<T> {
    private final ActionResultType type;
    private final T result;

    public ActionResult(ActionResultType type, T result) {
        this.type = type;
        this.result = result;
    }

    public T func_188398_b() {
        return result;
    }

    public static <T> ActionResult<T> func_226248_a_(T result) {
        return new ActionResult<>(ActionResultType.CONSUME, result);
    }

    public static <T> ActionResult<T> func_226251_d_(T result) {
        return new ActionResult<>(ActionResultType.FAIL, result);
    }

    /** SUCCESS on the client side, CONSUME on the server side. */
    public static <T> ActionResult<T> func_233538_a_(T result, boolean isClient) {
        return new ActionResult<>(isClient ? ActionResultType.SUCCESS : ActionResultType.CONSUME, result);
    }
}
