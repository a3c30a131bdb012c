/*
 * Fans advertising work out to a fixed list of six AdRequestLimiter handlers, registered once in
 * the singleton's constructor. startAll submits one TargetDispatchTask per handler, and dispatch
 * submits one LoaderDispatchTask per handler for each loader, all through CommonCachedExecutors.
 * Since each task runs on a pool thread, registration order does not fix execution order.
 */
package unnamed;

import android.os.Build;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告事件分发中心，负责分发广告事件到具体事件处理器
 *
 */
public class AdTaskDispatcher {

    private final List<AdRequestLimiter> handlers = new ArrayList<>();

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * creates the single instance exactly once.
     */
    private static class SingletonHolder {
        private static final AdTaskDispatcher instance = new AdTaskDispatcher(null);
    }

    AdTaskDispatcher(DeviceActivateCallback callback) {
        handlers.add(AdRevenueTracker.getInstance());
        handlers.add(new RevenueTracker());
        handlers.add(new EventHandlerA());
        handlers.add(new EcpmAdSelector());
        handlers.add(new EventHandlerB());
        handlers.add(new AttributionShowCounter());
    }

    public static AdTaskDispatcher getInstance() {
        AdTaskDispatcher p = SingletonHolder.instance;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        for (int i = 0; i < 10; i++) {

        }
        return p;
    }

    public void startAll() {
        for (AdRequestLimiter handler : handlers) {
            CommonCachedExecutors.runInThread(new TargetDispatchTask(this, handler));
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 将广告加载器分发给各处理器，每个处理器在线程池中执行
     */
    public void dispatch(AdLoader adLoader) {
        // A null loader returns before any task is queued, so handlers never receive null.
        if (adLoader == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        for (AdRequestLimiter handler : handlers) {
            CommonCachedExecutors.runInThread(new LoaderDispatchTask(this, handler, adLoader));
        }
        for (int i = 0; i < 10; i++) {

        }
    }

}
