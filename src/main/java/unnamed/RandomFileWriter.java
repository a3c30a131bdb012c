/*
 * Implements WritableFile on a RandomAccessFile opened read-write, with writes passing through a
 * BufferedOutputStream on the same file descriptor, so both share one file position. Buffered
 * bytes have to reach the descriptor before the position moves or the file is synced, which is why
 * seek and sync flush first. Factory creates one writer per File.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 基于RandomAccessFile的可写文件
 */
public class RandomFileWriter implements WritableFile {
    private final RandomAccessFile file;
    private final FileDescriptor fileDescriptor;

    private final BufferedOutputStream output;

    RandomFileWriter(File file) throws IOException {
        // 以读写模式打开文件
        this.file = new RandomAccessFile(file, "rw");
        this.fileDescriptor = this.file.getFD();

        // The stream writes at the descriptor's current offset, which is the same offset
        // RandomAccessFile.seek moves.
        this.output = new BufferedOutputStream(new FileOutputStream(this.file.getFD()));

    }

    /**
     * seek到指定位置
     */
    @Override
    public void seek(long pos) throws IOException {
        // Flushing first puts pending bytes at the old position; without it they would be written
        // at the new one.
        output.flush();
        file.seek(pos);
    }

    /**
     * 先flush缓冲区，再同步到存储设备
     */
    @Override
    public void sync() throws IOException {
        output.flush();
        fileDescriptor.sync();
    }

    /**
     * 设置文件长度
     */
    @Override
    public void truncate(long size) throws IOException {
        // Buffered bytes are not flushed first; they reach the file only at the next flush, seek,
        // sync or close.
        file.setLength(size);
    }

    /**
     * 将数据写入输出流
     */
    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        output.write(b, off, len);
    }

    @Override
    public void close() throws IOException {
        // Closing the stream first writes out whatever is still buffered, and only then is the
        // RandomAccessFile closed.
        output.close();
        file.close();
    }

    public static class Factory implements FileFactory {
        @Override
        public WritableFile create(File file) throws IOException {
            return new RandomFileWriter(file);
        }
    }
}
