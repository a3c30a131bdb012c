/*
 * Measures how long the app stays in the foreground once a given target activity has started, and
 * counts how often that activity is opened each day. Lifecycle callbacks keep a start timestamp
 * and an elapsed time. The first start of the target creates a RepeatingTimer that runs TickTask,
 * scheduled with 60 s and 180 s arguments. TickTask saves the count, reports duration and count on
 * a background thread, and then resets the timing on the UI thread. The daily count and the day of
 * year persist in SharePrefenceUtils and restart when the calendar day changes.
 */
package unnamed;

import android.app.Activity;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.Calendar;

public class SessionTracker {
    static final String TAG = StringDecoder.decode("");

    /** 需要排除上报的界面 */
    public static final String[] excludedActivities;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Because the array is empty, isExcludedActivity returns false for every name.
        excludedActivities = new String[0];
    }

    /** 指定设置监听的界面 */
    private final String targetClassName;
    private RepeatingTimer timer;
    private boolean pending;
    private SharePrefenceUtils prefs;
    private long lastStartTime;
    private long elapsedMillis;
    private int dailyCount;



    private final Runnable uiTask;

    public SessionTracker(String componentName) {
        targetClassName = componentName;
        // TickTask posts this to the UI thread after each report, so onTick runs there.
        uiTask = () -> onTick();

        lastStartTime = 0;
        elapsedMillis = 0;
        pending = false;
        prefs = new SharePrefenceUtils(AdSdkCore.getApplication(), StringDecoder.decode(""));
        dailyCount = prefs.getInt(StringDecoder.decode(""));
        dayOfYear = prefs.getInt(StringDecoder.decode(""));

        // 初始化session
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // A stored day that differs from today resets the count in memory only; it is written back
        // by the next saveState.
        if (dayOfYear != today) {
            dailyCount = 0;
            dayOfYear = today;
        }
    }

    private void onTick() {
        StringDecoder.decode("");
        // pending is set when the last activity stops, so clearing lastStartTime keeps background
        // time from being counted; otherwise a new timing period starts now.
        if (pending) {
            pending = false;
            lastStartTime = 0;
        } else {
            lastStartTime = System.currentTimeMillis();
        }
        // 重新开始计算运行时间
        elapsedMillis = 0;
    }

    /**
     * Elapsed time is now minus lastStartTime, or 0 if the clock is not running; a start at
     * 10:00:00 and a tick at 10:03:00 gives 180000 ms.
     */
    static void reportSession(SessionTracker t) {
        // 运行时间包括当前阶段
        t.elapsedMillis = t.computeElapsed();
        // 不计入新的session
        t.countSession(false);
        t.saveState();
        CommonCachedExecutors.runInThread(new DurationReportTask(
                t.elapsedMillis, t.dailyCount));
    }

    private void saveState() {
        prefs.putInt(StringDecoder.decode(""), dailyCount);
        prefs.putInt(StringDecoder.decode(""), dayOfYear);
    }

    private class TickTask implements Runnable {
        @Override
        public void run() {
            reportSession(SessionTracker.this);
            ThreadUtils.runInUIThread(uiTask);
        }
    }

    public void onActivityStopped(Activity act, int count) {
        if (!hasTimer()) {
            return;
        }
        elapsedMillis = computeElapsed();

        // When count is 0, the timer is restarted with pending set, so its next tick reports the
        // time gathered so far and then stops the clock.
        if (count == 0) {
            if (isExcludedActivity(act.getClass().getSimpleName())) {
                StringDecoder.decode("");
                act.getClass().getSimpleName();
                return;
            }
            StringDecoder.decode("");
            // count为0时重启定时器
            pending = true;
            timer.restart();
        }

        StringDecoder.decode("");
        getElapsedSeconds();
        StringDecoder.decode("");
    }

    public void onActivityStarted(Activity act) {
        // The timer is created only once, on the first start of the target; until then every start
        // and stop callback returns early.
        if (timer == null && isTargetActivity(act)) {
            timer = new RepeatingTimer();
            timer.schedule(new TickTask(), 60*1000L, 60*3*1000L);
            StringDecoder.decode("");
        }

        if (hasTimer()) {
            StringDecoder.decode("");
            // If the clock is already running, only elapsedMillis is refreshed; otherwise the
            // clock starts now and the timer is notified.
            if (lastStartTime != 0) {
                elapsedMillis = computeElapsed();
                StringDecoder.decode("");
                getElapsedSeconds();
                StringDecoder.decode("");
            } else {
                if (!isExcludedActivity(act.getClass().getSimpleName())) {
                    // 第一次开始，设置第一个lastStartTime
                    lastStartTime = System.currentTimeMillis();
                    if (timer != null) {
                        timer.dispatchStart();
                    }
                    StringDecoder.decode("");
                    return;
                } else {
                    StringDecoder.decode("");
                    return;
                }
            }
        }
    }

    /**
     * Each open of the target increments today's count, or sets it to 1 on a new day, and persists
     * it at once.
     */
    public void onTargetActivityOpened(Activity activity) {
        if (!isTargetActivity(activity)) {
            return;
        }

        countSession(true);
        saveState();
    }

    private boolean hasTimer() {
        return timer != null;
    }

    private boolean isTargetActivity(Activity act) {
        return act.getClass().getCanonicalName().equals(targetClassName);
    }

    private int dayOfYear;

    /**
     * 统计次数
     */
    private void countSession(boolean activated) {
        // With stored day 100 and today 101, the count becomes 1 whether or not activated is true;
        // on the same day it grows only when activated is true.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear == today) {
            // 处于同一天
            if (activated) {
                dailyCount += 1;
            }
        } else {
            // 新的一天刚开始
            dailyCount = 1;
            dayOfYear = today;
        }
    }

    /**
     * 在存在定时器且正在运行有效 才运行此方法
     */
    private long computeElapsed() {
        long nowMills = System.currentTimeMillis();
        return lastStartTime == 0 ? 0 : (nowMills - lastStartTime);
    }

    private boolean isExcludedActivity(String name) {
        for (String n : excludedActivities) {
            // Substring match, so any name containing an entry counts as excluded.
            if (name.contains(n)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 在存在定时器且正在运行有效 才运行此方法
     * millSecond 转 second
     */
    private int getElapsedSeconds() {
        // Integer division truncates, so 1999 ms gives 1 s.
        return (int) (elapsedMillis / 1000L);
    }
}
