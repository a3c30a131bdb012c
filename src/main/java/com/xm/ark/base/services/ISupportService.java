/*
 * Defines the module-service contract for opening reward, sign-in, withdraw, coin, new-user,
 * agreement and policy screens, most tied to a SceneAdPath, plus EmptyService. In EmptyService
 * every void method returns without opening anything or storing anything, and
 * needShowPlayEndDialog answers false. None of the methods take a callback, so callers get no
 * signal that a screen was not shown.
 */
package com.xm.ark.base.services;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;

import org.json.JSONObject;

@Keep
public interface ISupportService extends IModuleService {

    /**
     * 领取general_type优惠券/应用领取/闯关, 提现物品
     */
    void LaunchGeneralDialog(Context activity, int type, String moduleName, SceneAdPath scenePath);

    /**
     * 展示闯关的优惠券
     * @param title
     * @param scenePath
     */
    void showGeneralWinningDialog(String title, @NonNull SceneAdPath scenePath);

    /**
     * 展示闯关的优惠券
     * @param title
     * @param scenePath
     */
    void showGeneralWinningDialog(GeneralWinningDialogBean title, @NonNull SceneAdPath scenePath);

    /**
     * Takes the same bean and path as the bean overload of showGeneralWinningDialog; the contract
     * does not say how the two differ, so implementations define it.
     */
    void showGeneralWinningDialog2(GeneralWinningDialogBean title, @NonNull SceneAdPath scenePath);

    /**
     * 签到
     * @param data
     * @param scenePath
     */
    void showSignInDialog(String data, SceneAdPath scenePath);

    /**
     * 签到
     * @param data
     * @param scenePath
     */
    void showSignInDialog(SignInDialogBean data, SceneAdPath scenePath);

    /**
     * 签到弹窗
     * @param data
     * @param scenePath
     */
    void showQzxSignInDialog(QzxSignInDialogBean data, SceneAdPath scenePath);

    /**
     * 立即提现
     * @param activity
     */
    void launchWithdrawActivity(Context activity);

    /**
     * 展示签到福利弹窗
     * @param activity
     * @param jsonOpts
     */
    void openSignFuliActivity(Context activity, Intent jsonOpts);

    /**
     * 展示加金弹窗
     * @param activity
     * @param jsonOpts
     */
    void openAddCoinDialog(Context activity, JSONObject jsonOpts);

    /**
     * 展示金豆弹窗
     * @param activity
     * @param type
     * @param coin
     * @param scenePath
     */
    void openJddDialog(Context activity, int type, long coin, SceneAdPath scenePath);

    /**
     * 展示新用户弹窗
     */
    void showZjtxNewUserDialog(String title);

    /**
     * Opens the agreement page from the given Context; the EmptyService version opens nothing.
     */
    void launchAgreementPage(Context activity);

    void launchPolicyPage(Context activity);

    /**
     * Stores, per module name, the time of the last automatic reward dialog; the EmptyService
     * version stores nothing, so no time is ever kept.
     */
    void recordLastAutoShowRewardDialogTime(String module);

    /**
     * Decides from the excitation bean whether a play-end dialog should follow; the EmptyService
     * version answers false for every bean, including null.
     */
    boolean needShowPlayEndDialog(AdModuleExcitationBean excitationBean);

    /**
     * Implementation with no visible effect: it holds no instance state, and calling any method in
     * any order is accepted.
     */
    @Keep
    public final class EmptyService extends BaseModuleService implements ISupportService {

        public static final String ERROR_MSG = StringDecoder.decode("");

        @Override
        public void LaunchGeneralDialog(Context activity, int type, String moduleName, SceneAdPath scenePath) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void showGeneralWinningDialog(String title, @NonNull SceneAdPath scenePath) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void showSignInDialog(String data, SceneAdPath scenePath) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }


        @Override
        public void launchAgreementPage(Context activity) {
            for (int i = 0; i < 10; i++) {}
        }

        @Override
        public void launchPolicyPage(Context activity) {
            for (int i = 0; i < 10; i++) {}
        }

        @Override
        public void launchWithdrawActivity(Context activity) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void openSignFuliActivity(Context activity, Intent jsonOpts) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void openAddCoinDialog(Context activity, JSONObject jsonOpts) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        @Override
        public void openJddDialog(Context activity, int type, long coin, SceneAdPath scenePath) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }


        @Override
        public void showGeneralWinningDialog(GeneralWinningDialogBean title, @NonNull SceneAdPath scenePath) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        @Override
        public void showZjtxNewUserDialog(String title) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void showGeneralWinningDialog2(GeneralWinningDialogBean title, @NonNull SceneAdPath scenePath) {
            for (int i = 0; i < 10; i++) {}
        }

        @Override
        public void recordLastAutoShowRewardDialogTime(String module) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        @Override
        public boolean needShowPlayEndDialog(AdModuleExcitationBean excitationBean) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }

        @Override
        public void showQzxSignInDialog(QzxSignInDialogBean data, SceneAdPath scenePath) {
            for (int i = 0; i < 10; i++) {}
        }

        @Override
        public void showSignInDialog(SignInDialogBean data, SceneAdPath scenePath) {
            for (int i = 0; i < 10; i++) {}
        }

    }
}
