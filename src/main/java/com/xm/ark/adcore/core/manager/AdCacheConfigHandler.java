/*
 * Starts or stops ad preloading from global config. Turning high-price unshown recycling on
 * creates and starts one AdPreloadController. Turning it off cancels that controller's countdown,
 * detaches it from foreground and EventBus events, and drops it.
 */
package com.xm.ark.adcore.core.manager;

import android.os.Build;

import com.xm.ark.adcore.ad.cacheNoty.AdPreloadController;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.quavafen.callshow.StringDecoder;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConfigHolder;

/**
 * 广告缓存配置回调
 */
public class AdCacheConfigHandler {

    /**
     * 广告缓存通知实现
     */
    private AdPreloadController cacheNotifier;


    /**
     * Runs on the main thread, so the controller field needs no locking.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(ConfigHolder val) {
        GlobalConfigBean bean = val.getConfig();
        // Missing config leaves any running controller untouched.
        if (bean == null || bean.adFrequencyConfig == null) return;
        // Only the value 1 enables preloading, and any other value tears it down.
        if (bean.adFrequencyConfig.highPriceUnshowRecycleStatus == 1) {
            //预加载逻辑
            if (cacheNotifier == null) {
                // Because of the null check, repeated enable events keep the first controller
                // instead of starting another.
                cacheNotifier = new AdPreloadController();
                cacheNotifier.start();
                cacheNotifier.triggerStartCheck();
            }
        } else {
            if (this.cacheNotifier != null) {
                this.cacheNotifier.cancelCountdown();
                AdPreloadController notifier = this.cacheNotifier;
                Objects.requireNonNull(notifier);
                ((AppForegroundManager) AppForegroundManager.getInstance()).removeListener(notifier);
                EventBus.getDefault().unregister(notifier);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
            // Cleared so a later enable event builds a fresh controller.
            this.cacheNotifier = null;
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
