/*
 * Single entry point that turns app and ad activity into analytics events. Most report methods
 * build a JSONObject under decoded keys and hand it to logEvent. logEvent either queues the event
 * while the scene-ad service reports Android ID as disabled, or posts it to a worker thread that
 * sends it through StatsNetController to SensorsTracker. flushPending replays the queue through
 * logEvent and then flushes SensorsTracker. Ad show, click and close reports go straight to
 * AdReporter, and uploadEvent also sends its payload to third-party statistics.
 */
package com.xm.ark.statistics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Md5Utils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.statistics.third_party.ThirdPartyStatisticsHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdReporter;
import unnamed.SensorsTracker;
import unnamed.StatisticsProvider;
import unnamed.UroiAdEvent;
import unnamed.UroiReportLock;

public class StatisticsManager {
    /**
     * Created lazily in getInstance. It holds the application context, so an Activity passed by a
     * caller is not kept.
     */
    private static StatisticsManager instance;
    /**
     * One-shot extra value. setPendingExtra stores it, and the next uploadEvent adds it to its
     * payload and then clears it. It is volatile so that a value set on one thread is seen by the
     * thread that uploads.
     */
    private static volatile String pendingExtra;
    private Context context;
    private StatsNetController netController;
    /**
     * Events held back while Android ID is disabled. It stays null until the first event is
     * queued, and only logEvent and flushPending touch it.
     */
    private List<PendingEvent> pendingEvents;

    /**
     * The manager and its StatsNetController both use the application context of the argument.
     */
    private StatisticsManager(Context context) {
        this.context = context.getApplicationContext();
        this.netController = new StatsNetController(this.context);

    }

    /**
     * A later call made before uploadEvent replaces the earlier value. A null or empty value means
     * no extra is attached.
     */
    public static void setPendingExtra(String pending) {
        pendingExtra = pending;
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Double-checked creation: only the first caller's context is used, and later contexts are
     * ignored once the instance exists.
     */
    public static StatisticsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticsManager.class) {
                if (instance == null) {
                    instance = new StatisticsManager(context);
                }
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
        StatisticsManager statisticsManager2 = instance;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return statisticsManager2;
    }

    /**
     * Builds device statistics with a new StatisticsProvider and uploads them straight through
     * SensorsTracker, bypassing logEvent and its pending queue.
     */
    public void uploadDeviceInfo() {
        SensorsTracker.getInstance(context)
                .uploadStatistics(new StatisticsProvider().createStatistics());
    }

    /**
     * Sends the event name, plus any pending extra, to logEvent and to the third-party statistics
     * holder with the same payload. The third-party upload is not held back by the Android ID
     * queue. If a put throws, neither upload happens.
     */
    public void uploadEvent(String eventName) {
        try {
            JSONObject info = new JSONObject();
            info.put(StringDecoder.decode(""), eventName);
            if (!TextUtils.isEmpty(pendingExtra)) {
                info.put(StringDecoder.decode(""), pendingExtra);
                // Cleared right after use so that the extra goes with exactly one event.
                pendingExtra = null;
            }
            logEvent(StringDecoder.decode(""), info);
            ThirdPartyStatisticsHolder.getInstance().execUpload(context, StringDecoder.decode(""), info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Forwards the ad step and its names, type and error message unchanged to the AdReporter
     * singleton.
     */
    public void reportAdData(int step, String innerAdName, String customAdName, String adType, String errorMsg) {
        AdReporter.getInstance(context).reportStep(step, innerAdName, customAdName, adType, errorMsg);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Logs the event name and activity path, then records the path in ActivityShowRecord before
     * verifying it. A failed put is only printed, and the event is still logged with the fields
     * already set.
     */
    public void recordActivityEvent(String eventName, String activityPath) {
        JSONObject activityEvent = new JSONObject();
        try {
            activityEvent.put(StringDecoder.decode(""), eventName);
            activityEvent.put(StringDecoder.decode(""), activityPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(StringDecoder.decode(""), activityEvent);
        // Because the path is added before it is verified, verifyActivity finds any non-empty path
        // recorded here.
        ActivityShowRecord.getInstance().addActivity(activityPath);
        ActivityShowRecord.getInstance().verifyActivity(activityPath);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }


    }

    /**
     * Show and click reports pass all arguments unchanged to AdReporter, and customParams may be
     * null.
     */
    public void reportSceneAdShow(SceneAdRequest request, String type, String name, int status, @Nullable Map<String, Object> customParams, Map<String, Object> map) {
        AdReporter.getInstance(context).reportShow(request, type, name, status, customParams, map);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void reportSceneAdClick(SceneAdRequest request, String type, String name, int status, @Nullable Map<String, Object> customParams, Map<String, Object> map) {
        AdReporter.getInstance(context).reportClick(request, type, name, status, customParams, map);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Shared path for the click and button variants below. Nothing is logged when showSource is
     * null or empty. from and eventName are added only when non-empty, so reportEvent(null,
     * "home", "") logs a payload that holds only the source.
     */
    public void reportEvent(String eventName, String showSource, String from) {
        if (TextUtils.isEmpty(showSource)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        try {
            JSONObject eventInfo = new JSONObject();
            eventInfo.put(StringDecoder.decode(""), showSource);
            if (!TextUtils.isEmpty(from)) {
                eventInfo.put(StringDecoder.decode(""), from);
            }
            if (!TextUtils.isEmpty(eventName)) {
                eventInfo.put(StringDecoder.decode(""), eventName);
            }
            logEvent(StringDecoder.decode(""), eventInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * This method and the next three are the same call under different names, and each delegates
     * to reportEvent.
     */
    public void reportClick(String eventName, String showSource, String from) {
        reportEvent(eventName, showSource, from);
    }

    public void reportButtonClick(String eventName, String showSource, String from) {
        reportEvent(eventName, showSource, from);
    }

    public void reportButtonEvent(String eventName, String showSource, String from) {
        reportEvent(eventName, showSource, from);
    }

    public void reportDoubleClick(String eventName, String showSource, String from) {
        reportEvent(eventName, showSource, from);
    }

    /**
     * Passes id, key, value, state and the optional customParams to AdReporter.reportClose.
     */
    public void reportCustomAd(String id, String key, String value, int state, @Nullable Map<String, Object> customParams) {
        AdReporter.getInstance(context).reportClose(id, key, value, state, customParams);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Wraps one event string under a decoded key and logs it under a decoded event name.
     */
    public void reportSimpleEvent(String event) {
        try {
            JSONObject simpleEvent = new JSONObject();
            simpleEvent.put(StringDecoder.decode(""), event);
            logEvent(StringDecoder.decode(""), simpleEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Unlike the other methods, this one uses the caller's own event name and turns the map's
     * entries into the payload. Any exception while converting the map is caught before logEvent
     * runs, so that event is dropped.
     */
    public void reportMapEvent(String eventName, Map<?, ?> infoMap) {
        try {
            JSONObject info = new JSONObject(infoMap);
            logEvent(eventName, info);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Builds a UROI ad event only when the scene-ad service reports the CSJ UROI SDK as
     * initialised; otherwise it returns at once.
     */
    public void reportUroiAd(String adZoneId, @NonNull String priceKey, @NonNull UROIAdEnum.Operate operate,
                             @NonNull String adnName, @Nullable Double price, @Nullable String accessToken) {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        if (!service.hasCsjUroiSdkInit()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        final UroiAdEvent.Builder timiOceanModel = new UroiAdEvent.Builder();
        timiOceanModel.setPriceKey(priceKey);
        timiOceanModel.setOperate(operate);
        // adn
        UROIAdEnum.ADN adn;
        // adnName is compared with three decoded names in order. Anything else, including null,
        // maps to other.
        if (StringDecoder.decode("").equals(adnName)) {
            adn = UROIAdEnum.ADN.bytedance_pangle;
            for (int i = 0; i < 10; i++) {
            }
        } else if (StringDecoder.decode("").equals(adnName)) {
            adn = UROIAdEnum.ADN.gdt;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else if (StringDecoder.decode("").equals(adnName)) {
            adn = UROIAdEnum.ADN.baidu;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            adn = UROIAdEnum.ADN.other;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        timiOceanModel.setAdn(adn);
        // The show flag is true only for ad_show, so a click is built with it set to false.
        timiOceanModel.setShow(operate == UROIAdEnum.Operate.ad_show);

        timiOceanModel.setAdZoneId(adZoneId);
        timiOceanModel.setSdkVersion(String.valueOf(service.getSDKVersionCode()));
        if (!TextUtils.isEmpty(accessToken)) {
            // Only the MD5 hash of a non-empty token is set, never the token itself.
            timiOceanModel.setAccessTokenMd5(Md5Utils.MD5Encode(accessToken));
        }
        // Union type and price are set only for click and show operations. A price of 1.5 gives
        // waterfall_target with the price "1.5", while null or 0.0 gives unknown_price and no
        // price.
        if (operate == UROIAdEnum.Operate.ad_click || operate == UROIAdEnum.Operate.ad_show) {
            if (price != null && price.doubleValue() != 0) {
                timiOceanModel.setUnionType(UROIAdEnum.UnionType.waterfall_target);
                timiOceanModel.setPrice(String.valueOf(price));
            } else {
                timiOceanModel.setUnionType(UROIAdEnum.UnionType.unknown_price);
            }
        }
        timiOceanModel.build();
        // Acquire and release the report lock
        synchronized (UroiReportLock.class) {
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * A failed put is only printed, and the pair is still logged with whatever fields were set.
     */
    public void reportKeyValue(String key, String value) {
        JSONObject keyValueEvent = new JSONObject();
        try {
            keyValueEvent.put(StringDecoder.decode(""), key);
            keyValueEvent.put(StringDecoder.decode(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(StringDecoder.decode(""), keyValueEvent);
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * When close is false, replays queued events and flushes SensorsTracker. When close is true,
     * nothing is sent and the queue is kept.
     */
    public void flushPending(boolean close) {
        if (!close) {
            if (pendingEvents != null) {
                // The list is copied and cleared first because logEvent re-queues each event into
                // the same list while Android ID is still disabled. Iterating the live list would
                // then hit its own additions and throw ConcurrentModificationException.
                List<PendingEvent> events = new ArrayList<>(pendingEvents);
                pendingEvents.clear();
                for (PendingEvent pendingEvent : events) {
                    logEvent(pendingEvent.eventName, pendingEvent.payload);
                }
            }

            SensorsTracker.getInstance(context).flush();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Routing point for every JSON event. While the scene-ad service reports Android ID as
     * disabled, the event is appended to pendingEvents in arrival order and nothing is sent.
     * Otherwise it is sent on a cached worker thread, so the caller does not wait for the tracker.
     */
    public void logEvent(String eventName, JSONObject payload) {
        if (ModuleService.getService(IModuleSceneAdService.class).isDisableAndroidId()) {
            if (pendingEvents == null) {
                pendingEvents = new ArrayList<>();
            }
            pendingEvents.add(new PendingEvent(eventName, payload));
            long currentTimeMillis = System.currentTimeMillis();
            int sdkInt = Build.VERSION.SDK_INT;
            if (currentTimeMillis < sdkInt) {
                System.out.println("i am a java");
            }
            if (System.currentTimeMillis() < sdkInt) {
                System.out.println("i am a java");
            }
            return;
        }

        // The worker receives the same payload object the caller passed in, not a copy.
        CommonCachedExecutors.runInThread(() -> {
            netController.reportEvent(eventName, payload);
        });
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * A queued name and payload pair, held by reference until flushPending replays it through
     * logEvent.
     */
    private class PendingEvent {

        JSONObject payload;
        String eventName;

        public PendingEvent(String eventName, JSONObject payload) {
            this.eventName = eventName;
            this.payload = payload;
        }
    }
}
