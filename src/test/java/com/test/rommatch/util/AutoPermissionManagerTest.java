/*
 * Tests of how the permission module builds its lists. startOn fakes the device maker, clears the
 * full list and starts the helper, then polls until the matcher's answer fills the list. The cases
 * compare the permission types each maker gets, and check that matched ids are filtered against
 * the ones the app offers.
 */
package com.test.rommatch.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Build;
import android.os.Looper;

import com.blankj.utilcode.util.RomUtils;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.entity.PermissionConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.RequestResult;

@RunWith(RobolectricTestRunner.class)
public class AutoPermissionManagerTest {

    /**
     * Permissions are reduced to their type ids, so the lists compare by content and order.
     */
    private static List<Integer> types(List<AutoPermission> permissions) {
        List<Integer> types = new ArrayList<>();
        for (AutoPermission permission : permissions) {
            types.add(permission.getType());
        }
        return types;
    }

    /** Starts the module as the app does and waits for the matcher's answer on the main thread. */
    private static List<Integer> startOn(String maker) throws InterruptedException {
        ReflectionHelpers.setStaticField(Build.class, "BRAND", maker);
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", maker);
        // Clearing RomUtils' cached result makes it read the maker just set.
        ReflectionHelpers.setStaticField(RomUtils.class, "bean", null);
        // The full list is cleared so the poll below waits for this start's answer and not an
        // earlier one.
        AutoPermissionManager.getAllPermissions().clear();
        Application app = RuntimeEnvironment.getApplication();
        AutoPermissionHelper.getInstance().start(app, new PermissionConfig.Builder().setSourceType(9).build());
        // This polls up to 100 times at 20 ms, about 2 s. If nothing arrives, the empty list is
        // returned and the assertion fails.
        for (int i = 0; i < 100 && AutoPermissionManager.getAllPermissions().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return types(AutoPermissionManager.getAllPermissions());
    }

    @Test
    public void eachMakerGetsItsOwnPermissionList() throws InterruptedException {
        // the permission table's asset name is hidden (""): no table is found and each maker gets its built-in list
        assertEquals(Arrays.asList(1, 31, 32, 100, 3, 2), startOn("Xiaomi"));
        // HUAWEI and Google get the same four types; Xiaomi's list has 32 and 100 on top of them.
        assertEquals(Arrays.asList(1, 31, 3, 2), startOn("HUAWEI"));
        assertEquals(Arrays.asList(1, 31, 3, 2), startOn("Google"));
    }

    @Test
    public void matchedIdsKeepOnlyThePermissionsTheAppOffers() {
        Map<Integer, AutoPermission> offered = new HashMap<>();
        // The app offers only types 1 and 31.
        offered.put(1, new AutoPermission(1));
        offered.put(31, new AutoPermission(31));
        AutoPermissionHelper.getInstance().start(RuntimeEnvironment.getApplication(),
                new PermissionConfig.Builder().setPermissions(offered).build());
        Map<String, List<Integer>> matched = new HashMap<>();
        // The matcher answers 31, 100 and 1. Since 100 is not offered it is dropped, and the rest
        // keep the matcher's order.
        matched.put("", Arrays.asList(31, 100, 1));

        AutoPermissionManager.onPermissionsLoaded(RuntimeEnvironment.getApplication(), RequestResult.of(matched));

        // The filtered result 31, 1 must land in all three lists: the manager's full and selected
        // lists and the helper's list.
        assertEquals(Arrays.asList(31, 1), types(AutoPermissionManager.getAllPermissions()));
        assertEquals(Arrays.asList(31, 1), types(AutoPermissionManager.getSelectedPermissions()));
        assertEquals(Arrays.asList(31, 1), types(AutoPermissionHelper.permissionList));
    }
}
