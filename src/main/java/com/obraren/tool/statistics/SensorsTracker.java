/*
 * Sets up SensorsData analytics for the app and exposes small helpers for tracking events and
 * managing the data-collection flag. initSensors builds the SDK config, starts the SDK, registers
 * profile and super properties, and installs a track callback and an event listener that flush
 * queued data. It then turns on auto tracking and rewires a static map found by reflection.
 * identify2 and setDataCollectFlag can be called later to change identity and collection state.
 * KvStore persists the flag values so they carry over between launches.
 */
package com.obraren.tool.statistics;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.quavafen.callshow.StringDecoder;
import com.obraren.tool.network.CommonParams;
import com.obraren.tool.router.ModuleRouter;
import com.obraren.tool.utils.DebugConfig;
import com.obraren.tool.utils.DeviceInfoHelper;
import com.obraren.tool.utils.KvStore;
import com.obraren.tool.utils.ThreadUtils2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChannelReader2;
import unnamed.DeviceIdProvider;
import unnamed.EventCounter;
import unnamed.SettingsStore2;
import unnamed.StringHelper;

/**
 * Use this class to track events through the SensorsData SDK.
 */
public class SensorsTracker {

    /**
     * Preference key: whether the one-time profile properties still have to be set
     */
    private static final String PROFILE_INIT_KEY = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
        new ArrayList<>();
        Pattern.compile(StringDecoder.decode(""), Pattern.CASE_INSENSITIVE);
    }

    /**
     * In-memory copy of the collection flag; it stays true until loadDataCollectFlag or
     * setDataCollectFlag overwrites it.
     */
    private static boolean dataCollectEnabled = true;

    /**
     * Reads the persisted flag, defaulting to true when it was never stored, caches it in
     * dataCollectEnabled and returns it.
     */
    public static boolean loadDataCollectFlag() {

        dataCollectEnabled = KvStore.getBoolean(StringDecoder.decode(""), true);

        return dataCollectEnabled;
    }
    /**
     * Initialize sensors
     *
     * @param application Application
     * @param isHttpToUs  Whether data collection is enabled from the start
     * @param isDebug     Whether SDK logging is enabled
     */
    public static void initSensors(final Application application, boolean isHttpToUs, boolean isDebug) {
        if (ModuleRouter.getInstance().getDataService() == null) return; // its route path is hidden: no server to name


        // Uses the test server URL when DebugConfig marks the server URL, and the production URL
        // otherwise; the data service is fetched again here and is assumed still non-null after
        // the check above.
        final String sensorsUrl = DebugConfig.isServerUrlMarked()?
                ModuleRouter.getInstance().getDataService().getTestSensorsServerUrl():ModuleRouter.getInstance().getDataService().getSensorsServerUrl();
        SAConfigOptions configOptions = new SAConfigOptions(sensorsUrl);


        configOptions.enableHeatMap(true); // Collect heat map
        configOptions.enableLog(isDebug); // Enable sensors log printing

        // Identify the device and enable collection, or start with collection disabled
        if(isHttpToUs){
            identify2(application);
        }else{
            // With collection off at start, nothing is sent until identify2 later sets the device
            // id and re-enables collection.
            configOptions.disableDataCollect();
        }

        // Must run before the sharedInstance() calls below, which set properties and callbacks on
        // the started SDK.
        SensorsDataAPI.startWithConfigOptions(application, configOptions); //Initialize the SDK

        final String channel = ChannelReader2.getChannel(application);

        try {
            JSONObject profileInitData = new JSONObject();
            profileInitData.put(StringDecoder.decode(""), ModuleRouter.getInstance().getDataService().getAppIdentifier());
            profileInitData.put(StringDecoder.decode(""), channel);
            profileInitData.put(StringDecoder.decode(""), AppUtils.getAppName());
            // The persisted flag defaults to true, so the first launch sends the profile and
            // stores false; if profileSetOnce throws, the flag stays true and the next launch
            // retries.
            if (KvStore.getBoolean(PROFILE_INIT_KEY, true)) {
                SensorsDataAPI.sharedInstance().profileSetOnce(profileInitData);
                KvStore.putBoolean(PROFILE_INIT_KEY, false);
            }

            JSONObject publicProperties = new JSONObject();
            publicProperties.put(StringDecoder.decode(""), ModuleRouter.getInstance().getDataService().getAppIdentifier());
            publicProperties.put(StringDecoder.decode(""), channel);
            // True only when CommonParams.emptyString() returns non-empty text.
            publicProperties.put(StringDecoder.decode(""), !TextUtils.isEmpty(CommonParams.emptyString()));
            publicProperties.put(StringDecoder.decode(""), ModuleRouter.getInstance().getRouteService().getPrdId());
            publicProperties.put(StringDecoder.decode(""), SettingsStore2.getCachedValue());
            // The version code is registered twice, as a string here and as an integer below.
            publicProperties.put(StringDecoder.decode(""), String.valueOf(AppUtils.getAppVersionCode()));
            publicProperties.put(StringDecoder.decode(""), channel);
            publicProperties.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
            publicProperties.put(StringDecoder.decode(""), 310);
            publicProperties.put(StringDecoder.decode(""), DeviceInfoHelper.getOsVersion());

            // Super properties are attached to every later event; if any put above throws, this
            // registration is skipped, while the profile step may already have run.
            SensorsDataAPI.sharedInstance().registerSuperProperties(publicProperties);

        } catch (Exception e) {
            // ignore
        }


        // Runs for each tracked event; it always returns true, so no event is dropped and the
        // callback acts only through its side effects.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(new SensorsDataTrackEventCallBack() {
            @Override
            public boolean onTrackEvent(String eventName, JSONObject eventProperties) {

                // Once per day, on either of two events
                if (eventName.equals(StringDecoder.decode(""))
                        || eventName.equals(StringDecoder.decode(""))
                        ) {

                    // DAY_OF_YEAR ranges from 1 to 366 and the stored default is 0, so the first
                    // matching event after install always triggers; e.g. stored 45 and today 46
                    // resets the counter, schedules a flush and stores 46, and a second event on
                    // day 46 then does nothing.
                    int currDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                    int lastDay = KvStore.getInt(StringDecoder.decode(""), 0);
                    if (currDay != lastDay) {
                        // Reset the counter, flush data and store the current date
                        EventCounter.getInstance(application).reset();
                        // Reuses the single FlushRunnable instance with a delay argument of 300
                        // instead of flushing on the tracking thread.
                        ThreadUtils2.postDelayedOnWorker(com.obraren.tool.statistics.FlushRunnable.INSTANCE, 300);
                        KvStore.putInt(StringDecoder.decode(""), Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                    }
                }


                return true;
            }
        });
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void login() {
            }

            @Override
            public void identify() {
            }

            @Override
            public void logout() {
            }

            @Override
            public void resetAnonymousId() {
            }

            @Override
            public void trackEvent(JSONObject eventObject) {
                try {
                    // A missing name field throws JSONException, which is printed, and no flush is
                    // scheduled.
                    String eventName = eventObject.getString(StringDecoder.decode(""));
                    if (eventName.equals(StringDecoder.decode(""))) {
                       // Matching events get a flush posted to a worker with a delay argument of
                       // 1000.
                       ThreadUtils2.postDelayedOnWorker(new Runnable() {
                           @Override
                           public void run() {
                               SensorsDataAPI.sharedInstance().flush();
                           }
                       }, 1000);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        // Applies isDebug to the running instance as well as to the config set earlier.
        SensorsDataAPI.sharedInstance().enableLog(isDebug);

        // Enable auto tracking
        try {
            ArrayList<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            // Automatically generate $AppViewScreen events
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            // Auto-tracks app start, app end and screen views; trackFragmentAppViewScreen extends
            // screen views to fragments, and any failure is printed while init continues.
            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Activation tracking
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(""));
        // SDK 6: the heat map is switched on through SAConfigOptions.enableHeatMap above; React Native auto-track has no member

        // Replace every value of a static map, found by reflection, with a SensorsAnalyticsProxy
        try {
            Class clazz = Class.forName((StringDecoder.decode("")));
            clazz.getDeclaredMethod(
                    StringDecoder.decode(""), String.class, JSONObject.class).setAccessible(true);
            // Calls a static no-argument method; its result is cast to SensorsDataAPI when each
            // proxy is built, so a different type fails there and lands in the catch.
            Object sensorsApi = clazz.getDeclaredMethod(StringDecoder.decode("")).invoke(null);

            Class clazz2 = Class.forName((StringDecoder.decode("")));
            Field targetField = clazz2.getDeclaredField(StringDecoder.decode(""));
            targetField.setAccessible(true);
            Object o = targetField.get(null);
            if (o instanceof Map) {
                Map lifecycle = (Map) o;
                // Only existing keys are overwritten, which for maps such as HashMap is not a
                // structural change while iterating; each key gets its own new proxy.
                for (Object key : lifecycle.keySet()) {
                    lifecycle.put(key, new SensorsAnalyticsProxy((SensorsDataAPI) sensorsApi));
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                targetField.set(o, lifecycle);
                StringDecoder.decode("");
                StringDecoder.decode("");

            }
        } catch (Exception e) {
            // Any failure in the reflective lookup, invocation or cast is swallowed, so setup
            // still finishes.
            StringHelper.newBuilder("").append(StringDecoder.decode("")).append(e).toString();

        }



        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        };
    }

    /**
     * Register a super property
     *
     * @param value property value
     */
    public static void registerSuperProperty(String value) {
        try {
            JSONObject properties = new JSONObject();
            // registerSuperProperties adds this key to the existing super properties and
            // overwrites an earlier value under the same key; a JSONException is only printed.
            properties.put(StringDecoder.decode(""), value);
            SensorsDataAPI.sharedInstance()
                    .registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    public static void track2(final String eventName, final JSONObject properties) {
        // Null or empty names are dropped without tracking; properties are passed through as
        // given, including null.
        if (TextUtils.isEmpty(eventName)) {
            return;
        } else {
            SensorsDataAPI.sharedInstance().track(eventName, properties);
        }
    }

    /**
     * Set and persist the data collection flag
     */
    public static void setDataCollectFlag(boolean dataCollectFlag) {
        // Only updates the cache and the stored value; the running SDK's collection state changes
        // through identify2 or the config at start.
        dataCollectEnabled = dataCollectFlag;
        KvStore.putBoolean(StringDecoder.decode(""), dataCollectFlag);
    }

    public static void identify2(Context ctx) {
     // The device id is set as the identity before collection is enabled, so events sent
     // afterwards carry that id.
     SensorsDataAPI.sharedInstance().identify(DeviceIdProvider.getDeviceId(ctx));

     SensorsDataAPI.sharedInstance().enableDataCollect();

    }

}
