/*
 * Builds and sends analytics events and user profile updates, holding all of them back while
 * privacy consent activation is pending. dispatchEvent is the single path: during pending
 * activation it stores the call in pendingEvents, and flushPendingEvents later reads the device id
 * and device properties and replays the queue in order. Track events combine device properties, a
 * cached profile JSON kept current by mergeProfile, the caller's properties, the network type and
 * a same-day flag, then go to SensorsDataReporter.track. Profile events send only the caller's
 * properties. One process-wide instance is created lazily through a holder class.
 */
package com.xm.ark.sensorsdata;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.deviceActivate.PrivacyConsentManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonCache;
import unnamed.NetworkTypeHelper;
import unnamed.StringPrefCache;
import com.quavafen.callshow.StringDecoder;

public class SensorsDataTracker {

    private static final String tag = StringDecoder.decode("");

    /**
     * Stays null until activation is no longer pending, at construction or in flushPendingEvents.
     */
    private String deviceId = null;
    /**
     * An unmodifiable snapshot from collectDeviceInfo. Like deviceId, it is filled at construction
     * only if activation is not pending, and otherwise by flushPendingEvents.
     */
    private Map<String, Object> deviceInfo;
    private final StringPrefCache sessionStore;
    /**
     * Holds profile properties merged by mergeProfile and added to every track event. It is
     * guarded by locking on this object in both places.
     */
    private final JsonCache profileCache;

    private SensorsDataTracker() {
        // Reading the device id and device properties is skipped while activation is pending, and
        // flushPendingEvents does it afterwards.
        if (!PrivacyConsentManager.getInstance().isActivationPending()) {
            deviceId = Machine.getDeviceAndroidId(ModuleService.getService(IModuleSceneAdService.class).getApplication());
            deviceInfo = collectDeviceInfo();
        }
        profileCache = new JsonCache();
        sessionStore = new StringPrefCache();
    }

    private Map<String, Object> collectDeviceInfo() {
        Map<String, Object> result = new HashMap<>();

        result.put(StringDecoder.decode(""), StringDecoder.decode(""));

        // A failed SDK version lookup leaves those two keys out instead of failing the whole
        // collection.
        try {
            IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
            result.put(StringDecoder.decode(""), service.getSDKVersionName());
            result.put(StringDecoder.decode(""), service.getSDKVersionCode());
        } catch (Exception e) {
            // ignore
        }


        String release = Build.VERSION.RELEASE;
        // A null release is replaced, so this key is always present.
        result.put(StringDecoder.decode(""), release == null ? StringDecoder.decode("") : release);

        result.put(StringDecoder.decode(""), StatisticsDataAUtils.getManufacturerName());
        String model = Build.MODEL;
        // An empty model gets a placeholder value; otherwise the model is stored trimmed.
        if (TextUtils.isEmpty(model)) {
            result.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            result.put(StringDecoder.decode(""), model.trim());
        }


        // If the package lookup throws, the app version key is simply absent.
        try {
            PackageManager manager = ModuleService.getService(IModuleSceneAdService.class).getApplication().getPackageManager();
            PackageInfo info = manager.getPackageInfo(ModuleService.getService(IModuleSceneAdService.class).getApplication().getPackageName(), 0);
            result.put(StringDecoder.decode(""), info.versionName);
        } catch (Exception e) {
            StringDecoder.decode("");
        }

        // fall back to the display metrics when the real size cannot be read
        DisplayMetrics dm = ModuleService.getService(IModuleSceneAdService.class).getApplication().getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        try {
            WindowManager wm = (WindowManager) ModuleService.getService(IModuleSceneAdService.class).getApplication().getSystemService(StringDecoder.decode(""));
            Display display = wm.getDefaultDisplay();
            int rotation = display.getRotation();
            Point point = new Point();
            // The real size replaces the metrics values only when every call up to here succeeds,
            // and the rotation is passed to the helpers together with both dimensions.
            display.getRealSize(point);
            w = point.x;
            h = point.y;
            result.put(StringDecoder.decode(""), StatisticsDataAUtils.selectUnlessZeroOrTwo(rotation, w, h));
            result.put(StringDecoder.decode(""), StatisticsDataAUtils.selectIfZeroOrTwo(rotation, w, h));
        } catch (Exception e) {
            // Any failure above, including a missing window service, stores the metrics values
            // with no rotation handling.
            result.put(StringDecoder.decode(""), w);
            result.put(StringDecoder.decode(""), h);
        }

        // The id key is added only for a non-empty id, so info collected before the id is known
        // lacks it.
        if (!TextUtils.isEmpty(deviceId)) {
            result.put(StringDecoder.decode(""), deviceId);
        }

        // Wrapped read-only because the same map is reused as the base of every track event.
        return Collections.unmodifiableMap(result);
    }

    public static SensorsDataTracker getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: the JVM creates the tracker once, on first use of getInstance, and class
     * initialisation makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static final SensorsDataTracker instance = new SensorsDataTracker();
    }

    private boolean isSameDay(long time) {
        String _sessionDate = sessionStore.getCachedString();
        // With no stored session date, the time counts as the same day.
        if (TextUtils.isEmpty(_sessionDate)) {
            return true;
        }

        if (dateFormat == null) {
            // Built on first need and reused, so every comparison uses the same pattern and
            // default locale.
            dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
        }

        String _date = dateFormat.format(time);

        return _sessionDate.equals(_date);
    }

    /**
     * Keeps the arguments of a call made during pending activation so it can be replayed
     * unchanged.
     */
    private class PendingEvent {
        EventType type;
        String eventName;
        JSONObject properties;

        public PendingEvent(EventType type, String eventName, JSONObject properties) {
            this.type = type;
            this.eventName = eventName;
            this.properties = properties;
        }
    }

    private SimpleDateFormat dateFormat;
    private List<PendingEvent> pendingEvents;

    private void dispatchEvent(EventType type, String eventName, JSONObject properties) {
        // Checked on every call, so any event, track or profile, is queued rather than dropped
        // while activation is pending.
        if (PrivacyConsentManager.getInstance().isActivationPending()) {
            queueEvent(type, eventName, properties);
            return;
        }

        try {
            if (type.isTrack()) {
                // Copies run in order: device properties, then the cached profile, then the
                // caller's properties. The profile copy is done under the cache lock, so
                // mergeProfile cannot change the profile mid-copy.
                JSONObject json = new JSONObject(deviceInfo);
                synchronized (profileCache) {
                    StatisticsDataAUtils.copyJson(profileCache.getCachedJson(), json);
                }
                StatisticsDataAUtils.copyJson(properties, json);
                String networkType = NetworkTypeHelper.getNetworkTypeKey(ModuleService.getService(IModuleSceneAdService.class).getApplication());
                // One key gets whether the network type equals a fixed value, and the next key
                // gets the type itself.
                json.put(StringDecoder.decode(""), networkType.equals(StringDecoder.decode("")));
                json.put(StringDecoder.decode(""), networkType);
                json.put(StringDecoder.decode(""), isSameDay(System.currentTimeMillis()));

                // When the built JSON already has this key and the device properties hold it too,
                // the device property value is written over it.
                if (json.has(StringDecoder.decode("")) && deviceInfo.containsKey(StringDecoder.decode(""))) {
                    json.put(StringDecoder.decode(""), deviceInfo.get(StringDecoder.decode("")));
                }

                SensorsDataReporter.getInstance().track(eventName, json);
            } else if (type.isProfile()) {
                // Profile updates skip device and network data and carry only the caller's
                // properties in a fresh object.
                JSONObject json = new JSONObject();
                StatisticsDataAUtils.copyJson(properties, json);

                // A profile type other than these two reaches no reporter call.
                if (type == EventType.PROFILE_SET) {
                    SensorsDataReporter.getInstance().profileSet(json);
                } else if (type == EventType.PROFILE_SET_ONCE) {
                    SensorsDataReporter.getInstance().profileSetOnce(json);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void track(String event, JSONObject properties) {
        dispatchEvent(EventType.TRACK, event, properties);
    }

    public void profileSet(JSONObject properties) {
        dispatchEvent(EventType.PROFILE_SET, null, properties);
    }

    private void queueEvent(EventType type, String eventName, JSONObject properties) {
        // The list is created on first use outside the lock, and adds are serialised by locking on
        // the list.
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }

        synchronized (pendingEvents) {
            pendingEvents.add(new PendingEvent(type, eventName, properties));
        }
    }

    public void flushPendingEvents(boolean initFailed) {
        // On failed initialisation nothing is refreshed and queued events stay in the list.
        if (initFailed)
            return;
        // The device id and properties are read before the replay, so replayed track events carry
        // device data.
        deviceId = Machine.getDeviceAndroidId(ModuleService.getService(IModuleSceneAdService.class).getApplication());
        deviceInfo = collectDeviceInfo();
        if (pendingEvents != null) {
            synchronized (pendingEvents) {
                for (PendingEvent event : pendingEvents) {
                    dispatchEvent(event.type, event.eventName, event.properties);
                }
                // Cleared after the loop while the lock is still held, so calls to queueEvent from
                // other threads wait until the replay ends.
                pendingEvents.clear();
            }
        }
    }

    public void mergeProfile(JSONObject json) {
        // Merges the given keys into the cached profile, ignoring key case, and writes the result
        // back, all under the same lock dispatchEvent takes when reading the cache.
        synchronized (profileCache) {
            JSONObject cache = profileCache.getCachedJson();
            StatisticsDataAUtils.mergeJsonIgnoreCase(json, cache);
            profileCache.setCachedJson(cache);
        }
    }
}
