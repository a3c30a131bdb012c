/*
 * Adds nothing of its own to TtFeedAdLoader: loading, rendering and callbacks all come from the
 * parent, so this type only gives that behaviour a separate class.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 穿山甲信息流自渲染广告（广告类型 26）：和 TtFeedAdLoader 同一个 SDK 请求（loadFeedAd）与渲染
 */
public class FeedAdWorker extends TtFeedAdLoader {

    /**
     * Passes every argument unchanged to the parent constructor.
     */
    public FeedAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item, IAdListener adListener,
            AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, item, adListener, adWorkerParams, sceneAdId);
    }
}
