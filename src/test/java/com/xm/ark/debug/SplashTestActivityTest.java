/*
 * Drives the debug splash screen from start to finish under Robolectric. Services and the ad core
 * are started, and one ad position config is saved to the config store. The activity is then
 * launched with that position's id in its intent. The main looper is advanced so the asynchronous
 * load can finish, and the test checks the shown id and that the ad container received a view.
 */
package com.xm.ark.debug;

import static com.xm.ark.SdkTestSupport.startServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.SceneAdParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

import unnamed.AdConfigStore;

@RunWith(RobolectricTestRunner.class)
public class SplashTestActivityTest {

    /** The debug splash screen loads the ad position it is given and shows the ad in its container. */
    @Test
    public void theScreenLoadsAndShowsTheGivenPosition() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startServices(app);
        AdSdkCore.init(app, SceneAdParams.builder().setCsjAppId("app1").build());
        PositionConfigBean config = new PositionConfigBean();
        config.setStgId("s1");
        config.setAdPositionType(7);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("u7");
        item.setAdPlatform("");
        item.setAdType(7);
        item.setBestWaiting(5000);
        item.setThirdEcpm(10d);
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        items.add(item);
        config.setAdConfig(items);
        config.setBidConfigs(new ArrayList<>());
        // The config is saved under the same id that the intent carries, so the screen's load for
        // "402" finds this config.
        AdConfigStore.savePositionConfig("402", config);

        Intent intent = new Intent(app, SplashTestActivity.class).putExtra("", "402");
        SplashTestActivity activity = Robolectric.buildActivity(SplashTestActivity.class, intent).setup().get();
        // 80 rounds, each a 10 ms real sleep plus 50 ms of looper time, give background work and
        // posted main-thread callbacks about 4 seconds of simulated time to load and show the ad.
        for (int i = 0; i < 80; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        assertEquals("402", ((TextView) activity.findViewById(R.id.test_ad_num)).getText().toString());
        assertTrue(((ViewGroup) activity.findViewById(R.id.fl_ad_container)).getChildCount() > 0);
    }
}
