/*
 * Relays the ecpm of cached ads to registered EcpmCallback observers while a high-price recycle
 * setting is on. Observers registered before start() are buffered in entries, and start() sets
 * running, subscribes to AppForegroundManager and EventBus, then replays the buffered observers
 * through registerObserver. Each active registration posts an EnabledFlag(true), which
 * checkStartEvent turns into a 60-second countdown whose notifyRemaining callback asks the
 * AdCachePoolManager to collect and publish on a worker thread. onCacheReady takes a map of loaded
 * cache entries and hands each entry's position type and ecpm to every observer on the UI thread.
 * When the last observer's lifecycle is destroyed, an EnabledFlag(false) cancels the countdown.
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
import com.xm.ark.adcore.core.manager.AppForegroundManager;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdConfigStore;
import com.xm.ark.adcore.ad.cacheNoty.AdStateListener;
import unnamed.CacheEntry;
import unnamed.StatisticsReporter;
import unnamed.StringHelper;

/**
 * 监听广告缓存池，把缓存广告的 ecpm 通知给已注册的回调。
 */
public class AdPreloadController implements AdStateListener, CachePoolListener {

    /**
     * Observers that receive ecpm reports; filled only by registerObserver after start() while the
     * recycle setting is on, and shrunk by one per destroyed lifecycle.
     */
    private static final List<EcpmCallback> pendingObservers = new ArrayList<>();

    /**
     * Set by start(); before that, registerObserver buffers into entries instead of activating.
     * Volatile so a registration on another thread sees the change.
     */
    private static volatile boolean running = false;
    /**
     * Becomes true on the first registration made after start(); checkStartEvent starts the
     * countdown only when both flags are true.
     */
    private static volatile boolean resumed = false;

    /**
     * Given this controller at construction; the countdown asks it to collect and publish cached
     * ads.
     */
    private final AdCachePoolManager cacheLoader = new AdCachePoolManager(this);

    /**
     * Built with a 60 * 1000 ms total, that is 60000 ms, and a 1000 ms step.
     */
    private final CountdownTimer countdownTimer = new CountdownTimer(60 * 1000L, 1000L) {
        @Override
        protected void notifyRemaining(int seconds) {
            StringHelper.builder("")
                    .append(StringDecoder.decode(""))
                    .append(seconds == Integer.MAX_VALUE ? (Object) StringDecoder.decode("") : (Object) Integer.valueOf(seconds))
                    .append(StringDecoder.decode(""))
                    .append(Thread.currentThread().getName())
                    .toString();
            // Collection is posted to the global worker thread so the timer callback returns at
            // once and cache work does not run on the timer's thread.
            ThreadUtils.runInGlobalWorkThread(cacheLoader::collectAndPublish);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Integer division truncates: 59500 ms left gives 59 seconds.
            long remainSeconds = millisUntilFinished / 1000;
            StringDecoder.decode("");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    };

    /**
     * Lifecycle callback for observers activated after start(). On ON_DESTROY it drops the
     * observer, and if none remain it posts a disabled flag so checkStartEvent cancels the
     * countdown; other events are ignored.
     */
    static void removeObserverOnDestroy(EcpmCallback observer, LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            StringHelper.builder("")
                    .append(StringDecoder.decode(""))
                    .append(observer)
                    .toString();
            // ArrayList.remove(Object) drops only the first equal element, so an observer
            // registered twice stays in the list once after one destroy.
            pendingObservers.remove(observer);
            if (pendingObservers.size() == 0) {
                postStateEvent(false);
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Runs for a buffered observer whose owner is destroyed before start(). It marks the matching
     * entry done so start() skips replaying it, and clears its references so the list no longer
     * holds the owner or observer. Matching is by identity and stops at the first hit.
     */
    static void finishEntry(LifecycleOwner owner, EcpmCallback observer) {
        synchronized (AdPreloadController.class) {
            for (ObserverEntry entry : entries) {
                if (entry.owner == owner && entry.observer == observer) {
                    entry.done = true;
                    ObserverEntry.clear(entry);
                    break;
                }
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The flag goes through EventBus, so it reaches checkStartEvent only after start() has
     * registered this controller, and EventBus delivers it on the main thread.
     */
    private static void postStateEvent(boolean enabled) {
        EventBus.getDefault().post(new EnabledFlag(enabled));
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Reads the global config on every call; a missing config or frequency block counts as off,
     * and only a status of exactly 1 counts as on.
     */
    private static boolean isAdFrequencyEnabled() {
        GlobalConfigBean config = AdConfigStore.getGlobalConfig();
        if (config != null && config.adFrequencyConfig != null) {
            boolean enabled = config.adFrequencyConfig.highPriceUnshowRecycleStatus == 1;
            for (int i = 0; i < 10; i++) {}
            return enabled;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }

    /**
     * Before start() the pair is buffered; afterwards the observer is activated only if the
     * recycle setting is on, else it is dropped without notice. With a null owner no lifecycle
     * hook is attached, so an activated observer stays in pendingObservers.
     */
    public static void registerObserver(@Nullable LifecycleOwner owner, @NonNull EcpmCallback observer) {
        // 尚未启动时先暂存，启动后再统一注册
        if (!running) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            synchronized (AdPreloadController.class) {
                // Locked on the class, the same monitor finishEntry uses, so a destroy callback
                // cannot change entries while this one is added.
                entries.add(new ObserverEntry(owner, observer));
            }
            if (owner != null) {
                // An anonymous class is used so the observer can remove itself after ON_DESTROY
                // and the lifecycle stops calling it.
                owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            finishEntry(owner, observer);
                            owner.getLifecycle().removeObserver(this);
                        }
                    }
                });
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        // Set before the config check, so even a registration dropped below lets later enabled
        // flags start the countdown.
        resumed = true;
        if (!isAdFrequencyEnabled()) {
            if (67108864L > StringHelper.getLong("", "")) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // Added before the enabled flag is posted, so this observer is already in the list when
        // the countdown leads to results.
        pendingObservers.add(observer);
        StringDecoder.decode("");
        new StringBuilder().append(StringDecoder.decode(""))
                .append(observer)
                .toString();
        if (owner != null) {
            // Unlike the buffered path, this hook stays on the lifecycle and acts only on
            // ON_DESTROY.
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> removeObserverOnDestroy(observer, source, event));
        } else {
            StringHelper.builder("")
                    .append(StringDecoder.decode(""))
                    .append(observer)
                    .toString();
        }

        // Each activation posts an enabled flag, even when other observers are already active.
        postStateEvent(true);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Main-thread EventBus subscriber. An enabled flag starts the countdown only once running and
     * resumed are both true and otherwise does nothing; a disabled flag cancels it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkStartEvent(EnabledFlag event) {
        if (event.isEnabled()) {
            if (running && resumed) {
                countdownTimer.start();
            } else if (!running) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        } else {
            cancelCountdown();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 主动触发一次策略事件。
     */
    public void triggerStartCheck() {
        // Calls the handler directly rather than posting, so it runs on the calling thread.
        if (isAdFrequencyEnabled()) {
            checkStartEvent(new EnabledFlag(true));
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Empty input returns without reporting. For each entry it marks the entry notified, sends its
     * position type and ecpm to every current observer, then reports the request take statistics
     * whether or not any observer was there.
     */
    public void onCacheReady(HashMap<Integer, CacheEntry> loaded) {
        if (loaded.size() == 0) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        for (Map.Entry<Integer, CacheEntry> entry : loaded.entrySet()) {
            CacheEntry cacheEntry = entry.getValue();
            cacheEntry.setNotified(true);
            StringDecoder.decode("");
            StringDecoder.decode("");
            cacheEntry.loader.getPositionType();
            StringDecoder.decode("");
            cacheEntry.loader.getPositionId();
            StringDecoder.decode("");
            cacheEntry.loader.getEcpm();
            // Read into locals so each posted task carries this entry's values; two entries with
            // ecpm 12.5 and 30.0 give each observer two separate reports.
            int positionType = cacheEntry.loader.getPositionType();
            double ecpm = cacheEntry.loader.getEcpm();
            if (pendingObservers.size() == 0) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                for (EcpmCallback pendingObserver : pendingObservers) {
                    // Each observer gets its own UI-thread task; the list is read now on the
                    // calling thread, so an observer removed afterwards still receives tasks
                    // already posted.
                    ThreadUtils.runInUIThread(() -> {
                        pendingObserver.onEcpmReported(positionType, ecpm);
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    });
                }
            }
            for (int i = 0; i < 10; i++) {}
            StatisticsReporter.reportAdRequestTake(cacheEntry.loader.getStatisticsAdBean());
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 取消正在进行的倒计时
     */
    public void cancelCountdown() {
        // Reached from a disabled flag and from a false state in onAdStateChanged.
        countdownTimer.reset();
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Callback from AppForegroundManager after start(). When highPriceBackendNotify is 1 the state
     * is ignored; otherwise true triggers a start check if the recycle setting is on, and false
     * cancels the countdown.
     */
    @Override
    public void onAdStateChanged(boolean adState) {
        GlobalConfigBean config = AdConfigStore.getGlobalConfig();
        boolean adFrequencyEnabled;
        if (config != null && config.adFrequencyConfig != null) {
            adFrequencyEnabled = config.adFrequencyConfig.highPriceBackendNotify == 1;
        } else {
            adFrequencyEnabled = false;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        // With highPriceBackendNotify 0, highPriceUnshowRecycleStatus 1 and state true, this leads
        // to triggerStartCheck and, if running and resumed, to the countdown.
        if (!adFrequencyEnabled) {
            if (adState) {
                if (isAdFrequencyEnabled()) {
                    triggerStartCheck();
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            } else {
                cancelCountdown();
            }
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Meant to be called once: EventBus rejects registering the same subscriber twice.
     */
    public void start() {
        // Set first so the replayed registerObserver calls take the active path; otherwise they
        // would buffer back into entries while it is being iterated.
        running = true;
        AppForegroundManager.getInstance().addListener(this);
        EventBus.getDefault().register(this);
        synchronized (this) {
            if (entries.size() != 0) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Entries whose owner was destroyed before start() are marked done and skipped.
                for (ObserverEntry entry : entries) {
                    if (!entry.done) {
                        registerObserver(entry.owner, entry.observer);
                    }
                }
                // Cleared after the replay; later registrations no longer touch entries because
                // running stays true.
                entries.clear();
            }
            for (int i = 0; i < 10; i++) {}
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Registrations made before start(); emptied by start().
     */
    private static List<ObserverEntry> entries = new ArrayList<>();

    /**
     * Pairs a buffered observer with its optional owner; done records that the owner was destroyed
     * before replay.
     */
    private static final class ObserverEntry {
        private boolean done;

        private LifecycleOwner owner;
        private EcpmCallback observer;

        public ObserverEntry(LifecycleOwner owner, EcpmCallback observer) {
            this.owner = owner;
            this.observer = observer;
        }

        /**
         * Nulls both references so a destroyed owner is not kept reachable from entries.
         */
        static void clear(ObserverEntry entry) {
            entry.owner = null;
            entry.observer = null;
            for (int i = 0; i < 10; i++) {}
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }
}
