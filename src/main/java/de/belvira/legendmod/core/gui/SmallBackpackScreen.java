/*
 * Draws the screen for a SmallBackpackContainer: a centred background texture, a decoded title and
 * the player inventory's name. The background position is not stored but recomputed on every frame
 * from the screen and image sizes. The static block fills intConstants first, then stringTable,
 * whose size and indices depend on it, and finally TEXTURE from two decoded entries.
 */
package de.belvira.legendmod.core.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import de.belvira.legendmod.core.container.SmallBackpackContainer;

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

public class SmallBackpackScreen extends ContainerScreen<SmallBackpackContainer> {
    private static final ResourceLocation TEXTURE;
    private static int[] intConstants;
    private static String[] stringTable;

    public SmallBackpackScreen(SmallBackpackContainer container, PlayerInventory playerInventory, ITextComponent title) {
        super(container, playerInventory, title);
    }

    protected void func_230451_b_(MatrixStack matrixStack, int mouseX, int mouseY) {
        // Both labels share colour intConstants[1], and the title is stringTable entry
        // intConstants[0] rather than the title passed in.
        this.field_230712_o_.func_238421_b_(matrixStack, stringTable[intConstants[0]], 67.0F, 5.0F, intConstants[1]);
        this.field_230712_o_.func_238421_b_(matrixStack, this.field_213127_e.func_145748_c_().getString(), 8.0F, 72.0F, intConstants[1]);
    }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        // The background fill is drawn before super so the container sits on top of it, and
        // tooltips are drawn afterwards so they sit above everything.
        this.func_230446_a_(matrixStack);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        this.func_230459_a_(matrixStack, mouseX, mouseY);
    }

    protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_230706_i_.func_110434_K().func_110577_a(TEXTURE);
        // Centres the image by splitting the spare space between screen extent and image extent by
        // intConstants[2]. Integer division drops any remainder.
        int x = (this.field_230708_k_ - this.field_146999_f) / intConstants[2];
        int y = (this.field_230709_l_ - this.field_147000_g) / intConstants[2];
        // intConstants[0] is passed for both texture coordinates, so the image is read from the
        // same offset in each direction.
        this.func_238474_b_(matrixStack, x, y, intConstants[0], intConstants[0], this.field_146999_f, this.field_147000_g);
    }

    /**
     * Follows the same steps as decryptWithKey, except that the digest is cut to intConstants[5]
     * bytes and both key and cipher are fixed to DES. It returns null on failure.
     */
    private static String decryptDes(final String encrypted, final String password) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), intConstants[5]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the full digest as the key and runs the cipher in mode intConstants[2], the same mode
     * as decryptDes. Errors are printed and turn into null.
     */
    private static String decryptWithKey(final String encrypted, final String password) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Integer constants used for layout, colours and table indices.
    private static void initIntConstants() {
        // Six slots, indices 0 to 5, which matches the highest index read in this class.
        intConstants = new int[6];
        intConstants[0] = (53 ^ 80 ^ (216 ^ 179)) & (122 ^ 47 ^ (106 ^ 49) ^ -" ".length());
        intConstants[1] = ~14905 & 4225657;
        // This value serves as the centring divisor, the cipher mode and a table index, so
        // changing it affects all three.
        intConstants[2] = "  ".length();
        intConstants[3] = " ".length();
        intConstants[4] = "   ".length();
        intConstants[5] = (121 + 87 - 201 + 142) ^ (63 + 73 - 18 + 39);
    }

    private static void initStringTable() {
        // The length intConstants[4] must exceed the three indices written: intConstants[0],
        // intConstants[3] and intConstants[2].
        stringTable = new String[intConstants[4]];
        stringTable[intConstants[0]] = decryptWithKey("", "");
        stringTable[intConstants[3]] = decryptDes("", "");
        stringTable[intConstants[2]] = decryptWithKey("", "");
    }

    static {
        initIntConstants();
        initStringTable();
        // Namespace and path come from entries intConstants[3] and intConstants[2], so this line
        // must run after initStringTable.
        TEXTURE = new ResourceLocation(stringTable[intConstants[3]], stringTable[intConstants[2]]);
    }
}
