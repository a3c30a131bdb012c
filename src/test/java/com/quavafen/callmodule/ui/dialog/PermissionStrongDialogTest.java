package com.quavafen.callmodule.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telecom.TelecomManager;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import com.quavafen.callmodule.R;
import com.quavafen.callmodule.data.model.PermissionItemInfo;
import com.quavafen.callmodule.ui.activity.FixToolActivity;
import com.test.rommatch.activity.PermissionListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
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

        // The fix tool lists the permissions. Its source path is hidden and equals the hidden WeChat path (""), so the
        // WeChat call show's permission (item 16) is listed, as not granted: the lock-screen permission has no check.
        ActivityController<FixToolActivity> controller = Robolectric.buildActivity(FixToolActivity.class, started).create();
        FixToolActivity screen = controller.get();
        // the default-dialer row asks for the telecom service under its hidden name (""): the host answers it
        Shadow.<ShadowContextImpl>extract(screen.getBaseContext()).setSystemService("", screen.getSystemService(TelecomManager.class));
        controller.start().postCreate(null).resume().visible();
        ExpandableListView list = screen.findViewById(R.id.expand_list_view);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        int row = -1;
        for (int i = 0; i < adapter.getChildrenCount(0); i++) {
            if (((PermissionItemInfo) adapter.getChild(0, i)).getPermissionId() == 16) row = i;
        }
        PermissionItemInfo wechat = (PermissionItemInfo) adapter.getChild(0, row);
        assertFalse(wechat.isGranted());
        assertEquals(R.mipmap.ic_permission_loacksrc, wechat.getResId());

        // A tap on it asks for the lock-screen permission (type 32, under the list's hidden extra name "").
        adapter.getChildView(0, row, false, null, list).performClick();
        Intent request = shadowOf(screen).getNextStartedActivity();
        assertEquals(PermissionListActivity.class.getName(), request.getComponent().getClassName());
        assertEquals(32, request.getIntExtra("", -1));
    }
}
