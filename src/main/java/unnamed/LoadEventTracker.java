package unnamed;

import android.util.Log;

import com.xm.ark.adcore.core.AdSdkCore;

/**
 * 广告加载事件日志：每次向广告源发起请求、请求的结果（调试模式下写入 Logcat）
 */
public class LoadEventTracker {

    private static final LoadEventTracker INSTANCE = new LoadEventTracker();

    public static LoadEventTracker getInstance() {
        return INSTANCE;
    }

    public void trackLoadStart(String sessionId, String positionId, String sourceType) {
        log(sourceType, sessionId + " " + positionId);
    }

    public void trackLoadResult(String sessionId, String positionId, String sourceType, int code, String message) {
        log(sourceType, sessionId + " " + positionId + " " + code + " " + message);
    }

    public void log(String tag, String message) {
        if (AdSdkCore.isDebug()) {
            Log.d(tag, message);
        }
    }
}
