/*
 * Checks that FileHelper.deleteRecursively removes a folder holding an empty subfolder and a file,
 * and reports true.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileHelperTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aFolderGoesWithAllItHolds() throws Exception {
        File dir = folder.newFolder("theme");
        new File(dir, "empty").mkdir();
        // A one-byte file, so the folder holds both a non-empty file and a nested empty directory.
        Files.write(new File(dir, "call.mp4").toPath(), new byte[]{1});

        assertTrue(FileHelper.deleteRecursively(dir.getPath()));
        // The return value alone is not trusted; the folder itself must be gone.
        assertFalse(dir.exists());
    }
}
