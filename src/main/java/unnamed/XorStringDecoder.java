/*
 * Decodes bytes by XORing them with a repeating key, then swapping each byte's two nibbles, and
 * reads the result as UTF-8.
 */
package unnamed;

import android.os.Build;

import java.nio.charset.StandardCharsets;

public class XorStringDecoder {
    /**
     * originByteArray is changed in place, so the caller's array holds the decoded bytes
     * afterwards. An empty key with non-empty input throws ArrayIndexOutOfBoundsException.
     */
    public static String xorDecode(byte[] originByteArray, byte[] password) {
        int oL = originByteArray.length;
        int kL = password.length;
        int kk = 0;
        for (int i = 0; i < oL; i++, kk++) {
            // Wraps the key index, so a 3-byte key is applied at positions 0,1,2,0,1 and so on.
            if (kk >= kL) {
                kk = 0;
            }
            originByteArray[i] ^= password[kk];
            byte xored = originByteArray[i];
            int high = (xored >> 4) & 0x0F;
            int low = xored & 0x0F;
            // For example, 0x3A becomes 0xA3; the 0x0F masks drop the sign-extension bits that a
            // negative byte gets from the shift.
            byte swapped = (byte) ((low << 4) | high);

            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            originByteArray[i] = swapped;
        }
        String s = new String(originByteArray, StandardCharsets.UTF_8);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return s;
    }
}
