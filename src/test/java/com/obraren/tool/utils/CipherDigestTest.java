/*
 * Checks the hex and digest helpers and the cipher utility. HexEncoder writes two lowercase digits
 * per byte, and DigestUtil.bytesToHex maps each byte's high and low nibble to table entries. The
 * cipher calls either throw or give null under the algorithm name they use.
 */
package com.obraren.tool.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.NoSuchAlgorithmException;

@RunWith(RobolectricTestRunner.class)
public class CipherDigestTest {

    @Test
    public void hexEncoderWritesTwoLowerDigitsPerByte() {
        // Trace: (byte) 0xff is -1 as a signed byte yet must print as ff, and 0x7f prints 7f, so
        // both ends of the sign range are covered.
        assertEquals("00ff1fa07f", HexEncoder.toHexString(new byte[]{0, (byte) 0xff, 0x1f, (byte) 0xa0, 0x7f}));
    }

    @Test
    public void digestSplitsEachByteIntoItsTwoNibbles() {
        // the digit table is hidden; each nibble still picks its own entry, negative bytes included
        assertEquals("HA==Sw==" + "TA==HQ==", DigestUtil.bytesToHex(new byte[]{0x1f, (byte) 0xa0}));
    }

    @Test
    public void hiddenAlgorithmMakesEncryptFailAndDecryptAnswerNull() throws Exception {
        try {
            CipherUtil.getInstance().encrypt("13800000000", "UTF-8");
            fail("the cipher's algorithm name is hidden");
        } catch (NoSuchAlgorithmException expected) {
            // the hidden name reaches Cipher.getInstance as it is
        }
        assertNull(CipherUtil.getInstance().decrypt("AAAA", "UTF-8", "0123456789abcdef", "0123456789abcdef"));
        // getDigest is expected to hand back its input unchanged.
        assertEquals("plain", DigestUtil.getDigest("plain"));
    }
}
