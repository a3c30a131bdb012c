package com.xm.ark.adcore.core;

import static com.xm.ark.SdkTestSupport.startServices;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdInteractionListener;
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
    private final List<String> events = new ArrayList<>();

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
        startServices(app);
        // the ad sources are made once a process: drop the ones an earlier test made with other keys
        Field sources = AdSourceManager.class.getDeclaredField("instance");
        sources.setAccessible(true);
        sources.set(null, null);
        AdSdkCore.init(app, SceneAdParams.builder().setCsjAppId("app1").build());
    }

    private void keepConfig(String position, int positionType, int adType) {
        PositionConfigBean kept = new PositionConfigBean();
        kept.setStgId("s1");
        kept.setAdPositionType(positionType);
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("u1");
        item.setAdPlatform("");
        item.setAdType(adType);
        item.setBestWaiting(5000);
        item.setThirdEcpm(10d);
        items.add(item);
        kept.setAdConfig(items);
        kept.setBidConfigs(new ArrayList<>());
        AdConfigStore.savePositionConfig(position, kept);
    }

    private void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private AdWorker loadAndShow(String position) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdWorkerParams params = new AdWorkerParams();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        params.setBannerContainer(container);
        AdWorker worker = new AdWorker(app, new SceneAdRequest(position), params, listener);
        worker.load();
        idle(80);
        if (events.contains("loaded")) {
            worker.show(activity);
            idle(80);
            // the user closes a full-screen ad
            if (ShadowDialog.getLatestDialog() != null) {
                ShadowDialog.getLatestDialog().dismiss();
                idle(5);
            }
        }
        return worker;
    }

    @Test
    public void withoutConfigTheWorkerFails() throws Exception {
        loadAndShow("301");

        assertEquals("[failed]", events.toString());
    }

    @Test
    public void splashLoadsShowsAndCloses() throws Exception {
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
}
