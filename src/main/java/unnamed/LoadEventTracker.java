/*
 * Process-wide singleton that passes each load start and result to two request policies and asks
 * them, in order, whether a new load may proceed.
 */
package unnamed;

import android.util.Log;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.AdSdkCore;

import java.util.Arrays;
import java.util.List;

/**
 * 广告加载事件日志：每次向广告源发起请求、请求的结果（调试模式下写入 Logcat）；请求的限流策略（RateLimiter、
 * DailyDedupTracker）随这些事件更新，请求前由 checkLoad 询问，按全局配置的频控配置设置（AdConfigStore.saveGlobalConfig）
 */
public class LoadEventTracker {

    private static final LoadEventTracker INSTANCE = new LoadEventTracker();

    private final RateLimiter rateLimiter = new RateLimiter();
    private final DailyDedupTracker dedupTracker = new DailyDedupTracker();
    /**
     * Order matters: rateLimiter is asked first, so when both would refuse, its code is the one
     * returned.
     */
    private final List<RateLimitPolicy> policies = Arrays.asList(rateLimiter, dedupTracker);

    public static LoadEventTracker getInstance() {
        return INSTANCE;
    }

    public void configure(GlobalConfigBean.FrequencyConfig config) {
        // A null config leaves both policies with whatever settings they already had.
        if (config != null) {
            rateLimiter.configure(config.freqTime, config.freqAdIdCeil);
            dedupTracker.configure(config.fillSkipRate, config.fillAudience);
        }
    }

    /** 0 放行，否则为拒绝的原因码 */
    public int checkLoad(String positionId, String sourceType, String crowdId, boolean bidding, boolean noEcpm) {
        for (RateLimitPolicy policy : policies) {
            int code = policy.tryAcquire(positionId, sourceType, crowdId, bidding, noEcpm);
            // The first nonzero code stops the loop, so later policies are not asked about that
            // load.
            if (code != 0) {
                return code;
            }
        }
        return 0;
    }

    public void trackLoadStart(String sessionId, String positionId, String sourceType) {
        log(sourceType, sessionId + " " + positionId);
        // Each policy is told of every start here, just as trackLoadResult tells each one of every
        // result.
        for (RateLimitPolicy policy : policies) {
            policy.track(sessionId, positionId, sourceType);
        }
    }

    public void trackLoadResult(String sessionId, String positionId, String sourceType, int code, String message) {
        log(sourceType, sessionId + " " + positionId + " " + code + " " + message);
        for (RateLimitPolicy policy : policies) {
            policy.release(sessionId, positionId, sourceType, code, message);
        }
    }

    public void log(String tag, String message) {
        // Logcat is written only when AdSdkCore reports debug mode, while the policies are updated
        // either way.
        if (AdSdkCore.isDebug()) {
            Log.d(tag, message);
        }
    }
}
