/*
 * Drives a permission list from a host fragment. requestPermission opens one item's settings page
 * with a guide over it, and requestNext opens the first item not in state 1. refreshStates
 * re-reads each item's real status, rewrites its state, redraws the adapter and reports changes.
 * The items' states are shared with the list.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionListFilter;
import com.test.rommatch.activity.PermissionGuideActivity;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.util.AutoPermissionHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 权限列表的操作：打开某项权限的系统设置页、逐项修复、刷新各项的开启状态
 */
public class PermissionOperatingUtil {

    /** Records the user's answer whether the permission {@code id} is granted (state 1 granted, 3 not, as the list marks them). */
    public static void markPermission(int id, boolean granted) {
        AutoPermission permission = AutoPermissionHelper.permissionMap.get(id);
        if (permission != null) {
            permission.setState(granted ? 1 : 3);
        }
    }
    private final RecyclerView.Adapter<?> adapter;
    private final Fragment host;
    private final Runnable onAllGranted;
    /**
     * Last state written per permission type, kept across refreshes so a later refresh can tell
     * which items changed.
     */
    private final Map<Integer, Integer> lastStates = new HashMap<>();

    public PermissionOperatingUtil(RecyclerView.Adapter<?> adapter, Fragment host, Runnable onAllGranted) {
        this.adapter = adapter;
        this.host = host;
        this.onAllGranted = onAllGranted;
    }

    /** 打开该权限的设置页，并在其上显示引导 */
    public void requestPermission(AutoPermission permission) {
        Context context = host.getContext();
        // A fragment with no context opens nothing and shows no guide.
        if (context == null) {
            return;
        }
        Intent intent = settingsIntent(context, permission.getType());
        try {
            host.startActivity(intent);
        } catch (Exception e) {
            host.startActivity(appDetailsIntent(context));
        }
        // The guide starts after either page, keyed by the same permission type.
        PermissionGuideActivity.startGuide(permission.getType(), context);
    }

    /** 打开下一项未开启的权限；都已开启时通知页面并返回 false */
    public boolean requestNext(List<AutoPermission> permissions) {
        // Iterates in list order, so only the first item whose state is not 1 is opened and the
        // rest wait for a later call.
        for (AutoPermission permission : permissions) {
            if (permission.getState() != 1) {
                requestPermission(permission);
                return true;
            }
        }
        if (onAllGranted != null) {
            onAllGranted.run();
        }
        return false;
    }

    public int countPending(List<AutoPermission> permissions) {
        int count = 0;
        for (AutoPermission permission : permissions) {
            // Any state other than 1 counts as pending, not only 3.
            if (permission.getState() != 1) {
                count++;
            }
        }
        return count;
    }

    /** 重新检查各项状态并刷新列表；有项目变化时回调 onChanged */
    public void refreshStates(List<AutoPermission> permissions, Runnable onChanged) {
        boolean changed = false;
        for (AutoPermission permission : permissions) {
            // A status of 3 from PermissionListFilter maps to state 1, and any other status maps
            // to 3, so status 2 becomes 3.
            int state = PermissionListFilter.getPermissionStatus(host.getContext(), permission.getType(), 1) == 3 ? 1 : 3;
            permission.setState(state);
            Integer last = lastStates.put(permission.getType(), state);
            // On a type's first refresh put returns null, so nothing counts as changed; the
            // Integer is unboxed against the int, so values are compared, not references.
            changed |= last != null && last != state;
        }
        // The adapter is redrawn on every refresh, whether or not anything changed.
        adapter.notifyDataSetChanged();
        if (changed && onChanged != null) {
            onChanged.run();
        }
    }

    static Intent settingsIntent(Context context, int type) {
        Uri packageUri = Uri.parse("package:" + context.getPackageName());
        // Types 1, 2 and 31 map to fixed system pages, and any other type uses the helper's page
        // for it, or the app details page when the helper returns null.
        switch (type) {
            case 1:
                return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri);
            case 2:
                return new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            case 31:
                return new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, packageUri);
            default:
                Intent pageIntent = AutoPermissionHelper.getInstance().findIntentByType(type);
                return pageIntent != null ? pageIntent : appDetailsIntent(context);
        }
    }

    private static Intent appDetailsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
    }
}
