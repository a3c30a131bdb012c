/*
 * Routes a launch action string through up to three stages. First it reads an optional nested JSON
 * options object to record a pending channel and extra, and it may start the app's main activity.
 * Next it offers the action to two reflectively found static methods in turn. Finally it hands the
 * action to LaunchChain if neither method reported success. The two Method fields are resolved
 * once in the static block and stay null when lookup fails, which skips that stage. Two helpers
 * copy string values into an Intent's extras.
 */
package com.xm.ark.adcore.core.launch;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.statistics.StatisticsManager;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class LaunchDispatcher {

    /**
     * Static method taking (Context, String) and invoked with a null receiver. Its return value is
     * cast to Boolean.
     */
    private static Method launchMethod;
    private static Method fallbackLaunchMethod;

    // 反射查找外部处理方法，找不到时保持为 null
    static {
        try {
            Class<?> c = Class.forName(StringDecoder.decode(""));
            Method m = c.getMethod(StringDecoder.decode(""), Context.class, String.class);
            launchMethod = m;
        } catch (Exception e) {
        }
        try {
            Class<?> c = Class.forName(StringDecoder.decode(""));
            fallbackLaunchMethod = c.getMethod(StringDecoder.decode(""), Context.class, String.class);
        } catch (Exception e) {}
    }

    public static void dispatchLaunch(Context context, String action) {
        boolean handled = false;
        // 读取 JSON 中的配置参数
        try {
            // If action is not valid JSON, this throws and the whole options step is skipped
            // silently. The action still goes on to the later stages unchanged.
            JSONObject jsonObject = new JSONObject(action);
            JSONObject options = jsonObject.optJSONObject(StringDecoder.decode(""));
            if (options != null) {
                String channel = options.optString(StringDecoder.decode(""));
                // A missing or empty channel leaves the pending channel untouched. The extra on
                // the next line is set even when its key is absent, because optString then yields
                // an empty string.
                if (!TextUtils.isEmpty(channel)) {
                    AdSdkCore.setPendingChannel(channel);
                }
                StatisticsManager.setPendingExtra(options.optString(StringDecoder.decode("")));
                boolean forceMainActivity = options.optBoolean(StringDecoder.decode(""), false);
                
                // 按配置拉起 MainActivity
                if (forceMainActivity && AdSdkCore.getSceneParams() != null && AdSdkCore.getSceneParams().getMainActivityClass() != null) {
                    Intent mainIntent = new Intent(context, AdSdkCore.getSceneParams().getMainActivityClass());
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mainIntent);
                }
            }
        } catch (Exception e) {
        }

        // 优先通过反射调用外部处理方法，处理成功则不再走处理链
        try {
            if (launchMethod != null) {
                Object obj = launchMethod.invoke(null, context, action);
                // A null return fails when unboxed and a non-Boolean return fails the cast. Either
                // exception is caught, leaving handled false so the next stage still runs.
                handled = (Boolean) obj;
            }
        } catch (Exception e) {
            // 反射异常直接忽略
        }

        // 再尝试备用方法
        if (!handled) {
            try {
                if (fallbackLaunchMethod != null) {
                    Object obj = fallbackLaunchMethod.invoke(null, context, action);
                    handled = (Boolean) obj;
                }
            } catch (Exception e) {
            }
        }

        // 都未处理时交给处理链
        if (!handled) {
            // Reached when both reflective stages were missing, threw, or returned false.
            LaunchChain.launch(context, action);
        }
    }

    /**
     * 向 Intent 写入启动参数
     */
    public static void putLaunchExtras(Intent intent, String primaryExtra, String optionalExtra) {
        // Nothing is written when primaryExtra is null or empty, so the optional extra is never
        // stored without the primary one.
        if (TextUtils.isEmpty(primaryExtra)) {
            return;
        }
        intent.putExtra(StringDecoder.decode(""), primaryExtra);
        if (!TextUtils.isEmpty(optionalExtra)) {
            intent.putExtra(StringDecoder.decode(""), optionalExtra);
        }
    }

    public static void putJsonExtras(Intent intent, JSONObject jsonObject) {
        if (jsonObject != null) {
            // optString yields an empty string for a missing key, so the extra is always put
            // whenever jsonObject is non-null.
            String value = jsonObject.optString(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), value);
        }
    }
}
