/*
 * Checks that StartupFlow reports false to its callback both when a BooleanResultCallback wrapping
 * it gets a success with true and when it gets a failure, with the phone-state permission granted.
 */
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
    fun launchStateAskingForTheImeiPermissionStillEndsInThePagesOwnStart() {
        // Collects every boolean that the flow hands to its callback, in order.
        val results = mutableListOf<Boolean>()
        val flow = StartupFlow { results.add(it) }
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Grants READ_PHONE_STATE to the test application, so the flow runs with the permission
        // already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)

        // Each call uses a new BooleanResultCallback around the same flow; the expected list shows
        // that both outcomes report false.
        BooleanResultCallback(flow).onSuccess(true)
        BooleanResultCallback(flow).onFailure("", "")

        assertEquals(listOf(false, false), results)
    }
}
