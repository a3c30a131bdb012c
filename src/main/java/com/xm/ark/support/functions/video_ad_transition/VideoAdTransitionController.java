/*
 * Singleton that shows a short transition dialog before a rewarded video ad and tears everything
 * down afterwards. showTransitionIfNeed ignores calls within two seconds of the last accepted one.
 * It then creates the dialog and, when the bean carries an ad id, an AdWorker whose listener shows
 * the ad no sooner than two seconds after the call, or as soon as it loads if no dialog was shown.
 * Closing or failing the ad, a missing ad id, or a non-Activity context all lead to
 * dismissRunnable, which closes the dialog, notifies the stored listener and destroys the worker.
 * Finishing the reward calls requestReward, which opens a winning dialog when a config comes back.
 */
package com.xm.ark.support.functions.video_ad_transition;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdInteractionListener;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.functions.jindou_pendant.controller.JindouFloatController;
import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;
import com.xm.ark.support.functions.jindou_pendant.view.WatchAdDelegateDialog;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;

import java.lang.ref.WeakReference;

public class VideoAdTransitionController {

    /**
     * Time of the last accepted showTransitionIfNeed call; it drives both the two-second throttle
     * and the delay before the ad is shown.
     */
    long lastShowTime;
    /**
     * Kept so requestReward can pass the same request on to the winning dialog.
     */
    SceneAdRequest adRequest;

    // 中间弹框视图
    private WatchAdDelegateDialog transitionDialog;
    private AdWorker adWorker;
    private TransitionDismissListener dismissListener;
    /**
     * True when no transition dialog is shown, which tells onAdLoaded to show the ad without
     * waiting.
     */
    boolean waitingForAd = false;

    /**
     * Runnable that receives its Activity at run time and holds it only weakly, so the singleton's
     * long-lived runnable does not keep the Activity reachable.
     */
    abstract static class RunnableWithContext implements Runnable {
        protected WeakReference<Activity> mActivityWeakReference;

        private RunnableWithContext() {
        }

        protected void runWithContext(Activity context) {
            mActivityWeakReference = new WeakReference<>(context);
            run();
        }
    }

    final RunnableWithContext showAdRunnable = new RunnableWithContext() {
        @Override
        public void run() {
            // The weak reference is empty if the Activity was collected before a delayed show
            // fires.
            if (adWorker != null && mActivityWeakReference.get() != null) {
                adWorker.show(mActivityWeakReference.get());
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    };
    /**
     * Nulling the dialog and the listener means that running this again neither dismisses nor
     * notifies a second time.
     */
    Runnable dismissRunnable = () -> {
        if (transitionDialog != null) {
            transitionDialog.dismiss();
            transitionDialog = null;
        }

        if (dismissListener != null) {
            dismissListener.dismiss();
            dismissListener = null;
        }

        if (adWorker != null) {
            adWorker.destroy();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    };

    private static volatile VideoAdTransitionController instance;

    private VideoAdTransitionController() {

    }

    /**
     * Double-checked locking; the volatile field makes other threads see a fully constructed
     * instance.
     */
    public static VideoAdTransitionController getIns() {
        if (instance == null)
            synchronized (VideoAdTransitionController.class) {
                if (instance == null)
                    instance = new VideoAdTransitionController();
            }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return instance;
    }

    public void showTransitionIfNeed(Context context, VideoAdTransitionBean bean, TransitionDismissListener listener) {
        // Example: after an accepted call at t=1000 ms, a call at t=2500 ms returns here without
        // storing its listener.
        if (System.currentTimeMillis() - lastShowTime < 2000) {
            //两秒内多次触发只响应一次
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        lastShowTime = System.currentTimeMillis();
        // Reset for each accepted call and set true further down only when no dialog is shown.
        waitingForAd = false;
        this.dismissListener = listener;
        if (context instanceof Activity) {
            transitionDialog = new WatchAdDelegateDialog(context);

            if (!TextUtils.isEmpty(bean.getAdId())) {
                Activity activity = (Activity) context;
                adRequest = bean.getAdRequest();
                // A fresh worker is built for each call from the bean's request, overwriting the
                // earlier worker reference.
                adWorker = new AdWorker(activity,
                        adRequest);

                adWorker.setAdListener(new AdInteractionListener() {
                    @Override
                    public void onAdLoaded() {
                        if (waitingForAd) {
                            showAdRunnable.runWithContext(activity);
                        } else {
                            // Waits until two seconds after the call: a load 500 ms after the call
                            // waits a further 1,500 ms, so the dialog stays up for its full time.
                            ThreadUtils.runInUIThreadDelayed(() -> {
                                showAdRunnable.runWithContext(activity);
                            }, 2000 - (System.currentTimeMillis() - lastShowTime));
                        }
                     if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onAdFailed(String msg) {
                        String tips = StringDecoder.decode("");
                        ToastUtils.makeText(activity, tips, Toast.LENGTH_SHORT).show();
                        // A failure ends the transition right after the toast.
                        dismissRunnable.run();
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        dismissRunnable.run();
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onRewardFinish() {
                        // The reward is claimed when the video finishes; closing the ad separately
                        // runs dismissRunnable.
                        requestReward();
                        if (67108864 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                        if (67108864 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                });
                // Loading starts before the dialog branch below runs, so waitingForAd is set after
                // load() has been called.
                adWorker.load();
            } else {
                // 直接执行展示弹框，并 2 秒后关闭弹框
                ThreadUtils.runInUIThreadDelayed(dismissRunnable, 2000);
            }

            // The decoded type selects one of two dialog paths, which fill in default tips and
            // show the dialog, or a path with no dialog that relies on the ad callbacks.
            String type = StringDecoder.decode("");
            if (TextUtils.equals(type, StringDecoder.decode(""))) {
                if (TextUtils.isEmpty("")) {
                    // default tips
                    bean.setTips(StringDecoder.decode(""));
                }
                transitionDialog.show(bean);
            } else if (TextUtils.equals(type, StringDecoder.decode(""))) {
                if (TextUtils.isEmpty("")) {
                    // default tips
                    bean.setTips(StringDecoder.decode(""));
                }
                transitionDialog.show(bean);
            } else {
                // 隐藏中间弹框
                // 请求展示插屏
                if (!TextUtils.isEmpty(bean.getAdId())) {
                    // onAdLoaded will then show the ad at once instead of waiting out the two
                    // seconds.
                    waitingForAd = true;
                } else {
                    // With no dialog and no ad there is nothing to show, so teardown is posted to
                    // the UI thread at once.
                    ThreadUtils.runInUIThreadDelayed(dismissRunnable, 0);
                }
            }
        } else {
            // 执行关闭操作
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Without an Activity neither the dialog nor the ad is created, so teardown is posted
            // at once and notifies the listener stored above.
            ThreadUtils.runInUIThreadDelayed(dismissRunnable,0);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Asks JindouFloatController for the reward. On success with a config, it shows a general
     * winning dialog with the returned coin amount, the more button enabled with jump type -1, an
     * ad enabled, and the stored adRequest. A failure opens no dialog.
     */
    private void requestReward() {

        JindouFloatController.getInstance().requestReward(new ICommonRequestListener<JindouFloatConfig>() {
            @Override
            public void onSuccess(JindouFloatConfig jindouFloatConfig) {
                if (jindouFloatConfig != null) {
                    GeneralWinningDialogBean generalWinningDialogBean = new GeneralWinningDialogBean();
                    generalWinningDialogBean.setReward(jindouFloatConfig.getCoin());
                    generalWinningDialogBean.setIsShowMoreBtn(1);
                    generalWinningDialogBean.setMoreBtnJumpType(-1);
                    generalWinningDialogBean.setMoreBtnText(StringDecoder.decode(""));
                    generalWinningDialogBean.setFlowPosition(StringDecoder.decode(""));
                    generalWinningDialogBean.setIsShowAd(1);
                    int sdkVersionCode = ModuleService.getService(com.xm.ark.base.services.IModuleSceneAdService.class).getSDKVersionCode();
                    ModuleService.getService(ISupportService.class).showGeneralWinningDialog(generalWinningDialogBean, adRequest);
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
            @Override
            public void onFail(String msg) {
                String tips = StringDecoder.decode("");
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
    }


    /**
     * Callback notified when the transition ends; dismissRunnable clears it after it fires.
     */
    public interface TransitionDismissListener {
        void dismiss();
    }
}
