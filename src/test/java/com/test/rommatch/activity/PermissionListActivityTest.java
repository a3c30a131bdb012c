/*
 * Robolectric tests of the permission list page as the auto-permission helper opens it. openListAs
 * fakes the device brand, starts the helper and waits for its selected permissions. It then has
 * the helper open the page from a plain host activity, and builds the page from the intent the
 * helper sent. The cases check the rows and a row's state after a grant, the Xiaomi repair guide,
 * the fragments after recreation, and the repair path with the accessibility service on. The
 * helper's lists and counter are static: openListAs clears the selected list, and the last case
 * restores the counter and switch it reads.
 */
package com.test.rommatch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.RomUtils;
import com.test.rommatch.R;
import com.test.rommatch.fragment.PermissionProcessFragment;
import com.test.rommatch.entity.PermissionConfig;
import com.test.rommatch.util.AutoPermissionHelper;
import com.test.rommatch.util.AutoPermissionManager;
import com.test.rommatch.util.PermissionCounter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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

    /**
     * The list is laid out at 1080x1920 so its rows exist as children. The child index matches the
     * adapter position only while the list is unscrolled.
     */
    private static String stateOfRow(RecyclerView list, int row) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(row).findViewById(R.id.item_permission_state)).getText().toString();
    }

    /** Opens the permission list page as AutoPermissionHelper opens it, on a device of the given brand. */
    private static ActivityController<PermissionListActivity> openListAs(String brand) throws InterruptedException {
        // BRAND and MANUFACTURER are both set, so checks on either field see the same device.
        ReflectionHelpers.setStaticField(Build.class, "BRAND", brand);
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", brand);
        // Clearing RomUtils' cached result makes it read the faked brand again.
        ReflectionHelpers.setStaticField(RomUtils.class, "bean", null);
        // The selected list is cleared so the wait below sees only what this start produces.
        AutoPermissionManager.getSelectedPermissions().clear();
        AutoPermissionHelper.getInstance().start(RuntimeEnvironment.getApplication(), new PermissionConfig.Builder().build());
        // This allows up to 100 rounds of 20 ms, about 2 s, for the helper's matching to post its
        // selection to the main thread.
        for (int i = 0; i < 100 && AutoPermissionManager.getSelectedPermissions().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Activity host = Robolectric.setupActivity(Activity.class);
        // The helper starts the list page for a result. The intent it used is taken from the
        // host's shadow and replayed into a real PermissionListActivity.
        AutoPermissionHelper.getInstance().requestPermissionWithFlag(host, 7, false);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        ActivityController<PermissionListActivity> controller =
                Robolectric.buildActivity(PermissionListActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void listsThePermissionsATapOpensTheSettingsPageAndGrantingUpdatesTheRow() throws InterruptedException {
        ActivityController<PermissionListActivity> controller = openListAs("vivo");
        PermissionListActivity activity = controller.get();

        RecyclerView list = activity.findViewById(R.id.permission_list_rv);
        // A vivo device gets six rows, and the first one starts in the not-granted state.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.rm_permission_open), stateOfRow(list, 0));

        // Tapping row 0 opens the system overlay settings screen, so row 0 is the draw-over-apps
        // permission.
        list.getChildAt(0).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());

        // After the overlay is granted, pausing and resuming the page makes it check again and
        // show row 0 as granted.
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.rm_permission_granted), stateOfRow(list, 0));
    }

    @Test
    public void onXiaomiTheRepairButtonOpensTheGuideWhichClosesOnATap() throws InterruptedException {
        PermissionListActivity activity = openListAs("Xiaomi").get();
        // On Xiaomi the repair button leads to the guide page within 600 ms of idling.
        activity.findViewById(R.id.fragment_permission_list_repair).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        Intent guide = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PermissionGuideActivity.class.getName(), guide.getComponent().getClassName());
        PermissionGuideActivity guideActivity = Robolectric.buildActivity(PermissionGuideActivity.class, guide).setup().get();
        // Clicking any view on the guide closes it.
        guideActivity.onClick(new View(guideActivity));
        assertTrue(guideActivity.isFinishing());
    }

    @Test
    public void afterRotationThePageHasOneSetOfFragmentsAndShowsTheProcessAlone() throws InterruptedException {
        ActivityController<PermissionListActivity> controller = openListAs("vivo");
        // recreate() rebuilds the activity as a rotation would. The restored fragments must total
        // three, not a second set added on top.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        PermissionListActivity activity = controller.get();
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());

        // Showing the process fragment must hide every other fragment.
        activity.showProcessFragment();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                shown.add(fragment);
            }
        }
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof PermissionProcessFragment);
    }

    @Test
    public void withTheAccessibilityServiceOnTheRepairTapReturnsAtOnceAndTheFixStartsAfterItsWait() throws InterruptedException {
        // This lists a service of this package as an enabled accessibility service, which sends
        // the repair tap down the service path.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, RuntimeEnvironment.getApplication().getPackageName() + "/.Fixer");
        PermissionListActivity activity = openListAs("vivo").get();
        // The counter and switch are saved so that the finally block can put them back for the
        // other cases.
        int taps = PermissionCounter.getCount();
        boolean enabled = AutoPermissionHelper.isEnabled();
        // The count is held in a one-slot array because the anonymous observer can only change it
        // that way.
        int[] refreshes = {0};
        ((RecyclerView) activity.findViewById(R.id.permission_list_rv)).getAdapter().registerAdapterDataObserver(
                new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        refreshes[0]++;
                    }
                });
        try {
            activity.findViewById(R.id.fragment_permission_list_repair).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // the page has gone on to the progress view while the fix waits
            assertFalse(activity.getSupportFragmentManager().findFragmentByTag(PermissionProcessFragment.class.getName()).isHidden());
            // Nothing has refreshed the rows yet, which shows the fix has not run during the tap.
            assertEquals(0, refreshes[0]);

            // Idling 1.6 s carries the clock past the fix's wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
            // the fix ran (with no service to work it here it ends at once) and its result refreshed the rows
            assertEquals(1, refreshes[0]);
        } finally {
            // the process's tap count and switch, which the other cases' pages read
            ReflectionHelpers.setStaticField(PermissionCounter.class, "count", taps);
            AutoPermissionHelper.setEnabled(enabled);
        }
    }
}
