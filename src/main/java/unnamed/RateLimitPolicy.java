package unnamed;

/**
 * A rule that may hold back an ad source's request (RateLimiter, DailyDedupTracker), kept by LoadEventTracker: it is
 * told of each request's start and result, and asked before each request (0 lets it go, else the refusal's code).
 */
public interface RateLimitPolicy {

    void track(String sessionId, String positionId, String sourceType);

    void release(String sessionId, String positionId, String sourceType, int code, String message);

    int tryAcquire(String positionId, String sourceType, String crowdId, boolean bidding, boolean noEcpm);
}
