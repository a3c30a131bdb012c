/*
 * Keeps one process-wide device ID from the SmAntiFraud SDK, first loaded from an MMKV store when
 * the instance is built. init sets up and creates the SDK, then registers a callback that replaces
 * the cached ID whenever the server returns a different valid one. Only after init does
 * getDeviceId call fetchDeviceId, which asks the SDK on a background thread. Both paths save a
 * changed valid ID in memory and in MMKV. Callers get the cached value at once, and it stays empty
 * until an ID has been stored.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ishumei.smantifraud.SmAntiFraud;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;

import java.util.HashSet;

public class DeviceIdManager {
    /**
     * Volatile so that the double-checked locking in getInstance hands out a fully built instance.
     */
    private volatile static DeviceIdManager instance;

    //保存设备ID的key
    private final static String deviceIdKey = StringDecoder.decode("");
    /**
     * Volatile because the background task and the SDK callback write it while callers read it on
     * other threads.
     */
    private volatile String deviceId = "";
    //上次请求时间点
    private long lastRequestTime;

    /**
     * Set only at the end of init, so getDeviceId returns the cached value without fetching until
     * then.
     */
    private boolean initialized = false;

    private final static String organization = StringDecoder.decode("");
    private final static String publicKey = StringDecoder.decode("");

    /**
     * Stops a second background fetch from being queued while one is running.
     */
    private volatile boolean fetching = false;

    /**
     * Once true, fetchDeviceId always returns early, so the SDK is asked only until the first
     * valid ID arrives.
     */
    private volatile boolean hasValidId = false;

    public DeviceIdManager() {
        deviceId = AppContextHolder.getMmkv(StringDecoder.decode("")).getString(StringDecoder.decode(""), "");
    }

    private void fetchDeviceId() {
        // lastRequestTime is set only in init, so calls within 2000 ms of init return early; for
        // example, init at 10000 ms and a call at 11500 ms gives 1500, which is under 2000, so the
        // call is skipped.
        long now = SystemClock.elapsedRealtime();
        if (now - lastRequestTime < 2000L) {
            return;
        }
        if (fetching) {
            return;
        }
        if (hasValidId) {
            return;
        }
        // Set before the task is submitted, so later calls return early until the task finishes.
        fetching = true;
        CommonCachedExecutors.runInThread(new Runnable() {
            @Override
            public void run() {
                String deviceIdStr = SmAntiFraud.getDeviceId();
                boolean validId = isValidId(deviceIdStr);
                if (validId) {
                    hasValidId = true;
                }
                //与保存在本地的ID不一致了，就需要更新
                if (validId && !deviceIdStr.equals(deviceId)) {
                    //保存在内存中
                    deviceId = deviceIdStr;
                    //同时保存在SharedPreferences中
                    AppContextHolder.getMmkv(StringDecoder.decode("")).putString(deviceIdKey, deviceIdStr);

                }
                // Cleared even when the ID was invalid, so a later getDeviceId can try again.
                fetching = false;
            }
        });
    }

    /**
     * 本设备ID是否有效
     */
    private boolean isValidId(String deviceIdStr) {
        // TextUtils.isEmpty returns true for null as well as for an empty string.
        if (TextUtils.isEmpty(deviceIdStr)) {
            return false;
        }
        // IDs starting with this decoded prefix are rejected even when they are not empty.
        if (deviceIdStr.startsWith(StringDecoder.decode(""))) {
            return false;
        }
        return true;
    }

    public static DeviceIdManager getInstance() {
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager();
                }
            }

        }
        return instance;
    }

    public String getDeviceId() {
        if (initialized) {
            fetchDeviceId();
        }
        return deviceId;
    }

    /**
     * 初始化数美SDK、获取智能设备ID
     */

    public void init(final Context context, String syncAppId) {
        String appId = syncAppId;
        // With no app ID the SDK is never created and initialized stays false, so getDeviceId
        // never fetches.
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();
        option.setOrganization(organization);
        option.setAppId(appId);
        option.setPublicKey(publicKey);
        HashSet<String> hashSet = new HashSet<>();
        hashSet.add(StringDecoder.decode(""));
        hashSet.add(StringDecoder.decode(""));
        // Passes two decoded entries to the SDK as items it should not collect.
        option.setNotCollect(hashSet);
        SmAntiFraud.create(context, option);
        SmAntiFraud.registerServerIdCallback(new SmAntiFraud.IServerSmidCallback() {
            @Override
            public void onError(int error) {
            }

            @Override
            public void onSuccess(String smDeviceId) {
                // Uses the same validity and change check as the background fetch, so an unchanged
                // ID causes no MMKV write.
                if (isValidId(smDeviceId) && !smDeviceId.equals(deviceId)) {
                    deviceId = smDeviceId;
                    AppContextHolder.getMmkv(StringDecoder.decode("")).putString(StringDecoder.decode(""), smDeviceId);

                }

            }
        });
        // Starts the 2000 ms window that fetchDeviceId checks before it asks the SDK.
        lastRequestTime = SystemClock.elapsedRealtime();
        initialized = true;

    }

}
