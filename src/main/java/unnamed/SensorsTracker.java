package unnamed;

import android.content.Context;

import com.quavafen.callshow.StringDecoder;

import com.xm.ark.statistics.cache.net.StatCacheNetController;

import org.json.JSONObject;

/**
 * The SDK's own event tracker: events go to the statistics cache, which uploads them to the SDK's statistics host.
 */
public final class SensorsTracker {

    private static volatile SensorsTracker instance;

    private final EventSink sink;

    private SensorsTracker(Context context) {
        sink = new StatCacheNetController(context);
    }

    public static SensorsTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (SensorsTracker.class) {
                if (instance == null) {
                    instance = new SensorsTracker(context);
                }
            }
        }
        return instance;
    }

    public void track(String eventName, JSONObject properties) {
        sink.reportEvent(eventName, properties);
    }

    public void trackEvent(String eventName, JSONObject properties) {
        track(eventName, properties);
    }

    /**
     * Sends the app's identity (see StatisticsProvider) as one event.
     */
    public void uploadStatistics(JSONObject statistics) {
        track(StringDecoder.decode(""), statistics);
    }

    public void flush() {
        sink.flush();
    }
}
