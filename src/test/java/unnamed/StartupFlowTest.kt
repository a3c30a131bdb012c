package unnamed

import android.Manifest
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartupFlowTest {

    @Test
    fun flowEndsWithTheScreensOwnStartWhetherOrNotTheImeiPermissionIsAsked() {
        val results = mutableListOf<Boolean>()
        val flow = object : StartupFlow() {
            override fun onStartupComplete(useAppStartup: Boolean) {
                results.add(useAppStartup)
            }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // the router's launch service has a hidden path, so the launch state can't be asked
        flow.start(activity)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        flow.requestImeiPermission()

        assertEquals(listOf(false, false), results)
    }
}
