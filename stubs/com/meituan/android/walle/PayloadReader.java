// Stand-in for Walle's PayloadReader (com.meituan.android.walle, not on Maven Central): reads one value of an APK's
// signing block (the block before the zip central directory, magic "APK Sig Block 42").
package com.meituan.android.walle;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class PayloadReader {

    private static final long MAGIC_LO = 0x20676953204b5041L;
    private static final long MAGIC_HI = 0x3234206b636f6c42L;

    private PayloadReader() {
    }

    /**
     * The value stored under id in the APK signing block, as UTF-8 text; null when the file has none.
     */
    public static String getString(File apkFile, int id) {
        try (RandomAccessFile apk = new RandomAccessFile(apkFile, "r")) {
            long centralDirOffset = findCentralDirOffset(apk);
            if (centralDirOffset < 24) {
                return null;
            }
            ByteBuffer footer = read(apk, centralDirOffset - 24, 24);
            long blockSize = footer.getLong(0);
            if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI
                    || blockSize < 24 || blockSize > centralDirOffset - 8) {
                return null;
            }
            ByteBuffer pairs = read(apk, centralDirOffset - blockSize, (int) blockSize - 24);
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                int pairId = pairs.getInt();
                if (length < 4 || length - 4 > pairs.remaining()) {
                    return null;
                }
                if (pairId == id) {
                    byte[] value = new byte[(int) length - 4];
                    pairs.get(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                pairs.position(pairs.position() + (int) length - 4);
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    private static long findCentralDirOffset(RandomAccessFile apk) throws IOException {
        long length = apk.length();
        for (int comment = 0; comment <= 0xffff && length - 22 - comment >= 0; comment++) {
            long eocd = length - 22 - comment;
            ByteBuffer record = read(apk, eocd, 22);
            if (record.getInt(0) == 0x06054b50 && (record.getShort(20) & 0xffff) == comment) {
                return record.getInt(16) & 0xffffffffL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile apk, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        apk.seek(offset);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
