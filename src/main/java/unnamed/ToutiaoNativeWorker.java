/*
 * Loads a single native feed ad through the ByteDance open ad SDK and wraps it for the shared
 * loader. onLoadStart builds an ad slot and requests one ad. The listener then either records a
 * failure and moves on with loadNext, or keeps the first ad, stores its request ids, wraps it as a
 * TtFeedNativeAd and tells the host it loaded. The same slot builder also feeds getBiddingToken2,
 * and the kept ad is rendered by doShow and released in destroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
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

public class ToutiaoNativeWorker extends BiddingAdLoader {
    /**
     * Set only in onNativeAdLoad, so it stays null until a load succeeds. destroy checks for null,
     * but getMediaExtraJson does not.
     */
    private TTNativeAd ttNativeAd;

    public ToutiaoNativeWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
    }

    /**
     * Starts the request; the outcome arrives on the listener.
     */
    @Override
    protected void onLoadStart() {
        AdSlot buildAdSlot5 = buildAdSlot5();
        createTtAdNative().loadNativeAd(buildAdSlot5, new TTAdNative.NativeAdListener() {
            // An SDK error calls loadNext first and then records the failure, combining the
            // numeric code and the message through StringHelper.format.
            @Override
            public void onError(int i, String str) {
                ToutiaoNativeWorker.this.loadNext();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                ToutiaoNativeWorker.this.loadFailStat(StringHelper.format("AA==", StringHelper.valueOf(i), str));
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // A null or empty list counts as a failure and returns early. Otherwise only the first
            // ad is used, since the slot asks for one. Its media extra info supplies the request
            // ids, and it is wrapped with the host listener and this loader before onAdLoaded is
            // sent.
            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                int i = 0;
                if (list == null || list.isEmpty()) {
                    ToutiaoNativeWorker.this.loadNext();
                    for (int j = 0; j < 10; j++) {
                    }
                    ToutiaoNativeWorker.this.loadFailStat(StringDecoder.decode(""));
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    while (i < 10) {
                        i++;
                    }
                    return;
                }
                ToutiaoNativeWorker.this.ttNativeAd = list.get(0);
                for (int j = 0; j < 10; j++) {
                }
                ToutiaoNativeWorker.this.setRequestIds(ToutiaoNativeWorker.this.ttNativeAd.getMediaExtraInfo());
                for (int j = 0; j < 10; j++) {
                }
                ToutiaoNativeWorker.this.nativeAdData = new TtFeedNativeAd(ToutiaoNativeWorker.this.ttNativeAd, ToutiaoNativeWorker.this.adListener, ToutiaoNativeWorker.this);
                for (int j = 0; j < 10; j++) {
                }
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
                for (int j = 0; j < 10; j++) {
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                StringDecoder.decode("");
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
                if (ToutiaoNativeWorker.this.adListener != null) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    ToutiaoNativeWorker.this.adListener.onAdLoaded();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Showing means rendering the wrapped native data; the Activity is not passed along.
     */
    @Override
    protected void doShow(Activity activity) {
        renderNativeView();
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Releases the SDK ad, when one was loaded, before the base class cleans up its own state.
     */
    @Override
    public void destroy() {
        if (this.ttNativeAd != null) {
            this.ttNativeAd.destroy();
        }
        super.destroy();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Any failure in the reflective lookup propagates to the caller as a Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        JSONObject jSONObject = getMediaExtraJson();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return jSONObject;
    }

    // Reads a JSON object held by a field of the ad's superclass via reflection.
    protected JSONObject getMediaExtraJson() throws Throwable {
        // Needs a loaded ad, because with ttNativeAd null the getClass call throws
        // NullPointerException. The field is looked up on the ad class's direct superclass and the
        // method on the field value's own class, so a change to either class makes the lookup
        // throw.
        Object obj = this.ttNativeAd;
        Field declaredField = obj.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
        declaredField.setAccessible(true);
        Object obj2 = declaredField.get(obj);
        Method declaredMethod = obj2.getClass().getDeclaredMethod(StringDecoder.decode(""));
        JSONObject jSONObject = (JSONObject) declaredMethod.invoke(obj2);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return jSONObject;
    }

    /**
     * Asks for one native ad with an accepted image size of 600 by 257 and deep links allowed. A
     * bid is attached only when bidPrice is non-empty, and applyPrimeRit can adjust the builder
     * before it is built.
     */
    private AdSlot buildAdSlot5() {
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.positionId).setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257).setNativeAdType(1).setAdCount(1);
        if (!TextUtils.isEmpty(this.bidPrice)) {
            builder.withBid(this.bidPrice);
        }
        applyPrimeRit(builder);
        AdSlot build = builder.build();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return build;
    }

    /**
     * The token is requested for a newly built slot with the same settings that onLoadStart uses,
     * including any bid price.
     */
    @Override
    protected String getBiddingToken2() {
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), false, 1);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return biddingToken;
    }
}
