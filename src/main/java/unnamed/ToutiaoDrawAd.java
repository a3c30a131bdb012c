/*
 * Loads one ByteDance draw-feed video ad for a position and plugs it into the BiddingAdLoader
 * lifecycle. onLoadStart asks the SDK for draw-feed ads; on success the first ad is kept in
 * drawFeedAd and wrapped as nativeAdData before adListener.onAdLoaded fires, while an error or an
 * empty list calls loadNext and records a load failure. doShow and getAdvertisersInformation
 * dereference drawFeedAd, so they need a successful load first; destroy checks it for null.
 * wrapperRender replaces the render with a VideoDrawStyle when the caller supplied a banner
 * container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.TtFeedNativeAd;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.VideoDrawStyle;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 头条信息流视频广告加载
 */
public class ToutiaoDrawAd extends BiddingAdLoader {

    /**
     * Set only in onDrawFeedAdLoad, so it is null until the SDK has returned at least one ad.
     */
    private TTDrawFeedAd drawFeedAd;

    public ToutiaoDrawAd(Context context,
                         AdSource adSource,
                         PositionConfigBean.PositionConfigItem adPositionItem,
                         IAdListener adListener,
                         AdWorkerParams params,
                         String proxyAdId) {
        super(context, adSource, adPositionItem, adListener, params, proxyAdId);
    }

    /**
     * Reads a private field declared two classes up the loaded ad's hierarchy, then calls a
     * no-argument method on that field's value and casts the result to JSONObject. A missing field
     * or method, a null value or a failed cast is thrown to the caller as a Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        Class<?> clz = drawFeedAd.getClass().getSuperclass().getSuperclass();
        Field field = clz.getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        Object object = field.get(drawFeedAd);
        Method method = object.getClass().getDeclaredMethod(StringDecoder.decode(""));
        JSONObject info = (JSONObject) method.invoke(object);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return info;
    }

    @Override
    protected String getBiddingToken2() {
        AdSlot adSlot = buildAdSlot();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, false, 9);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return biddingToken;
    }

    @Override
    protected void doShow(Activity context) {
        if (context != null) {
            drawFeedAd.setActivityForDownloadApp(context);
        }
        renderNativeView();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void destroy() {
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void onLoadStart() {
        TTAdNative ttAdNative = createTtAdNative();
        AdSlot adSlot = buildAdSlot();
        ttAdNative.loadDrawFeedAd(adSlot, new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                // loadNext runs before the failure is recorded, so the loader moves on to the next
                // source whatever happens in the stat call.
                loadNext();
                // The error code and SDK message are formatted into a single failure string for
                // the stats call.
                loadFailStat(StringHelper.format("AA==", StringHelper.valueOf(errorCode), errorMessage));
                StringDecoder.decode("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                // A null or empty result is treated like an SDK error: the next source is tried
                // and a failure is recorded.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return;
                }
                // Only the first ad is used; any further ads in the list are ignored.
                drawFeedAd = ads.get(0);
                setRequestIds(drawFeedAd.getMediaExtraInfo());
                // Marks the ad's video as interruptible; the ad is then wrapped with adListener
                // and this loader as nativeAdData before listeners are told it loaded.
                drawFeedAd.setCanInterruptVideoPlay(true);
                nativeAdData = new TtFeedNativeAd(drawFeedAd, adListener, ToutiaoDrawAd.this);

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender originRender) {
        // The base class wraps the render first; a result that is already a VideoDrawStyle is
        // returned unchanged.
        INativeAdRender render = super.wrapperRender(originRender);
        if (render instanceof VideoDrawStyle) {
            for (int i = 0; i < 10; i++) {}
            return render;
        }
        ViewGroup container = params == null ? null : params.getBannerContainer();
        // Without params or a banner container there is nowhere to attach a VideoDrawStyle, so the
        // base render is kept.
        if (container == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return render;
        }
        VideoDrawStyle r = new VideoDrawStyle(application, container);
        // Button colours are copied only when set; a text colour of 0 counts as unset, so the
        // style's default text colour is kept in that case.
        if (params.getDrawVideoBtnColors() != null) {
            r.setBtnBackgroundColors(params.getDrawVideoBtnColors());
        }
        if (params.getDrawVideoBtnTextColor() != 0) {
            r.setBtnTextColor(params.getDrawVideoBtnTextColor());
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return r;
    }
}
