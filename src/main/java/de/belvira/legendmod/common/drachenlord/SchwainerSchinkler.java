package de.belvira.legendmod.common.drachenlord;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.server.MinecraftServer;

public class SchwainerSchinkler {
    public static boolean aFrosch;
    private static String[] strings;
    public static ArrayList<String> elitHaiderschaft;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
        aFrosch = SchwainerSchinkler.constants[0] != 0;
        elitHaiderschaft = new ArrayList<String>();
    }

    // Posts the player's UUID to a remote endpoint and parses the reply as a boolean.
    public static boolean isDrache(final UUID uuid) {
        try {
            final URL url = new URL(strings[constants[0]]);
            final HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            connection.setRequestMethod(strings[constants[1]]);
            connection.setDoOutput(constants[1] != 0);
            final String body = String.valueOf(new StringBuilder().append(strings[constants[2]]).append(uuid.toString().replaceAll(strings[constants[3]], strings[constants[4]])).append(strings[constants[5]]));
            connection.getOutputStream().write(body.getBytes());
            final BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            final StringBuffer response = new StringBuffer();
            String line;
            while (isNotNull(line = reader.readLine())) {
                response.append(line);
                "".length();
                "".length();
                if (null != null) {
                    return ((0x1f ^ 0x3f ^ (0x38 ^ 0x4f)) & (0xc1 ^ 0xa9 ^ (0xa7 ^ 0x98) ^ -" ".length())) != 0;
                }
            }
            reader.close();
            System.out.println(String.valueOf(new StringBuilder().append(strings[constants[6]]).append(response.toString())));
            connection.disconnect();
            return Boolean.parseBoolean(response.toString());
        }
        catch (Exception e) {
            e.printStackTrace();
            return constants[0] != 0;
        }
    }

    private static void initConstants() {
        constants = new int[9];
        constants[0] = (0xfb ^ 0xc4 ^ (0x6e ^ 6)) & ("  ".length() ^ (0xc7 ^ 0x92) ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 0xb0 ^ 0xb4;
        constants[5] = 0x95 ^ 0xbd ^ (0x6c ^ 0x41);
        constants[6] = 0x7a ^ 0x7c;
        constants[7] = 6 ^ 1;
        constants[8] = 0x55 ^ 2 ^ (0xe7 ^ 0xb8);
    }

    // Base64-decodes the input and XORs it with the repeating key.
    private static String decodeXor(final String encoded, final String key) {
        final String decodedString = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] chars = key.toCharArray();
        int index = constants[0];
        final char[] charArray = decodedString.toCharArray();
        final int length = charArray.length;
        int i = constants[0];
        while (isLessThan(i, length)) {
            final char character = charArray[i];
            sb.append((char)(character ^ chars[index % chars.length]));
            "".length();
            ++index;
            ++i;
            "".length();
            if (-" ".length() > "  ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static String decryptDes(final String in, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(in.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public static boolean isSynced(final MinecraftServer server) {
        if (isGreaterThan(server.func_71275_y(), constants[4])) {
            return constants[0] != 0;
        }
        return constants[1] != 0;
    }

    private static boolean isGreaterThan(final int n, final int n2) {
        return n > n2;
    }

    private static String decryptDesBlank(final String input, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static void initStrings() {
        strings = new String[constants[7]];
        strings[constants[0]] = decodeXor("", "");
        strings[constants[1]] = decryptDesBlank("", "");
        strings[constants[2]] = decryptDes("", "");
        strings[constants[3]] = decodeXor("", "");
        strings[constants[4]] = decryptDesBlank("", "");
        strings[constants[5]] = decryptDes("", "");
        strings[constants[6]] = decryptDes("", "");
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }
}
