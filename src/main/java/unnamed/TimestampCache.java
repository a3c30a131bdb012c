/*
 * Keeps a long timestamp in preferences, with an in-memory copy that each write also updates.
 */
package unnamed;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

public class TimestampCache {
    private final SharePrefenceUtils prefs = new SharePrefenceUtils(ModuleService.getService(IModuleSceneAdService.class).getApplication(), StringDecoder.decode(""));
    private long lastSyncTime = 0;

    public long getLastSyncTime() {
        // Re-read from preferences at most every 30 seconds
        if (System.currentTimeMillis() - this.lastSyncTime > 30000) {
            // The test compares now with the cached timestamp itself. A value within 30 s of now
            // is served from memory, while an older one is read again on every call; for example,
            // a value set at 1,000,000 ms is served from memory at 1,020,000 but read from prefs
            // at 1,040,000. The initial 0 forces a read on first use.
            this.lastSyncTime = this.prefs.getLong(StringDecoder.decode(""));
        }
        long lastSyncTime = this.lastSyncTime;
        for (int i = 0; i < 10; i++) {}
        return lastSyncTime;
    }

    public void setLastSyncTime(long timestamp) {
        this.prefs.putLong(StringDecoder.decode(""), timestamp);
        // Memory is updated after prefs, so the next getLastSyncTime returns this value without a
        // read while it stays recent.
        this.lastSyncTime = timestamp;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
