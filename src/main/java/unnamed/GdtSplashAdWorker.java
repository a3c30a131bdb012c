/*
 * Fetches a Tencent ad SDK (com.qq.e) splash ad ahead of time and later shows it in the banner
 * container from AdWorkerParams, as one bidding source of the ad chain. onLoadStart creates the
 * SplashAD with a listener that sets the price, the adLoaded flag and the adListener callbacks;
 * doShow then places the fetched ad, but only into an attached container while the activity is
 * alive. The adLoaded flag decides whether a later SDK error counts as a load failure or as a show
 * failure. Bid results and advertiser data use the same splashAd field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import org.json.JSONObject;

public class GdtSplashAdWorker extends ActivityBiddingAdLoader {

    private SplashAD splashAd;
    private boolean videoFinished;/* 广告视频是否播放完成一次 */

    /**
     * Set once onADLoaded has run and never cleared, so any error after a load is treated as a
     * show failure.
     */
    private boolean adLoaded;
    public GdtSplashAdWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                           IAdListener listener, AdWorkerParams params, String downLoadUrl) {
        super(context, source, positionConfigItem, listener, params, downLoadUrl);
    }

    @Override
    protected void doShow(Activity activity) {
        AdWorkerParams params1 = params;
        boolean isOk = !(params1 == null || params1.getBannerContainer() == null);
        boolean isActivityOk = activity != null && !activity.isFinishing();

        // Showing needs params with a banner container, that container attached to a window, and
        // an activity that isn't finishing; a detached container, for example, fails the show
        // instead of rendering off screen.
        boolean isShowSuccess = isOk && params.getBannerContainer().isAttachedToWindow() && isActivityOk;

        StringDecoder.decode("");

        if (isShowSuccess){
            splashAd.showAd(params.getBannerContainer());
        }else{
            StringDecoder.decode("");
            // A refused show is reported both to adListener and to the show-failure statistics.
            if (adListener != null) {
                adListener.onAdShowFailed();
            }
            showFailStat(StringDecoder.decode(""));
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Delegates to the protected readSplashJsonField.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {

        JSONObject jd = readSplashJsonField();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return jd;
    }

    /**
     * Reports that a loaded splash ad supports caching.
     */
    @Override
    public boolean isSupportCache() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    @Override
    protected void notifyBidWin() {
        if (splashAd != null) {
            // Sends the winning price in cents from the base loader to the SDK.
            splashAd.sendWinNotification(winEcpmCents);
        }
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected void notifyBidLoss(String code, int highestLossWinEcpm) {
        if (splashAd != null) {
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Sends the highest winning price and the reason code; nothing is sent when no load
            // created splashAd.
            splashAd.sendLossNotification(highestLossWinEcpm, 1, code);
        }
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    protected void onLoadStart() {
        SplashADListener loadListener = new SplashADListener() {

            @Override
            public void onADClicked() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                if (Build.BRAND.equals("noah") &&
                        System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onADDismissed() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onADExposure() {
                StringDecoder.decode("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onADLoaded(long expireTimestamp) {

                // The price is applied before adLoaded and onAdLoaded, so the load is announced
                // with its ECPM already set.
                applyEcpmPrice(splashAd.getECPM(), splashAd.getECPMLevel());

                adLoaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                if (64L * 1024 * 1024 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }

            @Override
            public void onADPresent() {
                StringDecoder.decode("");
                if (adListener != null) {
                    // onADPresent, not onADExposure, is the shown signal here.
                    adListener.onAdShowed();
                }
                if (64L * 1024 * 1024 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                // The countdown stands in for a video end: the first tick at or under 900 ms left
                // fires onVideoFinish once. With ticks at 1800, 850 and 0, only the 850 tick fires
                // and videoFinished blocks the rest; with no adListener nothing fires and the flag
                // stays false.
                if (millisUntilFinished <= 900 && adListener != null && !videoFinished) {
                    StringDecoder.decode("");
                    adListener.onVideoFinish();
                    videoFinished = true;
                }
                if (64L * 1024 * 1024 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onNoAD(AdError error) {
                int errorCode;
                String errorMsg;
                // A null error still gets code 500 and an empty message, so the statistics below
                // never dereference null.
                if (error != null) {
                    errorCode = error.getErrorCode();
                    errorMsg = error.getErrorMsg();
                } else {
                    errorCode = 500;
                    errorMsg = "";
                }
                StringDecoder.decode("");
                StringDecoder.decode("");

                // loadSucceed is cleared in both branches.
                loadSucceed = false;
                // After a load the SDK error means the fetched ad couldn't be shown, so the chain
                // isn't advanced; before a load it is a load failure and loadNext tries the next
                // source.
                if (adLoaded) {
                    // 如果广告已经加载，则通知显示失败。
                    if (adListener != null) {
                        adListener.onAdShowFailed();
                    }
                    showFailStat(StringHelper.format("AA==",
                            StringHelper.valueOf(errorCode),
                            errorMsg));
                } else {
                    // 广告还没有加载，通知广告加载失败，加载下一个广告。
                    requestReport("", 0, 3);
                    // The report and the failure stat are recorded before loadNext starts the next
                    // source.
                    loadFailStat(StringHelper.format("AA==",
                            StringHelper.valueOf(errorCode),
                            errorMsg));

                    loadNext();
                }
                if (64L * 1024 * 1024 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        };
        // An empty or null bidId builds a plain request; otherwise the bid id is passed to the
        // bidding constructor.
        if (TextUtils.isEmpty(bidId)) {
            splashAd =
                    new SplashAD(context, getPositionId(), loadListener, 5000);
        } else {
            splashAd = new SplashAD(context, getPositionId(), loadListener, 5000, bidId);
        }
        // Only fetches; nothing is placed on screen until doShow calls showAd with the container.
        splashAd.fetchAdOnly();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Walks a fixed chain of private SDK fields starting on the grandparent class of SplashAD; it
     * throws on a null splashAd, a missing field or a final value that isn't a JSONObject.
     */
    protected JSONObject readSplashJsonField() throws Throwable {
        Object obj = FieldHelp.getField(splashAd, splashAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));

        obj = FieldHelp.getField(obj, obj.getClass(), StringDecoder.decode(""));

        obj = FieldHelp.getField(obj, obj.getClass(), StringDecoder.decode(""));

        obj = FieldHelp.getField(obj, obj.getClass(), StringDecoder.decode(""));


        obj = FieldHelp.getField(obj, obj.getClass().getSuperclass(), StringDecoder.decode(""));


        JSONObject jd = (JSONObject) obj;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return jd;
    }
}
