/*
 * Adds nothing to StatAdLoader. The constructor passes all six arguments through unchanged, so
 * loading, failure stats and the handover to the next loader are exactly what the parent defines.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.StatAdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 直投平台（AdLoadPlanner 按隐藏的平台名和广告类型 1 选用）的加载器：本构建里没有这个平台的 SDK，
 * 和 StatAdLoader 一样记下加载失败并交给下一个加载器
 */
public class DirectAdLoader extends StatAdLoader {

    public DirectAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                          IAdListener adListener, AdWorkerParams params, String sessionId) {
        super(context, adSource, item, adListener, params, sessionId);
    }
}
