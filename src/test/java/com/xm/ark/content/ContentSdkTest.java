/*
 * Four separate checks of the content SDK. Starting the SDK leaves both content modules
 * unregistered, so Module.get returns null for them. Keys given to ContentPlatformKeyManager
 * override the ones in a ContentKeyConfig. The key-config request body carries the default user
 * id. The channel id is the first listed entry when it is a number, and the default channel
 * constant otherwise.
 */
package com.xm.ark.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.quavafen.callshow.application.part.ContentSdkInitializer;
import com.xm.ark.SdkTestSupport;
import com.xm.ark.content.base.ContentKeyConfig;
import com.xm.ark.content.base.ContentPlatformKeyManager;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.model.ContentPlatformKey;
import com.xm.ark.content.base.model.IContentConstants;
import com.xm.ark.content.base.module.ICsjModule;
import com.xm.ark.content.base.module.IContentBaseModule;
import com.xm.ark.content.base.module.Module;
import com.xm.ark.content.base.network.ContentNetworkController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ContentSdkTest {

    @Test
    public void startingTheContentSdkLeavesTheHiddenModulesUnregistered() {
        ContentSdkInitializer.initContentSdk(RuntimeEnvironment.getApplication());

        assertNull(Module.get(IContentBaseModule.class));
        assertNull(Module.get(ICsjModule.class));
    }

    @Test
    public void keysFromTheServerTakeThePlaceOfConfiguredOnes() {
        // The config is built before the server keys arrive. Its getters read the manager when
        // they are called, so the later update still changes what getCsjAppId returns.
        ContentKeyConfig config = ContentKeyConfig.newBuilder().csjAppId("app-config").jxwToken("token-config").build();
        assertEquals("app-config", config.getCsjAppId());

        ContentPlatformKey key = new ContentPlatformKey();
        key.appId = "app-server";
        // The server's key sets only appId, so the configured token is still the one returned
        // afterwards.
        ContentPlatformKeyManager.getInstance().update(Collections.singletonMap("", key));

        assertEquals("app-server", config.getCsjAppId());
        assertEquals("token-config", config.getJuxiangwanToken());
    }

    @Test
    public void keyConfigRequestSendsTheDefaultUserId() throws Exception {
        Application app = SdkTestSupport.startServices(RuntimeEnvironment.getApplication());

        // transformJson builds the request's JSON without sending it, so no server is needed here.
        String userId = new ContentNetworkController(app).getContentKeyConfig().transformJson()
                .getJSONObject("").getString("");

        assertEquals(IContentConstants.DEFAULT_USER_ID, userId);
    }

    @Test
    public void channelIdIsTheFirstNumberOrTheBaiduDefault() {
        ContentConfig config = new ContentConfig();
        // With no channel ids set, the default channel is returned.
        assertEquals(IContentConstants.DEFAULT_CHANNEL_BAIDU, config.getChannelId());
        config.channelIds = Arrays.asList("1022", "7");
        // Only the first entry counts: "1022" is parsed to 1022 and "7" is ignored.
        assertEquals(1022, config.getChannelId());
        config.channelIds = Collections.singletonList("news");
        // A first entry that isn't a number falls back to the default channel instead of throwing.
        assertEquals(IContentConstants.DEFAULT_CHANNEL_BAIDU, config.getChannelId());
    }
}
