/*
 * Checks that the guide toast helper still shows its permission toast when its static toast was
 * never made, as long as the module has a context by the time of the call.
 */
package com.test.rommatch.util;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GuideToastHelperTest {

    @Test
    public void thePermissionToastShowsWhenTheHelperWasLoadedBeforeTheModuleHadAContext() {
        // the class loaded while the module had no context: it made no guide toast
        ReflectionHelpers.setStaticField(GuideToastHelper.class, "guideToast", null);
        // The context is given only after the toast is cleared, so the show call has to make the
        // toast from this context.
        AutoPermissionHelper.setContext(RuntimeEnvironment.getApplication());
        GuideToastHelper.showPermissionToast();
        // Idling runs any show posted to the main looper before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowToast.getLatestToast());
    }
}
