/*
 * Caps how many keys may be pending or recently finished within a sliding time window. track marks
 * a key as pending, and release moves a pending key into a timestamp of when it ended. tryAcquire
 * drops timestamps older than the window and returns 6 once pending plus recent keys reach
 * maxCount. configure must be called with two positive values first; until then every method
 * returns early and tryAcquire returns 0. The set and list are plain collections with no locking.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;

import com.quavafen.callshow.StringDecoder;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * 速率限制器
 */
public class RateLimiter implements RateLimitPolicy {

    /**
     * Window length in seconds. tryAcquire converts it to milliseconds with int math, so it stays
     * exact only up to 2147483 seconds.
     */
    private int windowSeconds = 0; // 统计周期（秒）
    private int maxCount = 0; // 周期内的最大并发数
    /**
     * Keys passed to track and not yet released. Because this is a Set, tracking the same key
     * twice counts once.
     */
    private Set pendingKeys = new HashSet();
    /**
     * elapsedRealtime values of releases that matched a pending key, oldest first. Eviction from
     * the head relies on this order.
     */
    private LinkedList<Long> timestamps = new LinkedList();
    private boolean enabled = false;

    private String buildKey(String adId, String posId) {
        // track and release both call this with (key, adId), so the posId parameter here receives
        // adId. Both sides must build the key the same way for release to find it.
        String key = StringHelper.concat("", StringHelper.newBuilder(adId), posId);
        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return key;
    }

    @Override
    public void track(String key, String adId, String posId) {
        if (!enabled) {
            for (int i = 0; i < 10; i++) {
            }
            return;
        }

        // Only calls whose posId equals the decoded value are limited. All others return here, and
        // the same check guards release and tryAcquire.
        if (!StringDecoder.decode("").equals(posId)) {
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        pendingKeys.add(buildKey(key, adId));
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void release(String key, String adId, String posId, int result, String desc) {
        if (!enabled) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        if (!StringDecoder.decode("").equals(posId)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        // A release without a matching earlier track records nothing, so it cannot use up
        // capacity.
        if (pendingKeys.remove(buildKey(key, adId))) {
            timestamps.offer(SystemClock.elapsedRealtime());
        }

        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public void configure(int windowSeconds, int maxCount) {
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;

        // A value of zero or below for either setting turns limiting off, and track, release and
        // tryAcquire then return early. Existing timestamps and pending keys are kept across
        // reconfiguration.
        enabled = windowSeconds > 0 && maxCount > 0;

        LoadEventTracker.getInstance().log(StringDecoder.decode(""), new StringBuilder().append( StringDecoder.decode("")).append( windowSeconds ).append( StringDecoder.decode("")).append( maxCount ).append( StringDecoder.decode("")).append( StringDecoder.decode(enabled ? "" : "")).append( StringDecoder.decode("")).toString());
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public int tryAcquire(String key, String adId, String posId, boolean appBg, boolean adReplace) {
        if (!enabled) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return 0;
        }

        if (!StringDecoder.decode("").equals(posId)) {
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0;
        }

        // Requests flagged as coming from the background always pass.
        if (appBg) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return 0;
        }

        Long first = timestamps.peekFirst();
        // Example: windowSeconds 60 gives 60000 ms. A release recorded 61000 ms ago is polled off,
        // while one recorded 59000 ms ago stops the loop, and so does everything after it.
        while (first != null && SystemClock.elapsedRealtime() - first >= windowSeconds * 1000) {
            timestamps.poll();
            first = timestamps.peekFirst();
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        // Pending keys count against the limit too. With maxCount 3, two recent releases plus one
        // pending key give 3, so the call returns 6.
        int currentCount = timestamps.size() + pendingKeys.size();
        StringBuffer sb = new StringBuffer(StringDecoder.decode(""));
        sb.append( key ).append( StringDecoder.decode("")).append( timestamps.size() ).append( StringDecoder.decode("")).append( StringDecoder.decode("")).append( pendingKeys.size() ).append( StringDecoder.decode(""));

        // 周期内已达上限
        if (currentCount >= maxCount) {
            sb.append( StringDecoder.decode(""));

            LoadEventTracker.getInstance().log(StringDecoder.decode(""), sb.toString());
            for (int i = 0; i < 10; i++) {
            }
            // 6 signals the limit was reached; 0 means the request may go ahead.
            return 6;
        } else {
            LoadEventTracker.getInstance().log(StringDecoder.decode(""), sb.toString());
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return 0;
        }
    }
}
