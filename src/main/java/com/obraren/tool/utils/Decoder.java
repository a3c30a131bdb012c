package com.obraren.tool.utils;

import android.util.Base64;

/**
 * Decoders for the text forms that the tool kit writes.
 */
public class Decoder {

    /**
     * Turns the Base64 text that {@link CipherUtil#encrypt} produces back into bytes.
     */
    public static class TextDecoder {
        public byte[] decode(String text) {
            return Base64.decode(text, Base64.NO_WRAP);
        }
    }
}
