/*
 * Watches cached ads and tells registered listeners when the cache check reports them, driven by a
 * countdown that hands each check to a worker thread. Listeners that register before start() are
 * queued in pendingEntries and replayed once started; after that they join the shared static
 * observers list, and lifecycle destroy events remove them. Adding or removing listeners posts a
 * StartEvent on the default EventBus, which checkStartEvent turns into starting or cancelling the
 * countdown. App state callbacks also start or stop the countdown unless the global config says to
 * ignore app state. When the worker reports ads through onAdsLoaded, each ad is marked expired,
 * every listener is notified on the UI thread, and statistics are recorded.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.manager.StateManager;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppStateListener;
import unnamed.CacheStatistics;
import unnamed.CachedAd;
import unnamed.ConfigProvider;
import unnamed.StringHelper;

/**
 * 广告缓存监察
 */
public class AdCacheMonitor implements AppStateListener, AdCacheCallback {
    public static final int STATE_NONE = 0;
    /**
     * Checker that receives this monitor as its callback; the countdown's onFinish runs its check,
     * whose results come back through onAdsLoaded.
     */
    private final AdCacheChecker worker = new AdCacheChecker(this);
    /**
     * Listeners notified for each reported ad; shared by all instances and only filled after
     * start() has run and the frequency switch is on.
     */
    private static final List<AdCacheListener> observers = new ArrayList<>();
    /**
     * Set by start(); until then registerObserver only queues listeners.
     */
    private static volatile boolean started = false;
    /**
     * Set once a listener registers after start; checkStartEvent needs both this and started
     * before it runs the countdown.
     */
    private static volatile boolean resumed = false;
    /**
     * Registrations made before start(), replayed and cleared by start().
     */
    private static List<MonitorEntry> pendingEntries = new ArrayList<>();
    /**
     * Countdown built with 60000 and 1000; finishing it triggers one cache check.
     */
    private final MonitorTimer countdownTimer = new MonitorTimer(60000, 1000) {
        @Override
        protected void onFinish(int secondsToLeft) {
            String secondStr = secondsToLeft == Integer.MAX_VALUE ? StringDecoder.decode("") : String.valueOf(secondsToLeft);
            String msg = StringHelper.builderOf("")
                .append(StringDecoder.decode(""))
                .append(secondStr)
                .append(StringDecoder.decode(""))
                .append(Thread.currentThread().getName())
                .toString();
            // The check runs on the global work thread rather than the thread that calls onFinish.
            ThreadUtils.runInGlobalWorkThread(worker::check);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            long seconds = millisUntilFinished / 1000;
            String msg = StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    };

    /**
     * Lifecycle callback for a registered listener: only ON_DESTROY has an effect, and other
     * events pass through unchanged.
     */
    static void unregisterObserver(AdCacheListener listener, LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            StringBuilder sb = StringHelper.builderOf("");
            String logMsg = sb.append(StringDecoder.decode("")).append(listener).toString();
            List<AdCacheListener> coll = observers;
            coll.remove(listener);
            // Once the last listener is gone a stop event is posted, so checkStartEvent cancels
            // the countdown.
            if (coll.size() == 0) {
                postStartEvent(false);
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Queues a listener under the class lock and, when an owner is given, watches its lifecycle so
     * a destroyed owner is dropped from the queue before start() can replay it.
     */
    private static void registerEntry(@Nullable LifecycleOwner owner, @NonNull AdCacheListener observer) {
        synchronized (AdCacheMonitor.class) {
            pendingEntries.add(new MonitorEntry(owner, observer));
        }
        if (owner != null) {
            owner.getLifecycle()
                .addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            // Marks the queued entry done, then detaches this observer so it fires
                            // at most once per owner.
                            releaseEntry(owner, observer);
                            owner.getLifecycle().removeObserver(this);
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }
                });
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Before start() the listener is only queued; afterwards it is added only when the frequency
     * switch is on, and then a start event is posted.
     */
    public static void registerObserver(@Nullable LifecycleOwner owner, @NonNull AdCacheListener observer) {
        if (!started) {
            String tag = StringDecoder.decode("");
            String msg = StringDecoder.decode("");
            registerEntry(owner, observer);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // Set before the switch check, so even a listener that is turned away lets a later start
        // event run the countdown.
        resumed = true;
        boolean adFreqEnabled = isAdFrequencyEnabled();
        if (!adFreqEnabled) {
            if (StringHelper.compare("", "") < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        // With a null owner the listener is never removed automatically and stays in observers.
        observers.add(observer);
        String tag = StringDecoder.decode("");
        String msg = StringDecoder.decode("") + observer;
        if (owner != null) {
            owner.getLifecycle()
                .addObserver((LifecycleEventObserver) (lifecycleOwner, event) -> {
                    unregisterObserver(observer, lifecycleOwner, event);
                });
        } else {
            StringBuilder sb2 = StringHelper.builderOf("");
            String logMsg = sb2.append(StringDecoder.decode("")).append(observer).toString();
        }
        // Posted for every successful registration; checkStartEvent handles it on the main thread.
        postStartEvent(true);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Matches by identity on both owner and listener and marks only the first match, clearing its
     * references so the destroyed owner is no longer held.
     */
    static void releaseEntry(LifecycleOwner owner, AdCacheListener observer) {
        synchronized (AdCacheMonitor.class) {
            for (MonitorEntry entry : pendingEntries) {
                if (entry.owner == owner && entry.observer == observer) {
                    entry.done = true;
                    MonitorEntry.clearRefs(entry);
                    break;
                }
            }
            for (int i = 0; i < 10; i++) {}
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * True only when the global config and its adFrequencyConfig both exist and cacheMonitorSwitch
     * equals 1; a missing config counts as off.
     */
    private static boolean isAdFrequencyEnabled() {
        GlobalConfigBean config = ConfigProvider.getGlobalConfig();
        if (config != null) {
            GlobalConfigBean.AdFrequencyConfig freqEnabled = config.adFrequencyConfig;
            if (freqEnabled != null) {
                boolean enabled = freqEnabled.cacheMonitorSwitch == 1;
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return enabled;
            }
        }
        for (int i = 0; i < 10; i++) {}
        return false;
    }

    private static void postStartEvent(boolean isStart) {
        EventBus.getDefault().post(new StartEvent(isStart));
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Setting started first matters: the replay below calls registerObserver, which would
     * otherwise queue into pendingEntries while that same list is being iterated.
     */
    public void start() {
        started = true;
        ((StateManager) StateManager.getInstance()).addListener(this);
        // Registering on the EventBus before the replay lets the start events posted by replayed
        // listeners reach checkStartEvent.
        EventBus.getDefault().register(this);
        String brand;
        synchronized (this) {
            if (pendingEntries.size() != 0) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                for (MonitorEntry entry : pendingEntries) {
                    // Entries whose owner was already destroyed are skipped.
                    if (!entry.done) {
                        registerObserver(entry.owner, entry.observer);
                    }
                }
                pendingEntries.clear();
            }
            brand = Build.BRAND;
            if (brand.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        if (brand.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * When ignoreAppState is 1 the app state is not acted on; otherwise true starts the countdown
     * if the switch is on, and false cancels it.
     */
    @Override
    public void onAppStateChanged(boolean isInit) {
        GlobalConfigBean config = ConfigProvider.getGlobalConfig();
        boolean freqEnabled = config != null && config.adFrequencyConfig != null && config.adFrequencyConfig.ignoreAppState == 1;
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (!freqEnabled) {
            if (isInit) {
                if (isAdFrequencyEnabled()) {
                    triggerStart();
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            } else {
                stopCountdown();
            }
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Runs on the main thread; a start event starts the countdown only after start() and at least
     * one post-start registration, and a stop event always cancels it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkStartEvent(StartEvent event) {
        if (event.isStart()) {
            if (started && resumed) {
                countdownTimer.start();
            } else if (!started) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                String tag = StringDecoder.decode("");
                String msg = StringDecoder.decode("");
            }
        } else {
            stopCountdown();
            String tag = StringDecoder.decode("");
            String msg = StringDecoder.decode("");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Called with the ads found by the checker; an empty map does nothing. For example, two ads
     * and three listeners queue six UI-thread tasks, each carrying one ad's position type and
     * ecpm.
     */
    public void onAdsLoaded(HashMap<Integer, CachedAd> param) {
        if (param.size() == 0) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        for (Map.Entry<Integer, CachedAd> entry : param.entrySet()) {
            final CachedAd cachedAd = entry.getValue();
            // The ad is flagged expired before listeners hear about it.
            cachedAd.setExpired(true);
            String tag = StringDecoder.decode("");
            String msg = StringDecoder.decode("");
            cachedAd.loader.getPositionType();
            StringDecoder.decode("");
            cachedAd.loader.getPositionId();
            StringDecoder.decode("");
            cachedAd.loader.getEcpm();
            int posTypeInt = cachedAd.loader.getPositionType();
            double ecpmVal = cachedAd.loader.getEcpm();
            List<AdCacheListener> notifyList = observers;
            if (notifyList.size() == 0) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                for (AdCacheListener listener : notifyList) {
                    ThreadUtils.runInUIThread(new NotifyListenerTask(listener, posTypeInt, ecpmVal));
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            // Statistics are recorded per ad, even when no listener is registered.
            CacheStatistics.record(cachedAd.loader.getStatisticsAdBean());
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void stopCountdown() {
        countdownTimer.cancel();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Checks the switch again, then calls checkStartEvent directly on the calling thread rather
     * than posting through the EventBus.
     */
    public void triggerStart() {
        boolean freqEnabled = isAdFrequencyEnabled();
        if (freqEnabled) {
            checkStartEvent(new StartEvent(true));
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * One queued pre-start registration; done marks it as released so start() skips it.
     */
    private static final class MonitorEntry {
        private LifecycleOwner owner;
        private AdCacheListener observer;
        private boolean done;

        public MonitorEntry(LifecycleOwner owner, AdCacheListener observer) {
            this.owner = owner;
            this.observer = observer;
        }

        /**
         * Drops both references so a queued entry does not keep a destroyed owner or its listener
         * reachable.
         */
        static void clearRefs(MonitorEntry entry) {
            entry.owner = null;
            entry.observer = null;
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            for (int i = 0; i < 10; i++) {}
        }
    }
}
