/*
 * Draws the screen for a BigBackpackContainer. When the class loads, a static block fills an int
 * table, builds three strings through xorDecode and decryptBlowfish, and forms TEXTURE from two of
 * them. On each frame, func_230450_a_ binds TEXTURE and draws it centred, and func_230451_b_
 * writes decodedStrings[0] and a second string at fixed positions. func_230430_a_ puts the
 * superclass render between two other calls. All shared state is static and is written only during
 * class initialisation; instances only read it.
 */
package de.belvira.legendmod.core.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import de.belvira.legendmod.core.container.BigBackpackContainer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public class BigBackpackScreen extends ContainerScreen<BigBackpackContainer> {
    /**
     * Three slots, indexed through intConstants: slot 0 is the label drawn at (67, 5), and slots 1
     * and 2 are the namespace and path given to the ResourceLocation for TEXTURE.
     */
    private static String[] decodedStrings;
    private static final ResourceLocation TEXTURE;
    /**
     * Filled by initIntConstants: 0 for indices and the texture origin, 0x404040 for text, and 2,
     * 1 and 3 taken from string lengths; 2 serves both as the halving divisor and as the cipher
     * mode.
     */
    private static int[] intConstants;

    @Override
    public void func_230430_a_(final MatrixStack matrixStack, final int mouseX, final int mouseY, final float partialTicks) {
        // The order of these calls sets the layering: what func_230446_a_ draws lies beneath the
        // superclass output, and func_230459_a_ draws last, on top.
        this.func_230446_a_(matrixStack);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        this.func_230459_a_(matrixStack, mouseX, mouseY);
    }

    public BigBackpackScreen(final BigBackpackContainer bigBackpackContainer, final PlayerInventory playerInventory, final ITextComponent textComponent) {
        super(bigBackpackContainer, playerInventory, textComponent);
    }

    /**
     * The array length comes from intConstants[4] (3), so intConstants must already be filled.
     * Slot 0 comes from xorDecode and slots 1 and 2 from decryptBlowfish.
     */
    private static void initDecodedStrings() {
        (BigBackpackScreen.decodedStrings = new String[BigBackpackScreen.intConstants[4]])[BigBackpackScreen.intConstants[0]] = xorDecode("", "");
        BigBackpackScreen.decodedStrings[BigBackpackScreen.intConstants[3]] = decryptBlowfish("", "");
        BigBackpackScreen.decodedStrings[BigBackpackScreen.intConstants[2]] = decryptBlowfish("", "dsfeL");
    }

    // Decrypts Base64 input with a key derived from the digest of the key string
    private static String decryptBlowfish(final String s, final String s2) {
        try {
            // The raw digest bytes become the Blowfish key, so the key length equals the digest's
            // output length.
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            // Mode 2 is Cipher.DECRYPT_MODE. Because it is read from intConstants, this method
            // must not run before initIntConstants.
            cipher.init(BigBackpackScreen.intConstants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure, such as bad Base64, an unknown algorithm or bad padding, is printed and
            // yields null, which is then stored in the caller's slot.
            ex.printStackTrace();
            return null;
        }
    }

    protected void func_230451_b_(final MatrixStack matrixStack, final int mouseX, final int mouseY) {
        // The label is placed at x 67, y 5 and the int argument is 0x404040; the second string
        // below uses the same value at (8, 72).
        this.field_230712_o_.func_238421_b_(matrixStack, BigBackpackScreen.decodedStrings[BigBackpackScreen.intConstants[0]], 67.0f, 5.0f, BigBackpackScreen.intConstants[1]);
        this.field_230712_o_.func_238421_b_(matrixStack, this.field_213127_e.func_145748_c_().getString(), 8.0f, 72.0f, BigBackpackScreen.intConstants[1]);
    }

    // Base64-decodes the input and XORs it with the key
    private static String xorDecode(String s, final String s2) {
        // The input is Base64-decoded and read as UTF-8 text first, so the XOR works on the
        // resulting chars, not on raw bytes.
        final String s3 = s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        final char[] charArray2 = s3.toCharArray();
        for (int length = charArray2.length, i = BigBackpackScreen.intConstants[0]; isLessThan(i, length); ++i) {
            final char c = charArray2[i];
            // The key repeats by index modulo its length: with a 3-char key, char 4 is XORed with
            // key char 1 (4 % 3 = 1). A zero-length key with non-empty data would throw
            // ArithmeticException here.
            sb.append((char)(c ^ charArray[i % charArray.length]));
            " ".length();
            if (" ".length() <= 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    protected void func_230450_a_(final MatrixStack matrixStack, final float partialTicks, final int mouseX, final int mouseY) {
        RenderSystem.color4f(1.0f, 1.0f, 1.0f, 1.0f);
        this.field_230706_i_.func_110434_K().func_110577_a(BigBackpackScreen.TEXTURE);
        // Halving the leftover space centres the panel: with field_230708_k_ = 400 and
        // field_146999_f = 176, x = (400 - 176) / 2 = 112. Integer division rounds odd leftovers
        // down, so 401 also gives 112. The source corner is (0, 0).
        this.func_238474_b_(matrixStack, (this.field_230708_k_ - this.field_146999_f) / BigBackpackScreen.intConstants[2], (this.field_230709_l_ - this.field_147000_g) / BigBackpackScreen.intConstants[2], BigBackpackScreen.intConstants[0], BigBackpackScreen.intConstants[0], this.field_146999_f, this.field_147000_g);
    }

    private static void initIntConstants() {
        BigBackpackScreen.intConstants = new int[5];
        BigBackpackScreen.intConstants[0] = 0;
        BigBackpackScreen.intConstants[1] = 0x404040;
        // Lengths of blank strings give 2, 1 and 3 at indices 2, 3 and 4.
        BigBackpackScreen.intConstants[2] = "  ".length();
        BigBackpackScreen.intConstants[3] = " ".length();
        BigBackpackScreen.intConstants[4] = "   ".length();
    }

    private static boolean isLessThan(final int n, final int n2) {
        // Strict comparison, used as the loop bound in xorDecode.
        return n < n2;
    }

    static {
        // This order is required: initDecodedStrings and decryptBlowfish index intConstants, and
        // TEXTURE reads slots 1 and 2. Calling these in any other order would throw
        // NullPointerException.
        initIntConstants();
        initDecodedStrings();
        TEXTURE = new ResourceLocation(BigBackpackScreen.decodedStrings[BigBackpackScreen.intConstants[3]], BigBackpackScreen.decodedStrings[BigBackpackScreen.intConstants[2]]);
    }
}
