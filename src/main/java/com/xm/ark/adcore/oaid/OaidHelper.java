/*
 * Obtains the device OAID, hands it to AdSdkCore and sends one tracking event about the first
 * lookup. getOaid first uses a value cached in preferences, then honours a stored network-failure
 * flag, and otherwise starts a timed lookup through requestOaid. requestOaid uses
 * ShuzilmOaidFetcher when the scene params carry a ShuMeng app key and MiitHelper otherwise. In
 * preload mode results only refresh the cache; in normal mode reportResult runs and
 * DeviceActivateManager is told state 3 on success or 4 on failure. The static requestStartTime
 * marks a lookup in progress and gives the reported duration.
 */
package com.xm.ark.adcore.oaid;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.utils.MiitHelper;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.deviceActivate.DeviceActivateManager;
import com.xm.ark.sensorsdata.SensorsDataTracker;

import org.json.JSONException;
import org.json.JSONObject;

public class OaidHelper {
    /**
     * Double-checked singleton; volatile so other threads see the fully built instance.
     */
    private static volatile OaidHelper instance;
    SharePrefenceUtils prefs;
    /**
     * Loaded from preferences, so the tracking event is sent at most once across launches, not
     * just once per process.
     */
    private boolean reported;
    /**
     * Persisted flag set after a network error while the device was online; while set, getOaid
     * skips the normal lookup.
     */
    private boolean networkFailed;
    /**
     * oaid, 先从缓存读取
     */
    String oaid;

    /**
     * Elapsed-realtime start of the current non-preload lookup, or -1 when none is running;
     * static, so it is shared rather than held per instance.
     */
    static long requestStartTime = -1L;

    public OaidHelper(Context context) {
        prefs = new SharePrefenceUtils(context, StringDecoder.decode(""));
        oaid = prefs.getString(StringDecoder.decode(""));
        reported = prefs.getBoolean(StringDecoder.decode(""), false);
        networkFailed = prefs.getBoolean(StringDecoder.decode(""), false);
    }

    /**
     * Publishes the OAID to AdSdkCore, runs onDone before the value is persisted, then signals
     * state 3; it does not assign the oaid field.
     */
    final void saveOaid(String input, Runnable onDone) {
        AdSdkCore.setOaid(input);
        if (onDone != null) {
            onDone.run();
        }
        prefs.putString(StringDecoder.decode(""), input);
        DeviceActivateManager.getInstance().onAppStateChanged(3);
    }

    /**
     * Only the first caller's context is used to open preferences; contexts passed later are
     * ignored.
     */
    public static OaidHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (OaidHelper.class) {
                if (instance == null) {
                    instance = new OaidHelper(context);
                }
            }
        }
        return instance;
    }

    private boolean shouldSkip() {
        return false;
    }

    /**
     * isPreload true means a background refresh: results only update the cache and failures are
     * silent. onDone runs only on success in non-preload mode.
     */
    private void requestOaid(Context context, boolean isPreload, Runnable onDone) {
        SceneAdParams params = AdSdkCore.getSceneParams();
        shouldSkip();
        if (params != null
                && !TextUtils.isEmpty(params.getShuMengAppKey())) {
            ShuzilmOaidFetcher.FetchCallback cb = new ShuzilmOaidFetcher.FetchCallback() {
                @Override
                public void onResult(int errCode) {
                    if (!isPreload) {
                        reportResult(context, errCode, "");
                        // 状态发生改变，继续检流程
                        DeviceActivateManager.getInstance().onAppStateChanged(4);
                    }
                }

                @Override
                public void onOaid(String oaid) {
                    if (isPreload) {
                        // 预加载时找到了oaid，直接缓存
                        AdSdkCore.setOaid(oaid);
                        OaidHelper.this.oaid = oaid;
                        prefs.putString(StringDecoder.decode(""), oaid);
                    } else {
                        reportResult(context, 200, oaid);
                        // 状态发生改变，继续检流程
                        saveOaid(oaid, onDone);
                    }
                }
            };
            ShuzilmOaidFetcher fetcher = new ShuzilmOaidFetcher(cb);
            fetcher.fetch(context, params.getShuMengAppKey());
        } else {
            // 厂商的默认获取方式
            String brand = Build.MANUFACTURER;
            // Build.MANUFACTURER can be null, so a fixed string is substituted and the comparisons
            // below cannot throw.
            if (brand == null) {
                brand = StringDecoder.decode("");
            } else {
                // 去除首尾多余的空格
                brand = brand.trim();
            }
            // 不支持的品牌
            if (StringDecoder.decode("")
                    .equalsIgnoreCase(brand)
                    || StringDecoder.decode("")
                    .equalsIgnoreCase(brand)) {
                // Excluded brands report code 1008611 and return without any lookup, so onDone
                // never runs for them.
                if (!isPreload) {
                    reportResult(context, 1008611, "");
                    // 状态发生改变，继续检流程
                    DeviceActivateManager.getInstance().onAppStateChanged(4);
                }
                return;
            }

            MiitHelper helper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
                @Override
                public void OnError(int errCode) {
                    if (!isPreload) {
                        reportResult(context, errCode, "");
                        // 状态发生改变，继续检流程
                        DeviceActivateManager.getInstance().onAppStateChanged(4);
                    }
                }

                @Override
                public void OnOAIDAvalid(@NonNull String oaid) {
                    if (isPreload) {
                        // 预加载时找到了oaid，直接缓存
                        AdSdkCore.setOaid(oaid);
                        OaidHelper.this.oaid = oaid;
                        prefs.putString(StringDecoder.decode(""), oaid);
                    } else {
                        reportResult(context, 200, oaid);
                        // 状态发生改变，继续检流程
                        saveOaid(oaid, onDone);
                    }
                }
            });
            helper.getDeviceIds(context);
        }
    }

    /**
     * Cost is the time since requestStartTime, e.g. started at 10000 ms and answered at 10450 ms
     * gives 450. The start time is reset before the reported check, so a later getOaid can start a
     * new lookup even when the event is suppressed.
     */
    final void reportResult(Context context, int resultCode,
                            String oaid) {
        // 统计调用耗时
        long cost = SystemClock.elapsedRealtime() - requestStartTime;

        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        // 重置开始调用的时间
        requestStartTime = -1L;
        // 避免多次上报
        if (reported) {
            return;
        }

        // Properties hold the duration, a success flag, and either the OAID or an error type
        // derived from the code.
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(""), cost);
            properties.put(StringDecoder.decode(""), resultCode == 200);
            if (resultCode == 200) {
                properties.put(StringDecoder.decode(""), oaid);
            } else {
                String errorType;
                // 1008611, 1008612, 1008613, 1008615 and NETWORK_ERROR (500) each get their own
                // error type; any other code, such as -1 from the fetcher, gets the default.
                switch (resultCode) {
                    case 1008611:
                        errorType = StringDecoder.decode("");
                        break;
                    case 1008612:
                        errorType = StringDecoder.decode("");
                        break;
                    case 1008613:
                        errorType = StringDecoder.decode("");
                        break;
                    case 1008615:
                        errorType = StringDecoder.decode("");
                        break;
                    case ShuzilmOaidFetcher.NETWORK_ERROR:
                        errorType = StringDecoder.decode("");
                        break;
                    default:
                        errorType = StringDecoder.decode("");
                }
                properties.put(StringDecoder.decode(""), errorType);
            }
        } catch (JSONException e) {
            // A JSON failure leaves the properties partly filled, and they are still tracked
            // below.
            e.printStackTrace();
        }
        SensorsDataTracker.getInstance().track(StringDecoder.decode(""), properties);
        // 始终将已上报置为true
        prefs.putBoolean(StringDecoder.decode(""), true);
        reported = true;

        // A network error while offline leaves the flag unset, so the next launch runs the normal
        // lookup again.
        if (resultCode == ShuzilmOaidFetcher.NETWORK_ERROR) {
            // 只有在网络OK的情况下，才修改网络异常状态的标记
            if (Machine.isNetworkOK(context)) {
                networkFailed = true;
                prefs.putBoolean(StringDecoder.decode(""), true);
            }
        }
    }

    /**
     * Guards startRequestOnce so at most one preload runs per instance.
     */
    private boolean requested = false;

    private void startRequestOnce(Context context) {
        if (requested) {
            return;
        }
        requested = true;
        requestOaid(context, true, null);
    }

    /**
     * 获取oaid
     */
    public void getOaid(Context context, Runnable onDone) {
        // A cached OAID is applied at once (onDone runs synchronously) and a preload then
        // refreshes the cache in the background.
        if (!TextUtils.isEmpty(oaid)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            saveOaid(oaid, onDone);
            startRequestOnce(context);
            return;
        }
        // 本地存在网络异常的标记，开始预加载流程
        if (networkFailed) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            // 状态发生改变，继续检流程
            DeviceActivateManager.getInstance().onAppStateChanged(4);
            startRequestOnce(context);
            return;
        }
        // While a lookup runs, this call returns and its onDone is dropped; only the first
        // caller's callback is passed on.
        if (requestStartTime != -1L) {
            // 已经启动过了
            return;
        }
        requestStartTime = SystemClock.elapsedRealtime();
        requestOaid(context, false, onDone);
    }

}
