/*
 * Checks CompressorUtils: bytes packed by compressor come back unchanged from decompressor, while
 * the String overload returns null.
 */
package com.xm.ark.support.commonsdk.aliapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import com.xm.ark.support.commonsdk.aliapi.util.CompressorUtils;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

public class CompressorUtilsTest {

    @Test
    public void packedBytesUnpackToTheSameAndTextNeedsItsHiddenCharset() {
        // The repeated app_id segments give the compressor repeated content to pack.
        byte[] data = "alipay_sdk=1&app_id=2&app_id=2&app_id=2".getBytes(StandardCharsets.UTF_8);
        assertArrayEquals(data, CompressorUtils.decompressor(CompressorUtils.compressor(data)));
        // the charset name is a hidden string (""): the text forms give up
        assertNull(CompressorUtils.compressor("abc"));
    }
}
