/*
 * Adds no behaviour of its own: every request, render and show step comes from
 * TouTiaoExpressAdLoader, and the constructor passes its arguments straight through.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 穿山甲模板横幅广告（广告类型 20；TimeoutAdLoader 的父类）：模板请求同 TouTiaoExpressAdLoader，模板视图放进 bannerContainer
 */
public class BaseAdLoader extends TouTiaoExpressAdLoader {

    public BaseAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item, IAdListener adListener,
            AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, item, adListener, adWorkerParams, sceneAdId);
    }
}
