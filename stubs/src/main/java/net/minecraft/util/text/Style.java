// Stand-in for Minecraft's Style: not the game; only what this mod calls.
package net.minecraft.util.text;

import javax.annotation.Nullable;

import net.minecraft.util.text.event.ClickEvent;

/** An unchangeable text style; only the click event is kept. */
public class Style {
    public static final Style field_240709_a_ = new Style(null);

    @Nullable
    private final ClickEvent clickEvent;

    private Style(@Nullable ClickEvent clickEvent) {
        this.clickEvent = clickEvent;
    }

    /** A copy of this style with the click event. */
    public Style func_240715_a_(@Nullable ClickEvent clickEvent) {
        return new Style(clickEvent);
    }
}
