/*
 * Process-wide singleton that keeps the last shown ad for each session id and logs each show
 * through LoadEventTracker.
 */
package unnamed;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

/**
 * 广告展示记录：每次展示的会话与广告信息写入加载事件日志
 */
public class ShowRecorder {

    private static final ShowRecorder INSTANCE = new ShowRecorder();

    public static ShowRecorder getInstance() {
        return INSTANCE;
    }

    /**
     * A ConcurrentHashMap, which allows puts and gets from several threads, where a later show
     * under the same session replaces the earlier ad.
     */
    private final java.util.Map<String, StatisticsAdBean> shown = new java.util.concurrent.ConcurrentHashMap<>();

    public void recordShow(String sessionId, StatisticsAdBean statisticsAdBean) {
        if (sessionId != null && statisticsAdBean != null) {
            shown.put(sessionId, statisticsAdBean);
        }
        // A null session id is not stored, but the show is still logged with the text null in its
        // place.
        if (statisticsAdBean != null) {
            LoadEventTracker.getInstance().log(statisticsAdBean.getSourceId(), sessionId + " " + statisticsAdBean.getPlacementId());
        }
    }

    /** The ad shown under a session (a coin award names the ad's session). */
    public StatisticsAdBean getStatisticsAdBean(String sessionId) {
        return sessionId != null ? shown.get(sessionId) : null;
    }
}
