package com.test.rommatch.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.RomUtils;
import com.test.rommatch.R;
import com.test.rommatch.entity.PermissionConfig;
import com.test.rommatch.util.AutoPermissionHelper;
import com.test.rommatch.util.AutoPermissionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PermissionListActivityTest {

    private static String stateOfRow(RecyclerView list, int row) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(row).findViewById(R.id.item_permission_state)).getText().toString();
    }

    @Test
    public void listsThePermissionsATapOpensTheSettingsPageAndGrantingUpdatesTheRow() throws InterruptedException {
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "vivo");
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "vivo");
        ReflectionHelpers.setStaticField(RomUtils.class, "bean", null);
        AutoPermissionManager.getSelectedPermissions().clear();
        AutoPermissionHelper.getInstance().start(RuntimeEnvironment.getApplication(), new PermissionConfig.Builder().build());
        for (int i = 0; i < 100 && AutoPermissionManager.getSelectedPermissions().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Activity host = Robolectric.setupActivity(Activity.class);
        AutoPermissionHelper.getInstance().requestPermissionWithFlag(host, 7, false);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        ActivityController<PermissionListActivity> controller =
                Robolectric.buildActivity(PermissionListActivity.class, started).setup();
        PermissionListActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.permission_list_rv);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.rm_permission_open), stateOfRow(list, 0));

        list.getChildAt(0).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());

        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.rm_permission_granted), stateOfRow(list, 0));
    }
}
