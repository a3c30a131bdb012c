/*
 * Kuaishou native feed ad loader. Loading is handed to a KsNativeAdLoadTask, which runs only
 * through runIfSdkReady. Showing renders the native view, and advertiser details are read by
 * reflection from ksAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;

public class KsNativeFeedAd extends KsBiddingAdLoader {
    /**
     * Visible within the package; getAdvertisersInformation throws NullPointerException while it
     * is still null.
     */
    KsNativeAd ksAd;

    public KsNativeFeedAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String requestId) {
        super(ctx, adSource, positionConfigItem, adListener, params, requestId);
    }

    @Override
    protected void doShow(Activity activity) {

        renderNativeView();
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // getDeclaredField searches only ksAd's concrete class, not its superclasses, so a missing
        // field raises NoSuchFieldException to the caller.
        Field mAdInfo = ksAd.getClass().getDeclaredField(StringDecoder.decode("Tw=="));
        mAdInfo.setAccessible(true);
        AdInfo adInfo = (com.kwad.sdk.core.response.model.AdInfo) mAdInfo.get(ksAd);
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    @Override
    protected void onLoadStart() {
        runIfSdkReady(new KsNativeAdLoadTask(this));
        for(int i=0; i<10; i++) {}
    }
}
