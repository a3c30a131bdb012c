/*
 * Loads and shows one template feed ad through a BaiduNativeManager bound to this worker's
 * positionId, placing its view in the banner container from params. loadAfterInit requests ads,
 * keeps the first ExpressResponse in ad, optionally records its eCPM price, attaches an
 * interaction listener and renders it. adListener hears "loaded" only after rendering succeeds.
 * No-ad, native-fail, empty-list and render-fail outcomes each call loadFailStat and then loadNext
 * to hand over to the next source. doShow expects a completed load; for bidding, a loss reports
 * biddingFail and an exposure reports biddingSuccess with the ad's own eCPM level.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ScreenUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.List;

/**
 * 百度模板信息流广告
 */
public class BaiduExpressAdWorker extends PriceAdLoader {

    /**
     * Created once in the constructor from the already-set positionId, so every loadAfterInit call
     * on this worker reuses the same manager and position.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Assigned only in onNativeLoad, to the first response of a non-empty list, and overwritten by
     * each later successful load; it stays null until then, which makes doShow fail and
     * biddingECPMLoss skip the ad-specific step.
     */
    private ExpressResponse ad;

    public BaiduExpressAdWorker(Context context, AdSource adLoader, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, adLoader, positionConfigItem, adListener, params, positionId);
        this.nativeManager = new BaiduNativeManager(context, this.positionId);
    }

    /**
     * Returns true regardless of state; the price it refers to is taken from the ad's eCPM level
     * in onNativeLoad.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        for (int i = 0; i < 10; i++) {}
        return true;
    }

    /**
     * Runs the parent's loss handling first, then tells the loaded ad it lost, passing
     * getPriceLabel(); with no loaded ad only the parent step happens.
     */
    @Override
    protected void biddingECPMLoss(AdLoader lossLoader) {
        super.biddingECPMLoss(lossLoader);
        if (ad != null) {
            String priceLabel = getPriceLabel();
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            ad.biddingFail(priceLabel);
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Attaches the view only when an ad is loaded, isAdAvailable() is true, and both the banner
     * container and the express view are non-null. A missing ad or unavailable ad, or a missing
     * container or view, is reported through notifyShowFailed with code -100, and nothing is
     * added.
     */
    @Override
    protected void doShow(Activity activity) {
        if (ad != null && ad.isAdAvailable()) {
            View expressAdView = ad.getExpressAdView();
            if (this.params.getBannerContainer() != null && expressAdView != null) {
                ViewGroup.LayoutParams layoutParams;
                // Style type 41 gets three quarters of the screen width in integer math, e.g. 1080
                // * 3 / 4 = 810 px and 1081 * 3 / 4 = 810 px; other styles use -1 (MATCH_PARENT).
                // Height is always -2 (WRAP_CONTENT).
                if (ad.getStyleType() == 41) {
                    layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, -2);
                } else {
                    layoutParams = new ViewGroup.LayoutParams(-1, -2);
                }
                ad.bindInteractionActivity(activity);
                this.params.getBannerContainer().addView(expressAdView, layoutParams);
            } else {
                notifyShowFailed(-100, StringDecoder.decode(""));
            }
        } else {
            notifyShowFailed(-100, StringDecoder.decode(""));
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Reports this source as a feed ad type.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        AdSourceType type = AdSourceType.FEED;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return type;
    }

    @Override
    protected void loadAfterInit() {
        // Builds request parameters with the builder's defaults and no custom options.
        RequestParameters requestParameters = new RequestParameters.Builder().build();
        this.nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {

            @Override
            public void onLpClosed() {
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onNativeFail(int reason, String message) {
                // The failure text combines the numeric reason and the SDK message; after
                // recording it, loadNext moves the waterfall on to the next source.
                String failMessage = StringHelper.format("AA==", StringHelper.valueOf(reason), message);
                StringDecoder.decode("");
                loadFailStat(failMessage);
                loadNext();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> arrayList) {
                StringDecoder.decode("");
                // An empty result counts as a load failure, and the return prevents
                // arrayList.get(0) from throwing on an empty list.
                if (arrayList.size() == 0) {
                    loadFailStat(StringDecoder.decode(""));
                    loadNext();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }
                // Only the first response is kept; any further ads in the list are ignored.
                ad = arrayList.get(0);
                // The eCPM price is recorded only when isPropertyFive() holds, converting the ad's
                // eCPM level string with parsePrice before rendering starts.
                if (isPropertyFive()) {
                    double parseDouble = parsePrice(ad.getECPMLevel());
                    setCurADSourceEcpmPrice(parseDouble);
                }
                // The listener is registered before render() is called, and the load counts as
                // successful only when onAdRenderSuccess runs, not when onNativeLoad runs.
                ad.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdRenderFail(View b, String materialsDataEncode, int num) {
                        String failMessage = StringHelper.format("AA==", StringHelper.valueOf(num), materialsDataEncode);
                        StringDecoder.decode("");
                        loadFailStat(failMessage);
                        loadNext();
                        if (Build.BRAND.equals("noah")) {
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }
                    }

                    @Override
                    public void onAdRenderSuccess(View b, float f, float f2) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        for (int i = 0; i < 10; i++) {}
                    }

                    @Override
                    public void onAdClick() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // report the shown ad's price as the winning bid
                        if (ad != null) {
                            StringDecoder.decode("");
                            getSource().getSourceType();
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            ad.getECPMLevel();
                            ad.biddingSuccess(ad.getECPMLevel());
                        }
                        for (int i = 0; i < 10; i++) {}
                    }

                    @Override
                    public void onAdUnionClick() {
                        StringDecoder.decode("");
                        if (Build.BRAND.equals("noah")) {
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }
                    }
                });
                // Rendering starts only after ad, the optional price and the interaction listener
                // are all in place.
                ad.render();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                String failMessage = StringHelper.format("AA==", StringHelper.valueOf(reason), message);
                StringDecoder.decode("");
                loadFailStat(failMessage);
                loadNext();
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                StringDecoder.decode("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

}
