/*
 * Loads one Baidu feed ad for a priced ad slot, wraps it for rendering and reports bidding results
 * back to the SDK. The constructor binds a BaiduNativeManager to positionId. loadAfterInit then
 * requests an ad sized to the screen width. On success the first response goes into nativeResponse
 * and is wrapped as nativeAdData; every failure path calls loadFailStat and then loadNext. doShow
 * needs a banner container, hooks win reporting to the show event and renders. biddingECPMLoss
 * reports a loss, so win and loss reports only go out once a load has filled nativeResponse.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ScreenUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.List;

/**
 * 百度信息流
 */
public class BaiduNativeAdLoader2 extends PriceAdLoader {

    /**
     * 信息流广告管理器
     */
    private final BaiduNativeManager baiduNativeManager;
    /**
     * Set only in onNativeLoad; both bidding reports skip when it is still null, which means no ad
     * has loaded.
     */
    private NativeResponse nativeResponse;

    public BaiduNativeAdLoader2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String bizData) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, bizData);

        // A single manager is created per loader, so every loadFeedAd call on this instance
        // requests the same positionId.
        baiduNativeManager = new BaiduNativeManager(context,
                positionId,
                true

        );
    }

    /**
     * After the superclass handling, tells the SDK this ad lost, passing getPriceLabel() as the
     * winner price.
     */
    @Override
    protected void biddingECPMLoss(AdLoader winAdLoader) {
        super.biddingECPMLoss(winAdLoader);
        if (nativeResponse != null) {

            String winnerPrice = getPriceLabel();

            StringDecoder.decode("");

            getSource().getSourceType();

            StringDecoder.decode("");
            StringDecoder.decode("");
            nativeResponse.biddingFail(winnerPrice);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Without params or a banner container there is nowhere to render, so the attempt is recorded
     * as a failure and loadNext moves on to the next source instead of showing.
     */
    @Override
    protected void doShow(Activity activity) {
        AdWorkerParams params = this.params;
        if (params == null || params.getBannerContainer() == null) {
            String msg = StringDecoder.decode("");
            loadFailStat(msg);
            loadNext();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        //百度信息流
        NativeAd nativeAdData = this.nativeAdData;
        if (nativeAdData != null) {
            // The wrapper passes adListener on, so super.onAdShowed still forwards the normal show
            // event before any bidding report.
            nativeAdData.setAdListener(new AdEventListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();

                    // 竞价时上报竞胜价格
                    if (BaiduNativeAdLoader2.this.isPropertyFive() && nativeResponse != null) {

                        StringDecoder.decode("");

                        BaiduNativeAdLoader2.this.getSource().getSourceType();

                        StringDecoder.decode("");

                        StringDecoder.decode("");

                        nativeResponse.getECPMLevel();

                        // The win is reported with the response's own ECPM level, the same value
                        // parsed into the source price at load time.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            });
        }

        //渲染布局
        renderNativeView();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Always claims ECPM support; the actual price is set in onNativeLoad, and only when
     * isPropertyFive holds.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    /**
     * Always true, whatever the creative in the loaded response turns out to be.
     */
    @Override
    protected boolean isVideo() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    @Override
    protected void loadAfterInit() {
        //请求广告参数
        int screen_w = ScreenUtils.getAppScreenWidth();
        // The height is the width divided by 16/9, giving a 16:9 box; a width of 1080 gives 607.5,
        // and the int cast truncates this to 607.
        RequestParameters requestParameters = new RequestParameters.Builder()
                .setWidth(screen_w)
                .setHeight((int) (screen_w / (16 / 9f)))
                .build();

        //请求广告，返回监听信息
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            // Closing the landing page does not change this loader's state.
            @Override
            public void onLpClosed() {
                StringDecoder.decode("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onNativeFail(int code, String msg) {
                // The SDK error code and message are combined through StringHelper.format before
                // being recorded, then the next source is tried.
                msg = StringHelper.format("AA==", StringHelper.valueOf(code), msg);
                StringDecoder.decode("");
                loadFailStat(msg);
                loadNext();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            /**
             * 请求广告成功
             */
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                StringDecoder.decode("");
                // A null or empty list is treated as a failure like onNativeFail, so the load
                // chain still continues.
                if (list == null || list.size() == 0) {

                    loadFailStat(StringDecoder.decode(""));
                    loadNext();
                    for (int i = 0; i < 10; i++) {}
                    return;
                }

                // Only the first response is kept; any further ads in the list are ignored.
                nativeResponse = list.get(0);
                //竞价ECPM价格解析
                if (isPropertyFive()) {
                    // The SDK's ECPM level string is parsed into a number and stored as this
                    // source's current price for bidding.
                    double price = parsePrice(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }

                // Replaces any earlier nativeAdData; doShow later attaches its show listener to
                // this wrapper.
                nativeAdData = new BaiduNativeAd3(context, nativeResponse, adListener);

                //素材预下载
                XAdNativeResponse adNativeResponse = (XAdNativeResponse) nativeResponse;
                adNativeResponse.preloadVideoMaterial();
                // With no listener the load still completes and the ad is kept, but nothing is
                // notified.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Handled the same way as onNativeFail: the code and message are formatted, recorded,
            // and loadNext is called.
            @Override
            public void onNoAd(int code, String msg) {
                String failMsg = StringHelper.format("AA==", StringHelper.valueOf(code), msg);

                StringDecoder.decode("");

                loadFailStat(failMsg);
                loadNext();
                if (Build.BRAND.equals("noah")
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            // Video download results are not recorded here, and load state stays as it is.
            @Override
            public void onVideoDownloadFailed() {
                StringDecoder.decode("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
