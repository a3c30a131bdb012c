/*
 * Collects static Android helpers for status bar styling, guarded activity launches, the package's
 * first matching activity, process name lookup, hiding the first app task from recents, reflective
 * string and dimension lookups, generic type argument resolution, app labels and network type
 * names. Most methods stand alone. The process name path tries Application.getProcessName() on P
 * and above, otherwise a file read and then a reflective call. extractSegmentBeforeParenthesis
 * gets both of its inputs through callStaticStringOrDefault. getGenericInterfaceClass checks its
 * Dimension list before passing the chosen interface to the recursive resolveRawClass. The only
 * shared state is the cached pixel size.
 */
package com.obraren.tool.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.quavafen.callshow.StringDecoder;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class AppUtils2 {
    /**
     * 反射读取的尺寸像素值缓存，避免重复反射
     */
    private static int cachedDimensionSize;

    /**
     * 设置状态栏样式
     */
    public static void setStatusBarStyle(Activity activity, boolean isLight) {
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // Clearing the translucent flag here and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                // below are both needed for setStatusBarColor to take effect; with the translucent
                // flag left on, the system draws its own scrim instead.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                // isLight true leaves out SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, so status bar icons
                // stay light. The else branch adds that flag and gets dark icons.
                if (isLight) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                    // ROM 类型为 5 时还需额外设置深色状态栏文字
                    if (DeviceInfoHelper.getRomType() == 5) {
                        StatusBarFontHelper.setDarkFont(activity, true);
                    }
                }

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Combined with SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, the transparent color lets
                // content draw under the status bar, so the activity's layout must leave room for
                // it itself.
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 安全地启动Activity
     * @return true启动成功，false启动失败
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        // Any exception from startActivity is turned into false. This covers no matching activity,
        // a missing permission, a null context, or a non-activity context started without
        // FLAG_ACTIVITY_NEW_TASK where the platform rejects that.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return true;
    }

    /**
     * Looks up this app's own package info, then queries activities in that package for an intent
     * built from a decoded action and category. Returns the class name of the first match, or null
     * when the package lookup fails or nothing matches.
     */
    public static String getFirstActivityName(Context context) {
        PackageInfo info = null;
        try {
            // A NameNotFoundException leaves info null, and the check below then returns null.
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return null;
        }
        Intent intent = new Intent(StringDecoder.decode(""), null);
        intent.addCategory(StringDecoder.decode(""));
        intent.setPackage(info.packageName);
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);
        // Only the first entry is used, in whatever order the package manager returns them. An
        // empty list yields null.
        ResolveInfo resolveInfo = activities.isEmpty() ? null : activities.iterator().next();
        if (resolveInfo != null) {
            ActivityInfo info1 = resolveInfo.activityInfo;
            String packageName = info1.packageName;
            String name = info1.name;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return name;
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return null;
    }

    /**
     * Android P以上：通过Application.getProcessName()获取进程名称
     * Android P以下：先尝试从文件读取，读取不到再通过反射获取
     * @return processName 进程名称
     */
    public static String getProcessName() {
        try {
            String processName;
            // Application.getProcessName() exists only from API 28. Older systems use the file
            // read first and the reflective call only when that gives null or an empty string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            } else {
                processName = readProcessNameFromFile();
                if (TextUtils.isEmpty(processName)) {
                    processName = getProcessNameReflective();
                }
            }

            for (int i = 0; i < 10; i++) {}
            return processName;
        } catch (Exception e) {
            // Any exception on either path is logged and the method returns null.
            e.printStackTrace();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        return null;
    }

    /**
     * 将主task从最近任务中排除；若主task的根Activity在给定列表中则不排除
     * @param context   上下文
     * @param toRemoveActivities 根Activity属于其中时不做排除
     */
    public static void excludeActivitiesFromRecents(Context context, List<Class<?>> toRemoveActivities) {
        // Each getAppTasks() call asks the system again. Index 0 is treated as the main task
        // throughout, and an exception anywhere, for example a null baseActivity, is logged and
        // leaves the task untouched.
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
            if (activityManager != null) {
                int sdkInt = Build.VERSION.SDK_INT;
                if (activityManager.getAppTasks() == null) {
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < sdkInt) {
                        System.out.println("code to eat roast chicken");
                    }
                    return;
                }

                if (activityManager.getAppTasks().size() == 0) {
                    for (int i = 0; i < 10; i++) {}
                    return;
                }

                // 主task的信息
                if (activityManager.getAppTasks().get(0).getTaskInfo() == null) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }

                // Starts as true, so below API 23 the root activity is never checked and the task
                // is always excluded.
                boolean noNeedExclude = true;
                // API 23 及以上才读取根Activity
                if (sdkInt >= Build.VERSION_CODES.M) {
                    // root activity
                    ComponentName rootComponentName = activityManager.getAppTasks().get(0).getTaskInfo().baseActivity;

                    if (toRemoveActivities != null) {
                        String rootActivityName = rootComponentName.getClassName();
                        for (Class<?> toRemoveActivity : toRemoveActivities) {
                            // The contains test also matches longer names. A root of
                            // "a.b.HomeActivityX" matches a listed "a.b.HomeActivity" and blocks
                            // exclusion.
                            if (rootActivityName.equals(toRemoveActivity.getName())
                                    || rootActivityName.contains(toRemoveActivity.getName())) {
                                noNeedExclude = false;
                                break;
                            }
                        }
                    }
                }

                if (noNeedExclude) {
                    // 排除主task
                    activityManager.getAppTasks().get(0).setExcludeFromRecents(true);
                } else {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    /**
     * 通过反射调用静态方法获取进程名称
     */
    private static String getProcessNameReflective() {
        String processName = null;
        try {
            // Loads the class without running its static initializer, using Application's class
            // loader. It then calls a no-argument static method, made accessible in case it is not
            // public. Only a String result is kept, and any Throwable leaves the result null.
            final Class<?> processClass = Class.forName(StringDecoder.decode(""), false, Application.class.getClassLoader());
            final Method method = processClass.getDeclaredMethod(StringDecoder.decode(""));
            method.setAccessible(true);
            final Object name = method.invoke(null);
            if (name instanceof String) {
                processName = (String) name;
            }
        } catch (Throwable e) {
            // 获取失败时返回 null
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return processName;
    }

    /**
     * 从文件读取进程名称
     * @return processName 进程名称
     */
    private static String readProcessNameFromFile() {
        FileInputStream is = null;
        try {
            // 逐字节读取，遇到 0 或读满缓冲区为止
            is = new FileInputStream(StringDecoder.decode(""));
            byte[] buffer = new byte[256];
            int len = 0, b;
            // Stops at end of file (read returns -1) or at a zero byte, so a NUL-terminated name
            // ends cleanly. At most 256 bytes are kept. Once the buffer is full, one more byte is
            // read and dropped before the length test ends the loop.
            while ((b = is.read()) > 0 && len < buffer.length) {
                buffer[len++] = (byte) b;
            }
            if (len > 0) {
                // The charset name is decoded at run time. An unsupported name throws, the catch
                // absorbs it, and the method returns null.
                String processName = new String(buffer, 0, len, StringDecoder.decode(""));
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return processName;
            }
        } catch (Throwable e) {
            // 读取失败时返回 null
        } finally {
            // Runs on every path, including the early return above, so the stream is always closed
            // once it has been opened.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return null;
    }


    /**
     * 取第一个值中，从第二个值出现处到'('之前的片段，取不到时返回空串
     */
    public static String extractSegmentBeforeParenthesis() {
        // The first lookup falls back to "" on any failure. In that case the method returns ""
        // without making the second lookup.
        String value = callStaticStringOrDefault(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(value)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return "";
        }
        String marker = callStaticStringOrDefault(StringDecoder.decode(""), "");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // Both indexes are first occurrences. For value "abcXYZ(1)" and marker "XYZ", min is 3 and
        // max is 6, so the result is "XYZ". If the first '(' comes before the marker, or either
        // one is missing, the result is "".
        int min = value.indexOf(marker), max = value.indexOf('(');
        if (min != -1 && max != -1 && min < max) {
            value = value.substring(min, max);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            value = "";
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
        return value;
    }

    /**
     * Descends one type argument per level. At level i it picks argument dimensions.get(i).height,
     * or always dimensions.get(0) when forceExactMatch is set, until the level reaches
     * maxGenericNum or the type is not parameterized. For Foo<Map<String, List<Integer>>> with
     * heights 0 and 1 and max 2, it picks Map, then List<Integer>, and returns List. A height out
     * of range returns null.
     */
    private static Class resolveRawClass(Type type, int currentGenericIndex, int maxGenericNum, boolean forceExactMatch,
                                         List<Dimension> dimensions) {
        Dimension currentDimension;

        if (forceExactMatch || currentGenericIndex < maxGenericNum) {
            currentDimension = forceExactMatch ? dimensions.get(0) : dimensions.get(currentGenericIndex);
            if (type instanceof ParameterizedType) {
                Type[] actualArgs = ((ParameterizedType) type).getActualTypeArguments();
                int actualArgsLengths = actualArgs.length;
                int height = currentDimension.height;
                if (height >= 0 && height < actualArgsLengths) {
                    // go to next dimension
                    Class rawClass = resolveRawClass(actualArgs[height], currentGenericIndex + 1, maxGenericNum, forceExactMatch, dimensions);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return rawClass;
                } else {
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    return null;
                }
            } // leaf node
        } // leaf node
        // At a leaf, a plain Class is returned as is and a parameterized type gives its raw class.
        // Wildcards, type variables and generic array types give null.
        if (type instanceof Class) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return (Class) type;
        } else if (type instanceof ParameterizedType) {
            Class rawType = (Class) ((ParameterizedType) type).getRawType();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return rawType;
        } else {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }
    }

    private static String callStaticStringOrDefault(String path, String def) {
        String name;
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(""), String.class);
            // Calls a one-String-argument static method on a decoded class, passing path. The
            // receiver argument is ignored for a static method. Any failure, or a null or empty
            // result, gives def.
            name = (String) method.invoke(clazz, path);
        } catch (Throwable e) {
            e.printStackTrace();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return def;
        }
        if (TextUtils.isEmpty(name)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return def;
        } else {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return name;
        }
    }

    /**
     * 通过反射读取尺寸资源id并换算为像素值，成功后缓存结果
     */
    public static int getInternalDimensionPixelSize(Resources resources) {
        // Only a positive cached value is reused. A zero from getDimensionPixelSize is stored but
        // retried on the next call, and with null resources nothing is attempted.
        if (cachedDimensionSize <= 0) {
            if (resources != null) {
                try {
                    Class<?> c = Class.forName(StringDecoder.decode(""));
                    // Needs an accessible no-argument constructor and a public field. The field
                    // value's toString must parse as an int resource id, otherwise the
                    // NumberFormatException is logged and the cache stays unchanged.
                    Object o = c.newInstance();
                    Field field = c.getField(StringDecoder.decode(""));
                    Object o1 = field.get(o);
                    int dimensionId = Integer.parseInt(o1.toString());
                    cachedDimensionSize = resources.getDimensionPixelSize(dimensionId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Returns 0 until a lookup has succeeded.
        int size = cachedDimensionSize;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        for (int i = 0; i < 10; i++) {}
        return size;
    }

    /**
     * 获取类所实现泛型接口的泛型参数类型
     * @param targetClass 观察的类
     * @param index 想要观察的第几个接口类的泛型
     * @param dimensions 每一层泛型参数的选取位置，width 须从 0 开始连续递增
     * @return 解析出的类型，无法解析时返回 null
     */
    public static Class getGenericInterfaceClass(Class targetClass, int index, List<Dimension> dimensions) {
        boolean hasGenericInterfaces;
        if (targetClass == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            hasGenericInterfaces = false;
        } else {
            Type[] interfaces = targetClass.getGenericInterfaces();
            hasGenericInterfaces = interfaces != null && interfaces.length > 0;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        // A null class, a class with no generic interfaces, or a null or empty dimension list all
        // give null rather than an exception.
        if (!hasGenericInterfaces || dimensions == null || dimensions.isEmpty()) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }

        Type[] genericInterfaces = targetClass.getGenericInterfaces();
        int genericInterfacesLengths = genericInterfaces.length;

        // index picks among the declared interfaces in declaration order. A negative or too large
        // index gives null.
        if (index < 0 || index >= genericInterfacesLengths) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return null;
        }

        if (dimensions.isEmpty()) {
            IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(""));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw e;
        }

        // check dimensions, if wrong hint it!!
        for (int i = 0, len = dimensions.size(); i < len; i++) {
            // Widths must equal their list position, so 0, 1, 2 passes. Widths 0 and 2 throw at i
            // = 1.
            if (i != dimensions.get(i).width) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(""));
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                throw e;
            }
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        int dimensionLen = dimensions.size();

        // Starts at depth 0 with the list size as the limit, so each dimension is used for exactly
        // one level.
        Class result = resolveRawClass(genericInterfaces[index], 0, dimensionLen, false, dimensions);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * 根据包名获取App名称
     * @param packageName 包名
     */
    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // loadLabel gives the app's label. Any failure, such as an unknown or null package
            // name, returns null from the catch below.
            String appName = packageManager.getApplicationInfo(packageName, 0).loadLabel(packageManager).toString();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return appName;
        } catch (Exception e) {
            for (int i = 0; i < 10; i++) {}
            return null;
        }
    }

    /**
     * 获取当前网络类型名称
     * @param context 上下文
     * @return 网络类型的名称
     */
    public static String getNetworkTypeName(Context context) {
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        String name;
        // Switches on the enum ordinal, so the result depends on the declaration order of
        // NetworkUtils.NetworkType. Ordinal 2 and any ordinal above 7 fall through to default.
        switch (networkType.ordinal()) {
            case 0:
                name = StringDecoder.decode("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return name;
            case 1:
                name = StringDecoder.decode("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return name;
            case 3:
                name = StringDecoder.decode("");
                for (int i = 0; i < 10; i++) {}
                return name;
            case 4:
                name = StringDecoder.decode("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return name;
            case 5:
                name = StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return name;
            case 6:
                name = StringDecoder.decode("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return name;
            case 7:
                name = StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return name;
            default:
                name = StringDecoder.decode("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return name;
        }
    }
}
