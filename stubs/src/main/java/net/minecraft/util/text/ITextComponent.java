// Stand-in for Minecraft's ITextComponent: not the game; only what this mod calls.
package net.minecraft.util.text;

public interface ITextComponent {
    /** The plain text (a translation key stays untranslated: the stand-in has no language files). */
    String getString();

    Style func_150256_b();
}
