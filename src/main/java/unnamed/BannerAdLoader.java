/*
 * Banner loader that never fetches an ad itself: after init it records a load failure and hands
 * off to the next source, and when shown it only makes the banner container from the worker params
 * visible. It opts out of caching and relies on the AdLoader base for lifecycle and fallback to
 * other sources.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class BannerAdLoader extends AdLoader {

    @Override // com.xm.ark.adcore.ad.loader.AdLoader
    public boolean isSupportCache() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    @Override // com.xm.ark.adcore.ad.loader.AdLoader
    protected void doShow(Activity activity) {
        // Params and its banner container must both be non-null here, or this line throws a
        // NullPointerException.
        this.params.getBannerContainer().setVisibility(View.VISIBLE);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override // com.xm.ark.adcore.ad.loader.AdLoader
    public void destroy() {
        super.destroy();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public BannerAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem config, IAdListener listener, AdWorkerParams params, String sid) {
        super(context, source, config, listener, params, sid);
        new AtomicBoolean(false);
    }

    @Override // com.xm.ark.adcore.ad.loader.AdLoader
    protected void loadAfterInit() {
        // Failure code -100 is recorded before loadNext, so this source is logged as failed before
        // the chain moves on.
        loadFailStat(-100, StringDecoder.decode(""));
        loadNext();
        for (int i = 0; i < 10; i++) {}
    }
}
