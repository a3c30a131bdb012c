/*
 * Keeps two static permission lists, a common subset (selectedPermissions) and the full set
 * (allPermissions), and opens PermissionListActivity with one of them or with a request code.
 * initPermissions runs RomPermissionMatcher.loadPermissions on a background pool. Its callback,
 * onPermissionsLoaded, rebuilds both lists in one of two ways: from ID lists in the result,
 * matched against AutoPermissionHelper's permission map, or, when the result is empty, from ROM-
 * and model-based defaults. It then passes allPermissions to AutoPermissionHelper.init and sets
 * initialized. Grant checks ask PermissionListFilter for each ID's status, and only status 3
 * counts as granted.
 */
package com.test.rommatch.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionListFilter;
import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.R;
import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.entity.PermissionExtras;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.RequestResult;
import unnamed.RomPermissionMatcher;
import unnamed.ValueConsumer;

/**
 * 权限管理器
 * 管理所有权限的配置和选择状态
 */
public class AutoPermissionManager {
    /**
     * Default value of currentType, meaning no single permission is being repaired.
     */
    public static final int NONE = 0;
    private static final String EXTRA_PERMISSION_LIST = StringDecoder.decode("");
    private static final String EXTRA_PERMISSION_CODE = StringDecoder.decode("");
    private static final String TAG = AutoPermissionManager.class.getSimpleName();

    /** 常用权限 */
    private static ArrayList<AutoPermission> selectedPermissions = new ArrayList<>();
    /** 全部权限 */
    private static ArrayList<AutoPermission> allPermissions = new ArrayList<>();
    /**
     * Maps a group key to its list of entries. It is filled once in the static initializer, and
     * some entries exist only on newer API levels.
     */
    private static Map<String, List<String>> permissionGroups = new HashMap<>();
    private static ArrayList<AutoPermission> EMPTY_LIST = new ArrayList<>();
    /**
     * Set to true only at the end of onPermissionsLoaded; no shown code resets it.
     */
    private static boolean initialized = false;
    /** 当前单独修复的权限类型 */
    public static int currentType = NONE;

    static {
        List<String> firstGroup = new ArrayList<>();
        firstGroup.add(StringDecoder.decode(""));
        firstGroup.add(StringDecoder.decode(""));
        permissionGroups.put(StringDecoder.decode(""), firstGroup);

        List<String> secondGroup = new ArrayList<>();
        secondGroup.add(StringDecoder.decode(""));
        secondGroup.add(StringDecoder.decode(""));
        secondGroup.add(StringDecoder.decode(""));
        secondGroup.add(StringDecoder.decode(""));
        secondGroup.add(StringDecoder.decode(""));

        // From API 26 (O), two more entries join the second group, so it holds 5 entries below O
        // and 7 from O on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            secondGroup.add(StringDecoder.decode(""));
            secondGroup.add(StringDecoder.decode(""));
        }
        permissionGroups.put(StringDecoder.decode(""), secondGroup);

        List<String> thirdGroup = new ArrayList<>();
        thirdGroup.add(StringDecoder.decode(""));
        thirdGroup.add(StringDecoder.decode(""));
        thirdGroup.add(StringDecoder.decode(""));
        permissionGroups.put(StringDecoder.decode(""), thirdGroup);

        // 仅 Android 10 及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Below API 29 this key is never put, so looking it up returns null.
            List<String> fourthGroup = new ArrayList<>();
            fourthGroup.add(StringDecoder.decode(""));
            permissionGroups.put(StringDecoder.decode(""), fourthGroup);
        }
    }

    /**
     * 启动权限列表Activity
     */
    static void startPermissionListForResult(Activity activity, int requestCode, int requestCodeForResult) {
        // 创建Intent启动权限列表页面
        Intent intent = new Intent(activity, PermissionListActivity.class);
        // No permission list is attached here, unlike the list-based starters, and the exception
        // flag is always true.
        intent.putExtra(EXTRA_PERMISSION_CODE, requestCode);
        intent.putExtra(PermissionExtras.EXTRA_HAS_EXCEPTION, true);
        // The result returns to this activity's onActivityResult under requestCodeForResult, not
        // under requestCode.
        activity.startActivityForResult(intent, requestCodeForResult);
    }

    /**
     * 检查当前设备型号是否不在指定机型列表中
     * @return 命中指定机型时返回false
     */
    public static boolean isSpecialRom() {
        // On lock-screen-model ROMs, it returns false only when Build.MODEL equals one of the
        // listed models, and true otherwise, including for a null model. On other ROMs, it returns
        // true only for always-supported ROMs.
        if (RomCompat.isLockScreenModelRom()) {
            String deviceModel = Build.MODEL;
            if (deviceModel == null) {
                return true;
            }
            // Switching on hashCode narrows the candidates cheaply, and the equals check then
            // rules out a different string with the same hash. Such a collision breaks out of the
            // switch and ends at return true.
            switch (deviceModel.hashCode()) {
                case -1699311443:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    break;
                case -1641714572:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    break;
                case 222278200:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    break;
                case 341571998:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    break;
                case 341572122:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    break;
                case 341573920:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    break;
                case 1673585583:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    break;
                case 1673585586:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    break;
                case 1673586441:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    break;
                case 1673586497:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    break;
                case 1809209101:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    break;
                case 1835072703:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    break;
                case 1862673438:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    break;
                case 1996052733:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    break;
                case 1997994914:
                    if (deviceModel.equals(StringDecoder.decode(""))) {
                        return false;
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
        // Reached only when the ROM is not a lock-screen-model ROM.
        if (RomCompat.isAlwaysSupportedRom()) {
            return true;
        }
        return false;
    }

    /**
     * 启动权限列表Activity
     */
    static void startPermissionListWithStatus(Activity activity, boolean hasException, int requestCode) {
        // 创建Intent启动权限列表页面
        Intent intent = new Intent(activity, PermissionListActivity.class);
        // Sends the common subset. The Intent gets the same static list object that later loads
        // may clear or replace.
        intent.putParcelableArrayListExtra(EXTRA_PERMISSION_LIST, selectedPermissions);
        intent.putExtra(PermissionExtras.EXTRA_HAS_EXCEPTION, hasException);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 检查常用权限是否都已授权
     * @return 如果常用权限都已授予返回true，否则返回false
     */
    public static boolean checkAllPermissionsGranted() {
        // The context comes from the AutoPermissionHelper singleton, so that helper must already
        // hold one.
        Context context = AutoPermissionHelper.getInstance().getContext();
        // Statuses go into a map keyed by ID, so duplicate IDs collapse into one entry. An empty
        // selected list gives true.
        Map<Integer, Boolean> statusMap = new HashMap<>();

        // 检查每个已选权限的授权状态
        for (AutoPermission permission : selectedPermissions) {
            Integer permissionId = permission.getId();
            // Each status is queried with 2 as the third argument; only a result of 3 counts as
            // granted, and every other value counts as missing.
            boolean isGranted = PermissionListFilter.getPermissionStatus(context, permission.getId(), 2) == 3;
            statusMap.put(permissionId, isGranted);
        }

        for (Map.Entry<Integer, Boolean> entry : statusMap.entrySet()) {
            if (!entry.getValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取所有权限
     * @return 可用的权限列表
     */
    public static ArrayList<AutoPermission> getAllPermissions() {
        // Returns the live static list, not a copy. A load with a non-empty config clears and
        // refills this same object, while a load with an empty config swaps in a new one, leaving
        // older references stale.
        return allPermissions;
    }

    /**
     * 从Fragment启动权限列表
     */
    static void startPermissionListFromFragment(Fragment fragment, boolean hasException, int requestCode) {
        // The fragment must be attached, because the Intent is built from its activity.
        Intent intent = new Intent(fragment.getActivity(), PermissionListActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_PERMISSION_LIST, selectedPermissions);
        intent.putExtra(PermissionExtras.EXTRA_HAS_EXCEPTION, hasException);
        // Starting through the fragment delivers the result to the fragment's onActivityResult.
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 获取全部权限中尚未开启的权限
     * @return 待开启的权限列表
     */
    public static ArrayList<AutoPermission> getSupportedPermissions() {
        // Builds a new list on each call, kept in allPermissions order, holding each permission
        // whose status is not 3. It is empty when everything is granted or allPermissions is
        // empty.
        Context context = AutoPermissionHelper.getInstance().getContext();
        ArrayList<AutoPermission> pending = new ArrayList<>();
        for (AutoPermission permission : allPermissions) {
            if (PermissionListFilter.getPermissionStatus(context, permission.getId(), 2) != 3) {
                pending.add(permission);
            }
        }
        return pending;
    }

    /**
     * 获取常用权限
     * @return 常用权限列表
     */
    public static ArrayList<AutoPermission> getSelectedPermissions() {
        // Returns the live static list. The empty-config path assigns a new list, so a reference
        // taken earlier won't see that load.
        return selectedPermissions;
    }

    /**
     * 判断当前系统是否需要后台弹出界面权限
     *
     * @return 需要该权限时为true，否则为false
     */
    public static boolean isBackgroundPopupSupported() {
        // Always-supported ROMs return true first. Lock-screen-model ROMs need an API above 23
        // (M): API 23 returns false and API 24 returns true. All other ROMs return false.
        if (RomCompat.isAlwaysSupportedRom()) {
            return true;
        }
        if (RomCompat.isLockScreenModelRom()) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 获取所有权限的授权状态
     * @param context 上下文对象
     * @return 权限ID到授权状态的映射表
     */
    public static Map<Integer, Boolean> getPermissionStates(Context context) {
        // Builds a fresh map over allPermissions with the given context and the same status-3
        // rule. Duplicate IDs keep only the last status checked.
        Map<Integer, Boolean> statesMap = new HashMap<>();
        // 检查所有权限的授权状态
        for (AutoPermission permission : allPermissions) {
            Integer permissionId = permission.getId();
            boolean isGranted = PermissionListFilter.getPermissionStatus(context, permission.getId(), 2) == 3;
            statesMap.put(permissionId, isGranted);
        }
        return statesMap;
    }

    /**
     * 初始化权限列表
     */
    public static void initPermissions(Context context) {
        // onPermissionsLoaded runs on whichever thread loadPermissions calls the consumer from.
        // The static lists and the initialized flag are written with no locking.
        ValueConsumer<RequestResult> consumer = new ValueConsumer<RequestResult>() {
            @Override
            public void accept(RequestResult result) {
                onPermissionsLoaded(context, result);
            }
        };
        // Loading is queued on AsyncTask's shared thread pool, so the caller returns at once, and
        // isInitialized stays false until the callback finishes.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                RomPermissionMatcher.loadPermissions(context, consumer);
            }
        });
    }

    /**
     * 是否已完成初始化
     */
    public static boolean isInitialized() {
        // Becomes true after onPermissionsLoaded first completes; calling initPermissions again
        // does not reset it.
        return initialized;
    }

    /**
     * 从Fragment启动权限列表以请求权限
     */
    static void startPermissionListForRequest(Fragment fragment, int requestCode, int requestCodeForResult) {
        // The fragment form of startPermissionListForResult: only a request code is sent, the
        // exception flag is true, and the result goes to the fragment.
        Intent intent = new Intent(fragment.getActivity(), PermissionListActivity.class);
        intent.putExtra(EXTRA_PERMISSION_CODE, requestCode);
        intent.putExtra(PermissionExtras.EXTRA_HAS_EXCEPTION, true);
        fragment.startActivityForResult(intent, requestCodeForResult);
    }

    /**
     * 使用全部权限启动权限列表
     */
    static void startPermissionListWithSelected(Fragment fragment, int requestCode, boolean hasException) {
        Intent intent = new Intent(fragment.getActivity(), PermissionListActivity.class);
        // Unlike the starters that send the common subset, this one sends the full list.
        intent.putParcelableArrayListExtra(EXTRA_PERMISSION_LIST, allPermissions);
        intent.putExtra(PermissionExtras.EXTRA_HAS_EXCEPTION, hasException);
        // Adds one more boolean extra, set to true, which only the full-list starters send.
        intent.putExtra(StringDecoder.decode(""), true);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 检查全部权限是否都已授权
     * @return 如果全部权限都已授予返回true，否则返回false
     */
    public static boolean checkAllPermissionsGrantedCached() {
        // Queries every status afresh through getPermissionStates over allPermissions, and returns
        // true when that list is empty.
        Context context = AutoPermissionHelper.getInstance().getContext();
        Map<Integer, Boolean> statesMap = getPermissionStates(context);

        for (Map.Entry<Integer, Boolean> entry : statesMap.entrySet()) {
            if (!entry.getValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查指定权限是否已授权
     * @param permission 要检查的权限名称
     * @param context 上下文对象
     * @return 如果权限已授予返回true，否则返回false
     */
    public static boolean isPermissionGranted(String permission, Context context) {
        // Below API 23 (M) it returns true whatever the check gives. From 23 on, it needs
        // PERMISSION_GRANTED, and PermissionChecker also reports an app-op denial as not granted.
        int checkResult = PermissionChecker.checkSelfPermission(context, permission);
        // Android 6.0以下版本默认所有权限都已授予
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
               PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 启动权限列表页面
     * @param activity 从哪个Activity启动
     * @param requestCode 请求码
     * @param hasException 是否有权限异常
     */
    static void startPermissionListFromActivity(Activity activity, int requestCode, boolean hasException) {
        // 创建Intent启动权限列表页面
        Intent intent = new Intent(activity, PermissionListActivity.class);
        // The activity form of startPermissionListWithSelected: it sends the full list plus the
        // extra boolean flag.
        intent.putParcelableArrayListExtra(EXTRA_PERMISSION_LIST, allPermissions);
        intent.putExtra(PermissionExtras.EXTRA_HAS_EXCEPTION, hasException);
        intent.putExtra(StringDecoder.decode(""), true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 检查是否为特定类型的设备
     * @return 如果不是特定设备返回true，否则返回false
     */
    public static boolean isSpecialDevice() {
        // On launch-model ROMs, it returns false only when Build.MODEL is the one listed model
        // (hash 1209989496 and equal), and true otherwise, including for a null model. On other
        // ROMs, it returns true only for notification-exempt ROMs.
        if (RomCompat.isLaunchModelRom()) {
            String deviceModel = Build.MODEL;
            if (deviceModel == null) {
                return true;
            }
            // 特定设备代码检查
            boolean isSpecial = deviceModel.hashCode() == 1209989496 && deviceModel.equals(StringDecoder.decode(""));
            // Inverted, so a match with the listed model means the device is excluded.
            return !isSpecial;
        }
        if (RomCompat.isNotificationExemptRom()) {
            return true;
        }
        return false;
    }

    /**
     * 构建默认权限列表
     * @return 权限列表
     */
    public static ArrayList<AutoPermission> buildDefaultPermissions() {
        // Builds a new list on each call, in a fixed order of IDs: 1, 31, optional 32, optional
        // 100, optional 3, then 2. The empty-config path calls it twice, giving the two lists
        // separate but equal objects.
        ArrayList<AutoPermission> permissionList = new ArrayList<>();

        // 悬浮窗权限
        int permissionId = 1;
        AutoPermission floatWindow = new AutoPermission(permissionId);
        String floatWindowDesc = StringDecoder.decode("");
        floatWindow.setDescription(floatWindowDesc);
        int floatIcon = R.mipmap.ic_permission_list_float;
        floatWindow.setIcon(floatIcon);
        permissionList.add(floatWindow);

        // 音频权限
        permissionId = 31;
        AutoPermission audio = new AutoPermission(permissionId);
        String audioDesc = StringDecoder.decode("");
        audio.setDescription(audioDesc);
        int audioIcon = R.mipmap.ic_permission_list_audio;
        audio.setIcon(audioIcon);
        permissionList.add(audio);

        // 锁屏权限
        if (isSpecialRom()) {
            // The lock-screen entry is added only when isSpecialRom is true, so the listed
            // lock-screen models leave it out.
            permissionId = 32;
            AutoPermission lockScreen = new AutoPermission(permissionId);
            String lockScreenDesc = StringDecoder.decode("");
            lockScreen.setDescription(lockScreenDesc);
            int lockIcon = R.mipmap.ic_lockscreen;
            lockScreen.setIcon(lockIcon);
            permissionList.add(lockScreen);
        }

        // 后台弹出界面权限
        if (isBackgroundPopupSupported()) {
            // The background-popup entry follows isBackgroundPopupSupported; for example, a
            // lock-screen-model ROM on API 23 leaves it out.
            permissionId = 100;
            AutoPermission backgroundJump = new AutoPermission(permissionId);
            String backgroundJumpDesc = StringDecoder.decode("");
            backgroundJump.setDescription(backgroundJumpDesc);
            int backgroundJumpIcon = R.mipmap.ic_permission_list_background_jump;
            backgroundJump.setIcon(backgroundJumpIcon);
            permissionList.add(backgroundJump);
        }

        // 自启动权限
        if (RomCompat.isLaunchModelRom() && isSpecialDevice() || !RomCompat.isLaunchModelRom()) {
            permissionId = 3;
            AutoPermission permission = new AutoPermission(permissionId);
            String permissionDesc = StringDecoder.decode("");
            permission.setDescription(permissionDesc);
            int permissionIcon = R.mipmap.ic_permission_list_launch;
            permission.setIcon(permissionIcon);
            permissionList.add(permission);
        }

        // 通知权限
        permissionId = 2;
        // The notification entry is always added here, while the accessibility default path gates
        // it on API level and ROM.
        AutoPermission notification = new AutoPermission(permissionId);
        String notificationDesc = StringDecoder.decode("");
        notification.setDescription(notificationDesc);
        int notificationIcon = R.mipmap.ic_permission_list_notification;
        notification.setIcon(notificationIcon);
        permissionList.add(notification);

        return permissionList;
    }

    @SuppressWarnings("unchecked")
    static void onPermissionsLoaded(Context context, RequestResult result) {
        // 配置权限数据
        Map<String, List<Integer>> permissionData = (Map<String, List<Integer>>) result.getOrDefault(new HashMap<>());

        // Both branches end by handing allPermissions to AutoPermissionHelper.init and setting
        // initialized.
        if (!permissionData.isEmpty()) {
            // 清空现有列表
            selectedPermissions.clear();
            // Both lists are cleared in place, so callers that hold them see the refill.
            allPermissions.clear();

            StringBuilder selectedNames = new StringBuilder();
            Map<Integer, AutoPermission> permissionMap = AutoPermissionHelper.getInstance().getPermissionMap();

            // When accessibility is required, the common subset comes from its own ID list;
            // otherwise it mirrors the full list built below.
            if (AutoPermissionHelper.getInstance().isAccessibilityRequired()) {
                // A non-empty result must hold a list under this key, since the loop below
                // iterates it directly.
                List<Integer> selectedIds = permissionData.get(StringDecoder.decode(""));
                // 在selectedIds中遍历，如果符合 permissionMap 的key，则把对应的AutoPermission加入常用权限
                for (Integer permissionId : selectedIds) {
                    // 根据权限ID获取对应的权限对象
                    if (permissionMap.containsKey(permissionId)) {
                        // IDs missing from the helper's map are skipped without notice, and the
                        // subset follows the config's order.
                        AutoPermission permission = permissionMap.get(permissionId);
                        selectedNames.append(permission.getName());
                        selectedNames.append(" ");
                        // An ID repeated in the config is added twice, since nothing checks for
                        // duplicates.
                        selectedPermissions.add(permission);
                    }
                }
                String debugMsg = StringDecoder.decode("");
                selectedNames.toString();
            }

            StringBuilder allNames = new StringBuilder();
            // As with the subset key, this list must be present whenever the result is non-empty.
            List<Integer> allIds = permissionData.get(StringDecoder.decode(""));
            // 在allIds中遍历，如果符合 permissionMap 的key，则把对应的AutoPermission加入全部权限
            for (Integer permissionId : allIds) {
                // 根据权限ID获取对应的权限对象
                if (permissionMap.containsKey(permissionId)) {
                    AutoPermission permission = permissionMap.get(permissionId);
                    allPermissions.add(permission);
                    // Without the accessibility requirement, each matched permission also joins
                    // the subset, so both lists match in content and order.
                    if (!AutoPermissionHelper.getInstance().isAccessibilityRequired()) {
                        selectedPermissions.add(permission);
                    }
                    allNames.append(permission.getName());
                    allNames.append(" ");
                }
            }
            String allPermLogMsg = StringDecoder.decode("");
            allNames.toString();
        } else {
            // 没有配置时使用默认配置
            if (AutoPermissionHelper.getInstance().isAccessibilityRequired()) {
                // Entries are collected in a temporary list and then swapped in, leaving the
                // previous selected list object untouched.
                ArrayList<AutoPermission> tmpPermissions = new ArrayList<>();
                Map<Integer, AutoPermission> permissionMap = AutoPermissionHelper.getInstance().getPermissionMap();
                // Boxed Integer keys match the map's keys for both containsKey and get.
                Integer floatPermission = 1;
                if (permissionMap.containsKey(floatPermission)) {
                    tmpPermissions.add(permissionMap.get(floatPermission));
                }
                Integer audioPermission = 31;
                if (permissionMap.containsKey(audioPermission)) {
                    tmpPermissions.add(permissionMap.get(audioPermission));
                }
                Integer lockScreenPermission = 32;
                // The same ROM gates as buildDefaultPermissions, except that each entry comes from
                // the helper's map and is skipped if absent.
                if (isSpecialRom()) {
                    if (permissionMap.containsKey(lockScreenPermission)) {
                        tmpPermissions.add(permissionMap.get(lockScreenPermission));
                    }
                }
                Integer backgroundJumpPermission = 100;
                if (isBackgroundPopupSupported()) {
                    if (permissionMap.containsKey(backgroundJumpPermission)) {
                        tmpPermissions.add(permissionMap.get(backgroundJumpPermission));
                    }
                }

                Integer launchPermission = 3;
                // Only isSpecialDevice is checked here, while buildDefaultPermissions also admits
                // every non-launch ROM. On a ROM that is neither launch-model nor
                // notification-exempt, auto-start is left out of the subset but kept in the full
                // list.
                if (isSpecialDevice()) {
                    if (permissionMap.containsKey(launchPermission)) {
                        tmpPermissions.add(permissionMap.get(launchPermission));
                    }
                }

                Integer notificationPermission = 2;
                // Notification joins the subset on any ROM below API 26, and from API 26 only on
                // notification-exempt ROMs. For example, API 25 adds it anywhere, while API 29 on
                // another ROM does not.
                boolean isCompatibleDevice = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
                // Android 8.0 及以上只有特定系统加入通知权限
                if ((!isCompatibleDevice || RomCompat.isNotificationExemptRom())
                        && permissionMap.containsKey(notificationPermission)) {
                    tmpPermissions.add(permissionMap.get(notificationPermission));
                }

                // Only the subset uses the helper's map; the full list below is always rebuilt
                // from buildDefaultPermissions.
                selectedPermissions = tmpPermissions;
            } else {
                // 默认常用权限
                selectedPermissions = buildDefaultPermissions();
            }
            // 默认所有权限
            allPermissions = buildDefaultPermissions();
        }
        // 将全部权限交给AutoPermissionHelper
        AutoPermissionHelper.getInstance().init(context, allPermissions);
        // 标记初始化完成
        initialized = true;
    }
}
