/*
 * Checks that the launch view model's storage step reports permission as granted when both storage
 * permissions are already held.
 */
package com.quavafen.callshow.module.launch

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
class LaunchViewModelTest {

    @Test
    fun storageStepEndsTheLaunchPermissionsWhenGranted() {
        val app = RuntimeEnvironment.getApplication()
        // Both permissions are granted beforehand, so the step has nothing to ask and can answer
        // at once.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The model is built directly on the application instead of through a ViewModelProvider.
        val model = LaunchViewModel(app)

        // the channel id that goes straight to the storage step is hidden, so it is ""
        LaunchViewModel.requestPermissions(model, activity, 0, "")

        // The value is read without idling any looper, so the step must set it during the call.
        assertEquals(true, model.permissionGranted.value)
    }
}
