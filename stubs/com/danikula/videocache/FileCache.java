/*
 * Stand-in for AndroidVideoCache's FileCache (com.danikula.videocache), which Maven Central does not serve. Written
 * from the project's calls: the bytes of one URL kept in a temporary file that becomes the cache file when complete.
 */
package com.danikula.videocache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class FileCache {
    private final File completeFile;
    private final File tempFile;

    FileCache(File completeFile, File tempFile) {
        this.completeFile = completeFile;
        this.tempFile = tempFile;
    }

    public boolean isCompleted() {
        return completeFile.exists();
    }

    /** Number of bytes of the file that are cached. */
    public long available() {
        return isCompleted() ? completeFile.length() : tempFile.length();
    }

    int read(long offset, byte[] buffer) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(isCompleted() ? completeFile : tempFile, "r")) {
            file.seek(offset);
            return file.read(buffer);
        }
    }

    OutputStream openAppend() throws IOException {
        File dir = tempFile.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("Can't create cache directory " + dir);
        }
        return new FileOutputStream(tempFile, true);
    }

    void complete() throws IOException {
        if (!isCompleted() && !tempFile.renameTo(completeFile)) {
            throw new IOException("Can't rename " + tempFile + " to " + completeFile);
        }
    }
}
