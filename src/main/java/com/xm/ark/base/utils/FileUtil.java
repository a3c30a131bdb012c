/*
 * Byte and file helpers: gzip decoding and encoding of byte arrays, background appends of text to
 * a file, file size lookup and deletion.
 */
package com.xm.ark.base.utils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class FileUtil {

    private FileUtil() {
    }

    /**
     * The text of a reply body, gunzipped when it is gzip data.
     */
    public static String getUnZipString(byte[] data) throws IOException {
        // GZIP_MAGIC is 0x8b1f, and the first two bytes are read little-endian. Bytes 0x1f, 0x8b
        // give 0x1f | 0x8b << 8 = 0x8b1f and are gunzipped. Data shorter than two bytes, or any
        // other header, is decoded straight as UTF-8. Null data throws.
        if (data.length < 2 || (data[0] & 0xff | (data[1] & 0xff) << 8) != GZIPInputStream.GZIP_MAGIC) {
            return new String(data, "UTF-8");
        }
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    /**
     * Null input gives null, and so does an IOException while compressing.
     */
    public static byte[] getGZIPBytes(byte[] data) {
        if (data == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The try block closes the gzip stream before toByteArray runs. Closing writes the gzip
        // trailer; reading the bytes earlier would give incomplete gzip data.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }

    public static void writeStringToSDInBackground(final String path, final String content) {
        // Runs on a background thread and appends to the file (the true argument), so this method
        // returns before the write and its result is not reported.
        ThreadUtils.runInBackground(() -> FileIOUtils.writeFileFromString(path, content, true));
    }

    public static long getFileSize(File file) {
        // A null or missing file counts as size 0.
        return file != null && file.exists() ? file.length() : 0;
    }

    public static boolean deleteFile(String path) {
        return FileUtils.delete(path);
    }
}
