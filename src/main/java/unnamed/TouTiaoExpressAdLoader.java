/*
 * Loads one TTAdSdk express draw-feed ad, renders it, and on show attaches its view to the banner
 * container from params. buildAdSlot4 builds the request for both the bidding token and the load,
 * sized to the container once it has been laid out. onLoadStart sends the request, and
 * onNativeExpressAdLoad keeps the first ad, wires its download and interaction listeners and calls
 * render. onRenderSuccess reports the ad as loaded, while load errors and render failures record a
 * stat and move to the next loader. The held ad is used by doShow and getAdvertisersInformation
 * and released by destroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

public class TouTiaoExpressAdLoader extends BiddingAdLoader {

    /**
     * Ad from the last successful load; null before loading and after destroy.
     */
    TTNativeExpressAd expressAd;

    public TouTiaoExpressAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    // 构建广告请求参数，优先使用容器的宽高
    private AdSlot buildAdSlot4() {
        // Full app screen size is the fallback when no usable container size is known.
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        if (params != null) {
            ViewGroup viewGroup = params.getBannerContainer();
            if (viewGroup != null) {
                int containerWidth = viewGroup.getWidth();
                int containerHeight = viewGroup.getHeight();
                // An unlaid-out container reports 0, so both sides must be positive to win: a
                // 1080x0 container keeps the screen size for both width and height.
                if (containerWidth > 0 && containerHeight > 0) {
                    width = containerWidth;
                    height = containerHeight;
                }
            }
        }

        // The express view size is sent in dp, converted from px, while the image size stays in
        // px.
        final AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(PxUtils.px2dip(width), PxUtils.px2dip(height)) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(width, height);
        builder.setOrientation(1);

        // A bid price goes into the slot only when one is set, so non-bidding loads send a plain
        // request.
        if (!TextUtils.isEmpty(bidPrice)) {
            builder.withBid(bidPrice);
        }
        // applyPrimeRit gets the builder before build, so whatever it sets ends up in the slot.
        applyPrimeRit(builder);
        AdSlot slot = builder.build();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return slot;
    }

    @Override
    protected String getBiddingToken2() {
        // The token is built from a fresh slot, so it reflects the current container size and
        // bidPrice.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 9);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return biddingToken;
    }

    @Override
    protected void onLoadStart() {
        AdSlot adSlot = buildAdSlot4();
        createTtAdNative().loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Error code and message are joined into the failure stat before the request moves
                // on.
                loadFailStat(StringHelper.concat("AA==", StringHelper.valueOf(i), s));
                loadNext();
                for (int i1 = 0; i1 < 10; i1++) {}
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty list moves to the next loader without recording a failure stat, unlike
                // onError.
                if (ads == null || ads.size() == 0) {
                    loadNext();
                } else {
                    expressAd = ads.get(0);
                    // Request ids are taken from the ad's media extra info.
                    setRequestIds(expressAd.getMediaExtraInfo());
                    expressAd.setCanInterruptVideoPlay(true);
                    // Download events are routed through an AdDownloadListener bound to this
                    // loader.
                    expressAd.setDownloadListener(new AdDownloadListener(TouTiaoExpressAdLoader.this));
                    expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String s, int code) {
                            StringDecoder.decode("");
                            loadNext();
                            // Here loadNext is called before the stat is recorded, the reverse of
                            // onError's order.
                            loadFailStat(StringHelper.concat("AA==", StringHelper.valueOf(code), s));
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            // onAdLoaded fires only after rendering succeeds, so an ad that loads
                            // but fails to render is reported through onRenderFail instead.
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }
                        }
                    });
                    // Rendering ends in either onRenderSuccess or onRenderFail on the listener set
                    // above.
                    expressAd.render();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a field declared two superclasses above expressAd's runtime class, makes it
        // accessible, and calls a no-argument method on its value, casting the result to
        // JSONObject. The field and method names come from StringDecoder. expressAd must already
        // be loaded, and a null ad, a missing member or a failed cast throws to the caller.
        Field field = expressAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        Object object = field.get(expressAd);
        JSONObject jsonObj = (JSONObject) object.getClass().getDeclaredMethod(StringDecoder.decode("")).invoke(object);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return jsonObj;
    }

    @Override
    public void destroy() {
        // The superclass is destroyed first; the ad is then released and nulled, so a later doShow
        // does nothing.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // The parent check keeps the view from being added twice, and a view already attached
        // elsewhere is left where it is.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (params != null && params.getBannerContainer() != null)
                params.getBannerContainer().addView(expressAd.getExpressAdView());
        }
        for (int i = 0; i < 10; i++) {}
    }


}
