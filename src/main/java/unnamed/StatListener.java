package unnamed;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.statistics.cache.repository.StatDatabaseHolder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The statistics cache of a controller: events are stored in the database, uploaded once enough are waiting
 * (or on flush), and removed when the server has taken them.
 */
public final class StatListener {

    private static final int FLUSH_THRESHOLD = 20;

    private final StatisticsHandler handler;

    public StatListener(StatContext context) {
        handler = new StatisticsHandler(context, null);
    }

    public void addEvent(String eventName, JSONObject eventAttrs) {
        handler.recordEvent(eventName, eventAttrs);
        handler.requestFlush(FLUSH_THRESHOLD);
    }

    public void flush() {
        handler.requestFlushAll();
    }

    /**
     * @param sentBody the body that the server has taken
     */
    public void onReportSuccess(JSONObject sentBody) {
        JSONObject param = NetSeverUtils.parseParamJsonObject(sentBody);
        JSONArray action = param == null ? null : param.optJSONArray(StringDecoder.decode(""));
        final List<String> sessionIds = new ArrayList<>();
        for (int i = 0; action != null && i < action.length(); i++) {
            JSONObject item = action.optJSONObject(i);
            if (item != null) {
                sessionIds.add(item.optString(StringDecoder.decode("")));
            }
        }
        CommonCachedExecutors.runInThread(() -> {
            StatDatabaseHolder.getStatDao().markUploaded(sessionIds);
            handler.requestClear();
        });
    }
}
