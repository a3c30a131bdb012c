package com.quavafen.callmodule.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.quavafen.callmodule.ui.activity.FixToolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PermissionStrongDialogTest {

    @Test
    public void openingTheCallShowPermissionsStartsTheFixTool() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionStrongDialog dialog = new PermissionStrongDialog(PermissionStrongDialog.Companion.getCALLSHOW(), activity);
        dialog.show(activity.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();

        dialog.binding.btnOpen.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FixToolActivity.class.getName(), started.getComponent().getClassName());
    }
}
