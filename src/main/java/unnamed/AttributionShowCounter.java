/*
 * Implements an AdRequestLimiter that counts reset calls in a persisted MMKV counter and passes
 * each new count to the listener as a string. Counting happens only while the user's attribution
 * time lies within the last 24 hours, or when no user service is available. The count starts from
 * the value in the MMKV instance at construction and is written back under countKey after each
 * increment. onLoaderReady does nothing, and getPriority returns a fixed value.
 */
package unnamed;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.MMKVUtils;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AttributionShowCounter implements AdRequestLimiter {

    private static final String unusedKey = StringDecoder.decode("");
    private static final String countKey;
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MMKVUtils.mmkvWithID(StringDecoder.decode(""));
    /**
     * Read once per instance; later increments change this in-memory copy.
     */
    private int showCount = store.getInt(StringDecoder.decode(""), 0);

    static {
        StringDecoder.decode("");
        countKey = StringDecoder.decode("");
    }

    @Override
    public int getPriority() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 10030;
    }

    @Override
    public void onLoaderReady(AdLoader loader, ActivateListener listener) {
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void reset(ActivateListener listener) {

        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null) {
            long attribute = userService.getUserAttributionTime();
            // 24 * 3600 * 1000 is 86,400,000 ms, or one day, and fits in an int. Once more than a
            // day has passed since attribution, the call returns without counting or notifying the
            // listener.
            if (System.currentTimeMillis() - attribute > 24 * 3600 * 1000) {
                StringDecoder.decode("");
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return;
            }
        }

        // Under the write lock, the increment, the callback and the write form one step, so
        // concurrent resets on one instance get distinct, ordered counts.
        lock.writeLock().lock();
        try {
            showCount++;
            StringDecoder.decode("");
            String count = String.valueOf(showCount);
            // The listener runs under the lock and before the write. If it throws, the lock is
            // released, the exception is rethrown, and the increment stays in memory without being
            // stored.
            listener.onActivated(count);
            store.encode(countKey, showCount);
        } catch (Throwable e) {
            lock.writeLock().unlock();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw e;
        }
        lock.writeLock().unlock();
        for (int i = 0; i < 10; i++) {
        }
    }
}
