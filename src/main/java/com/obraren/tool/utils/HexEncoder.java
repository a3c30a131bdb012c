/*
 * Converts byte arrays to hexadecimal text, two characters per byte, high nibble first;
 * toHexString uses the lowercase digit table.
 */
package com.obraren.tool.utils;

import android.os.Build;

public class HexEncoder {
    private static final char[] LOWER_HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static final char[] UPPER_HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private static String encodeHex(byte[] data,char[] toHexDigits) {
        int l = data.length;
        // Output is twice the input length, so an empty array yields an empty string.
        char[] out = new char[l << 1];
        int i = 0;

        for(int j = 0; i < l; ++i) {
            // Masking with 240 and 15 works on the int-widened value, so negative bytes index
            // correctly; 0xAB (-85) gives 'a' then 'b'.
            out[j++] = toHexDigits[(data[i] & 240) >>> 4];
            out[j++] = toHexDigits[data[i] & 15];
        }

        return new String(out);
    }

    public static String toHexString(byte[] array) {
        String result = encodeHex(array, LOWER_HEX_DIGITS);
        if (Build.BRAND.equals("noah")) if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        if (Build.BRAND.equals("noah")) if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        return result;
    }

}
