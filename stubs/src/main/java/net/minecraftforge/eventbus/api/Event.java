// Stand-in for Forge's Event: not the game; only what this mod calls.
package net.minecraftforge.eventbus.api;

/** Base of every event: may be canceled, and may carry a result. */
public class Event {
    private boolean canceled;
    private Result result = Result.DEFAULT;

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        this.canceled = cancel;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result value) {
        this.result = value;
    }

    public enum Result {
        DENY,
        DEFAULT,
        ALLOW
    }
}
