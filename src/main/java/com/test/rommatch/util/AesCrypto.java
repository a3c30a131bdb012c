/*
 * Encrypts a string with a javax.crypto Cipher, using a key and IV held in static fields, and
 * returns the ciphertext as single-line Base64 text.
 */
package com.test.rommatch.util;

import android.text.TextUtils;
import android.util.Base64;

import com.quavafen.callshow.StringDecoder;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
    private static String aesKey = StringDecoder.decode("");
    private static String aesIv = StringDecoder.decode("");

    public static String encrypt(String input) throws Exception {
        // Null or empty input returns an empty string without creating a cipher.
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        String charsetName = StandardCharsets.UTF_8.name();
        String key = aesKey;
        String iv = aesIv;
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
        // The key and IV bytes use the platform default charset, while the plaintext uses UTF-8;
        // cipher.init throws if their lengths don't suit the chosen algorithm.
        byte[] keyBytes = key.getBytes();
        String algorithm = StringDecoder.decode("");
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, algorithm);
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        byte[] encrypted = cipher.doFinal(input.getBytes(charsetName));
        // NO_WRAP keeps the Base64 output on one line with no newlines.
        byte[] base64Bytes = Base64.encode(encrypted, Base64.NO_WRAP);
        return new String(base64Bytes, charsetName).trim();
    }
}
