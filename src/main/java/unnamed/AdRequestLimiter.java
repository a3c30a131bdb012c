package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 广告事件处理器：AdTaskDispatcher 启动时调 reset，每次展示时调 onLoaderReady；结果经 ActivateListener 以处理器的 getPriority 码上报
 */
public interface AdRequestLimiter {

    void onLoaderReady(AdLoader loader, ActivateListener listener);

    int getPriority();

    void reset(ActivateListener listener);

    interface ActivateListener {
        void onActivated(String code);
    }
}
