/*
 * Builds a shortcut intent from a ShortcutParcel and reads its four extras back by their string
 * keys, checking each field and that the intent targets this app.
 */
package callshow.common.function.shortcut

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShortcutHelperTest {

    @Test
    fun intentCarriesTheEntryAsTheLaunchScreenReadsIt() {
        val app = RuntimeEnvironment.getApplication()
        val intent = ShortcutHelper.createIntent(app, ShortcutParcel(ShortcutType.CALL_REPORT_NEW, "report", "/app/x", "tab"))

        // read back the way LaunchActivity.onCreate reads a shortcut's extras
        val parcel = ShortcutParcel(
            ShortcutType.valueOf(intent.getStringExtra("shortcut_type")!!),
            intent.getStringExtra("shortcut_name")!!,
            intent.getStringExtra("shortcut_jump_path") ?: "",
            intent.getStringExtra("shortcut_jump_tab") ?: ""
        )
        assertEquals(ShortcutType.CALL_REPORT_NEW, parcel.type)
        assertEquals("report", parcel.name)
        assertEquals("/app/x", parcel.jumpPath)
        assertEquals("tab", parcel.jumpTab)
        // Accepts the package from either the intent itself or its component, whichever is set.
        assertEquals(app.packageName, intent.`package` ?: intent.component?.packageName)
    }
}
