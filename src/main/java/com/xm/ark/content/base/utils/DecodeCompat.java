package com.xm.ark.content.base.utils;

import android.util.Base64;

import com.xm.ark.content.base.ContentLog;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Decoding of the server's content data.
 */
public final class DecodeCompat {

    private DecodeCompat() {
    }

    /**
     * Decrypts Base64 RSA data with a Base64 X.509 public key. Data that this key does not decrypt is handed back as
     * it came.
     */
    public static String rsa(String data, String publicKey) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            ContentLog.developE(e);
            return data;
        }
    }
}
