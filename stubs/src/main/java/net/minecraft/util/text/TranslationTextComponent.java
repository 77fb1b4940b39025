// Stand-in for Minecraft's TranslationTextComponent: not the game; only what this mod calls.
package net.minecraft.util.text;

/** A translation key (may be null or ""), shown as the key itself: the stand-in has no language files. */
public class TranslationTextComponent implements ITextComponent {
    private final String key;

    public TranslationTextComponent(String key) {
        this.key = key;
    }

    @Override
    public String getString() {
        return String.valueOf(key);
    }

    @Override
    public Style func_150256_b() {
        return Style.field_240709_a_;
    }
}
