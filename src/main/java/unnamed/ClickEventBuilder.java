/*
 * Records one ad click as an immutable value: the advertised app's package name, taken from the
 * statistics bean, and the time the record was built. build is the only way to create one, and it
 * drops any record that has no package name.
 */
package unnamed;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

/**
 * 一次广告点击：被推广应用的包名、点击时间和广告的统计信息（ClickEventReporter 据此等待安装）
 */
public class ClickEventBuilder {

    public final StatisticsAdBean statisticsAdBean;
    private final String packageName;
    private final long clickTime;

    private ClickEventBuilder(StatisticsAdBean statisticsAdBean) {
        this.statisticsAdBean = statisticsAdBean;
        this.packageName = statisticsAdBean == null ? null : statisticsAdBean.getAdAppPackageName();
        // The time is taken here, so it marks when build was called, in milliseconds since the
        // epoch.
        this.clickTime = System.currentTimeMillis();
    }

    /** 没有统计信息或被推广应用的包名时为 null：不等待安装 */
    public static ClickEventBuilder build(StatisticsAdBean statisticsAdBean) {
        ClickEventBuilder builder = new ClickEventBuilder(statisticsAdBean);
        // TextUtils.isEmpty treats null and a zero-length name alike, so either way the half-built
        // object is dropped and null is returned.
        return android.text.TextUtils.isEmpty(builder.packageName) ? null : builder;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getClickTime() {
        return clickTime;
    }
}
