/*
 * Stand-in for the QuickLZ codec (util.QuickLZ), which the tree lacks and no registry serves for Java. Written from
 * CompressorUtils' calls: it hands the work on to java.util.zip (Deflater/Inflater at the asked level), so what it
 * packs it unpacks again; it does not read data packed by the real QuickLZ.
 */
package com.xm.ark.support.commonsdk.aliapi.util;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public final class QuickLZ {

    public static byte[] compress(byte[] source, int level) {
        Deflater deflater = new Deflater(level);
        deflater.setInput(source);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return out.toByteArray();
    }

    public static byte[] decompress(byte[] source) {
        Inflater inflater = new Inflater();
        inflater.setInput(source);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new IllegalArgumentException("truncated data");
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IllegalArgumentException(e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }
}
