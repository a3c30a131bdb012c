/*
 * Adds no fields or overrides of its own: every constructor argument goes straight to
 * ToutiaoNativeWorker, so requesting and rendering follow that class entirely.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 穿山甲原生自渲染广告（广告类型 16）：和 ToutiaoNativeWorker 同一个 SDK 请求（loadNativeAd）与渲染
 */
public class NativeAdLoader extends ToutiaoNativeWorker {

    public NativeAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item, IAdListener adListener,
            AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, item, adListener, adWorkerParams, sceneAdId);
    }
}
