/*
 * Adapts a full-screen video ad from the TTAdSdk library to this project's bidding loader and its
 * IAdListener callbacks. onLoadStart requests an ad for the slot from buildAdSlot(). On success it
 * stores the ad, records request ids, attaches a download listener and an interaction listener
 * that forwards show, click, skip, completion and close events to adListener, and only then
 * reports onAdLoaded. On failure it moves on to the next source with loadNext(). doShow later
 * displays the stored ad, so it does nothing until a load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.controller.VideoAdFloatController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class FullScreenVideoAdapter extends BiddingAdLoader {

    /**
     * Set only in onFullScreenVideoAdLoad and null until then; doShow, getAdvertisersInformation
     * and the listeners read it.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load, and attached again in doShow so the shown ad always reports
     * to it.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdapter(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sdkSupplier) {
        super(context, adSource, positionConfigItem, adListener, params, sdkSupplier);
    }

    @Override
    protected void doShow(Activity activity) {
        // The ad is shown only when both a loaded ad and an activity are present; otherwise the
        // call quietly does nothing.
        if (fullScreenVideoAd != null && activity != null) {

            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        for (int i = 0; i < 10; i++) {}
    }


    /**
     * Needs a loaded ad. It reads a non-public field of the SDK ad object by reflection, calls a
     * no-argument method on that field's value and casts the result to JSONObject. Any missing
     * field, missing method or wrong type propagates to the caller as a Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        Field declaredField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        declaredField.setAccessible(true);
        Object fieldValue = declaredField.get(fullScreenVideoAd);
        JSONObject json = (JSONObject) fieldValue.getClass().getDeclaredMethod(StringDecoder.decode("")).invoke(fieldValue);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return json;
    }

    /**
     * Always true, so this loader is treated as a video source.
     */
    @Override
    protected boolean isVideo() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    @Override
    protected String getBiddingToken2() {
        // The token is requested for the same slot that onLoadStart loads, so the bid matches the
        // ad that is then requested.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return biddingToken;
    }

    @Override
    protected void onLoadStart() {
        createTtAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                toString();
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                loadNext();
                loadFailStat(StringHelper.format("AA==", StringHelper.valueOf(code), message));
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                toString();
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Keeps the ad for doShow and getAdvertisersInformation before any listener is
                // notified, so a show requested from onAdLoaded finds it.
                fullScreenVideoAd = ad;
                // Request ids are taken from the ad's media extra info map as it comes back from
                // the SDK.
                setRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                // Routes the ad's download events to a listener that is bound to this adapter.
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdapter.this));

                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // The tip text comes from params.getVideoTips(), or is empty when params
                        // is null. onVideoComplete hides it again.
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    @Override
                    public void onAdClose() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            // Closing is reported as a finished reward first and then as a close,
                            // so listeners see onRewardFinish before onAdClosed on every close.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        for (int i = 0; i < 10; i++) {}
                    }

                    @Override
                    public void onVideoComplete() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // Hides the floating tip that onAdShow opened.
                        VideoAdFloatController.getIns(application).hideTip();
                        for (int i = 0; i < 10; i++) {}
                    }

                    @Override
                    public void onSkippedVideo() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }
                };

                //设置全屏视频广告交互回调
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

                // Load success is reported only after the interaction listener is attached, so no
                // early show event is lost.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            // Neither caching callback notifies adListener. Readiness is signalled only through
            // onAdLoaded.
            @Override
            public void onFullScreenVideoCached() {
                toString();
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
