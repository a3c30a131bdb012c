/*
 * Feed ad loader built on TtFeedAdLoader that changes only how the ad is displayed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

public class InteractionAdAdapter extends TtFeedAdLoader {
    public InteractionAdAdapter(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem config, IAdListener adWorkerListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adSource, config, adWorkerListener, adWorkerParams, requestId);
    }

    @Override
    protected void doShow(Activity activity) {
        // Renders as a native interaction in the given activity; the parent's doShow is not
        // called.
        renderNativeInteraction(activity);
    }
}
