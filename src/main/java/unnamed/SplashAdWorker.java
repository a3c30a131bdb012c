/*
 * Requests, renders, shows and tracks one splash ad through the ad SDK for a bidding loader.
 * onLoadStart builds a slot and asks for a splash ad with a 5000 ms timeout. On render success the
 * ad is kept in splashAd, reported as loaded, and given click, show and close listeners that
 * forward to adListener. On load or render failure the loader moves on with loadNext and records
 * the error. doShow later draws the kept ad into the banner container from params and, when the
 * position enables icon mode, wires a ClickEyeListener and the shared SplashClickEyeHelper
 * singleton to it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public class SplashAdWorker extends BiddingAdLoader {

    /**
     * Fixed at construction from the position config. It selects the icon-mode slot in
     * buildAdSlot2, the click-eye wiring in doShow, and the helper release on close.
     */
    private final boolean useIcon;
    /**
     * Stays null until doShow wires icon mode, which is why showClickEyeToast checks it before
     * reading visibility.
     */
    private SplashClickEyeHelper clickEyeManager;

    public SplashAdWorker(Context context,
                          AdSource adSource,
                          PositionConfigBean.PositionConfigItem positionConfig,
                          IAdListener adListener,
                          AdWorkerParams adWorkerParams,
                          String sdkSlotId) {
        super(context, adSource, positionConfig, adListener, adWorkerParams, sdkSlotId);
        useIcon = positionConfig.isUseIcon();
    }

    /**
     * Set only in onSplashRenderSuccess. Until then doShow does nothing, and
     * getAdvertisersInformation fails on its first line with a NullPointerException.
     */
    private CSJSplashAd splashAd;
    private ClickEyeListener clickEyeListener;

    /**
     * Returns the rendered ad, or null if no render has succeeded yet.
     */
    protected Object getAdReflectionObject() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return splashAd;
    }

    /**
     * In icon mode the slot starts at 1080x1920 and is then resized from the banner container. A
     * container laid out at 720x1280 asks for 720x1280, and an unmeasured container (0x0) falls
     * back to the app screen size. With no container at all the 1080x1920 request stays. Outside
     * icon mode the base buildAdSlot is used unchanged.
     */
    private AdSlot buildAdSlot2() {
        AdSlot adSlot;
        if (useIcon) {
            //开屏点睛广告
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(positionId) // 广告id
                    .setImageAcceptedSize(1080, 1920);


            ViewGroup bannerContainer = params.getBannerContainer();
            if (bannerContainer != null) {
                int width = bannerContainer.getWidth();
                int height = bannerContainer.getHeight();
                if (width > 0 && height > 0) {
                    // 设定广告宽高
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // A bid is attached only when a price is present, so a plain load sends none.
            if (!TextUtils.isEmpty(bidPrice)) {
                builder.withBid(bidPrice);
            }
            applyPrimeRit(builder);
            adSlot = builder.build();
        } else {
            adSlot = buildAdSlot();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adSlot;
    }


    @Override
    protected void doShow(Activity activity) {
        // All three of the rendered ad, params and container must exist. Otherwise showing is a
        // silent no-op that fires no listener callback.
        if (splashAd != null && params != null && params.getBannerContainer() != null) {
            ViewGroup bannerContainer = params.getBannerContainer();
            splashAd.showSplashView(bannerContainer);
            if (useIcon) {
                StringDecoder.decode("");

                // The splash view is read only after showSplashView has been called. Click-eye
                // wiring is skipped when the SDK returns no view, which leaves a normal splash
                // without the small-view follow-up.
                View splashView = splashAd.getSplashView();
                if (splashAd != null && splashView != null) {
                    // The listener gets the same container the ad was shown in, plus the animation
                    // flag from params that decides whether onSplashClickEyeReadyToShow animates.
                    clickEyeListener = new ClickEyeListener(activity, splashAd, params.getBannerContainer(), splashView, params.isShouldShowTTSplashAnim());
                    splashAd.setSplashClickEyeListener(clickEyeListener);
                    clickEyeManager = SplashClickEyeHelper.getInstance();
                    clickEyeManager.attach(splashAd, splashView, activity.getWindow().getDecorView());
                }
            } else {
                StringDecoder.decode("");
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return AdSourceType.SPLASH;
    }

    /**
     * Reflects on the superclass of the ad's runtime class. It reads a private field whose name
     * comes from StringDecoder, then calls a no-argument method declared on that field's value and
     * casts the result to JSONObject. A missing field or method, a null field value, or a
     * non-JSONObject result throws, and the Throwable goes to the caller.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        Class<? extends CSJSplashAd> adImplClass = splashAd.getClass();
        Class<?> superclass = adImplClass.getSuperclass();

        Field field = superclass.getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);

        Object value = field.get(splashAd);
        Class<?> valueClass = value.getClass();

        Method methodToJsonObject = valueClass.getDeclaredMethod(StringDecoder.decode(""));
        JSONObject jsonObject = (JSONObject) methodToJsonObject.invoke(value);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return jsonObject;
    }

    @Override
    protected String getBiddingToken2() {


        // The token is built from the same slot logic as the load, so its size and bid match what
        // onLoadStart will request.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), true, 3);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return token;
    }

    @Override
    protected void onLoadStart() {

        // The slot is built fresh for each load, so the container size is read at load time, not
        // at construction.
        AdSlot adSlot = buildAdSlot2();
        createTtAdNative().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
                // Load success alone is ignored, because the ad is only kept and reported once
                // rendering succeeds.
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // The next source is started first, then the failure is logged as the error code
                // and message joined by a decoded separator.
                loadNext();
                loadFailStat(error.getCode() + StringDecoder.decode("") + error.getMsg());

                StringDecoder.decode("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                StringDecoder.decode("");

                // Storing the ad before onAdLoaded fires means a listener that calls show right
                // away finds splashAd set.
                splashAd = ad;
                Map<String, Object> info = ad.getMediaExtraInfo();
                // Request ids come from the SDK's media extra info for this ad.
                setRequestIds(info);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                //设置下载监听
                if (ad.getInteractionType() == 4) {
                    // Only ads with interaction type 4 get an AdDownloadListener tied to this
                    // worker. Other ads get no download callbacks.
                    ad.setDownloadListener(new AdDownloadListener(SplashAdWorker.this));
                }

                //注册开屏广告互动监听
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    //开屏广告点击
                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    //开屏广告关闭
                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        StringDecoder.decode("");
                        // The debug toast runs before close dispatch and reports the helper
                        // visibility as it is at that moment.
                        showClickEyeToast(SplashAdWorker.this);

                        // Close types 1 and 3, and any unlisted value, report onAdClosed. Types 2
                        // and 4 report onVideoFinish instead, so for those the listener never
                        // receives onAdClosed from this handler.
                        switch (closeType) {
                            case 1:
                                StringDecoder.decode("");

                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }
                                break;
                            case 2:
                            case 4:
                                StringDecoder.decode("");
                                if (adListener != null) {
                                    adListener.onVideoFinish();
                                }

                                break;
                            case 3:
                                StringDecoder.decode("");

                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }
                                break;
                            default:
                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }
                                break;
                        }
                        // In icon mode the helper is released here only when the small view never
                        // became visible. When it is visible, release is left to
                        // ClickEyeListener.onSplashClickEyeClose, so the small view outlives the
                        // full splash.
                        SplashClickEyeHelper clickEyeHelper = SplashClickEyeHelper.getInstance();
                        boolean visible = clickEyeHelper.getVisible();


                        if (useIcon && !visible) {
                            SplashClickEyeHelper.getInstance().release();
                        }
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    //开屏广告展示
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                });
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                // A render failure is handled the same way as a load failure, and the failed ad is
                // never stored.
                loadNext();
                loadFailStat(error.getCode() + StringDecoder.decode("") + error.getMsg());
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }, 5000);
        //5s超时，单位毫秒
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Shows a toast only in icon mode, only after doShow has set clickEyeManager, and only when
     * the SDK is in debug mode and the small view is not visible. The message is a decoded prefix
     * followed by the visibility flag, for example a prefix ending in "false".
     */
    static void showClickEyeToast(SplashAdWorker adWorker) {
        if (adWorker.useIcon && adWorker.clickEyeManager != null) {
            boolean visible = adWorker.clickEyeManager.getVisible();
            String msg = StringDecoder.decode("") + visible;
            if (AdSdkCore.isDebug() && !visible) {
                Toast.makeText(adWorker.context, msg, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (!adWorker.useIcon) {
                StringDecoder.decode("");
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        for (int i = 0; i < 10; i++) {}
    }

    // 开屏点睛广告回调
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        private static final String tag = StringDecoder.decode("");
        // 是否展示过渡动画
        private boolean showAnim = false;
        /**
         * This is the ad passed in by doShow. It is only null-checked before animating, while the
         * animation listener is built from the ad the callback supplies.
         */
        private CSJSplashAd splashAd;
        ViewGroup container;
        /**
         * Holding the activity through a SoftReference lets it be collected while this SDK-held
         * listener lives on. onSplashClickEyeReadyToShow treats a cleared reference as a reason to
         * stop.
         */
        private SoftReference<Activity> activityRef;
        View splashView;


        /**
         * Captures everything needed later, because the ready and close callbacks arrive from the
         * SDK with no access to the worker.
         */
        public ClickEyeListener(Activity activity, CSJSplashAd splashAd, ViewGroup container, View splashView, boolean showAnim) {
            activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.showAnim = showAnim;
        }


        @Override
        public void onSplashClickEyeClick() {
            StringDecoder.decode("");

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            StringDecoder.decode("");

            // Release happens unconditionally when the small view closes, which pairs with the
            // skipped release in onSplashAdClose when the helper is visible. The visibility read
            // has no effect here.
            SplashClickEyeHelper clickEyeHelper = SplashClickEyeHelper.getInstance();
            clickEyeHelper.getVisible();
            clickEyeHelper.release();

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(final CSJSplashAd ad) {
            StringDecoder.decode("");

            // Visibility is marked before any early return. Even when no animation runs,
            // onSplashAdClose therefore sees the helper as visible and leaves the release to
            // onSplashClickEyeClose.
            SplashClickEyeHelper.getInstance().setVisible(true);

            // Without a live activity, the ad or the container there is nothing to animate into,
            // so the callback stops after marking visibility.
            if (activityRef.get() == null || splashAd == null || container == null) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

                return;
            }

            // With the animation flag off, the helper is marked visible but the splash view is
            // never moved into the container.
            if (!showAnim) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }

                return;
            }
            // Moves the splash view into the container, passing a SplashClickEyeListener built
            // from this listener and the SDK-supplied ad to receive the animation's callbacks.
            SplashClickEyeHelper.getInstance()
                    .animateIntoContainer(splashView, container, new SplashClickEyeListener(this, ad));
            for (int i = 0; i < 10; i++) {}
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

        }


    }

}
