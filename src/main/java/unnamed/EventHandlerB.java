/*
 * Implements AdRequestLimiter with empty onLoaderReady and reset bodies and a fixed priority of 0.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * AdTaskDispatcher 的事件处理器之一；代码里看不出它处理什么，故不上报任何结果
 */
public class EventHandlerB implements AdRequestLimiter {

    @Override
    public void onLoaderReady(AdLoader loader, ActivateListener listener) {
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void reset(ActivateListener listener) {
    }
}
