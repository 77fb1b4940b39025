// Stand-in for Minecraft's StringTextComponent: not the game; only what this mod calls.
package net.minecraft.util.text;

/** A literal text. */
public class StringTextComponent implements ITextComponent {
    private final String text;

    public StringTextComponent(String text) {
        this.text = text;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public Style func_150256_b() {
        return Style.field_240709_a_;
    }
}
