/*
 * Checks that openPage starts the activity registered under an ARouter path and puts each given
 * pair into the intent as an extra, keeping its Int or String type.
 */
package callshow.common.function.permission.notification

import android.app.Activity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@Route(path = "/test/RoutedActivity")
class RoutedActivity : Activity()

@RunWith(RobolectricTestRunner::class)
class NotificationHelperTest {

    @Test
    fun openPageStartsTheRoutedActivityWithTheExtras() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.init(app)

        NotificationHelper.openPage("/test/RoutedActivity", "id" to 7, "name" to "daily")

        // Robolectric records activity starts instead of running them; nextStartedActivity hands
        // back the oldest start not yet read.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(RoutedActivity::class.java.name, started.component?.className)
        assertEquals(7, started.getIntExtra("id", 0))
        assertEquals("daily", started.getStringExtra("name"))
    }
}
