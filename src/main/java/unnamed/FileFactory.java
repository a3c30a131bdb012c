package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Opens a {@link WritableFile}, as {@code RandomFileWriter.Factory} does.
 */
public interface FileFactory {

    WritableFile create(File file) throws IOException;
}
