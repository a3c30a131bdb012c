/*
 * Picks and constructs the loader for an ad position. Sources whose type does not match a decoded
 * key are rejected with null, as in the GDT generator. Otherwise the source name is matched again,
 * and the position's ad type selects one of eight loader classes, each receiving the six arguments
 * unchanged. Types 6, 8 and any unlisted value produce null. So does a null position config, whose
 * type defaults to -1.
 */
package com.xm.ark.kuaishoucore;

import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import unnamed.KsCustomAdLoader;
import unnamed.KsFullScreenAdLoader;
import unnamed.KsNativeFeedAd;
import unnamed.FeedLoader;
import unnamed.DrawAdLoader;
import unnamed.SplashRequest;
import unnamed.InterstitialAdWrapper;
import unnamed.RewardRequest;

public class KuaiShouAdLoaderGenerator implements IAdComponentLoaderGenerator{
    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String oaid) {
        String sourceType = "";
        if (adSource != null) {
            sourceType = adSource.getSourceType();
        }

        if (positionConfigItem != null) {
            positionConfigItem.getAdType();
        }

        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");

        // Non-matching sources return null here, before any loader class is considered.
        if (!sourceType.equalsIgnoreCase(StringDecoder.decode(""))) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return null;
        }
        AdLoader adLoader = null;
        String sourceName;
        // Recomputed so that a null adSource yields an empty name rather than null, keeping the
        // hashCode and equals calls below from throwing.
        if (adSource == null) {
            sourceName = "";
        } else {
            sourceName = adSource.getSourceType();
        }

        // -1 marks a missing position config; it hits the default branch, so no loader is created.
        int actionType = -1;
        if (positionConfigItem != null) {
            actionType = positionConfigItem.getAdType();
        }

        // Loaders are only created when the source name matches this platform
        if (sourceName.hashCode() == 1202078029 && sourceName.equals(StringDecoder.decode(""))) {
                switch(actionType) {
                    // Ad type maps to a loader class, e.g. type 1 builds a RewardRequest and type
                    // 7 a SplashRequest. Types 1 and 2 are the ones KuaiShouSource reports as
                    // video.
                    case 1:
                        adLoader = new RewardRequest(context, adSource, positionConfigItem, listener, adWorkerParams, oaid);
                        break;
                    case 2:
                        adLoader = new KsFullScreenAdLoader(context, adSource, positionConfigItem, listener, adWorkerParams, oaid);
                        break;
                    case 3:
                        adLoader = new KsNativeFeedAd(context, adSource, positionConfigItem, listener, adWorkerParams, oaid);
                        break;
                    case 4:
                        adLoader = new FeedLoader(context, adSource, positionConfigItem, listener, adWorkerParams, oaid);
                        break;
                    case 5:
                        adLoader = new DrawAdLoader(context, adSource, positionConfigItem, listener, adWorkerParams, oaid);
                        break;
                    // Types 6 and 8 share the default branch, leaving adLoader null.
                    case 6:
                    case 8:
                    default:
                        break;
                    case 7:
                        adLoader = new SplashRequest(context, adSource, positionConfigItem, listener, adWorkerParams, oaid);
                        break;
                    case 9:
                        adLoader = new InterstitialAdWrapper(context, adSource, positionConfigItem, listener, adWorkerParams, oaid);
                        break;
                    // As the last case, type 10 needs no break, since control leaves the switch
                    // after the constructor.
                    case 10:
                        adLoader = new KsCustomAdLoader(context, adSource, positionConfigItem, listener, adWorkerParams, oaid);
                }
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        if (adLoader != null) {
            StringDecoder.decode("");
            Class<? extends AdLoader> loaderClass = adLoader.getClass();
            String simpleName = loaderClass.getSimpleName();
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        for(int i = 0; i < 10; ++i) {
        }

        // The result can be null, from an unmatched source or an unsupported ad type, and callers
        // must allow for that.
        return adLoader;
    }
}
