package com.xm.ark.encode;

import com.obraren.tool.utils.CipherUtil;
import com.quavafen.callshow.StringDecoder;

import java.nio.charset.StandardCharsets;

/**
 * AES of single fields in the SDK's payloads. The key and iv are hidden strings.
 */
public final class AESUtils {

    private static final String KEY = StringDecoder.decode("");
    private static final String IV = StringDecoder.decode("");

    private AESUtils() {
    }

    /**
     * Encrypted text; null when it can't be encrypted.
     */
    public static String encrypt(String data) {
        try {
            return CipherUtil.getInstance().encryptBase64(data, StandardCharsets.UTF_8.name(), KEY, IV);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decrypt(String data) {
        try {
            return CipherUtil.getInstance().decrypt(data, StandardCharsets.UTF_8.name(), KEY, IV);
        } catch (Exception e) {
            return null;
        }
    }
}
