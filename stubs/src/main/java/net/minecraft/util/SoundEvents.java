// Stand-in for Minecraft's SoundEvents: not the game; only what this mod calls.
package net.minecraft.util;

/** The vanilla sounds the mod plays; each is a plain marker named by its field. */
public class SoundEvents {
    public static final SoundEvent field_187631_bo = new SoundEvent(new ResourceLocation("minecraft", "field_187631_bo"));
    public static final SoundEvent field_203275_iq = new SoundEvent(new ResourceLocation("minecraft", "field_203275_iq"));
    public static final SoundEvent field_219619_am = new SoundEvent(new ResourceLocation("minecraft", "field_219619_am"));
}
