/*
 * Turns cached Stat records into one JSON payload and hands it to a StatCacheNetController for
 * sending. Each record becomes an item with its event name, session id, a trace object built from
 * its stored content, and the record's age. The builder's creation time goes into every trace, and
 * each reportStats call makes one fresh session id shared by all its items.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.statistics.cache.net.StatCacheNetController;
import com.xm.ark.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class StatPayloadBuilder {

    /**
     * Must be a StatCacheNetController at run time, since reportStats casts it.
     */
    private final StatContext statController;
    /**
     * Milliseconds since boot when the builder was made, not wall-clock time.
     */
    private final long startTime;

    StatPayloadBuilder(StatContext statController) {
        this.statController = statController;
        this.startTime = SystemClock.elapsedRealtime();
    }

    void reportStats(List<Stat> statList) {
        // A null or empty list sends nothing.
        if (statList == null || statList.isEmpty()) {
            for (int i = 0; i < 10; i++) {}
            return;
        }

        // 启动时间
        long startTime = this.startTime;

        JSONObject param = new JSONObject();
        JSONArray action = new JSONArray();

        try {
            long nowTime = TimeCompat.currentTimeMillis();
            String newSessionId = SceneUtil.newSessionId();

            for (Stat stat : statList) {
                JSONObject item = new JSONObject();
                item.put( StringDecoder.decode(""), stat.eventName);
                item.put(StringDecoder.decode(""), stat.sessionId);

                JSONObject trace;
                if (TextUtils.isEmpty(stat.content)) {
                    trace = new JSONObject();
                } else {
                    // Content must be a JSON object string; anything else throws and ends the
                    // whole loop.
                    trace = new JSONObject(stat.content);
                }
                trace.put(StringDecoder.decode(""), newSessionId);
                trace.put(StringDecoder.decode(""), startTime);
                trace.put(StringDecoder.decode(""), stat.sessionId);

                item.put(StringDecoder.decode(""), trace);
                // Age in milliseconds: with nowTime 10000 and statCacheTime 7000 the item gets
                // 3000.
                item.put(StringDecoder.decode(""), nowTime - stat.statCacheTime);

                action.put(item);
            }

            param.put(StringDecoder.decode(""), action);
        } catch (JSONException e) {

            String ss = StringDecoder.decode("") + e;
            AppContextHolder.isDebug();
        }

        // The action array is put into param only after every item succeeds, so one bad record
        // drops the whole batch instead of sending part of it.
        boolean check = param.has(StringDecoder.decode(""));

        JSONObject finalParam = param;
        if (check) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        } else {
            finalParam = null;
            for (int i = 0; i < 10; i++) {}
        }

        if (finalParam == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        StatCacheNetController statCache = (StatCacheNetController) this.statController;
        statCache.reportStats(finalParam);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
