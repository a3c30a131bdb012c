package com.quavafen.callshow;

/**
 * Entry point of the app's hidden strings. The strings stay hidden: each call hands back its argument
 * unchanged and decodes nothing.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String s) {
        return s;
    }

    public static String decrypt(String s) {
        return s;
    }

    public static String getString(String s) {
        return s;
    }
}
