/*
 * Static helpers around the package manager and activity starts. One group reads facts about
 * installed apps (labels, icons, version data, install lists, first install time), another finds
 * the current process name, and another builds and starts intents for install, browser, camera,
 * settings and app launch. Most lookups catch exceptions and return a fallback of null, 0, "" or
 * false instead of throwing. The only state shared between calls is the cached install time.
 * Intent starts route through startActivitySafely where failure must not crash. getCurProcessName
 * falls back to the reflective lookup, and isOpenUsageState relies on queryUserState.
 */
package com.xm.ark.base.utils.device;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AppUtils {
    /**
     * 0 means not yet read. getUserInstallTime fills it after a successful lookup; a failed lookup
     * leaves 0, so the next call tries again.
     */
    private static long sInstallTime = 0;

    public static Intent createInstallIntent(Context context, File file) {
        Intent installerIntent = new Intent(StringDecoder.decode(""));
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-Activity context, as gotoInstall
        // does. The read-grant flag lets the receiving app open the content URI built below.
        installerIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Returns the bare intent with no data when there is nothing to install. file must be
        // non-null whenever context is non-null, because exists() is called on it.
        if (null == context || !file.exists() || !file.isFile()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return installerIntent;
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName()
                            + StringDecoder.decode(""),
                    file);
        } else {
            uri = Uri.fromFile(file);
        }
        installerIntent.setDataAndType(uri, StringDecoder.decode(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return installerIntent;
    }
    public static List<String> getAllInstallPackage(Context context) {
        // Returns null, not an empty list, for a null context, so callers must check for null.
        if (context == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        List<PackageInfo> allPackages =
                context.getPackageManager().getInstalledPackages(0);
        List<String> userApps = new ArrayList<>();
        for (int i = 0; i < allPackages.size(); i++) {
            PackageInfo pInfo = allPackages.get(i);
            // Keeps only packages without FLAG_SYSTEM, so preinstalled apps, including updated
            // ones that keep the flag, are left out. Flags 0 asks for basic info only, which is
            // all this needs.
            if ((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                userApps.add(pInfo.packageName);
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return userApps;
    }
    public static long getAppFirstLaunchTime(Context context) {
        // 保存的app首次启动时间的sp
        SharePrefenceUtils sp = new SharePrefenceUtils(context, StringDecoder.decode(""));
        // 这里把app首次调用时的时间当作首次启动的时间
        long actActiveTime = sp.getLong(StringDecoder.decode(""));
        // A stored 0 means no time was saved yet, so the first call saves the current time T and
        // every later call returns that same T.
        if (actActiveTime == 0) {
            actActiveTime = System.currentTimeMillis();
            sp.putLong(StringDecoder.decode(""), actActiveTime);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return actActiveTime;
    }

    public static Drawable getAppIcon(Context context, String pkgName) {
        Drawable drawable = null;
        // Returns null for missing arguments, for a package that isn't installed and for an
        // OutOfMemoryError while loading the drawable, so a large icon cannot crash the caller.
        if (context == null || pkgName == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return drawable;
        }
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(pkgName, 0);
            drawable = applicationInfo.loadIcon(pm);
        } catch (Exception e) {
            e.printStackTrace();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        } catch (OutOfMemoryError err) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return drawable;
    }

    public static int getAppIconRes(Context context, String pkgName) {
        int ret = 0;
        if (context == null || pkgName == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return ret;
        }
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(pkgName, 0);
            // This is a resource id inside the other package, so it must be resolved against that
            // package's resources. 0 means no icon set or a failed lookup.
            ret = applicationInfo.icon;
        } catch (Exception e) {
            e.printStackTrace();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0;
        } catch (OutOfMemoryError err) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return ret;
    }

    public static String getAppName(Context context, String pkgName) {
        String ret = "";
        try {
            // A null context also lands in the catch, because the call is inside the try, so any
            // failure gives "".
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(pkgName, 0);
            ret = pm.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return ret;
    }
    public static int getAppVersionCode(Context context, String packageName) {

        int versionCode = 0;
        try {
            // Reads the int versionCode field; 0 means a failed lookup, including a null context.
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return versionCode;
    }

    public static String getAppVersionName(Context context, String packageName) {
        String version = "";
        try {
            // Gives "" on failure, but returns null when the package declares no versionName.
            version = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return version;
    }

    public static Drawable getComponentIcon(Context context, ComponentName componentName) {
        if (context == null || componentName == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        Drawable ret = null;
        try {
            // An exception or an OutOfMemoryError leaves ret null, and null is returned.
            ret = context.getPackageManager().getActivityIcon(componentName);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError err) {

        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ret;
    }
    public static String getCurProcessName(Context context) {

        // Tries three sources in order: the platform call on P and later, then a file read, then
        // the running-process list. It returns the first non-empty answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (!TextUtils.isEmpty(name)) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return name;
            }
        }

        try {
            // The file path is built from decoded pieces around this process's pid. If readLine
            // returns null, trim throws, the catch logs it, and control moves on to the process
            // list.
            BufferedReader br = new BufferedReader(new FileReader(new File(StringDecoder.decode("") + android.os.Process.myPid() + StringDecoder.decode(""))));
            String line = br.readLine().trim();
            br.close();
            if (!TextUtils.isEmpty(line)) {
                for (int i = 0; i < 10; i++) {}
                return line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null; in that case the reflective lookup is the last
        // resort.
        if (processes == null) {
            String name = getCurrentProcessNameByActivityThread();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return name;
        }
        // Matches on pid. If no entry matches, the method returns null.
        for (ActivityManager.RunningAppProcessInfo proc : processes) {
            if (proc.pid == pid) {
                String ret = proc.processName;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return ret;
            }
        }
        for (int i = 0; i < 10; i++) {}
        return null;
    }

    public static String getCurrentProcessNameByActivityThread() {
        String processName = null;
        Method declaredMethod = null;
        try {
            // Loads a decoded class name with initialize=false through the Application class
            // loader and finds a no-argument method by decoded name. invoke(null) means that
            // method must be static.
            declaredMethod = Class.forName(StringDecoder.decode(""), false,
                    Application.class.getClassLoader())
                    .getDeclaredMethod(StringDecoder.decode(""));
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            // Any non-String result, or any Throwable along the way, leaves processName null.
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable e) {
            // ignore
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return processName;
    }

    public static Intent getIntentForPkgname(String pkgName, Context context) {
        if (pkgName == null || context == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        // Null when the package has no launcher entry or isn't installed.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return intent;

    }

    public static String getSdcardDir() {
        // Compares the storage state with a decoded constant, ignoring case. The root path is
        // returned only on a match; otherwise null.
        boolean sdCardExist = Environment.getExternalStorageState().equalsIgnoreCase(
                StringDecoder.decode(""));
        if (sdCardExist) {
            String dir = Environment.getExternalStorageDirectory().toString();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return dir;
        }

        for (int i = 0; i < 10; i++) {}
        return null;
    }

    public static long getUserInstallTime(Context context) {
        // Serves the cached value once set, so the package manager is asked at most once per
        // process after a success.
        if (sInstallTime != 0) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return sInstallTime;
        }
        PackageManager pm = context.getPackageManager();
        try {
            // Reads firstInstallTime for this app's own package, so the value is fixed for the
            // app's current install.
            PackageInfo packInfo = pm.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = packInfo.firstInstallTime;
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            sInstallTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return sInstallTime;
    }

    public static void gotoAccessibilitySettings(Context context) {
        Intent intent = new Intent(StringDecoder.decode(""));
        // NEW_TASK is needed because context may be an application context. Start failures are
        // swallowed by startActivitySafely.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public static boolean gotoBrowser(Context context, String url) {
        if (url == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }
        Uri uri = Uri.parse(url);
        boolean res = false;
        // Returns true only when startActivity returns without throwing. A null context throws
        // inside the try and gives false.
        if (uri != null) {
            Intent intent = new Intent(StringDecoder.decode(""), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                res = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return res;
    }


    public static void gotoCamera(Context context) {
        // The permission name, the action and the requested permission all come from
        // StringDecoder.
        boolean permission = ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED;
        if (permission) {
            Intent cameraIntent = new Intent(StringDecoder.decode(""));
            cameraIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This start isn't wrapped, so a missing handler throws to the caller.
            context.startActivity(cameraIntent);
        } else {
            // Only an Activity can request permissions. Its answer arrives in that Activity's
            // onRequestPermissionsResult with request code 1001. Other contexts get no request and
            // no camera.
            if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{StringDecoder.decode("")}, 1001);
            }
        }
        for (int i = 0; i < 10; i++) {}
    }

    public static boolean gotoInstall(Context context, File file) {
        Intent intent = createInstallIntent(context, file);
        // Starting from the application context works because createInstallIntent already sets
        // NEW_TASK. context must be non-null here, since getApplicationContext is called on it.
        boolean result = startActivitySafely(context.getApplicationContext(), intent);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    public static void gotoPhoneCall(Context context) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Not wrapped, so an intent with no matching activity throws to the caller.
        context.startActivity(intent);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void gotoUsageSetting(Context context) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Same pattern as gotoAccessibilitySettings: new-task flag, errors swallowed, no result
        // returned.
        startActivitySafely(context, intent);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    public static boolean isActivity(Context context, ComponentName componentName) {
        if (context == null || componentName == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            // An explicit intent that names just the component resolves only if that exact
            // activity exists, so a non-empty query means the component is an installed activity.
            Intent intent = new Intent();
            intent.setComponent(componentName);
            List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
            if (infos != null && !infos.isEmpty()) {
                for (int i = 0; i < 10; i++) {}
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    public static boolean isAppInstall(Context context, String packageName) {
        if (context == null || packageName == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }

        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws when the package is missing; the empty catch leaves
            // packageInfo null, so the answer is false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {

        }

        boolean ret = (packageInfo != null);
        for (int i = 0; i < 10; i++) {}
        return ret;

    }


    /**
     * 是否安装了支付宝
     *
     * @return true 安装   false 未安装
     */
    public static boolean isInstallAlipay(Context context) {
        // Builds an intent from a decoded action and URI and asks whether any installed activity
        // can handle it; that is the whole test, with no package name check.
        Uri uri = Uri.parse(StringDecoder.decode(""));
        Intent intent = new Intent(StringDecoder.decode(""), uri);
        boolean isExist = intent.resolveActivity(context.getPackageManager()) != null;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return isExist;
    }

    @TargetApi(21)
    private static boolean isOpenUsageState(Context context) {
        // Looks back one calendar year from now; Calendar.add handles leap years. A non-empty
        // yearly stats list is taken as usage data being available, and a null or empty list gives
        // false.
        boolean openState = false;
        // 查询最近一年的使用统计
        Calendar calendar = Calendar.getInstance();
        long endTime = calendar.getTimeInMillis();
        calendar.add(Calendar.YEAR, -1);
        long startTime = calendar.getTimeInMillis();
        List<UsageStats> list = queryUserState(context, UsageStatsManager.INTERVAL_YEARLY, startTime, endTime);
        if (list != null) {
            openState = list.size() > 0;
        }
        for (int i = 0; i < 10; i++) {}
        return openState;
    }

    public static boolean launchApp(Context context, String packageName) {
        Intent intent;
        boolean ret = false;
        try {
            // A missing launch intent or a failed start lands in the catch and gives false.
            intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            ret = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < 10; i++) {}
        return ret;
    }

    @TargetApi(21)
    public static List<UsageStats> queryUserState(Context context, int stateType, long startTime, long endTime) {
        List<UsageStats> stats = null;
        // The service name is decoded. Any failure, including a missing service, returns null
        // rather than an empty list.
        try {
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(StringDecoder.decode(""));
            stats = usageStatsManager.queryUsageStats(stateType, startTime, endTime);
        } catch (Exception e) {
        }

        for (int i = 0; i < 10; i++) {}
        return stats;
    }


    public static boolean startActivityForResultSafely(Activity activity,
                                                       Intent intent,
                                                       int requestCode) {
        try {
            // true only means the start did not throw. The result comes back later to the
            // activity's onActivityResult with requestCode.
            activity.startActivityForResult(intent, requestCode);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            // true means the system accepted the intent without throwing, not that the user
            // finished anything.
            context.startActivity(intent);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    public static String getAppName(Context context, ApplicationInfo applicationInfo) {
        if (context == null || applicationInfo == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return "";
        }
        PackageManager pm = context.getPackageManager();
        // A null label gives "" rather than a null name.
        CharSequence label = applicationInfo.loadLabel(pm);

        String appName = "";
        if (label != null) {
            appName = label.toString();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }


        return appName;
    }

    public static Drawable getAppIcon(Context context, ApplicationInfo applicationInfo) {
        if (context == null || applicationInfo == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }
        PackageManager pm = context.getPackageManager();
        // Unlike the package-name overload, nothing is caught here, so errors and OutOfMemoryError
        // from loadIcon reach the caller.
        Drawable icon = applicationInfo.loadIcon(pm);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return icon;
    }

}
