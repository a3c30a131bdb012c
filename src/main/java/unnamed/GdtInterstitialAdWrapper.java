/*
 * Fetches and shows a Tencent ad SDK (com.qq.e) unified interstitial ad as one bidding source of
 * the ad chain. onLoadStart builds the UnifiedInterstitialAD with a listener from
 * interstitialADIAdapter, and that listener reports ECPM, load success or failure and show events
 * back to the base loader and its adListener. doShow, notifyBidWin, notifyBidLoss and destroy act
 * on the same interstitialAD field, so they do nothing until a load has created it.
 * getAdvertisersInformation reads the loaded ad's JSON out of the SDK object by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import org.json.JSONObject;

/**
 * Needs an Activity at load time, because the SDK object is built from one; the activity field
 * comes from ActivityBiddingAdLoader.
 */
public class GdtInterstitialAdWrapper extends ActivityBiddingAdLoader {

    /**
     * Created anew on each onLoadStart; stays null when the load was skipped for lack of an
     * activity, which is why every later use checks it.
     */
    private UnifiedInterstitialAD interstitialAD;

    public GdtInterstitialAdWrapper(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, adItem, adListener, adWorkerParams, sceneAdId);
    }

    /**
     * Always reports this ad to the base loader as a video ad.
     */
    @Override
    protected boolean isVideo() {
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return true;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {

        // Walks the SDK's private fields by reflection down to the ad's JSON data
        String oo0 = StringDecoder.decode("");
        // The first hop looks the field up on the grandparent class of UnifiedInterstitialAD, the
        // next three on each object's own class, the last on the parent class; a renamed field or
        // a null on the way throws, and the Throwable reaches the caller.
        Object okValue = FieldHelp.getField(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(), oo0);
        okValue = FieldHelp.getField(okValue, okValue.getClass(), StringDecoder.decode(""));
        okValue = FieldHelp.getField(okValue, okValue.getClass(), StringDecoder.decode(""));

        okValue = FieldHelp.getField(okValue, okValue.getClass(), StringDecoder.decode(""));

        // The final value is cast to JSONObject, so a field of another type throws
        // ClassCastException.
        JSONObject advJson = (JSONObject) FieldHelp.getField(okValue, okValue.getClass().getSuperclass(), StringDecoder.decode(""));

       
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

       
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return advJson;
    }


    @Override
    protected void onLoadStart() {
        // Without an activity the SDK object can't be built: the chain moves on to the next source
        // first, then the failure is recorded, and a toast names the scene id only when the scene
        // params are in debug mode.
        if (activity == null) {
            String noActivity = StringDecoder.decode("");
            loadNext();
            loadFailStat(noActivity);
            if (AdSdkCore.getSceneParams().isDebug()) {
                Toast.makeText(context, StringDecoder.decode("") + sceneAdId + " " + noActivity, Toast.LENGTH_SHORT).show();
            }

           
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return;
        }

        // The listener is built first because the constructor takes it; it reads interstitialAD
        // only inside callbacks, after the assignment below.
        UnifiedInterstitialADListener adListener = interstitialADIAdapter(this);

        // An empty or null bidId means a plain request; otherwise the bid id goes to the bidding
        // constructor, with null as its fourth argument.
        if (TextUtils.isEmpty(bidId)) {
            interstitialAD = new UnifiedInterstitialAD(activity, positionId, adListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, positionId, adListener, null, bidId);
        }
        // Only starts the request; success or failure comes back later through onADReceive or
        // onNoAD.
        interstitialAD.loadFullScreenAD();

        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Shows on the activity passed in, which may differ from the one used to load; without a
        // loaded object nothing is shown and no failure is reported.
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }

        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void destroy() {
        // The base loader is torn down before the SDK object is released.
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
    /**
     * Reports that this source supports ECPM calculation; the price itself is set in onADReceive
     * through applyEcpmPrice.
     */
    @Override
    public boolean isSupportCalculateECPM(){
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return true;
    }

    @Override
    protected void notifyBidWin() {
        // Sends winEcpmCents, the winning price held by the base loader, to the SDK.
        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(winEcpmCents);
        }

        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected void notifyBidLoss(String lossReason, int winCents) {
        // Sends the winner's price in cents and the loss reason; nothing is sent when no load
        // created the SDK object.
        if (interstitialAD != null) {
            int lossSendLossResultWinnerPrice = winCents;
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            interstitialAD.sendLossNotification(lossSendLossResultWinnerPrice, 1, lossReason);
        }

        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Called with this, so the parameter and GdtInterstitialAdWrapper.this are the same object;
     * the callbacks use both names.
     */
    private UnifiedInterstitialADListener interstitialADIAdapter(GdtInterstitialAdWrapper interstitialAdWrapper) {
        return new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                StringDecoder.decode("");
                GdtInterstitialAdWrapper interstitialAdWrapper = GdtInterstitialAdWrapper.this;
                // The ECPM and its level are applied before loadSucceed and onAdLoaded, so
                // anything reacting to the load already sees the price.
                interstitialAdWrapper.applyEcpmPrice(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                loadSucceed = true;
                if (GdtInterstitialAdWrapper.this.adListener != null) {
                    GdtInterstitialAdWrapper.this.adListener.onAdLoaded();
                }
                // Video events are only watched after a successful load; of them, only completion
                // reaches adListener, as onVideoFinish.
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        StringDecoder.decode("");

                       
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        StringDecoder.decode("");

                        for (int i = 0; i < 10; i++) {
                        }
                    }

                    @Override
                    public void onVideoReady(long l) {
                        StringDecoder.decode("");

                       
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        StringDecoder.decode("");

                        for (int i = 0; i < 10; i++) {
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        StringDecoder.decode("");

                        for (int i = 0; i < 10; i++) {
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        StringDecoder.decode("");
                        // Video end maps to onVideoFinish, the same callback the splash worker
                        // fires from its countdown.
                        if (GdtInterstitialAdWrapper.this.adListener != null) {
                            GdtInterstitialAdWrapper.this.adListener.onVideoFinish();
                        }

                        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        StringDecoder.decode("");
                        if (adError != null) {
                            String errorMessage = StringDecoder.decode("");
                            errorMessage += adError.getErrorMsg() + StringDecoder.decode("") + adError.getErrorCode();
                        }

                       
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }

                    }

                    @Override
                    public void onVideoPageOpen() {
                        StringDecoder.decode("");

                       
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        StringDecoder.decode("");

                        for (int i = 0; i < 10; i++) {
                        }
                    }
                });

                
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onVideoCached() {
                StringDecoder.decode("");
                if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // Failure order: a request report, then loadNext so the chain tries the next
                // source, then loadFailStat with the error code and message.
                interstitialAdWrapper.requestReport("", 0, 3);
                StringDecoder.decode("");
                adError.getErrorMsg();
                interstitialAdWrapper.loadNext();
                String s = adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg();
                interstitialAdWrapper.loadFailStat(s);
                for (int i = 0; i < 10; i++) {
                }
            }

            @Override
            public void onADOpened() {
                StringDecoder.decode("");

               
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADExposure() {
                StringDecoder.decode("");
                // Exposure, not opening, is what counts as shown for adListener.
                if (GdtInterstitialAdWrapper.this.adListener != null) {
                    GdtInterstitialAdWrapper.this.adListener.onAdShowed();
                }

               
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADClicked() {
                StringDecoder.decode("");
                // Each click is forwarded as it comes, so repeated clicks fire onAdClicked
                // repeatedly.
                if (GdtInterstitialAdWrapper.this.adListener != null) {
                    GdtInterstitialAdWrapper.this.adListener.onAdClicked();
                }

               
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADLeftApplication() {

               
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onADClosed() {
                StringDecoder.decode("");
                // Closing reports a reward finish and then a close, so listeners waiting for
                // onRewardFinish also get it from an interstitial.
                if (null != GdtInterstitialAdWrapper.this.adListener) {
                    GdtInterstitialAdWrapper.this.adListener.onRewardFinish();
                    GdtInterstitialAdWrapper.this.adListener.onAdClosed();
                }

                if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onRenderSuccess() {
                // Render results are not forwarded; load success is signalled in onADReceive
                // instead.
                if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onRenderFail() {
                if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        };
    }

}
