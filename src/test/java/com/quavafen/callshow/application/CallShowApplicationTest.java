/*
 * Checks what CallShowApplication's start leaves in place, using the Application that Robolectric
 * builds from the manifest. The first two tests read state set during that start: the app holders,
 * the key-value store, the router provider, the crash handler and the ad SDK set up through
 * AppInitDelegate. The third drives two activities and checks the order of events the lifecycle
 * monitor reports.
 */
package com.quavafen.callshow.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.router.ModuleRouter;
import com.obraren.tool.statistics.internal.crashreport.CrashHandler;
import com.obraren.tool.utils.KvStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import com.quavafen.callshow.application.part.AppInitDelegate;
import com.xm.ark.adcore.core.AdSdkCore;

import unnamed.ActivityLifecycleMonitor;
import unnamed.AdLaunchManager;
import unnamed.AppHolder;
import unnamed.AppConfigProvider;

@RunWith(RobolectricTestRunner.class)
public class CallShowApplicationTest {

    @Test
    public void startSetsUpStoresRouterAndCrashCapture() {
        CallShowApplication app = (CallShowApplication) RuntimeEnvironment.getApplication();
        assertSame(app, Utils.getApp());
        assertSame(app, AppHolder.getApplication());
        // A write and read shows KvStore is usable right after start.
        KvStore.putString("start", "ok");
        assertEquals("ok", KvStore.getString("start", null));
        // The provider is registered under this router path by the time start returns.
        AppConfigProvider provider = ModuleRouter.getInstance().getProvider("/toolecpm/ecpm");
        assertNotNull(provider);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
    }

    @Test
    public void startInitialisesTheAdSdkThroughTheLaunchHandler() {
        CallShowApplication app = (CallShowApplication) RuntimeEnvironment.getApplication();
        assertTrue(AdLaunchManager.getAdManager() instanceof AppInitDelegate);
        assertSame(app, AdSdkCore.getApplication());
        assertEquals(app.getPackageName(), AdSdkCore.getSceneParams().getAppPackageName());
    }

    @Test
    public void lifecycleMonitorReportsForegroundAndBackground() {
        CallShowApplication app = (CallShowApplication) RuntimeEnvironment.getApplication();
        final List<String> events = new ArrayList<>();
        app.getLifecycleMonitor().addListener(new ActivityLifecycleMonitor.LifecycleListener() {
            @Override
            public void onActivityChanged(Activity activity) {
                events.add("changed");
            }

            @Override
            public void onBackground(Activity activity) {
                events.add("background");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                events.add("destroyed");
            }

            @Override
            public void onForeground(Activity activity) {
                events.add("foreground");
            }
        });
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        first.pause().stop();
        second.pause().stop().destroy();
        // Traced: the first activity's setup gives foreground and changed; the second's gives only
        // changed, as an activity is already started; stopping the first reports nothing while the
        // second is still started; stopping the second gives background, and its destroy gives
        // destroyed. The first is never destroyed, so destroyed appears once.
        assertEquals(List.of("foreground", "changed", "changed", "background", "destroyed"), events);
    }
}
