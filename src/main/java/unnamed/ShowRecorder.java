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

    public void recordShow(String sessionId, StatisticsAdBean statisticsAdBean) {
        LoadEventTracker.getInstance().log(statisticsAdBean.getSourceId(), sessionId + " " + statisticsAdBean.getPlacementId());
    }
}
