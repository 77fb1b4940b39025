/*
 * Draws the screen for a MediumBackpackContainer. Drawing matches the big backpack screen: a
 * texture centred in the available area, a label at (67, 5) and a second string at (8, 72). When
 * the class loads, a five-entry int table is filled first, then three strings are built: slots 0
 * and 1 through xorDecode, slot 2 through decryptBlowfish. TEXTURE is built from slots 1 and 2, so
 * every instance shares one texture and one label.
 */
package de.belvira.legendmod.core.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import de.belvira.legendmod.core.container.MediumBackpackContainer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public class MediumBackpackScreen extends ContainerScreen<MediumBackpackContainer> {
    private static String[] decodedStrings;
    /**
     * Holds 0, 0x404040, then 2, 1 and 3 taken from string lengths; index 2 also serves as the
     * halving divisor and as the cipher mode.
     */
    private static int[] intConstants;
    private static final ResourceLocation TEXTURE;

    public MediumBackpackScreen(final MediumBackpackContainer mediumBackpackContainer, final PlayerInventory playerInventory, final ITextComponent textComponent) {
        super(mediumBackpackContainer, playerInventory, textComponent);
    }

    private static void initIntConstants() {
        MediumBackpackScreen.intConstants = new int[5];
        MediumBackpackScreen.intConstants[0] = 0;
        MediumBackpackScreen.intConstants[1] = 0x404040;
        MediumBackpackScreen.intConstants[2] = "  ".length();
        MediumBackpackScreen.intConstants[3] = " ".length();
        MediumBackpackScreen.intConstants[4] = "   ".length();
    }

    // Base64-decodes the input and XORs it with the key
    private static String xorDecode(String s, final String s2) {
        // The XOR is applied to the chars of the UTF-8 text decoded from Base64, not to the Base64
        // characters or raw bytes.
        final String s3 = s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        final char[] charArray2 = s3.toCharArray();
        for (int length = charArray2.length, i = MediumBackpackScreen.intConstants[0]; isLessThan(i, length); ++i) {
            final char c = charArray2[i];
            // The key cycles by index modulo its length: a 4-char key XORs data char 9 with key
            // char 1 (9 % 4 = 1). An empty key with any data throws ArithmeticException.
            sb.append((char)(c ^ charArray[i % charArray.length]));
            " ".length();
            if (7 <= -1) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    protected void func_230451_b_(final MatrixStack matrixStack, final int mouseX, final int mouseY) {
        // The label comes from slot 0 and is drawn at (67, 5). The second string, below it at (8,
        // 72), comes from field_213127_e; both pass 0x404040.
        this.field_230712_o_.func_238421_b_(matrixStack, MediumBackpackScreen.decodedStrings[MediumBackpackScreen.intConstants[0]], 67.0f, 5.0f, MediumBackpackScreen.intConstants[1]);
        this.field_230712_o_.func_238421_b_(matrixStack, this.field_213127_e.func_145748_c_().getString(), 8.0f, 72.0f, MediumBackpackScreen.intConstants[1]);
    }

    @Override
    public void func_230430_a_(final MatrixStack matrixStack, final int mouseX, final int mouseY, final float partialTicks) {
        // func_230446_a_ runs before the superclass render and func_230459_a_ after it, so the
        // last call's output sits above everything else.
        this.func_230446_a_(matrixStack);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        this.func_230459_a_(matrixStack, mouseX, mouseY);
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    // Decrypts Base64 input with a key derived from the digest of the key string
    private static String decryptBlowfish(final String s, final String s2) {
        try {
            // The digest of the key string's UTF-8 bytes is used directly as key material, so the
            // key has exactly the digest's byte length.
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE, read from intConstants, which must be filled
            // beforehand.
            cipher.init(MediumBackpackScreen.intConstants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Failures are printed and turned into null, which the caller stores as slot 2.
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * The array length is intConstants[4] (3); slots 0 and 1 use xorDecode and slot 2 uses
     * decryptBlowfish.
     */
    private static void initDecodedStrings() {
        (MediumBackpackScreen.decodedStrings = new String[MediumBackpackScreen.intConstants[4]])[MediumBackpackScreen.intConstants[0]] = xorDecode("", "");
        MediumBackpackScreen.decodedStrings[MediumBackpackScreen.intConstants[3]] = xorDecode("", "");
        MediumBackpackScreen.decodedStrings[MediumBackpackScreen.intConstants[2]] = decryptBlowfish("", "");
    }

    protected void func_230450_a_(final MatrixStack matrixStack, final float partialTicks, final int mouseX, final int mouseY) {
        RenderSystem.color4f(1.0f, 1.0f, 1.0f, 1.0f);
        this.field_230706_i_.func_110434_K().func_110577_a(MediumBackpackScreen.TEXTURE);
        // Centring: with field_230709_l_ = 300 and field_147000_g = 166, y = (300 - 166) / 2 = 67.
        // The drawn size equals field_146999_f by field_147000_g, starting from texture corner (0,
        // 0).
        this.func_238474_b_(matrixStack, (this.field_230708_k_ - this.field_146999_f) / MediumBackpackScreen.intConstants[2], (this.field_230709_l_ - this.field_147000_g) / MediumBackpackScreen.intConstants[2], MediumBackpackScreen.intConstants[0], MediumBackpackScreen.intConstants[0], this.field_146999_f, this.field_147000_g);
    }

    static {
        // Reordering breaks class loading: the decoders and array size read intConstants, and
        // TEXTURE needs slots 1 and 2 already set.
        initIntConstants();
        initDecodedStrings();
        TEXTURE = new ResourceLocation(MediumBackpackScreen.decodedStrings[MediumBackpackScreen.intConstants[3]], MediumBackpackScreen.decodedStrings[MediumBackpackScreen.intConstants[2]]);
    }
}
