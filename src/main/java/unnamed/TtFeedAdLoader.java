/*
 * Loads a single feed (native) ad through the bytedance openadsdk as a bidding ad loader.
 * buildAdSlot3 builds the request for both the bidding token and the actual load, so both share
 * the same size, count and bid settings. onLoadStart's listener either stores the first returned
 * ad, wraps it for display and notifies the ad listener, or moves on to the next source. doShow
 * renders that wrapped ad, readMediaExtraInfo pulls its extra info by reflection, and destroy
 * releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.TtFeedNativeAd;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲信息流渲染控制说明
 * 1，当需要支持渲染控制需要设置方法：AdSlot.Builder.supportRenderControl
 * 2，通过反射读取TTFeedAd的扩展信息
 */
public class TtFeedAdLoader extends BiddingAdLoader {


    /**
     * Set only after a successful load and cleared by destroy. readMediaExtraInfo dereferences it
     * without a check, so that method must run after a load and before destroy.
     */
    private TTFeedAd feedAd;

    public TtFeedAdLoader(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem adPositionItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, sourceConfig, adPositionItem, adListener, adWorkerParams, sceneAdId);
        // Enabled for every instance, so buildAdSlot3 always requests render control.
        supportRenderControl = true;
    }

    /**
     * Builds one request for exactly one ad, with a 640x320 accepted image size, deep links
     * allowed, the reward-callback user id and extra data, and orientation 1. applyPrimeRit runs
     * before the optional flags. A bid price is attached only when it is non-empty.
     */
    private AdSlot buildAdSlot3() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(1);
        applyPrimeRit(builder);
        if (supportRenderControl) {
            //渲染控制接口
            builder.supportRenderControl();
        }
        if (!TextUtils.isEmpty(bidPrice)) {
            builder.withBid(bidPrice);
        }

        AdSlot slot = builder.build();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return slot;
    }

    @Override
    public void destroy() {
        super.destroy();
        // destroy can run before any load or more than once; the null check and reset keep the SDK
        // ad from being destroyed twice.
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Renders from nativeAdData, which only onFeedAdLoad sets.
        renderNativeView();

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        JSONObject json = readMediaExtraInfo();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return json;

    }

    @Override
    protected String getBiddingToken2() {
        AdSlot slot = buildAdSlot3();
        // The token is requested for a slot built by the same method as the load request, so both
        // carry the same parameters.
        String bid = TTAdSdk.getAdManager().getBiddingToken(slot, false, 5);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return bid;
    }

    @Override
    protected void onLoadStart() {
        TTAdNative adNativeLoader = createTtAdNative();
        AdSlot adSlot = buildAdSlot3();
        adNativeLoader.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");

                // Moves to the next source before recording the failure. The stat text joins a
                // fixed prefix, the SDK error code and its message.
                loadNext();
                loadFailStat(StringHelper.concat("AA==", StringHelper.valueOf(i), s));
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                StringDecoder.decode("");
                StringDecoder.decode("");

                // A null or empty list also moves on to the next source, but unlike onError it
                // records no failure stat.
                if (list == null || list.isEmpty()) {
                    loadNext();

                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return;
                }

                // Only the first ad is kept and any extra ads are ignored. The request ids come
                // from that same ad's media extra info.
                feedAd = list.get(0);
                nativeAdData = new TtFeedNativeAd(feedAd, adListener, TtFeedAdLoader.this);
                setRequestIds(list.get(0).getMediaExtraInfo());

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                for (int i = 0; i < 10; i++) {
                }
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 通过反射读取已加载广告的扩展信息
     */
    protected JSONObject readMediaExtraInfo() throws Throwable {
        // Walks two levels up the runtime class hierarchy of the loaded ad, reads a private field
        // there by its decoded name, then invokes a decoded method on that field's value, which
        // must return a JSONObject. A missing class, field or method throws, and throws Throwable
        // passes the error to the caller.
        Class clazz = feedAd.getClass();
        Class<?> superclass = clazz.getSuperclass();
        Class<?> superclass1 = superclass.getSuperclass();
        Field adSlotField = superclass1.getDeclaredField(StringDecoder.decode(""));
        adSlotField.setAccessible(true);
        Object adSlotValue = adSlotField.get(feedAd);
        Class<?> adSlotCls = adSlotValue.getClass();
        Method getMediaExtraInfoMethod = adSlotCls.getDeclaredMethod(StringDecoder.decode(""));
        JSONObject mediaExtraInfo = (JSONObject) getMediaExtraInfoMethod.invoke(adSlotValue);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return mediaExtraInfo;
    }

}
