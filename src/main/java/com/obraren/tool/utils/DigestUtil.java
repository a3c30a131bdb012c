/*
 * Hashes a string with a MessageDigest whose algorithm name comes from StringDecoder and renders
 * the digest through bytesToHex, which emits two hexDigitStrings entries per byte. On failure
 * getDigest returns the input text rather than a hash.
 */
package com.obraren.tool.utils;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;

import java.security.MessageDigest;

public class DigestUtil {
    /**
     * Sixteen entries indexed by a nibble value 0–15.
     */
    private static final String[] hexDigitStrings = {
            StringDecoder.decode("HQ=="), StringDecoder.decode("HA=="), StringDecoder.decode("Hw=="), StringDecoder.decode("Hg=="), StringDecoder.decode("GQ=="), StringDecoder.decode("GA=="), StringDecoder.decode("Gw=="), StringDecoder.decode("Gg=="), StringDecoder.decode("FQ=="),
            StringDecoder.decode("FA=="), StringDecoder.decode("TA=="), StringDecoder.decode("Tw=="), StringDecoder.decode("Tg=="), StringDecoder.decode("SQ=="), StringDecoder.decode("SA=="), StringDecoder.decode("Sw==")
    };

    public static String bytesToHex(byte bytes[]) {
        StringBuffer retString = new StringBuffer();
        for (int i = 0, len = bytes.length; i < len; i++) {
            int byte0 = bytes[i];
            // Bytes are signed, so adding 256 maps -128..-1 to 128..255; e.g. -1 becomes 255,
            // giving d1 = 15 and d2 = 15.
            if (byte0 < 0)
                byte0 += 256;
            int d1 = byte0 / 16;
            int d2 = byte0 % 16;
            String hex = hexDigitStrings[d1] + hexDigitStrings[d2];
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            retString.append(hex);
        }
        String resString = retString.toString();
        if (Build.BRAND.equals("noah")) if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        return resString;
    }

    public static String getDigest(String plainText) {
        String resultString = null;
        try {
            // If the digest step throws, this copy of the input is what gets returned; a null
            // input throws here and null is returned. Digest input uses the default charset.
            resultString = new String(plainText);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode("YHMG"));
            resultString = bytesToHex(md.digest(resultString.getBytes()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return resultString;
    }

}
