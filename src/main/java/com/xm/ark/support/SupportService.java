/*
 * Launches the SDK's support screens: reward and winning dialogs, sign-in dialogs, the new-user
 * dialog, the withdraw and sign-in welfare activities, and the agreement and policy pages. Each
 * launch builds an explicit Intent, sets FLAG_ACTIVITY_NEW_TASK, and starts it from the caller's
 * Context or from the Application returned by AdSdkCore. Some paths go through
 * AppUtils.startActivitySafely and others call startActivity directly. Extra-reward questions go
 * to the ExtraRewardController instance. The class keeps no state, so its methods can be called in
 * any order.
 */
package com.xm.ark.support;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.support.functions.FunctionEntrance;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog2;
import com.xm.ark.support.functions.extra_reward.controller.ExtraRewardController;
import com.xm.ark.support.functions.jddFirstDialog.JddFirstDialog;
import com.xm.ark.support.functions.qzxSignInDialog.QzxSignInDialog;
import com.xm.ark.support.functions.signInDialog.SignInDialog;
import com.xm.ark.support.functions.sign_fuli.SceneSdkSignFuliActivity;
import com.xm.ark.support.functions.withdraw.WithdrawActivity;
import com.xm.ark.support.functions.zjtxNewUserDialog.ZjtxNewUserDialog;
import com.xm.ark.support.functions.zjtxSignInDialog.ZjtxSignInDialog;
import com.xm.ark.support.views.others.AddCoinDialog;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class SupportService extends BaseModuleService implements ISupportService {

    /**
     * Shared launcher for activities that need no per-call component choice. A null intent is
     * replaced with an empty one, so callers without extras can pass null. On a supplied intent,
     * setClass overrides any component already set, and setFlags replaces every flag the caller
     * set with FLAG_ACTIVITY_NEW_TASK alone. That flag lets a non-Activity Context start an
     * activity.
     */
    private void startActivityCommon(Context context, Class<?> activityCls, Intent intent){
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, activityCls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startActivitySafely(context, intent);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    /**
     * type 为 2 时拉起 GeneralWinningDialog2，否则拉起 GeneralWinningDialog
     */
    @Override
    public void LaunchGeneralDialog(Context context, int type, String bean, SceneAdPath path) {
        // The bean string and path go in as extras without parsing. Any type other than 2 falls to
        // the first dialog: for example, 0, 1 or 3 all open GeneralWinningDialog.
        Intent intent = new Intent();
        if (type == 2) {
            intent.setClass(context, GeneralWinningDialog2.class);
        } else {
            intent.setClass(context, GeneralWinningDialog.class);
        }
        intent.putExtra(StringDecoder.decode(""), bean);
        intent.putExtra(StringDecoder.decode(""), path);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startActivitySafely(context, intent);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 打开设置页面协议页面
     */
    @Override
    public void launchAgreementPage(Context context) {
        // Delegates the whole launch to FunctionEntrance.
        FunctionEntrance.launchAgreementPage(context);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 打开设置页面隐私政策页面
     */
    @Override
    public void launchPolicyPage(Context context) {
        // Delegates the whole launch to FunctionEntrance.
        FunctionEntrance.launchPolicyPage(context);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * 打开提现页面
     */
    @Override
    public void launchWithdrawActivity(Context context) {
        // Passing null makes startActivityCommon build a fresh Intent with no extras.
        startActivityCommon(context, WithdrawActivity.class, null);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 查看视频后是否展示额外奖励dialog
     */
    @Override
    public boolean needShowPlayEndDialog(AdModuleExcitationBean moduleExcitationBean) {
        // Uses the Application from AdSdkCore to reach the controller, because the caller supplies
        // no Context. The controller's answer is returned unchanged.
        boolean needShowPlayEndDialog = ExtraRewardController.getIns(AdSdkCore.getApplication()).needShowPlayEndDialog(moduleExcitationBean);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return needShowPlayEndDialog;
    }

    /**
     * 加币弹窗
     */
    @Override
    public void openAddCoinDialog(Context activity, JSONObject rightParams) {
        // rightParams is handed to the dialog as-is, with no parsing or validation here.
        AddCoinDialog.open(activity, rightParams);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void openJddDialog(Context activity, int taskType, long productId, SceneAdPath actionPath) {
        // All arguments are forwarded unchanged to JddFirstDialog.open.
        JddFirstDialog.open(activity, taskType, productId, actionPath);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void openSignFuliActivity(Context context, Intent intent) {
        // The caller's extras are kept, but its component and flags are overwritten inside
        // startActivityCommon.
        startActivityCommon(context, SceneSdkSignFuliActivity.class, intent);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    @Override
    public void recordLastAutoShowRewardDialogTime(String source) {
        // The controller does the recording; this method only forwards source.
        ExtraRewardController.getIns(AdSdkCore.getApplication()).recordLastAutoShowRewardDialogTime(source);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 通用弹窗
     */
    @Override
    public void showGeneralWinningDialog(String data, @NonNull SceneAdPath path) {
        try {
            // If data is not valid JSON, the catch below prints the trace and no dialog opens.
            // Only one string field is taken from the JSON and the rest is dropped. optString
            // returns an empty value when the key is absent, so the dialog still opens in that
            // case.
            JSONObject jsonObject = new JSONObject(data);
            String rightType = jsonObject.optString(StringDecoder.decode(""));
            Intent intent = new Intent(AdSdkCore.getApplication(), GeneralWinningDialog.class);
            intent.putExtra(StringDecoder.decode(""), rightType);
            intent.putExtra(StringDecoder.decode(""), path);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Starts directly on the Application rather than through startActivitySafely. Only
            // JSONException is caught, so a failure to start reaches the caller.
            AdSdkCore.getApplication().startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 新通用弹窗
     */
    @Override
    public void showGeneralWinningDialog2(GeneralWinningDialogBean generalWinningBean, @NonNull SceneAdPath path) {
        // The bean and path are passed as extras; the launch comes from the Application context,
        // hence the new-task flag.
        Intent intent = new Intent(AdSdkCore.getApplication(), GeneralWinningDialog2.class);
        intent.putExtra(StringDecoder.decode(""), generalWinningBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), path);
        AdSdkCore.getApplication().startActivity(intent);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 签到弹窗
     */
    @Override
    public void showQzxSignInDialog(QzxSignInDialogBean entity, SceneAdPath path) {
        // Same launch pattern as the other bean dialogs: the entity and path go in as extras and
        // the launch comes from the Application.
        Intent intent = new Intent(AdSdkCore.getApplication(), QzxSignInDialog.class);
        intent.putExtra(StringDecoder.decode(""), entity);
        intent.putExtra(StringDecoder.decode(""), path);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AdSdkCore.getApplication().startActivity(intent);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * String overload: the JSON selects which sign-in dialog opens, and both dialogs receive the
     * same two extras.
     */
    @Override
    public void  showSignInDialog(String signInStatus, SceneAdPath path) {
        try {
            JSONObject jsonObject = new JSONObject(signInStatus);
            String rightType = jsonObject.optString(StringDecoder.decode(""));
            // optInt gives 0 for a missing or non-numeric field. So only an explicit 1 picks
            // ZjtxSignInDialog; 0, 2 or a missing field all open SignInDialog.
            int newSignInType = jsonObject.optInt(StringDecoder.decode(""));
            if (newSignInType == 1) {
                final Intent intent = new Intent(AdSdkCore.getApplication(), ZjtxSignInDialog.class);
                intent.putExtra(StringDecoder.decode(""), rightType);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(StringDecoder.decode(""), path);
                AdSdkCore.getApplication().startActivity(intent);
            } else {
                final Intent intent = new Intent(AdSdkCore.getApplication(), SignInDialog.class);
                intent.putExtra(StringDecoder.decode(""), rightType);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(StringDecoder.decode(""), path);
                AdSdkCore.getApplication().startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 签到弹窗
     */
    @Override
    public void showSignInDialog(SignInDialogBean signInDialogBean, SceneAdPath path) {
        // Bean overload: it always opens SignInDialog, with no type switch.
        Intent intent = new Intent(AdSdkCore.getApplication(), SignInDialog.class);
        intent.putExtra(StringDecoder.decode(""), signInDialogBean);
        intent.putExtra(StringDecoder.decode(""), path);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AdSdkCore.getApplication().startActivity(intent);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 新手弹窗
     */
    @Override
    public void showZjtxNewUserDialog(String data) {
        // The raw data string is passed through without parsing. Unlike the other
        // Application-context launches, this one uses startActivitySafely.
        Intent intent = new Intent();
        intent.setClass(AdSdkCore.getApplication(), ZjtxNewUserDialog.class);
        intent.putExtra(StringDecoder.decode(""), data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startActivitySafely(AdSdkCore.getApplication(), intent);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 通用弹窗
     */
    @Override
    public void showGeneralWinningDialog(GeneralWinningDialogBean generalWinningBean, @NonNull SceneAdPath path) {
        // Bean overload of showGeneralWinningDialog: the bean replaces the single parsed string
        // field that the String overload sends.
        Intent intent = new Intent(AdSdkCore.getApplication(), GeneralWinningDialog.class);
        intent.putExtra(StringDecoder.decode(""), generalWinningBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), path);
        AdSdkCore.getApplication().startActivity(intent);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
