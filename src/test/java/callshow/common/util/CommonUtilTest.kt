/*
 * Plain JUnit checks of phone-number formatting and file copying; TemporaryFolder gives each test
 * a fresh directory and deletes it afterwards.
 */
package callshow.common.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

class CommonUtilTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun mobileNumbersAreGroupedOthersKept() {
        // Eleven digits are split 3-4-4. A five-digit number and a +86 number are left ungrouped,
        // and null gives empty text.
        assertEquals("138 0013 8000", PhoneNumberFormatter.format("13800138000"))
        assertEquals("10086", PhoneNumberFormatter.format("10086"))
        assertEquals("+8613800138000", PhoneNumberFormatter.format("+8613800138000"))
        assertEquals("", PhoneNumberFormatter.format(null))
    }

    @Test
    fun copyFileWritesBothTargetsAndSkipsAnEmptySecond() {
        val source = folder.newFile("a.mp4").apply { writeText("video") }
        // Both targets sit in folders that do not exist yet, so a passing test shows that copyFile
        // creates the parent folders.
        val one = File(folder.root, "x/one.mp4")
        val two = File(folder.root, "y/two.mp4")

        assertTrue(FileCopyUtil.copyFile(source.path, one.path, two.path))
        assertEquals("video", one.readText())
        assertEquals("video", two.readText())
        assertTrue(FileCopyUtil.copyFile(source.path, File(folder.root, "z.mp4").path, ""))
        assertFalse(FileCopyUtil.copyFile(File(folder.root, "missing").path, one.path, ""))
    }
}
