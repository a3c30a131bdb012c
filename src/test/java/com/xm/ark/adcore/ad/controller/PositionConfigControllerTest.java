/*
 * Each case starts the SDK services and core with the test application. It then asks the
 * controller for a position's config, using a listener that stores either the bean or the failure
 * code in one shared reference, and waits on the main looper for that answer.
 */
package com.xm.ark.adcore.ad.controller;

import static com.xm.ark.SdkTestSupport.await;
import static com.xm.ark.SdkTestSupport.startServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.PositionConfigListener;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.SceneAdParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AdConfigStore;

/**
 * The position config request of an ad worker: the SDK's hosts are hidden strings, so the request fails here; the
 * controller then answers with the config kept from an earlier request, or with the SDK's failure code.
 */
@RunWith(RobolectricTestRunner.class)
public class PositionConfigControllerTest {

    private Application app;
    /**
     * This holds whichever answer comes: a PositionConfigBean on success or the Integer code on
     * failure. await can wait for either one.
     */
    private final AtomicReference<Object> answer = new AtomicReference<>();

    private final PositionConfigListener listener = new PositionConfigListener() {
        @Override
        public void onSuccess(PositionConfigBean positionConfigBean) {
            answer.set(positionConfigBean);
        }

        @Override
        public void onFail(int code, String message) {
            answer.set(code);
        }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The module services are reset first, because they start only once per process.
        startServices(app);
        AdSdkCore.init(app, SceneAdParams.builder().build());
    }

    @Test
    public void failedRequestWithoutKeptConfigFailsWithSdkCode() throws Exception {
        // Position 101 has no kept config, so the failure reaches the listener as code -1.
        PositionConfigController.getInstance(app).requestPositionConfig("", "101", listener);

        assertEquals(-1, await(answer));
    }

    @Test
    public void failedRequestFallsBackToKeptConfig() throws Exception {
        // The kept config for position 102 has strategy s1, position type 3 and one item of ad
        // type 7. That item's own position id, strategy and position type are left unset.
        PositionConfigBean kept = new PositionConfigBean();
        kept.setStgId("s1");
        kept.setAdPositionType(3);
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("u1");
        item.setAdType(7);
        items.add(item);
        kept.setAdConfig(items);
        AdConfigStore.savePositionConfig("102", kept);

        PositionConfigController.getInstance(app).requestPositionConfig("", "102", listener);

        // The answer built from the kept config is marked as local. Its item gains position id
        // 102, strategy s1 and type 3 from the bean, and keeps its own ad type 7.
        PositionConfigBean bean = (PositionConfigBean) await(answer);
        assertTrue(bean.isLocalCacheConfig());
        PositionConfigBean.PositionConfigItem got = bean.getAdConfig().get(0);
        assertEquals("102", got.getAdPositionID());
        assertEquals("s1", got.getStgId());
        assertEquals(3, got.getAdPositionType());
        assertEquals(7, got.getAdType());
    }
}
