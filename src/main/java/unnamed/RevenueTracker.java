/*
 * Accumulates ecpm for users attributed within the last day and reports a derived revenue value to
 * a listener whenever that value changes. The constructor restores the show count, the running
 * ecpm total and the last derived value from a JSON string held in an MMKV store. onLoaderReady
 * sends each loader's ecpm through AdRevenueTracker.postEcpm. Its callback updates the totals
 * under a write lock, computes the new value, compares it with the previous one and persists the
 * record under recordKey.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.quavafen.callshow.StringDecoder;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.MMKVUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RevenueTracker implements AdRequestLimiter {
    private static final String cacheKey = StringDecoder.decode("");
    private static final String recordKey = StringDecoder.decode("");
    /**
     * Serialises the callback's read-modify-write of showCount, totalEcpm and lastEcpm.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store;

    private int showCount = 0;
    /**
     * Running sum of the ecpm values that postEcpm hands back, not of the raw loader values.
     */
    private BigDecimal totalEcpm;

    /**
     * Last derived value, saved as accumulativeARPU and used to detect a change.
     */
    private BigDecimal lastEcpm;

    public RevenueTracker() {
        this.store = MMKVUtils.mmkvWithID(StringDecoder.decode(""));
        String content = store.decodeString(StringDecoder.decode(""), null);
        // A missing or blank string, or a parse that yields null, leaves all three counters at
        // their zero defaults.
        if (!TextUtils.isEmpty(content)) {
            RevenueRecord record = JSON.parseObject(content, RevenueRecord.class);
            if (null != record) {
                this.showCount = record.adShowCount;
                totalEcpm = new BigDecimal(record.accumulativeEcpm);
                lastEcpm = new BigDecimal(record.arpu);
            }
        }

        if (totalEcpm == null) {
            totalEcpm = new BigDecimal(0);
        }
        if (lastEcpm == null) {
            lastEcpm = new BigDecimal(0);
        }
    }

    /**
     * If no IUserService is available, the age check is skipped and the ecpm is still posted, but
     * the listener is never notified.
     */
    @Override
    public void onLoaderReady(AdLoader adLoader, ActivateListener listener) {
        String adKey = adLoader.getPositionId();
        double ecpm = adLoader.getEcpm();

        IUserService userService = ModuleService.getService(IUserService.class);
        if (null != userService) {
            // skip users attributed more than a day ago
            long attributionTime = userService.getUserAttributionTime();
            // 86400000 ms is 24 hours. Users attributed earlier than that return before anything
            // is posted.
            if (System.currentTimeMillis() - attributionTime > 86400000L) {
                StringDecoder.decode("");
                for (int i = 0; i < 10; i++) {
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
        }
        AdRevenueTracker.getInstance().postEcpm(ecpm, new AdRevenueTracker.BigDecimalCallback() {
            @Override
            public void onEcpm(BigDecimal localEcpm) {
                lock.writeLock().lock();
                try {
                    StringDecoder.decode("");
                    String ecpmText = StringDecoder.decode("") + localEcpm;
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    totalEcpm.toString();
                    StringDecoder.decode("");
                    lastEcpm.toString();
                    showCount += 1;
                    totalEcpm = totalEcpm.add(localEcpm);

                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    totalEcpm.toString();
                    // The derived value is total × 100 / 1000, which equals total / 10, rounded up
                    // to three decimals. A total of 12.3456 gives 1.23456, which rounds to 1.235.
                    BigDecimal arpu = totalEcpm.multiply(BigDecimal.valueOf(100))
                            .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
                    StringDecoder.decode("");
                    arpu.toString();

                    if (null != userService) {
                        long attributionTime = userService.getUserAttributionTime();
                        // Age is checked again inside the callback, since the callback runs after
                        // posting and the user may have crossed the one-day limit in between.
                        if (System.currentTimeMillis() - attributionTime <= 86400000L) {
                            // compareTo ignores scale, so 1.230 and 1.23 count as unchanged and do
                            // not notify.
                            if (arpu.compareTo(lastEcpm) != 0) {
                                StringDecoder.decode("");
                                if (listener != null) {
                                    listener.onActivated(arpu.toString());
                                }
                            }
                        } else {
                            StringDecoder.decode("");
                        }
                    }

                    StringDecoder.decode("");
                    // Updated even when no notification was sent, so the next change is measured
                    // from this value.
                    lastEcpm = arpu;

                    String content = RevenueRecord.buildJson(showCount, totalEcpm.toString(), lastEcpm.toString());
                    store.encode(recordKey, content);
                } finally {
                    lock.writeLock().unlock();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void reset(ActivateListener listener) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public int getPriority() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 10029;
    }

    /**
     * Persisted shape. The amounts are kept as strings so that BigDecimal precision survives the
     * round trip through JSON.
     */
    private static class RevenueRecord {
        @JSONField(name = "currentAdShowCount")
        public int adShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String arpu;


        public static String buildJson(int count, String totalEcpm, String arpu) {
            RevenueRecord record = new RevenueRecord();
            record.adShowCount = count;
            record.accumulativeEcpm = totalEcpm;
            record.arpu = arpu;

            String json = JSON.toJSONString(record);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return json;
        }
    }
}
