/*
 * Wraps QuickLZ to compress bytes, and to turn strings into Base64 text of their compressed bytes
 * and back. The string path encodes with a named charset, compresses, then Base64-encodes;
 * decompress runs the same steps in reverse. Both string methods return null if the charset is
 * unsupported.
 */
package com.xm.ark.support.commonsdk.aliapi.util;

import android.util.Base64;

import com.quavafen.callshow.StringDecoder;

import java.io.UnsupportedEncodingException;

/**
 * 简单的压缩解压utils
 */
public class CompressorUtils {

    /**
     * 压缩字节
     */
    public static byte[] compressor(byte[] data) {
        return QuickLZ.compress(data, 1);
    }

    /**
     * 压缩字符串
     */
    public static String compressor(String str) {
        try {
            byte[] res = compressor(str.getBytes(StringDecoder.decode("")));
            // Base64.DEFAULT breaks long output into lines. decompress decodes with the same flag,
            // so its input must come from this method.
            return Base64.encodeToString(res, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解压字节
     */
    public static byte[] decompressor(byte[] data) {
        return QuickLZ.decompress(data);
    }

    /**
     * 解压字符串
     */
    public static String decompress(String str) {
        try {
            byte[] res = decompressor(Base64.decode(str, Base64.DEFAULT));
            return new String(res, StringDecoder.decode(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decompresses a fixed encoded string and prints the result.
     */
    public static void main(String[] args) {
        String com = StringDecoder.decode("");
        System.out.println(decompress(com));
    }
}
