/*
 * Loads one Tencent GDT native express ad for a banner slot and shows it inside the host's banner
 * container. onLoadStart sizes the request from the container width and registers a listener,
 * whose onADLoaded stores the first returned view in adView and applies its eCPM. doShow, the bid
 * win/loss notifications and getAdvertisersInformation all act on that stored view, so they only
 * have an effect after a successful load. An empty result or a load error hands control to
 * loadNext so the next source can try.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.controller.ViewRemoveBinder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import java.util.List;

import org.json.JSONObject;

public class ExpressBannerAd extends ActivityBiddingAdLoader {

    /**
     * The first view from the latest load callback; it stays null until onADLoaded gets a
     * non-empty list, and it is shared by showing, bidding and reflection.
     */
    private NativeExpressADView adView;

    public ExpressBannerAd(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String requestId) {
        super(ctx, source, positionConfigItem, adListener, params, requestId);
    }

    /**
     * Acts only once a view exists, passing the winning platform and price to the SDK's loss
     * notification with reason code 1.
     */
    @Override
    protected void notifyBidLoss(String winnerPlatform, int winnerPrice) {
        if (adView != null) {
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            adView.sendLossNotification(winnerPrice, 1, winnerPlatform);
        }
        if(System.currentTimeMillis()< Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Attaches the ad only when it is loaded and not already in a parent, so a second call does
     * not add it twice; with no banner container the call does nothing.
     */
    @Override
    protected void doShow(Activity activity) {
        if (adView != null && adView.getParent() == null) {
            AdWorkerParams adWorkerParams = this.params;
            if (adWorkerParams != null) {
                ViewGroup container = adWorkerParams.getBannerContainer();
                if (container != null) {
                    // The view is rendered before it is attached to the container.
                    adView.render();
                    FrameLayout.LayoutParams slp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    slp.gravity = Gravity.CENTER;
                    FrameLayout realContainer = new FrameLayout(activity);
                    //adView布局上下左右都居中
                    FrameLayout.LayoutParams rlp = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    rlp.gravity = Gravity.CENTER;

                    // The full-width wrapper goes into the host container first, then the ad view
                    // is centered inside it, so a narrower ad stays horizontally centered.
                    container.addView(realContainer, rlp);
                    realContainer.addView(adView, slp);
                    // The callback destroys the ad view; it is keyed on the wrapper rather than on
                    // the ad view, and ViewRemoveBinder decides when it runs.
                    ViewRemoveBinder.bindRemoveListener(realContainer, adView, () -> {
                        if (adView != null) {
                            adView.destroy();
                        }
                        if(67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    });
                }
            }
        }
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Walks four levels of SDK-internal fields through FieldHelp, reading each one from the class
     * or superclass that declares it. If adView is still null, adView.getClass() throws, and any
     * failure along the chain is passed to the caller as a Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        Object baseAdInfoWrapper = FieldHelp.getField(adView, adView.getClass(), StringDecoder.decode(""));

        Object baseAdInfo = FieldHelp.getField(baseAdInfoWrapper, baseAdInfoWrapper.getClass(), StringDecoder.decode(""));
        Object mAdData = FieldHelp.getField(baseAdInfo, baseAdInfo.getClass().getSuperclass(), StringDecoder.decode(""));
        // The last value is cast to JSONObject, so a field of another type ends in
        // ClassCastException.
        JSONObject advertisers_Info = (JSONObject) FieldHelp.getField(mAdData, mAdData.getClass().getSuperclass(), StringDecoder.decode(""));//JSONObject
        for(int i=0; i<10; i++) {}
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return advertisers_Info;
    }

    /**
     * Always true, so this loader reports that it can supply an eCPM, taken from the loaded ad's
     * bound data.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    /**
     * Casting a null adView gives null, so before a load nothing is sent; otherwise the inherited
     * winEcpmCents is reported as the winning price.
     */
    @Override
    protected void notifyBidWin() {
        IBidding bidding = (IBidding) adView;
        if (bidding != null) {
            bidding.sendWinNotification(winEcpmCents);
        }
        if(Build.BRAND.equals("noah")) {
            if(System.currentTimeMillis()< Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    @Override
    protected void onLoadStart() {
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADClicked(NativeExpressADView adView) {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                if(Math.floorDiv(12,10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                if(67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if(Build.BRAND.equals("noah")) {
                    if(System.currentTimeMillis()< Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                StringDecoder.decode("");
                if(System.currentTimeMillis()< Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            // Only the first view is kept, matching the single ad requested. The price is applied
            // before the success flag and the listener call, so listeners see the eCPM already
            // set; an empty list is treated like a failure and falls through to loadNext.
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                StringDecoder.decode("");
                if (!list.isEmpty()) {
                    adView = list.get(0);
                    AdData boundData = adView.getBoundData();
                    if (boundData != null) {
                        applyEcpmPrice(boundData.getECPM(), boundData.getECPMLevel());
                    }
                    loadSucceed = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                }
                if(Build.BRAND.equals("noah")) {
                    if(System.currentTimeMillis()< Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            // Reports the request with status code 3, moves on to the next source, then records
            // the SDK error code and message for failure stats.
            @Override
            public void onNoAD(AdError adError) {
                StringDecoder.decode("");
                requestReport("", 0, 3);
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                if(Math.floorDiv(12,10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                StringDecoder.decode("");
                if(Math.floorDiv(12,10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                StringDecoder.decode("");
                if(67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        };
        Application application = this.application;
        // The activity is preferred as the SDK context, and the application is used when there is
        // none.
        ContextWrapper context = this.activity;
        if (context == null) {
            context = application;
        }
        // Width is in dp. The default is 320, replaced by the container's inner width when that is
        // positive; for example 1080 px minus 24 px of padding on each side gives 1032 px, which
        // is 344 dp at density 3.
        int adWidth = 320;
        if (this.params != null && this.params.getBannerContainer() != null) {
            ViewGroup viewGgroup = this.params.getBannerContainer();
            int adWidthPx = viewGgroup.getWidth() - viewGgroup.getPaddingLeft() - viewGgroup.getPaddingRight();
            // An unlaid-out container reports width 0, and padding larger than the width gives a
            // negative value; both keep the 320 dp default.
            if(adWidthPx > 0) {
                adWidth = SizeUtils.px2dp(adWidthPx);
            }
        }
        NativeExpressAD nativeExpressAD;
        // An empty or null bidId selects the plain constructor, while a non-empty one passes the
        // bid token to the SDK.
        if (TextUtils.isEmpty(bidId)) {
            nativeExpressAD = new NativeExpressAD(context, new ADSize(adWidth, ViewGroup.LayoutParams.WRAP_CONTENT), positionId, listener);
        } else {
            nativeExpressAD = new NativeExpressAD(context, new ADSize(adWidth, ViewGroup.LayoutParams.WRAP_CONTENT), positionId, listener, bidId);
        }
        // The video plays muted; the auto-play policy value 0 is passed to the SDK as is.
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build();
        nativeExpressAD.setVideoOption(videoOption);
        // Asks for exactly one ad, which is why onADLoaded only reads index 0.
        nativeExpressAD.loadAD(1);
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


}
