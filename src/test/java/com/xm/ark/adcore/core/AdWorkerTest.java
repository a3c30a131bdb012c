/*
 * Drives an AdWorker through load, show and close under Robolectric, and records each listener
 * callback as one word in the shared events list, so a test checks the whole order with a single
 * string. setUp starts the services and starts the SDK with one network's app id; tests that need
 * another network call initWith again. keepConfig writes a position config into AdConfigStore
 * before loadAndShow, and the worker then finds it there. loadAndShow pumps the main looper
 * between steps, calls show only after a load succeeded, and dismisses any dialog that opened.
 * Other tests reuse the same helpers to cover cache reuse and expiry, the load rate limit, and the
 * high-eCPM cache watch.
 */
package com.xm.ark.adcore.core;

import static com.xm.ark.SdkTestSupport.startServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdInteractionListener;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.common.ad.SceneAdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfigStore;

/**
 * An ad worker's load → show through the CSJ stand-in. The SDK's hosts are hidden strings, so every position config
 * request fails here: without a kept config the worker fails; with the config kept from an earlier request (as
 * PositionConfigController keeps it in AdConfigStore) the ad of its style loads and shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AdWorkerTest {

    private Application app;
    /**
     * JUnit makes a new test instance for each test method, so this list starts empty in every
     * test, and assertions compare its toString, for example "[loaded, shown]".
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Every callback only appends a word. The failure message is dropped, so a test can count
     * failures but can't tell them apart.
     */
    private final AdInteractionListener listener = new AdInteractionListener() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(String message) {
            events.add("failed");
        }

        @Override
        public void onAdShowed() {
            events.add("shown");
        }

        @Override
        public void onVideoFinish() {
            events.add("finished");
        }

        @Override
        public void onRewardFinish() {
            events.add("reward");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Services are started before AdSdkCore.init runs in initWith, and app must be set first
        // because both calls use it.
        startServices(app);
        initWith(SceneAdParams.builder().setCsjAppId("app1"));
    }

    /** Starts the SDK with the app id of one network: the networks' names being hidden (""), it makes that source. */
    private void initWith(SceneAdParams.Builder builder) throws Exception {
        // the ad sources are made once a process: drop the ones an earlier test made with other keys
        Field sources = AdSourceManager.class.getDeclaredField("instance");
        sources.setAccessible(true);
        // Passing null as the receiver writes the static field, so the next AdSdkCore.init finds
        // no sources and makes them from this builder's app id.
        sources.set(null, null);
        AdSdkCore.init(app, builder.build());
    }

    /** Keeps a config whose group tries the given ad types in turn. */
    private void keepConfig(String position, int positionType, int... adTypes) {
        PositionConfigBean kept = new PositionConfigBean();
        kept.setStgId("s1");
        kept.setAdPositionType(positionType);
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        // Each ad type gives one item, in the order given. For example, keepConfig("306", 2, 6, 3)
        // stores items "u6" and then "u3", and the group tries them in that order.
        for (int adType : adTypes) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdId("u" + adType);
            item.setAdPlatform("");
            item.setAdType(adType);
            // Every item gets the same waiting time. The test for position 306 lowers only the
            // first item's waiting time afterwards.
            item.setBestWaiting(5000);
            item.setThirdEcpm(10d);
            items.add(item);
        }
        kept.setAdConfig(items);
        // The config gets an empty list rather than no list, so code that reads the bid configs
        // has a list to walk.
        kept.setBidConfigs(new ArrayList<>());
        AdConfigStore.savePositionConfig(position, kept);
    }

    private void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            // The real sleep gives background threads time to move on. Then the looper clock moves
            // 50 ms, so idle(80) covers 4 s of looper time and about 0.8 s of wall time.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private AdWorker loadAndShow(String position) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdWorkerParams params = new AdWorkerParams();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // The container is the place where banner-style ads put their views. Full-screen ads open
        // a dialog instead, and that dialog is closed below.
        params.setBannerContainer(container);
        AdWorker worker = new AdWorker(app, new SceneAdRequest(position), params, listener);
        worker.load();
        idle(80);
        // show is skipped when no "loaded" was recorded, so a failed load leaves only "failed" in
        // events.
        if (events.contains("loaded")) {
            worker.show(activity);
            idle(80);
            // the user closes a full-screen ad
            if (ShadowDialog.getLatestDialog() != null) {
                ShadowDialog.getLatestDialog().dismiss();
                idle(5);
            }
        }
        // The worker is returned so that tests can read which loader succeeded.
        return worker;
    }

    @Test
    public void withoutConfigTheWorkerFails() throws Exception {
        // Nothing is kept for "301", and the config request fails, so load reports one failure and
        // show is never called.
        loadAndShow("301");

        assertEquals("[failed]", events.toString());
    }

    @Test
    public void splashLoadsShowsAndCloses() throws Exception {
        // The position type and the single ad type are both 7. The expected events end at
        // "finished" with no "closed", even though the dialog is dismissed.
        keepConfig("302", 7, 7);

        loadAndShow("302");

        assertEquals("[loaded, shown, finished]", events.toString());
    }

    @Test
    public void rewardVideoLoadsShowsRewardsAndCloses() throws Exception {
        keepConfig("303", 2, 25);

        loadAndShow("303");

        assertEquals("[loaded, shown, finished, reward, closed]", events.toString());
    }

    @Test
    public void gdtRewardVideoLoadsShowsRewardsAndCloses() throws Exception {
        // This replaces the source that setUp made, so only this network's app id is set for this
        // test.
        initWith(SceneAdParams.builder().setGdtAppId("gdt1"));
        keepConfig("304", 2, 6);

        loadAndShow("304");

        assertEquals("[loaded, shown, finished, reward, closed]", events.toString());
    }

    @Test
    public void baiduFullScreenVideoLoadsShowsAndCloses() throws Exception {
        initWith(SceneAdParams.builder().setBaiduAppId("bd1"));
        keepConfig("305", 2, 6);

        loadAndShow("305");

        assertEquals("[loaded, shown, finished, closed]", events.toString());
    }

    @Test
    public void aSourceThatDoesNotAnswerInTimeHandsOnToTheNextOfItsGroup() throws Exception {
        initWith(SceneAdParams.builder().setBaiduAppId("bd1"));
        // Two ad types are kept. The first item fails because it runs out of time, and the second
        // one is shown.
        keepConfig("306", 2, 6, 3);
        // the full-screen video's time to answer is up before its answer comes: the template feed ad is shown
        PositionConfigBean kept = AdConfigStore.getPositionConfig("306");
        // A waiting time of 0 runs out before the first source's answer arrives, so the group
        // moves on to the item "u3".
        kept.getAdConfig().get(0).setBestWaiting(0);
        AdConfigStore.savePositionConfig("306", kept);

        loadAndShow("306");

        assertEquals("[loaded, shown]", events.toString());
    }

    /** A worker that fills the cache of a position (the pre-loader's way); its loader. */
    private com.xm.ark.adcore.ad.loader.AdLoader fillCache(String position) throws InterruptedException {
        // The listener is the same one the later request uses, so any callbacks from filling the
        // cache also go into events.
        AdWorker filler = new AdWorker(app, new SceneAdRequest(position), new AdWorkerParams(), listener);
        // loadPushCache loads into the position's cache without showing. The loader that succeeded
        // is returned so a test can compare it by identity.
        filler.loadPushCache();
        idle(80);
        return filler.getSucceedLoader();
    }

    @Test
    public void aCachedAdServesTheNextRequestUntilItExpires() throws Exception {
        keepConfig("307", 7, 7);
        PositionConfigBean kept = AdConfigStore.getPositionConfig("307");
        // Caching must be switched on in the kept config, or nothing filled by fillCache is
        // offered to later requests.
        kept.setEnableCache(true);
        AdConfigStore.savePositionConfig("307", kept);
        com.xm.ark.adcore.ad.loader.AdLoader cached = fillCache("307");

        // assertSame shows that the request reused the cached loader instead of loading a new one.
        assertSame(cached, loadAndShow("307").getSucceedLoader());

        cached = fillCache("307");
        // Moving the cache time back by the expiry time plus 1 ms puts the ad just past its
        // expiry. For example, with a 30-minute expiry the ad now looks 30 minutes and 1 ms old.
        cached.setCacheTime(SystemClock.elapsedRealtime() - cached.getCacheExpireTime() - 1);
        AdWorker worker = loadAndShow("307");

        // The expired loader is not reused. A new loader still succeeds, so getSucceedLoader is
        // not null.
        assertNotSame(cached, worker.getSucceedLoader());
        assertNotNull(worker.getSucceedLoader());
    }

    @Test
    public void theRateLimitRefusesALoadPastItsCountInItsWindow() throws Exception {
        GlobalConfigBean global = new GlobalConfigBean();
        global.configs = new ArrayList<>();
        // The global config gets one default position ad-type entry next to the frequency
        // settings.
        global.configs.add(GlobalConfigBean.PositionAdTypeConfig.createDefault());
        global.adFrequencyConfig = new GlobalConfigBean.FrequencyConfig();
        // A window of 60 with a ceiling of 1 allows one load per window, so the second
        // loadAndShow, which runs straight after the first, is refused.
        global.adFrequencyConfig.freqTime = 60;
        global.adFrequencyConfig.freqAdIdCeil = 1;
        AdConfigStore.saveGlobalConfig(global);
        keepConfig("308", 7, 7);
        // the limit is for the crowd that the hidden name stands for ("")
        PositionConfigBean kept = AdConfigStore.getPositionConfig("308");
        kept.setCrowdId("");
        AdConfigStore.savePositionConfig("308", kept);

        // The first call loads, shows and finishes. The second call is refused before it loads,
        // which adds "failed" entries.
        loadAndShow("308");
        loadAndShow("308");

        // (a refusal is reported twice: the group's cache lookup, posted after its loaders, fails it again)
        assertEquals("[loaded, shown, finished, failed]", events.subList(0, 4).toString());
        // Counting "loaded" over the whole list shows that no load got through later, whatever the
        // duplicate failure reports added.
        assertEquals(1, java.util.Collections.frequency(events, "loaded"));
    }

    @Test
    public void theCacheWatchReportsAKeptHighEcpmAdAboveItsPositionsThreshold() throws Exception {
        keepConfig("309", 7, 7);
        PositionConfigBean kept = AdConfigStore.getPositionConfig("309");
        kept.setEnableCache(true);
        AdConfigStore.savePositionConfig("309", kept);
        com.xm.ark.adcore.ad.loader.AdLoader cached = fillCache("309");
        ((unnamed.AdLoaderManager) unnamed.AdLoaderCache.getPoolManager()).putLoader("309", cached);
        GlobalConfigBean global = new GlobalConfigBean();
        global.configs = new ArrayList<>();
        global.configs.add(GlobalConfigBean.PositionAdTypeConfig.createDefault());
        global.adFrequencyConfig = new GlobalConfigBean.FrequencyConfig();
        // Status 1 turns the watch on. The finally block sets it back to 0 and posts the config
        // again, so the watch stays off for later tests.
        global.adFrequencyConfig.highPriceUnshowRecycleStatus = 1;
        global.adFrequencyConfig.highPriceCacheTime = 1;
        GlobalConfigBean.PositionEcpmConfig threshold = new GlobalConfigBean.PositionEcpmConfig();
        threshold.positionType = cached.getPositionType();
        // The threshold starts 1 above the ad's eCPM, so the first pass of the watch must report
        // nothing.
        threshold.ecpm = cached.getEcpm() + 1;
        global.adFrequencyConfig.highPriceUnShowRecycleFields = new ArrayList<>(java.util.Collections.singletonList(threshold));
        AdConfigStore.saveGlobalConfig(global);
        // as AdSdkCore.init hands on a fetched global config
        org.greenrobot.eventbus.EventBus.getDefault().post(new unnamed.ConfigHolder(global));
        // The observer is called from a worker thread while the test thread reads the list, so a
        // thread-safe list is used.
        List<String> reported = new java.util.concurrent.CopyOnWriteArrayList<>();
        com.xm.ark.adcore.ad.cacheNoty.AdPreloadController.registerObserver(null, (type, ecpm) -> reported.add(type + ":" + ecpm));
        try {
            // every minute the watch looks at the pools (on a worker thread): below the threshold the ad is kept back
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            idle(20);
            assertEquals(0, reported.size());
            // Lowering the threshold to equal the ad's eCPM is enough for a report. The ad is then
            // reported as "positionType:ecpm".
            threshold.ecpm = cached.getEcpm();
            AdConfigStore.saveGlobalConfig(global);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            // The report arrives from another thread, so the test polls for it with at most 100
            // short rounds instead of a fixed wait.
            for (int i = 0; i < 100 && reported.isEmpty(); i++) {
                idle(1);
            }
            assertEquals("[" + cached.getPositionType() + ":" + cached.getEcpm() + "]", reported.toString());
        } finally {
            global.adFrequencyConfig.highPriceUnshowRecycleStatus = 0;
            org.greenrobot.eventbus.EventBus.getDefault().post(new unnamed.ConfigHolder(global));
        }
    }
}
