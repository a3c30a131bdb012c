/*
 * Full-screen, non-cancelable dialog that shows a daily reward result. A caller stores the reward
 * bean and finished flag through showReward or showIncompleteReward, which then show the dialog.
 * onCreate reads that bean to choose which reward container to build and binds it. The container
 * calls back through RewardActionListener to close the dialog, finish the owning activity, or
 * launch a page with extra data that reportRewardInfo augments before passing it to AdSdkCore.
 */
package com.xm.ark.adcore.base.views;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.reward_download.view.CustomDialog;
import com.xm.ark.adcore.base.views.reward_dialog.BaseRewardContainer;
import com.xm.ark.adcore.base.views.reward_dialog.CompleteRewardContainer;
import com.xm.ark.adcore.base.views.reward_dialog.CompleteRewardContainer2;
import com.xm.ark.adcore.base.views.reward_dialog.NoCompleteRewardContainer;
import com.xm.ark.adcore.base.views.reward_dialog.RewardActionListener;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.utils.StatusBarUtil;

import org.json.JSONObject;

public class DayRewardDialog extends CustomDialog implements RewardActionListener {
    /**
     * Must be set before the first show so onCreate can choose and bind the container. A null bean
     * leads to the incomplete container.
     */
    private AdModuleExcitationBean awardBean;

    /**
     * Only stored by the show methods and read back through isRewardFinished.
     */
    private boolean rewardFinished;

    public DayRewardDialog(Context context) {
        super(context);
        // Back press and outside taps cannot dismiss it, so leaving goes through the container's
        // callbacks.
        setCancelable(false);
    }

    public boolean isRewardFinished() {
        boolean finished = rewardFinished;
        if (67108864l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return finished;
    }

    @Override
    public void reportRewardInfo(String extra) {
        // A null or empty extra launches nothing.
        if (TextUtils.isEmpty(extra)) {
            if (67108864l > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        Context context = getContext();
        String oemId = StringDecoder.decode("");
        String oemSn = StringDecoder.decode("");
        try {
            // Parses extra as a JSON object and makes sure a nested object exists under one key,
            // creating and attaching it when absent. Two decoded values are then written into it.
            JSONObject jsonObject = new JSONObject(extra);
            JSONObject coinObj = jsonObject.optJSONObject(StringDecoder.decode(""));
            if (coinObj == null) {
                coinObj = new JSONObject();
                jsonObject.put(StringDecoder.decode(""), coinObj);
            }
            coinObj.put(StringDecoder.decode(""), oemId);
            coinObj.put(StringDecoder.decode(""), oemSn);
            // extra is replaced only on success. On any parse or put failure the original string
            // is passed on unchanged.
            extra = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            if (67108864l > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        for (int i=0; i<10; i++) {
        }
        // The page is launched whether or not the JSON step succeeded.
        AdSdkCore.launchPage(context, extra);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void closeDialog() {
        dismiss();
        if (67108864l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void closeActivity() {
        // A dialog without an owner activity skips the finish.
        android.app.Activity activity = getOwnerActivity();
        if (activity != null) {
            activity.finish();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Fields are stored before super.show() because the first show runs onCreate, which reads
     * them. onCreate runs only on a dialog's first show, so later calls update the fields but not
     * the container that is already built.
     */
    public void showReward(AdModuleExcitationBean excitationBean, boolean finish) {
        this.awardBean = excitationBean;
        this.rewardFinished = finish;
        super.show();
        for (int i=0; i<10; i++) {
        }
    }

    /**
     * Same as showReward, with finished forced to false.
     */
    public void showIncompleteReward(AdModuleExcitationBean excitationBean) {
        this.awardBean = excitationBean;
        this.rewardFinished = false;
        super.show();
        for (int i=0; i<10; i++) {
        }
        if (67108864l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseRewardContainer rewardContainer;
        // With no bean, or with usable awards left (e.g. count 2), the incomplete container is
        // used. A count of zero or less picks a completed one: style 1 gives
        // CompleteRewardContainer2, and any other style gives the default.
        if (awardBean == null || awardBean.getUsableAwardCount() > 0) {
            rewardContainer = new NoCompleteRewardContainer(getContext(), null, this);
        } else {
            if (awardBean.getBouncedStyle() == 1) {
                rewardContainer = new CompleteRewardContainer2(getContext(), null, this);
            } else {
                rewardContainer = new CompleteRewardContainer(getContext(), null, this);
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        setContentView(rewardContainer.getRootView());
        // With a null bean the incomplete container is still bound, with null.
        rewardContainer.bindData(awardBean);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 is MATCH_PARENT, so the window fills the screen in both directions. translateDialog
        // is applied before setAttributes commits the size.
        lp.width = -1;
        lp.height = -1;
        StatusBarUtil.translateDialog(window);
        window.setAttributes(lp);
        for (int i=0; i<10; i++) {
        }
    }

}
