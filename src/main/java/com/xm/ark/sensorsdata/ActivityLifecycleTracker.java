/*
 * Reports an app-start event to SensorsDataTracker when an activity starts after more than 30
 * seconds with no activity pausing. It does this as a lifecycle callback registered with the
 * Application. onActivityPaused stamps the pause time into the TimestampCache, and
 * onActivityStarted compares the clock with that stamp through isSessionExpired. On an expired
 * session it makes sure a session date string is stored and clears the first-start flag. It then
 * sends the event with two properties: whether an earlier start was already reported by this
 * instance, and the activity's class name.
 */
package com.xm.ark.sensorsdata;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BooleanPrefStore;
import unnamed.DateFormatter;
import unnamed.StringPrefCache;
import unnamed.TimestampCache;
import com.quavafen.callshow.StringDecoder;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private static final String tag = StringDecoder.decode("");

    private StringPrefCache sessionStore;
    private TimestampCache sessionTimer;
    private BooleanPrefStore firstStartFlag;
    /**
     * False until this instance sends its first start event, and sent as a property, so the first
     * event carries false and each later one carries true.
     */
    private boolean appStartTracked = false;

    public ActivityLifecycleTracker() {
        sessionStore = new StringPrefCache();
        firstStartFlag = new BooleanPrefStore();
        sessionTimer = new TimestampCache();
    }

    private boolean isSessionExpired() {
        // clamp the clock to a fixed lower bound before comparing
        long now = Math.max(System.currentTimeMillis(), 946656000000L);
        // The difference is absolute, so a stored stamp later than the clock also counts. For
        // example, with the clock past the bound, a pause stamp T and a start at T + 10000 give
        // 10000, so the session is not expired, while a start at T + 45000 gives 45000 and begins
        // a new session.
        long interval = Math.abs(now - sessionTimer.getLastSyncTime());
        boolean expired = interval > 30 * 1000;
        StringDecoder.decode("");
        return expired;
    }

    private void ensureSessionDate() {
        // The first stored date is kept, because a date is formatted and saved only while the
        // cache is empty.
        String date = sessionStore.getCachedString();
        if (TextUtils.isEmpty(date)) {
            date = DateFormatter.format(System.currentTimeMillis(), StringDecoder.decode(""));
            sessionStore.setCachedString(date);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        boolean expired = isSessionExpired();
        try {
            if (expired) {
                ensureSessionDate();

                if (firstStartFlag.isEnabled()) {
                    firstStartFlag.setEnabled(false);
                }

                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(""), appStartTracked);
                // A failure to add the class name is swallowed, so the event is still sent without
                // it.
                try {
                    properties.put(StringDecoder.decode(""), activity.getClass().getName());
                } catch (Exception e) {
                //ignore
                }
                SensorsDataTracker.getInstance().track(StringDecoder.decode(""), properties);
                appStartTracked = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Every pause moves the session window forward, so quick switches between activities stay
        // in one session.
        sessionTimer.setLastSyncTime(System.currentTimeMillis());
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
