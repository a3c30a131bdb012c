/*
 * Robolectric test of the float-window permission activity. The companion's startActivity is
 * called on the application, and the intent it started is used to build the activity. Tapping the
 * switch hides the permission panel and shows the bottom guide, and tapping the guide finishes the
 * activity.
 */
package com.quavafen.callmodule.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionFloatDialogTest {

    @Test
    public void tappingTheSwitchShowsTheBackGuideWhichCloses() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionFloatDialog.Companion.startActivity(app);
        // Building from this intent keeps any extras and flags the companion set.
        Intent started = shadowOf(app).getNextStartedActivity();
        PermissionFloatDialog dialog = Robolectric.buildActivity(PermissionFloatDialog.class, started).setup().get();

        dialog.binding.layoutPermission.btnSwitch.performClick();
        assertEquals(View.GONE, dialog.binding.layoutPermission.layoutContent.getVisibility());
        assertEquals(View.VISIBLE, dialog.binding.layoutBottomGuide.layoutContent.getVisibility());

        dialog.binding.layoutBottomGuide.layoutContent.performClick();
        assertTrue(dialog.isFinishing());
    }
}
