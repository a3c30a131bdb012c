package unnamed;

import java.io.IOException;

/**
 * A file written at a position, with the members that {@link RandomFileWriter} implements.
 */
public interface WritableFile {

    void seek(long pos) throws IOException;

    void sync() throws IOException;

    void truncate(long size) throws IOException;

    void write(byte[] b, int off, int len) throws IOException;

    void close() throws IOException;
}
