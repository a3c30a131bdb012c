/*
 * Runnable whose run passes the loader to the handler's onLoaderReady, together with a new
 * DeviceActivateCallback built from the target and the handler.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 在线程池中把展示的广告交给一个处理器
 */
public final class LoaderDispatchTask implements Runnable {
    public final AdTaskDispatcher target;
    public final AdRequestLimiter handler;
    public final AdLoader adLoader;

    public LoaderDispatchTask(AdTaskDispatcher target, AdRequestLimiter handler, AdLoader adLoader) {
        this.target = target;
        this.handler = handler;
        this.adLoader = adLoader;
    }

    @Override
    public void run() {
        handler.onLoaderReady(adLoader, new DeviceActivateCallback(target, handler));
    }
}
