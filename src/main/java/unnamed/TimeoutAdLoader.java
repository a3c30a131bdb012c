/*
 * A loader that adds nothing to BaseAdLoader except setting adStyle to 45.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

public class TimeoutAdLoader extends BaseAdLoader {

    public TimeoutAdLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
        // Set after super(...), so it replaces any style the parent constructor assigned.
        this.adStyle = 45;
    }

}
