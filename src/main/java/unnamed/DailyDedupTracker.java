/*
 * Rate-limit policy that keeps the set of keys seen during the current day of month and empties it
 * when the day changes. configure sets the sample percentage and whitelist, and turns the policy
 * on only for a non-empty whitelist. release adds a key when dataLevel is 20001 and the event
 * matches targetTag, removes it otherwise, and logs each real change. tryAcquire returns 5 for a
 * whitelisted format whose tag is in the set, with probability sampleRatePercent, and 0 in every
 * other case. track ignores its arguments.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * 按天去重的事件记录
 */
public class DailyDedupTracker implements RateLimitPolicy {
    /**
     * Event name that, together with dataLevel 20001, makes release add a key instead of removing
     * it.
     */
    private final String targetTag = StringDecoder.decode("");

    private int sampleRatePercent;
    private List<String> whitelist;
    /**
     * -1 until the first reset check, then the day of month last seen.
     */
    private int lastDay = -1;
    /**
     * Set only by configure; while false, release and tryAcquire return before touching seenKeys.
     */
    private boolean enabled = false;

    /**
     * Written by release, read by tryAcquire; a HashSet, so adding a key twice returns false and
     * logs nothing.
     */
    private Set<String> seenKeys = new HashSet<>();


    /**
     * Compares the day of month only, so the 5th of one month followed by the 5th of the next is
     * not a new day. The first call records the day without clearing.
     */
    private void resetDailyIfNeeded() {
        final Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (lastDay == -1) {
            lastDay = day;
        } else if (lastDay != day) {
            seenKeys.clear();
            lastDay = day;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns the key unchanged; release and tryAcquire both pass keys through here so they
     * compare the same form.
     */
    private String normalizeKey(String key) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return key;
    }

    @Override
    public void track(String tag, String key, String event) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns early when disabled or when format differs from the decoded constant.
     */
    @Override
    public void release(String tag, String key, String format, int dataLevel, String event) {
        if (!enabled) {
            for (int i = 0; i < 10; i++) {}
            return;
        }
        if (!StringDecoder.decode("").equals(format)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // Clearing first keeps yesterday's keys from affecting today's add or remove.
        resetDailyIfNeeded();

        // Example: level 20001 with the target event adds key "a" and logs; a later call for "a"
        // with any other level or event removes it and logs once more, and a further such call
        // logs nothing.
        if(dataLevel==20001 && targetTag.equals(event)){
            if (seenKeys.add(normalizeKey(key))) {
                LoadEventTracker.getInstance().log(StringDecoder.decode(""), StringDecoder.decode("") + key + "   " + tag);
            }
        }else{
            if (seenKeys.remove(normalizeKey(key))) {
                LoadEventTracker.getInstance().log(StringDecoder.decode(""), StringDecoder.decode("") + key + "   " + tag+dataLevel+"  "+event);
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * A null or empty whitelist leaves the policy disabled; the log records the percentage, the
     * list and the resulting state.
     */
    public void configure(int sampleRatePercent, List<String> whitelist) {
        this.sampleRatePercent = sampleRatePercent;
        this.whitelist = whitelist;
        this.enabled = whitelist != null && whitelist.size() > 0;

        String whitelistStr = whitelist != null ? whitelist.toString() : StringDecoder.decode("");
        LoadEventTracker.getInstance().log(StringDecoder.decode(""),
                StringDecoder.decode("") + sampleRatePercent + StringDecoder.decode("") + whitelistStr
                        + StringDecoder.decode("") + (enabled ? StringDecoder.decode("") : StringDecoder.decode("")) + StringDecoder.decode(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Each guard returns 0: disabled, key not equal to the decoded constant, perEvent or
     * isSampling set, or a format that is empty or missing from the whitelist.
     */
    @Override
    public int tryAcquire(String tag, String key, String format, boolean perEvent, boolean isSampling) {
        if (!enabled) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return 0;
        }
        if (!StringDecoder.decode("").equals(key)) {
            for (int i = 0; i < 10; i++) {}
            return 0;
        }
        if (perEvent || isSampling) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return 0;
        }
        if (TextUtils.isEmpty(format) || whitelist == null || !whitelist.contains(format)) {
            for (int i = 0; i < 10; i++) {}
            return 0;
        }

        resetDailyIfNeeded();

        // Only tags that release has added can yield 5. With sampleRatePercent 30, nextInt(100)
        // gives 0 to 99 and values 0 to 29 pass, about 30% of calls; a percent of 0 never passes
        // and 100 or more always does.
        if(seenKeys.contains(normalizeKey(tag))) {
            int percent = sampleRatePercent;
            Random random = new Random();
            if (random.nextInt(100) < percent) {
                LoadEventTracker.getInstance().log(StringDecoder.decode(""),
                        StringDecoder.decode("") + tag);
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return 5;
            } else {
                LoadEventTracker.getInstance().log(StringDecoder.decode(""),
                        StringDecoder.decode("") + tag);
            }
        }
        for (int i = 0; i < 10; i++) {}
        return 0;
    }
}
