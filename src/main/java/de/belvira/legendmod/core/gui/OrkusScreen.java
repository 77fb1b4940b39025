/*
 * Draws the screen for an OrkusContainer: a background texture, a title, the player inventory's
 * name, and two bars whose extents come from the container's ritual-progress and XP values on
 * every frame. All layout numbers, colours and table indices come from the shared intConstants
 * array. The title text and the texture's namespace and path come from stringTable. The static
 * block must fill intConstants first, then stringTable, whose size and indices read intConstants,
 * and only then TEXTURE, so every instance and every render sees finished tables.
 */
package de.belvira.legendmod.core.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import de.belvira.legendmod.core.container.OrkusContainer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public class OrkusScreen extends ContainerScreen<OrkusContainer> {

    /**
     * Bound before each background draw. Its namespace and path are stringTable entries
     * intConstants[10] and intConstants[14], so it can only be built after both tables exist,
     * which is why it is assigned last in the static block.
     */
    private static final ResourceLocation TEXTURE;
    /**
     * Shared by all instances and by the decoding helpers. Entry 0 serves as the screen origin, as
     * a table index and as the XOR starting offset, so changing it moves all three.
     */
    private static int[] intConstants;
    private static String[] stringTable;

    public OrkusScreen(final OrkusContainer screenContainer,
            final PlayerInventory inv, final ITextComponent titleIn) {
        super(screenContainer, inv, titleIn);
        // Both origin fields get the same value here, and the background and both bars add their
        // offsets to these fields.
        this.field_147003_i = intConstants[0];
        this.field_147009_r = intConstants[0];
        this.field_146999_f = intConstants[1];
        this.field_147000_g = intConstants[2];
    }

    @Override
    public void func_230430_a_(final MatrixStack matrixStack, final int mouseX,
            final int mouseY, final float partialTicks) {
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        // Called after super so hover tooltips paint over the slots and labels.
        this.func_230459_a_(matrixStack, mouseX, mouseY);
    }

    @Override
    protected void func_230451_b_(final MatrixStack matrixStack,
            final int mouseX,
            final int mouseY) {
        // The title comes from the decoded table rather than the titleIn passed to the
        // constructor, and is drawn in colour intConstants[12]. The inventory's display name goes
        // below it at a fixed offset in colour intConstants[13].
        this.field_230712_o_.func_238421_b_(matrixStack, stringTable[intConstants[0]],
                60.0f, 5.0f,
                intConstants[12]);
        this.field_230712_o_.func_238421_b_(matrixStack,
                this.field_213127_e.func_145748_c_().getString(), 8.0f, 72.0f,
                intConstants[13]);
    }

    @Override
    protected void func_230450_a_(final MatrixStack matrixStack,
            final float partialTicks,
            final int mouseX, final int mouseY) {
        // Resets the tint to opaque white so an earlier draw's colour does not tint the texture.
        RenderSystem.color4f(1.0f, 1.0f, 1.0f, 1.0f);
        this.field_230706_i_.func_110434_K().func_110577_a(TEXTURE);
        // The texture size is given as intConstants[3] in both directions, so the sheet is treated
        // as square.
        this.func_238463_a_(matrixStack, this.field_147003_i, this.field_147009_r, 0.0f, 0.0f,
                this.field_146999_f, this.field_147000_g,
                intConstants[3], intConstants[3]);
        // Ritual progress bar
        this.func_238474_b_(matrixStack, this.field_147003_i + intConstants[4],
                this.field_147009_r + intConstants[5], intConstants[1],
                intConstants[6],
                this.field_147002_h.getRitualProgressionScaled(), intConstants[7]);
        // Experience bar
        this.func_238474_b_(matrixStack, this.field_147003_i + intConstants[8],
                this.field_147009_r + intConstants[9], intConstants[1],
                intConstants[10], this.field_147002_h.getXpScaled(), intConstants[11]);
    }

    /**
     * Hashes the key's UTF-8 bytes and keeps the first intConstants[16] bytes of the digest as a
     * DES key. It then Base64-decodes the input and runs the cipher in mode intConstants[14]. A
     * failure in algorithm lookup, key, padding or decoding is printed and yields null instead of
     * propagating.
     */
    private static String decryptDes(final String obfuscated, final String key) {
        try {
            final SecretKeySpec desKey = new SecretKeySpec(Arrays.copyOf(
                    MessageDigest.getInstance("")
                            .digest(key.getBytes(StandardCharsets.UTF_8)),
                    intConstants[16]),
                    "DES");
            final Cipher cipher =
                    Cipher.getInstance("DES");
            cipher.init(intConstants[14], desKey);
            final byte[] bytes =
                    Base64.getDecoder().decode(obfuscated.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the text and XORs each character with the repeating key.
    private static String xorDecode(final String text, final String key) {
        final byte[] raw = Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8));
        // The XOR runs on the UTF-16 chars of the decoded text, not on the raw bytes, so the
        // result can hold characters outside the byte range.
        String decoded = new String(raw, StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIdx = intConstants[0];
        for (final char c : decoded.toCharArray()) {
            // The index wraps by modulo, so a key shorter than the text repeats. With a three-char
            // key, positions idx, idx+3 and idx+6 reuse the same key char.
            sb.append((char) (c ^ keyChars[keyIdx++ % keyChars.length]));
        }
        return String.valueOf(sb);
    }

    private static boolean isLessThan(final int a, final int b) {
        return a < b;
    }

    // Integer constants used for layout, colours and table indices.
    private static void initIntConstants() {
        // Seventeen slots, indices 0 to 16, and every read in the class stays in that range. Each
        // entry is built from literal arithmetic, so the values are fixed once the class loads.
        OrkusScreen.intConstants = new int[17];
        OrkusScreen.intConstants[0] =
                (198 ^ 153) & ~(121 ^ 38);
        OrkusScreen.intConstants[1] =
                (119 ^ 104) + (65 ^ 88) - -(144 ^ 175) + (49 ^ 8);
        OrkusScreen.intConstants[2] =
                (40 ^ 0) + (76 ^ 17) - (50 + 20 - 69 + 130)
                        + (58 + 32 - 16 + 90);
        OrkusScreen.intConstants[3] = ~3674 & 3930;
        OrkusScreen.intConstants[4] =
                87 ^ 46 ^ (119 ^ 65);
        OrkusScreen.intConstants[5] =
                (74 + 41 - 82 + 131) ^ (115 + 134 - 143 + 29);
        OrkusScreen.intConstants[6] =
                (3 ^ 116) ^ (207 ^ 182);
        OrkusScreen.intConstants[7] =
                189 ^ 173;
        OrkusScreen.intConstants[8] =
                (62 ^ 76) ^ (82 ^ 53);
        OrkusScreen.intConstants[9] =
                118 ^ 78;
        OrkusScreen.intConstants[10] =
                " ".length();
        OrkusScreen.intConstants[11] =
                156 ^ 184 ^ (134 ^ 164);
        OrkusScreen.intConstants[12] =
                ~15666 & 6307122;
        OrkusScreen.intConstants[13] =
                ~11181 & 4221933;
        // This entry is both the cipher mode in decryptDes and a stringTable index, so changing it
        // affects both.
        OrkusScreen.intConstants[14] =
                "  ".length();
        OrkusScreen.intConstants[15] =
                "   ".length();
        OrkusScreen.intConstants[16] =
                (45 ^ 58) ^ (161 ^ 190);
    }

    private static void initStringTable() {
        // Only three entries are written, at intConstants[0], intConstants[10] and
        // intConstants[14], so the length intConstants[15] must exceed all three or the stores
        // throw.
        OrkusScreen.stringTable = new String[intConstants[15]];
        OrkusScreen.stringTable[intConstants[0]] =
                xorDecode("", "");
        OrkusScreen.stringTable[intConstants[10]] =
                xorDecode("", "");
        OrkusScreen.stringTable[intConstants[14]] =
                decryptDes("", "");
    }

    static {
        // The order matters, because the string table reads its size and indices from intConstants
        // and TEXTURE reads two string entries.
        initIntConstants();
        initStringTable();
        TEXTURE = new ResourceLocation(
                OrkusScreen.stringTable[OrkusScreen.intConstants[10]],
                OrkusScreen.stringTable[OrkusScreen.intConstants[14]]);
    }
}
