/*
 * Keeps a daily event count in KvStore under one key. The lazily created singleton's reset writes
 * zero there.
 */
package unnamed;

import android.content.Context;

import com.obraren.tool.utils.KvStore;

/**
 * 按天统计的事件计数，新的一天由神策回调清零
 */
public class EventCounter {
    private static final String KEY_COUNT = "event_counter_count";
    private static EventCounter instance;

    private EventCounter() {
    }

    /**
     * synchronized, so concurrent first calls create only one instance. The context is not used.
     */
    public static synchronized EventCounter getInstance(Context context) {
        if (instance == null) {
            instance = new EventCounter();
        }
        return instance;
    }

    public void reset() {
        KvStore.putLong(KEY_COUNT, 0L);
    }
}
