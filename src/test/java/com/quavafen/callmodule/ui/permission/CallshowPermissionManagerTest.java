/*
 * Checks that asking CallshowPermissionManager for a permission a fresh activity lacks shows
 * PermissionTipsDialog, found by its simple class name as fragment tag, and that the result
 * callback is not called while the dialog is up.
 */
package com.quavafen.callmodule.ui.permission;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class CallshowPermissionManagerTest {

    @Test
    public void aMissingPermissionBringsUpThePermissionDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicBoolean answered = new AtomicBoolean();

        // The Kotlin callback returns Unit, so the Java lambda returns null; answered becomes true
        // only if the manager reports a result at once.
        CallshowPermissionManager.INSTANCE.checkAndRequestPermission(activity, "", granted -> {
            answered.set(true);
            return null;
        });
        // Runs the posted fragment transaction that adds the dialog.
        ShadowLooper.idleMainLooper();

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(PermissionTipsDialog.class.getSimpleName()));
        assertFalse(answered.get());
    }
}
