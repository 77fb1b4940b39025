// Stand-in for Minecraft's ClickEvent: not the game; only what this mod calls.
package net.minecraft.util.text.event;

/** What clicking a text does, with its value (e.g. the URL). */
public class ClickEvent {
    private final ClickEvent.Action action;
    private final String value;

    public ClickEvent(ClickEvent.Action action, String value) {
        this.action = action;
        this.value = value;
    }

    public enum Action {
        OPEN_URL
    }
}
