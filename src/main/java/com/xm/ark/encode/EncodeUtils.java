package com.xm.ark.encode;

import android.util.Base64;

import com.obraren.tool.utils.CipherUtil;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.device.Md5Utils;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Signing and encryption of the SDK's requests. The keys and algorithm names are hidden strings.
 */
public final class EncodeUtils {

    private static final String SIGN_KEY = StringDecoder.decode("");
    private static final String RELEASE_SIGN_KEY = StringDecoder.decode("");
    private static final String AES_KEY = StringDecoder.decode("");
    private static final String AES_IV = StringDecoder.decode("");
    private static final String PUBLIC_KEY = StringDecoder.decode("");
    private static final String RSA_ALGORITHM = StringDecoder.decode("");
    private static final String RSA_TRANSFORMATION = StringDecoder.decode("");

    private EncodeUtils() {
    }

    /**
     * The signature of a request header: digest of the header and the signing key.
     */
    public static String sign(JSONObject phead) {
        return Md5Utils.MD5Encode(phead.toString() + SIGN_KEY);
    }

    public static String releaseSign(JSONObject phead) {
        return Md5Utils.MD5Encode(phead.toString() + RELEASE_SIGN_KEY);
    }

    /**
     * Encrypts a request body; null when it can't be encrypted.
     */
    public static String encode(String data) {
        try {
            return CipherUtil.getInstance().encryptBase64(data, StandardCharsets.UTF_8.name(), AES_KEY, AES_IV);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Decrypts a reply body; null when it can't be decrypted.
     */
    public static String decode(String data) {
        try {
            return CipherUtil.getInstance().decrypt(data, StandardCharsets.UTF_8.name(), AES_KEY, AES_IV);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Decrypts data encrypted with the server's private key; null when it can't be decrypted.
     */
    public static String decryptByPublic(String data) {
        try {
            PublicKey key = KeyFactory.getInstance(RSA_ALGORITHM)
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
