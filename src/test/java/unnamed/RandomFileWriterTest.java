/*
 * Checks that a file written through RandomFileWriter keeps bytes written before a seek in place
 * and places the later bytes at the seek position.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class RandomFileWriterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void bytesWrittenBeforeASeekStayWhereTheyWereWritten() throws Exception {
        File file = folder.newFile();
        WritableFile out = new RandomFileWriter.Factory().create(file);
        out.write("abc".getBytes(StandardCharsets.US_ASCII), 0, 3);
        // Seeks two bytes past the current end, which is 3 after writing "abc", so positions 3 and
        // 4 are never written.
        out.seek(5);
        out.write("xyz".getBytes(StandardCharsets.US_ASCII), 0, 3);
        out.close();

        // The file is 8 bytes: "abc" at 0 to 2, the unwritten gap at 3 and 4 read as zero bytes,
        // and "xyz" at 5 to 7.
        assertEquals("abc\0\0xyz", new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII));
    }
}
