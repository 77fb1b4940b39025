/*
 * Draws the screen for a DiamondFurnaceContainer. On each frame it draws a textured panel plus two
 * strips whose sizes come from the container's getSmeltProgressionScaled and
 * getBurnProgressionScaled. A static block fills a 17-entry int table that holds every layout
 * number, colour and index, then builds three strings: slot 0 is the heading, and slots 1 and 2
 * form TEXTURE. The constructor fixes the panel origin and size before any drawing. All static
 * state is written once, at class load.
 */
package de.belvira.legendmod.core.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import de.belvira.legendmod.core.container.DiamondFurnaceContainer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public class DiamondFurnaceScreen extends ContainerScreen<DiamondFurnaceContainer> {
    private static String[] decodedStrings;
    private static int[] intConstants;
    private static final ResourceLocation TEXTURE;

    @Override
    public void func_230430_a_(final MatrixStack matrixStack, final int mouseX, final int mouseY, final float partialTicks) {
        // Unlike the backpack screens, the superclass render runs first with no call before it;
        // func_230459_a_ follows, so its output lands on top.
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        this.func_230459_a_(matrixStack, mouseX, mouseY);
    }

    // Decrypts Base64 input with a key derived from the digest of the key string
    private static String decryptBlowfish(final String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // intConstants[15] is 2, which is Cipher.DECRYPT_MODE, so this method depends on
            // initIntConstants having run.
            cipher.init(DiamondFurnaceScreen.intConstants[15], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any exception is printed and becomes null, which initDecodedStrings stores in slot
            // 2.
            ex.printStackTrace();
            return null;
        }
    }

    public DiamondFurnaceScreen(final DiamondFurnaceContainer diamondFurnaceContainer, final PlayerInventory playerInventory, final ITextComponent textComponent) {
        super(diamondFurnaceContainer, playerInventory, textComponent);
        // The panel corner starts at 0, 0 and the size at 176 by 166. The strips later sample from
        // u = 176 and u = 190, which lie to the right of the 176-wide panel region in the texture.
        this.field_147003_i = DiamondFurnaceScreen.intConstants[0];
        this.field_147009_r = DiamondFurnaceScreen.intConstants[0];
        this.field_146999_f = DiamondFurnaceScreen.intConstants[1];
        this.field_147000_g = DiamondFurnaceScreen.intConstants[2];
    }

    // Base64-decodes the input and XORs it with the key
    private static String xorDecode(String s, final String s2) {
        final String s3 = s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        final char[] charArray2 = s3.toCharArray();
        for (int length = charArray2.length, i = DiamondFurnaceScreen.intConstants[0]; isLessThan(i, length); ++i) {
            final char c = charArray2[i];
            // The key index wraps modulo key length: with a 5-char key, data char 7 uses key char
            // 2 (7 % 5 = 2). An empty key with non-empty data would divide by zero.
            sb.append((char)(c ^ charArray[i % charArray.length]));
            " ".length();
            if (4 < 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    protected void func_230450_a_(final MatrixStack matrixStack, final float partialTicks, final int mouseX, final int mouseY) {
        RenderSystem.color4f(1.0f, 1.0f, 1.0f, 1.0f);
        this.field_230706_i_.func_110434_K().func_110577_a(DiamondFurnaceScreen.TEXTURE);
        // Draws the whole panel from texture corner (0, 0) at field_147003_i, field_147009_r,
        // passing intConstants[3] as both texture dimensions.
        this.func_238463_a_(matrixStack, this.field_147003_i, this.field_147009_r, 0.0f, 0.0f, this.field_146999_f, this.field_147000_g, DiamondFurnaceScreen.intConstants[3], DiamondFurnaceScreen.intConstants[3]);
        // Smelt strip: placed 79 right and intConstants[5] down from the panel corner, sampled
        // from u 176, v 14, 16 high. Its width is whatever getSmeltProgressionScaled returns, so
        // the drawn width tracks that value.
        this.func_238474_b_(matrixStack, this.field_147003_i + DiamondFurnaceScreen.intConstants[4], this.field_147009_r + DiamondFurnaceScreen.intConstants[5], DiamondFurnaceScreen.intConstants[1], DiamondFurnaceScreen.intConstants[6], this.field_147002_h.getSmeltProgressionScaled(), DiamondFurnaceScreen.intConstants[7]);
        // Burn strip: placed at offset (71, 51) and sampled from u 190, v 14. The width is given
        // as -14 and the height as the negated getBurnProgressionScaled result.
        this.func_238474_b_(matrixStack, this.field_147003_i + DiamondFurnaceScreen.intConstants[8], this.field_147009_r + DiamondFurnaceScreen.intConstants[9], DiamondFurnaceScreen.intConstants[10], DiamondFurnaceScreen.intConstants[6], DiamondFurnaceScreen.intConstants[11], -this.field_147002_h.getBurnProgressionScaled());
    }

    /**
     * The array size is intConstants[16] (3). Slots 0 and 1 come from xorDecode and slot 2 from
     * decryptBlowfish.
     */
    private static void initDecodedStrings() {
        (DiamondFurnaceScreen.decodedStrings = new String[DiamondFurnaceScreen.intConstants[16]])[DiamondFurnaceScreen.intConstants[0]] = xorDecode("", "");
        DiamondFurnaceScreen.decodedStrings[DiamondFurnaceScreen.intConstants[14]] = xorDecode("", "");
        DiamondFurnaceScreen.decodedStrings[DiamondFurnaceScreen.intConstants[15]] = decryptBlowfish("", "");
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    protected void func_230451_b_(final MatrixStack matrixStack, final int mouseX, final int mouseY) {
        // The heading goes at (52, 5) with 0xFFFF from intConstants[12], while the second string
        // at (8, 72) uses 0x404040 from intConstants[13].
        this.field_230712_o_.func_238421_b_(matrixStack, DiamondFurnaceScreen.decodedStrings[DiamondFurnaceScreen.intConstants[0]], 52.0f, 5.0f, DiamondFurnaceScreen.intConstants[12]);
        this.field_230712_o_.func_238421_b_(matrixStack, this.field_213127_e.func_145748_c_().getString(), 8.0f, 72.0f, DiamondFurnaceScreen.intConstants[13]);
    }

    private static void initIntConstants() {
        // Index 0 is zero, 1 to 11 are layout numbers, 12 and 13 are the two text values, and 14
        // to 16 hold 1, 2 and 3, used for slot indices, the cipher mode and the array size.
        DiamondFurnaceScreen.intConstants = new int[17];
        DiamondFurnaceScreen.intConstants[0] = 0;
        DiamondFurnaceScreen.intConstants[1] = 176;
        DiamondFurnaceScreen.intConstants[2] = 166;
        DiamondFurnaceScreen.intConstants[3] = (-(~0 & 0x7ECF) & (~0 & 0x7FCE));
        DiamondFurnaceScreen.intConstants[4] = 79;
        DiamondFurnaceScreen.intConstants[5] = (0x77 ^ 0x54);
        DiamondFurnaceScreen.intConstants[6] = 14;
        DiamondFurnaceScreen.intConstants[7] = 16;
        DiamondFurnaceScreen.intConstants[8] = 71;
        DiamondFurnaceScreen.intConstants[9] = 51;
        DiamondFurnaceScreen.intConstants[10] = 190;
        DiamondFurnaceScreen.intConstants[11] = -14;
        DiamondFurnaceScreen.intConstants[12] = 0xFFFF;
        DiamondFurnaceScreen.intConstants[13] = 0x404040;
        DiamondFurnaceScreen.intConstants[14] = " ".length();
        DiamondFurnaceScreen.intConstants[15] = "  ".length();
        DiamondFurnaceScreen.intConstants[16] = "   ".length();
    }

    static {
        // initIntConstants must run first, because the decoders, the array size and the TEXTURE
        // slots all index intConstants; TEXTURE is built last from slots 1 and 2.
        initIntConstants();
        initDecodedStrings();
        TEXTURE = new ResourceLocation(DiamondFurnaceScreen.decodedStrings[DiamondFurnaceScreen.intConstants[14]], DiamondFurnaceScreen.decodedStrings[DiamondFurnaceScreen.intConstants[15]]);
    }
}
