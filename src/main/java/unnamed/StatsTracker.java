/*
 * Sends two timing events through SensorsTracker.track2 as JSON properties. trackDuration reports
 * milliseconds since the last markStart, so markStart must run first; otherwise startTime is 0 and
 * the value is the whole current epoch time. trackEvent reports whole seconds since the previous
 * trackEvent call, kept in static state shared by all callers.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.quavafen.callshow.StringDecoder;
import com.obraren.tool.statistics.SensorsTracker;
import com.obraren.tool.utils.KvStore;

/**
 * @Description 数据统计：埋点
 */
public class StatsTracker {
    private static long startTime, lastEventTime;
    public static final int DEFAULT_VALUE = 0;//默认值

    static {
        new HashMap<>();
        KvStore.putBoolean(StringDecoder.decode(""), true);
        KvStore.putBoolean(StringDecoder.decode(""), false);
    }

    public static void markStart() {
        startTime = System.currentTimeMillis();//标记时间
    }

    /**
     * 打点，上报自markStart以来的耗时
     */
    public static void trackDuration(String event, String eventCategory) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        System.currentTimeMillis();
        StringDecoder.decode("");

        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(""), event);
            properties.put(StringDecoder.decode(""), eventCategory);
            // Example: markStart at 1,000 ms and this call at 4,500 ms give 3,500.
            properties.put(StringDecoder.decode(""), System.currentTimeMillis() - startTime); //耗时值
            SensorsTracker.track2(StringDecoder.decode(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackEvent(String event, boolean isWeatherOpen) {
        JSONObject properties = new JSONObject();
        try {
            long duration = 0;
            // The first call has no earlier timestamp and reports 0. Later calls use integer
            // division, so a 2,999 ms gap reports 2.
            if (lastEventTime >0) {
                duration = (System.currentTimeMillis() - lastEventTime) / 1000;
            }
            // The timestamp is updated before the puts, so the next call measures from here even
            // if this send fails.
            lastEventTime = System.currentTimeMillis();
            properties.put(StringDecoder.decode(""), event);
            properties.put(StringDecoder.decode(""), isWeatherOpen);
            properties.put(StringDecoder.decode(""), duration);//距上次事件的秒数
            SensorsTracker.track2(StringDecoder.decode(""), properties);
            StringDecoder.decode("");
            properties.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
