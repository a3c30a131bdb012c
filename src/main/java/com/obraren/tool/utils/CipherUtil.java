/*
 * Encrypts strings with a javax.crypto Cipher built from a key and IV passed in by the caller, and
 * returns the ciphertext as Base64 or lowercase hex; decrypt reverses the Base64-style path and
 * turns any failure into null. Instances come from a lazily created shared object, and no method
 * keeps state between calls, so they can be called in any order.
 */
package com.obraren.tool.utils;

import android.util.Base64;

import com.quavafen.callshow.StringDecoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtil {
    /**
     * The shared instance, created by the first getInstance call.
     */
    private static CipherUtil instance;
    private CipherUtil() {
    }

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static CipherUtil getInstance(){
        if (instance == null){
            instance = new CipherUtil();
        }

        return instance;
    }

    /**
     * 加密，结果为 Base64 字符串
     * @param data 明文
     * @param c 编码集
     * @param key 密钥
     * @param iv 向量
     */
    public String encryptBase64(final String data, String c, String key, String iv) throws Exception {
        // The transformation and key algorithm names come from StringDecoder. Key and IV bytes use
        // the platform default charset, while the plaintext uses charset c, so their byte lengths
        // must suit the cipher or init throws.
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(""));
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
        byte[] encrypted = cipher.doFinal(data.getBytes(c));
        // NO_WRAP keeps the Base64 output on one line; the bytes are read back as a String in
        // charset c and trimmed.
        return new String(Base64.encode(encrypted, Base64.NO_WRAP), c).trim();
    }

    /**
     * 使用默认密钥和向量加密
     * @param data 明文
     * @param c 编码集
     */
    public String encrypt(final String data, String c) throws Exception {
        // Delegates to encryptBase64 with a key and IV taken from StringDecoder, so the result
        // matches that call with those values.
        return encryptBase64(data, c, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * 加密，结果为十六进制字符串
     * @param data 明文
     * @param c 编码集
     * @param key 密钥
     * @param iv 向量
     */
    public String encryptHex(final String data, String c, String key, String iv) throws Exception {
        // Same setup as encryptBase64; only the output differs, two lowercase hex digits per byte,
        // e.g. bytes {0x0A, 0xFF} give "0aff".
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(""));
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
        byte[] encrypted = cipher.doFinal(data.getBytes(c));
        return HexEncoder.toHexString(encrypted);
    }

    /**
     * 解密，失败时返回 null
     * @param data 参数对象
     * @param c 编码集
     * @param key 密钥
     * @param iv 向量
     */
    public String decrypt(final String data, String c, String key, String iv) throws Exception {
        // Unlike the encrypt methods, key bytes here use a charset from StringDecoder; the IV
        // still uses the default charset, and the input text is turned into bytes by
        // Decoder.TextDecoder before doFinal.
        String originalString = null;
        try {
            byte[] keyBytes = key.getBytes(StringDecoder.decode(""));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, StringDecoder.decode(""));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);
            byte[] resultbyte = cipher.doFinal(new Decoder.TextDecoder().decode(data));
            originalString = new String(resultbyte, c);
        } catch (Exception e) {
            return null;
        }
        return originalString;
    }

}
