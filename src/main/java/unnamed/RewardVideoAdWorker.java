/*
 * Adapts a rewarded-video ad from the com.qq.e SDK to the bidding loader's lifecycle. onLoadStart
 * builds the ad with a listener, choosing a constructor by whether a bid id is present and how
 * muting is configured, attaches server-side verification options and starts loading. The listener
 * then passes SDK callbacks on to adListener and to the parent's stats, price and fallback
 * methods. The adLoaded flag, set by the first load callback, decides whether a later error counts
 * as a load failure or a show failure. doShow shows the ad at most once per worker, guarded by
 * showRequested, and bid win and loss notices reach the SDK only after the ad object exists.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdWorker extends ActivityBiddingAdLoader {


    /**
     * Assigned only in onLoadStart. notifyBidLoss, doShow, isShow and notifyBidWin check it for
     * null, so they do nothing before onLoadStart has run.
     */
    private RewardVideoAD rewardVideoAd;
    /**
     * Set by the first onADLoad and never cleared here. A repeated onADLoad returns early because
     * of it, and onError reads it to tell a failed show from a failed load.
     */
    private boolean adLoaded = false;
    /**
     * Set just before showAD is called and never reset in this class, so any later doShow returns
     * at once and isShow reports true even before the SDK marks the ad as shown.
     */
    private boolean showRequested = false;

    /**
     * All state is held by the parent loader; the ad object itself is created later, in
     * onLoadStart, not here.
     */
    public RewardVideoAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adWorkerListener, AdWorkerParams adWorkerParams, String adLogId) {
        super(context, adSource, positionConfigItem, adWorkerListener, adWorkerParams, adLogId);
    }

    /**
     * Reports a lost auction to the SDK with the second price and the winner id, passing a fixed 1
     * as the middle argument; nothing is sent if the ad was never created.
     */
    @Override
    protected void notifyBidLoss(String winId, int secondPrice) {
        if (rewardVideoAd != null) {
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            rewardVideoAd.sendLossNotification(secondPrice, 1, winId);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * Shows the ad at most once: the local flag is checked first, then the SDK's hasShown. The
     * flag is set before showAD, so a second call returns early even if showAD later fails.
     */
    @Override
    protected void doShow(Activity activity) {
        if (showRequested) {
            StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;

        }

        // If onLoadStart has not run yet, nothing is shown and showRequested stays false, so a
        // later doShow can still try.
        if (rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {
                showRequested = true;
                rewardVideoAd.showAD();
            } else {
                // An ad the SDK already reports as shown is not shown again, and showRequested is
                // left unchanged; isShow still returns true through hasShown.
                StringDecoder.decode("");
            }
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // 通过反射逐层取出广告对象内部保存的 JSONObject
        RewardVideoAD ad = this.rewardVideoAd;
        // Each step passes FieldHelp.getField an explicit class from the object's hierarchy
        // together with a field name. A null result at any step makes the next getClass() call
        // throw, and the throws Throwable signature passes that to the caller; a null
        // rewardVideoAd fails at the first step the same way.
        Object delegate = FieldHelp.getField(ad, ad.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object adImpl = FieldHelp.getField(delegate, delegate.getClass(), StringDecoder.decode(""));
        Object adData = FieldHelp.getField(adImpl, adImpl.getClass().getSuperclass(), StringDecoder.decode(""));
        // The cast throws ClassCastException if the last field holds anything other than a
        // JSONObject.
        JSONObject jSONObject = (JSONObject) FieldHelp.getField(adData, adData.getClass().getSuperclass(), StringDecoder.decode(""));

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return jSONObject;
    }

    /**
     * True once doShow has called showAD, or whenever the SDK itself reports the ad as shown;
     * false while the ad has not been created.
     */
    @Override
    public boolean isShow() {
        boolean shown = !this.showRequested ? this.rewardVideoAd != null && this.rewardVideoAd.hasShown() : true;

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return shown;
    }

    /**
     * Returns true in every case.
     */
    @Override
    public boolean isSupportCache() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return true;
    }

    /**
     * Returns true in every case; the price this relies on is the one onADLoad reads from getECPM
     * and passes to applyEcpmPrice.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return true;
    }

    /**
     * Returns true in every case, marking this source as a video ad for the parent.
     */
    @Override
    protected boolean isVideo() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    /**
     * Sends the parent's winEcpmCents to the SDK as the winning price; skipped when the ad was
     * never created.
     */
    @Override
    protected void notifyBidWin() {
        if (this.rewardVideoAd != null) {
            this.rewardVideoAd.sendWinNotification(this.winEcpmCents);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The listener is built first because every RewardVideoAD constructor below takes it. The
     * options are set on the ad before loadAD, so they are attached before the request starts.
     */
    @Override
    protected void onLoadStart() {
        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
            // Passes a click on to adListener. adListener is a parent field that may be null, so
            // every callback checks it before use.
            @Override
            public void onADClick() {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (adListener != null) {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    adListener.onAdClicked();
                }

                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }

            }

            // A close is reported as reward finish and then ad closed, in that order, whether or
            // not onReward fired before it.
            @Override
            public void onADClose() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                RewardVideoAdWorker.this.toString();
                //点广告关闭按钮
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (adListener != null) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    adListener.onRewardFinish();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    adListener.onAdClosed();
                }

                for (int i = 0; i < 10; i++) {
                }

            }

            // Exposure is not passed on to adListener; the listener's onAdShowed comes from
            // onADShow instead.
            @Override
            public void onADExpose() {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                RewardVideoAdWorker.this.toString();
                StringDecoder.decode("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }

                StringDecoder.decode("");
                for (int i = 0; i < 10; i++) {
                }
                for (int i = 0; i < 10; i++) {
                }
            }

            // The first load marks adLoaded, pushes the SDK's eCPM and eCPM level to
            // applyEcpmPrice, sets loadSucceed and then calls onAdLoaded, so the price is recorded
            // by the time the listener hears of the load.
            @Override
            public void onADLoad() {

                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                RewardVideoAdWorker.this.toString();
                StringDecoder.decode("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                StringDecoder.decode("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                // A second onADLoad for the same ad returns here, so the price is not applied
                // again and onAdLoaded is not repeated.
                if (adLoaded) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }
                // Set before the price and listener steps, so an onError arriving after this point
                // takes the show-failure branch.
                adLoaded = true;

                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }

                // getECPM and getECPMLevel are read only after the SDK reports a load, when they
                // refer to this loaded ad.
                RewardVideoAdWorker.this.applyEcpmPrice(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                // loadSucceed is a parent field, set only after the price has been applied.
                loadSucceed = true;

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                if (adListener != null) {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    adListener.onAdLoaded();
                }

                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            // Passes the start of playback on to adListener as onAdShowed.
            @Override
            public void onADShow() {

                for (int i = 0; i < 10; i++) {
                }

                RewardVideoAdWorker.this.toString();
                StringDecoder.decode("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                if (adListener != null) {

                    for (int i = 0; i < 10; i++) {
                    }
                    adListener.onAdShowed();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // A null error is ignored. Otherwise adLoaded picks the path: after a successful load
            // the error goes to showFailStat and onAdShowFailed; before one, a failure report is
            // sent, loadFailStat records it and loadNext moves on, with no adListener call on that
            // path.
            @Override
            public void onError(AdError error) {

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                RewardVideoAdWorker.this.toString();
                StringDecoder.decode("");
                for (int i = 0; i < 10; i++) {
                }
                StringDecoder.decode("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                StringDecoder.decode("");

                if (null != error) {
                    error.getErrorMsg();
                }
                if (null != error) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    if (adLoaded) {
                        //展示失败
                        showFailStat(error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }

                        for (int i = 0; i < 10; i++) {
                        }
                        if (adListener != null) {
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                            adListener.onAdShowFailed();
                        }
                    } else {
                        //加载失败
                        requestReport("", 0, 3);
                        // Uses the same code, decoded string and message layout as the
                        // show-failure stat above.
                        loadFailStat(error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }

                        // Called last in this branch, after the report and the load-failure stat
                        // have been sent.
                        loadNext();
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Passes the reward on to adListener as onStimulateSuccess; the map from the SDK is
            // read with a decoded key before that.
            @Override
            public void onReward(Map<String, Object> map) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                RewardVideoAdWorker.this.toString();
                StringDecoder.decode("");
                Object value = map.get(StringDecoder.decode(""));
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                String name = RewardVideoAdWorker.this.toString();

                String s = name + value;
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }


                if (adListener != null) {


                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    adListener.onStimulateSuccess();
                }

                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            // Caching is not passed on to adListener; readiness is signalled by onADLoad alone.
            @Override
            public void onVideoCached() {

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                RewardVideoAdWorker.this.toString();
                StringDecoder.decode("");

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }

            }

            // Passes the end of playback on as onVideoFinish, separate from the onRewardFinish
            // that onADClose sends.
            @Override
            public void onVideoComplete() {


                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }

                RewardVideoAdWorker.this.toString();
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (adListener != null) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    adListener.onVideoFinish();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }


            }

        };

        // The application context, position id, bid id and mute setting all come from parent
        // fields.
        Application application = this.application;

        String positionId = this.positionId;

        String bidId = this.bidId;

        int mutedConfig = this.mutedConfig;

        // 0 表示未配置静音，使用 SDK 默认值；1 表示不静音，其余值表示静音
        Boolean mute = null;
        // For example, mutedConfig 2 gives mute true, 1 gives false, and 0 leaves mute null.
        if (mutedConfig != 0) {

            mute = !(mutedConfig == 1);
        }


        // Without a bid id, a null mute picks the constructor that takes no mute argument, so the
        // SDK applies its own default.
        if (TextUtils.isEmpty(bidId)) {

            if (mute == null) {
                rewardVideoAd = new RewardVideoAD(application, positionId, rewardVideoADListener);
            } else {

                rewardVideoAd = new RewardVideoAD(application, positionId, rewardVideoADListener, mute);

            }

        } else {
            if (mute != null) {

                // With a bid id, a configured mute value is passed on as it is, together with the
                // bid id.
                rewardVideoAd = new RewardVideoAD(application, positionId, rewardVideoADListener, mute, bidId);
            } else {

                // With a bid id and no mute configured, true is passed in the mute position, the
                // same value mutedConfig 2 would give, rather than leaving it to the SDK default.
                rewardVideoAd = new RewardVideoAD(application, positionId, rewardVideoADListener, true, bidId);

            }


        }

        // The user id and custom data come from parent helpers and are attached for the SDK's
        // server-side reward verification.
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setUserId(makeRewardCallbackUserid())
                .setCustomData(makeRewardCallbackExtraData())
                .build();
        rewardVideoAd.setServerSideVerificationOptions(options);
        // Results arrive through the listener: onADLoad when the load succeeds, or onError with
        // adLoaded still false when it fails.
        rewardVideoAd.loadAD();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
