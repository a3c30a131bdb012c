/*
 * Adds no fields or overrides; its constructor forwards all six arguments unchanged to
 * TouTiaoExpressAdLoader, which does all of the work for this ad type.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 穿山甲模板信息流广告（广告类型 6）：和 TouTiaoExpressAdLoader 同一个模板请求，模板视图放进 bannerContainer
 */
public class NativeExpressAdWorker extends TouTiaoExpressAdLoader {

    public NativeExpressAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item, IAdListener adListener,
            AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, item, adListener, adWorkerParams, sceneAdId);
    }
}
