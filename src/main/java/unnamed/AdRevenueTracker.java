/*
 * Keeps a process-wide running total of ad eCPM for the current day and derives an ARPU figure
 * from it. The state is saved as JSON in an MMKV store so it survives restarts, and the
 * constructor restores it. Each ready loader's eCPM goes through onLoaderReady. That method runs
 * under a write lock, clears the totals when the saved date is not today, and saves the new state.
 * A separate stored date key decides whether the listener hears about a changed ARPU.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.quavafen.callshow.StringDecoder;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.MMKVUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告收益计算类
 */
public class AdRevenueTracker implements AdRequestLimiter {

    /**
     * The holder class is loaded only on the first getInstance call, and JVM class initialization
     * makes that creation thread-safe without extra locking.
     */
    private static class InstanceHolder {
        private static final AdRevenueTracker INSTANCE = new AdRevenueTracker();
    }

    //上次广告收益最后更新时间
    private static final String lastDateKey = StringDecoder.decode("");
    //收益状态Key
    private static final String revenueStateKey = StringDecoder.decode("");

    /**
     * Only the write lock is taken, in the onLoaderReady callback, so updates to the counters and
     * date are applied one at a time.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    //日期格式化
    private final SimpleDateFormat dateFormat;
    //存储
    private final MMKV store;

    //当日展示广告次数
    private int showCount = 0;
    //当日累计收益
    private BigDecimal totalRevenue;
    //上次更新的累计收益
    private BigDecimal lastRevenue;
    // 上次刷新ARPU的日期
    private String lastDate;

    private AdRevenueTracker() {
        this.dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
        this.store = MMKVUtils.mmkvWithID(StringDecoder.decode(""));

        // 读取保存的广告收益数据
        String json = store.getString(revenueStateKey, null);
        if (!TextUtils.isEmpty(json)) {
            RevenueState cache = JSON.parseObject(json, RevenueState.class);
            if (cache != null) {
                this.showCount = cache.adShowCount;
                this.totalRevenue = new BigDecimal(cache.accumulativeEcpm);
                this.lastRevenue = new BigDecimal(cache.accumulativeArpu);
                this.lastDate = cache.cacheDayArpu;
            }
        }

        // With no saved state, both totals start at zero so the later add and compareTo calls
        // never see null.
        if (this.totalRevenue == null) this.totalRevenue = new BigDecimal(0);
        if (this.lastRevenue == null) this.lastRevenue = new BigDecimal(0);
    }

    /**
     * A null or empty date counts as not today, which forces the daily counters to reset.
     */
    private boolean isSameDay(String datetime) {
        if (TextUtils.isEmpty(datetime)) return false;
        return datetime.equals(dateFormat.format(System.currentTimeMillis()));
    }

    public static AdRevenueTracker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 检查记录的日期是否为今天；尚未记录时写入今天并返回true
     * @return 记录的日期是否为今天
     */
    private boolean checkAndMarkToday() {
        // 上次请求收益数据时间
        String lastDateStr = store.getString(lastDateKey, null);
        // 若上次请求时间为空 则认为 这是今天的第一次请求
        if (TextUtils.isEmpty(lastDateStr)) {
            store.putString(lastDateKey, dateFormat.format(System.currentTimeMillis()));
            return true;
        }
        return lastDateStr.equals(dateFormat.format(System.currentTimeMillis()));
    }

    @Override
    public void onLoaderReady(AdLoader adLoader, ActivateListener listener) {
        if (adLoader == null) return;
        // postEcpm runs the callback synchronously, so the locked update happens on the caller's
        // thread before this method returns.
        postEcpm(adLoader.getEcpm(), ecpm -> {
            lock.writeLock().lock();
            try {
                if (!isSameDay(lastDate)) {
                    //不是今天，清除累计数据，重新统计
                    showCount = 0;
                    totalRevenue = new BigDecimal(0);
                    lastRevenue = new BigDecimal(0);
                }
                showCount ++;
                totalRevenue = totalRevenue.add(ecpm);    //累计总收益计算
                //由累计收益计算ARPU
                BigDecimal arpu = totalRevenue.multiply(BigDecimal.valueOf(100))
                        .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
                // The listener is called only when the stored date key is empty (it is written
                // now) or equals today, and only when the new ARPU differs from the previous one.
                if (checkAndMarkToday()) {
                    if (arpu.compareTo(lastRevenue) != 0) {
                        if (listener != null) {
                            listener.onActivated(arpu.toString());
                        }
                    }
                }
                // The previous value is replaced even when no notification was sent, so the next
                // comparison is against this ARPU.
                lastRevenue = arpu;
                lastDate = dateFormat.format(System.currentTimeMillis());
                //调MMKV存储数据
                String json = RevenueState.toJsonString(showCount, totalRevenue.toString(), lastRevenue.toString(), lastDate);
                store.putString(revenueStateKey, json);
            } finally {
                lock.writeLock().unlock();
            }
        });
    }

    @Override
    public void reset(ActivateListener listener) {

    }

    /**
     * BigDecimal.valueOf goes through the double's shortest decimal string, so 0.1 stays 0.1
     * instead of its binary expansion.
     */
    public void postEcpm(double dou, BigDecimalCallback callback) {
        callback.onEcpm(BigDecimal.valueOf(dou));
    }

    @Override
    public int getPriority() {
        return 10;
    }

    /**
     * 计算ecpm接口回调.
     */
    public interface BigDecimalCallback {
        void onEcpm(BigDecimal income);
    }

    /**
     * Serialized form of the tracker state; the annotations fix the JSON key names, and
     * cacheDayArpu holds the formatted date, not an amount.
     */
    private static class RevenueState {

        @JSONField(name = "currentAdShowCount")
        public int adShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        public static String toJsonString(int adShowCount,
                                          String accumulativeEcpm,
                                          String accumulativeArpu,
                                          String cacheDayArpu) {
            RevenueState state = new RevenueState();
            state.adShowCount = adShowCount;
            state.accumulativeEcpm = accumulativeEcpm;
            state.accumulativeArpu = accumulativeArpu;
            state.cacheDayArpu = cacheDayArpu;
            return JSON.toJSONString(state);
        }
    }
}
