/*
 * Changes nothing in TtFeedAdLoader: the constructor forwards its six arguments unchanged, so
 * subclasses use the feed loader's request and rendering as they are.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 穿山甲原生自渲染广告的加载器（SplashAdapter 的父类）：和 TtFeedAdLoader 同一个 SDK 请求与渲染
 */
public class BaseNativeAdWorker extends TtFeedAdLoader {

    public BaseNativeAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item, IAdListener adListener,
            AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, item, adListener, adWorkerParams, sceneAdId);
    }
}
