/*
 * Builds the ad loader for one ad request from the ad source's type and the position config's
 * numeric ad type. createLoader returns null at once for a source whose type does not match the
 * decoded constant. Otherwise it maps the ad type through a switch to one of the loader classes,
 * and each class gets the same six arguments passed in. An unknown ad type, a null config or a
 * failed exact type comparison each leave the result null, so callers must handle a null loader.
 * The class keeps no per-call state.
 */
package com.xm.ark.csjcore;

import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import unnamed.FullScreenVideoAdapter;
import unnamed.NativeExpressAdWorker;
import unnamed.SplashAdWorker;
import unnamed.ToutiaoDrawAd;
import unnamed.BiddingAdLoader;
import unnamed.InteractionAdWorker;
import unnamed.InteractionAdAdapter;
import unnamed.DrawAdLoader;
import unnamed.NativeAdLoader;
import unnamed.TouTiaoExpressAdLoader;
import unnamed.CsjRewardVideoAdWorker;
import unnamed.BaseAdLoader;
import unnamed.ToutiaoNativeWorker;
import unnamed.SplashAdLoader;
import unnamed.TimeoutAdLoader;
import unnamed.CsjFullScreenVideoAdWorker;
import unnamed.FeedAdWorker;
import unnamed.BannerAdLoader;
import unnamed.TtFeedAdLoader;

/**
 *
 * @descripation 穿山甲的AdLoader生成器
 */
public class CSJAdLoaderGenerator implements IAdComponentLoaderGenerator {

    private static final String TAG = StringDecoder.decode("");

    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                 IAdListener listener, AdWorkerParams adWorkParams, String parallelId) {
        // A null adSource becomes an empty type string, so the equalsIgnoreCase call below cannot
        // throw NullPointerException and the request is turned away by the guard instead.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        if (positionConfigItem != null) {
            positionConfigItem.getAdType();
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        AdLoader adLoader = null;
        // This guard ignores letter case, and any source type that fails it returns null before
        // the ad type is read, so this generator only builds loaders for its own network.
        if (!sourceType.equalsIgnoreCase(StringDecoder.decode(""))) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return null;
        }
        // A null config yields -1, which matches no case, so the switch falls through to default
        // and null is returned.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;

        // This second comparison uses String.equals and is case-sensitive, so a type that differs
        // only in letter case passes the guard above, skips the switch and yields null.
        if (StringDecoder.decode("").equals(sourceType)) {

            // Each listed ad type maps to exactly one loader class, and gaps such as 3, 9 to 11,
            // 13, 14, 18, 19, 24 and anything above 27 reach default. For example, adType 7 builds
            // SplashAdWorker while adType 22 builds SplashAdLoader. Every constructor takes an
            // identical argument list, so supporting a new type means adding one case with the
            // same arguments.
            switch (adType) {
                case 1:
                    adLoader = new InteractionAdWorker(context, adSource, positionConfigItem, listener, adWorkParams, parallelId);
                    break;
                case 2:
                    adLoader = new CsjRewardVideoAdWorker(context, adSource, positionConfigItem, listener, adWorkParams, parallelId);
                    break;
                case 4:
                    adLoader = new TtFeedAdLoader(context, adSource, positionConfigItem, listener, adWorkParams, parallelId);
                    break;
                case 5:
                    adLoader = new FullScreenVideoAdapter(context, adSource, positionConfigItem, listener, adWorkParams, parallelId);
                    break;
                case 6:
                    adLoader = new NativeExpressAdWorker(context, adSource, positionConfigItem, listener, adWorkParams, parallelId);
                    break;
                case 7:
                    adLoader = new SplashAdWorker(context, adSource, positionConfigItem, listener, adWorkParams, parallelId);
                    break;
                case 8:
                    adLoader = new ToutiaoDrawAd(context, adSource, positionConfigItem, listener, adWorkParams, parallelId);
                    break;
                case 12:
                    adLoader = new InteractionAdAdapter(context, adSource, positionConfigItem, listener, adWorkParams, parallelId);
                    break;
                case 15:
                    adLoader = new DrawAdLoader(context, adSource, positionConfigItem, listener, adWorkParams, parallelId);
                    break;
                case 16:
                    adLoader = new NativeAdLoader(context, adSource, positionConfigItem, listener, adWorkParams, parallelId);
                    break;
                case 17:
                    adLoader = new TouTiaoExpressAdLoader(context, adSource, positionConfigItem, listener, adWorkParams, parallelId);
                    break;
                case 20:
                    adLoader = new BaseAdLoader(context, adSource, positionConfigItem, listener, adWorkParams, parallelId);
                    break;
                case 21:
                    adLoader = new ToutiaoNativeWorker(context, adSource, positionConfigItem, listener, adWorkParams, parallelId);
                    break;
                case 22:
                    adLoader = new SplashAdLoader(context, adSource, positionConfigItem, listener, adWorkParams, parallelId);
                    break;
                case 23:
                    adLoader = new TimeoutAdLoader(context, adSource, positionConfigItem, listener, adWorkParams, parallelId);
                    break;
                case 25:
                    adLoader = new CsjFullScreenVideoAdWorker(context, adSource, positionConfigItem, listener, adWorkParams, parallelId);
                    break;
                case 26:
                    adLoader = new FeedAdWorker(context, adSource, positionConfigItem, listener, adWorkParams, parallelId);
                    break;
                case 27:
                    adLoader = new BannerAdLoader(context, adSource, positionConfigItem, listener, adWorkParams, parallelId);
                    break;
                default:
                    break;
            }
        }

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (adLoader != null) {
            StringDecoder.decode("");
            adLoader.getClass().getSimpleName();
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // A fresh loader instance is built on every call and nothing is cached here, so two calls
        // with the same inputs return different objects.
        return adLoader;
    }


}
