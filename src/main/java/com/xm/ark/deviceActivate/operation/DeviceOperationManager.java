/*
 * Decides what follows device activation: a stop-of-service notice, an account-cancellation hint,
 * or nothing. The constructor restores the notice and cancellation flags from preferences, and
 * handleActivateBean updates them when an activation response arrives. addCallback either answers
 * a caller at once from those flags or parks it in pendingCallbacks until handleActivateBean
 * drains the list through notifyCallbacks. Callers kept in activeCallbacks, and any activity
 * recorded by registerActivity, are settled by release when a cancellation is withdrawn. The
 * operating flag turns true when a notice screen is launched and false only through setRunning.
 */
package com.xm.ark.deviceActivate.operation;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import com.xm.ark.adcore.ad.controller.AdConfigFetcher;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.adcore.logout.LogoutLauncher;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.deviceActivate.DeviceActivateBean;
import com.xm.ark.deviceActivate.DeviceActivateManager;
import com.xm.ark.deviceActivate.PrivacyConsentManager;
import com.xm.ark.privacyAgreement.ActionCallback;
import com.quavafen.callshow.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class DeviceOperationManager {
    private static DeviceOperationManager instance;
    private static final String tagKey = StringDecoder.decode("");
    // 是否需要展示停服公告
    private boolean showNotice = false;
    /**
     * True from the moment a stop page or logout hint is launched until setRunning(false) is
     * called; isRunning reads it.
     */
    private boolean operating = false;
    // 是否收到注销申请
    private boolean cancelAccount;
    // 注销申请是否可取消
    private boolean canCancel;
    /**
     * Last activation response that succeeded; once it is non-null, addCallback answers false
     * immediately instead of queuing.
     */
    private DeviceActivateBean activateBean;

    /**
     * Callers waiting for the first activation response; notifyCallbacks answers them all and then
     * empties the list.
     */
    private List<OperationCallback> pendingCallbacks;
    /**
     * Callers to be told if the cancellation is withdrawn; they are added only while canCancel is
     * true, and release empties the list.
     */
    private List<OperationCallback> activeCallbacks;
    /**
     * Recorded by registerActivity only when no stop notice is due and the cancellation can be
     * withdrawn; release hands both to PrivacyConsentManager and then nulls them.
     */
    private Activity activity;
    private ActionCallback privacyListener;

    private DeviceOperationManager() {
        // Restores the flags so a new process knows the state before any response arrives; each
        // flag defaults to false.
        SharePrefenceUtils prefenceUtils = new SharePrefenceUtils(AdSdkCore.getApplication(), StringDecoder.decode(""));
        showNotice = prefenceUtils.getBoolean(StringDecoder.decode(""), false);
        SharePrefenceUtils accountPreference = new SharePrefenceUtils(AdSdkCore.getApplication(), StringDecoder.decode(""));
        cancelAccount = accountPreference.getBoolean(StringDecoder.decode(""), false);
        canCancel = accountPreference.getBoolean(StringDecoder.decode(""), false);
        pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
        activeCallbacks = Collections.synchronizedList(new ArrayList<>());
    }

    /**
     * 获取单例
     *
     * @return DeviceOperationManager instance
     */
    public static DeviceOperationManager getInstance() {
        // Double-checked creation: the unlocked check avoids locking after the first call, and the
        // locked check stops two threads from both constructing.
        if (instance == null) {
            synchronized (DeviceOperationManager.class) {
                if (instance == null) {
                    instance = new DeviceOperationManager();
                }
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return instance;
    }

    /**
     * 注册当前activity
     */
    public void registerActivity(Activity activity, ActionCallback listener) {
        // Nothing is recorded when the stop notice applies or the cancellation cannot be
        // withdrawn, because release only needs the activity for a withdrawable cancellation.
        if (showNotice) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        if (!canCancel) {
            for (int i = 0; i < 10; i++) {}
            return;
        }
        // 记录下来，取消注销时使用
        this.activity = activity;
        this.privacyListener = listener;
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 收到激活回调数据
     */
    public void handleActivateBean(DeviceActivateBean activateBean) {
        StringDecoder.decode("");
        // A null bean, or any code other than 200, answers every pending caller with false and
        // leaves the stored flags and activateBean unchanged.
        if (activateBean == null || activateBean.code != 200) {
            notifyCallbacks(false);
            // 数据异常
            StringDecoder.decode("");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        this.activateBean = activateBean;
        // The stop flag is updated in memory and persisted together with the notice title and
        // content.
        boolean isStop = activateBean.isShowNotice;
        showNotice = isStop;
        SharePrefenceUtils prefenceUtils = new SharePrefenceUtils(AdSdkCore.getApplication(), StringDecoder.decode(""));
        prefenceUtils.putBoolean(StringDecoder.decode(""), isStop);
        prefenceUtils.putString(StringDecoder.decode(""), activateBean.noticeTitle);
        prefenceUtils.putString(StringDecoder.decode(""), activateBean.noticeContent);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // A null applyCancelTime is stored as 0; saveCancelState also updates canCancel, so the
        // check further down sees the new value.
        saveCancelState(activateBean.isCancelAccount, activateBean.isCanCancel, activateBean.applyCancelTime != null ? activateBean.applyCancelTime : 0L);
        for (int i = 0; i < 10; i++) {}
        // Screens launch only if someone is waiting, and stop takes priority over cancellation.
        // Example: isShowNotice false, isCancelAccount true, isCanCancel true, two pending
        // callers: both are copied to activeCallbacks, the hint is launched, then both get
        // onOperationFinished(true) and the pending list is emptied.
        if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
            if (isStop) {
                // 启动服务停止页面
                launchStopActivity();
            } else if (activateBean.isCancelAccount) {
                if (canCancel) {
                    for (OperationCallback callback : pendingCallbacks) {
                        activeCallbacks.add(callback);
                    }
                }
                // 显示注销弹窗
                showLogoutHint();
            }
            notifyCallbacks(isStop || activateBean.isCancelAccount);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 显示注销提示
     */
    private void showLogoutHint() {
        StringDecoder.decode("");
        // operating becomes true before the launcher is posted to the UI thread, so isRunning
        // already reports true when this method returns.
        operating = true;
        Application application = AdSdkCore.getApplication();
        int initCode = LogoutHintActivity.DEFAULT_VALUE;
        ThreadUtils.runInUIThread(new LogoutLauncher(application));
        int i = 0;
        for (int j = 0; j < 10; j++) {}
        for (; i < 10; i++) {}
    }

    public boolean shouldShowNotice() {
        // True for a stop notice or for any recorded cancellation, including one that cannot be
        // withdrawn.
        boolean result = showNotice || cancelAccount;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * 是否正在处理注销
     */
    public boolean isRunning() {
        boolean running = operating;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return running;
    }

    /**
     * 释放数据
     */
    public void release(boolean cacel) {
        // With cacel true, a recorded activity means the cancellation was withdrawn during the
        // privacy flow, so PrivacyConsentManager continues with it; otherwise each active callback
        // gets onOperationCancelled. Either way everything is cleared afterwards, so a second
        // release(true) notifies nobody.
        if (cacel) {
            if (activity != null) {
                // 注销流程中取消注销
                PrivacyConsentManager.getInstance().continueWithActivity(activity, privacyListener);
            } else {
                for (OperationCallback callback : activeCallbacks) {
                    // 通知注销取消了
                    callback.onOperationCancelled();
                }
            }
        }
        activeCallbacks.clear();
        activity = null;
        privacyListener = null;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void addCallback(OperationCallback callback) {
        StringDecoder.decode("");
        // The checks run in priority order: stop notice, cancellation, finished first launch,
        // already activated, and otherwise wait. The first two launch their screen and answer
        // true.
        if (showNotice) {
            launchStopActivity();
            callback.onOperationFinished(true);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        // Each call while the account is marked cancelled shows the hint again; the caller is kept
        // for onOperationCancelled only if the cancellation can be withdrawn.
        if (cancelAccount) {
            if (canCancel) {
                activeCallbacks.add(callback);
            }
            showLogoutHint();
            callback.onOperationFinished(true);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        if (DeviceActivateManager.getInstance().isFirstLaunchDone()) {
            // 首次启动流程已走完
            StringDecoder.decode("");
            callback.onOperationFinished(false);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // activateBean is set only by a successful handleActivateBean, so a non-null value means a
        // response has already been processed.
        if (activateBean != null || PrivacyConsentManager.getInstance().isActivated()) {
            // 已经激活
            StringDecoder.decode("");
            callback.onOperationFinished(false);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // Queued until handleActivateBean, which answers every queued caller whether the response
        // is valid or not.
        pendingCallbacks.add(callback);
        StringDecoder.decode("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 设置执行状态
     */
    public void setRunning(boolean running) {
        // AppStopOperationActivity.onDestroy calls this with false; nothing in this class clears
        // operating by itself.
        this.operating = running;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Every waiting caller receives the same result, and the list is then cleared so a later
     * response cannot answer a caller twice.
     */
    private void notifyCallbacks(boolean result) {
        for (OperationCallback callback : pendingCallbacks) {
            callback.onOperationFinished(result);
        }
        pendingCallbacks.clear();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 保存注销信息
     */
    public void saveCancelState(boolean cancelAccount, boolean canCancel, long time) {
        // Unlike setCancelState, this persists both flags and the application time so that the
        // constructor can restore the flags in a later process.
        this.cancelAccount = cancelAccount;
        this.canCancel = canCancel;
        // Throws NullPointerException if no fetcher instance is returned, before anything is
        // written to preferences.
        Objects.requireNonNull(AdConfigFetcher.getInstance(AdSdkCore.getApplication()));
        SharePrefenceUtils prefenceUtils = new SharePrefenceUtils(AdSdkCore.getApplication(), StringDecoder.decode(""));
        prefenceUtils.putBoolean(StringDecoder.decode(""), cancelAccount);
        prefenceUtils.putBoolean(StringDecoder.decode(""), canCancel);
        prefenceUtils.putLong(StringDecoder.decode(""), time);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 设置注销状态（不保存）
     */
    public void setCancelState(boolean cancelAccount, boolean canCancel) {
        // Memory only: the persisted flags, and therefore the state restored after a restart, stay
        // as they were last saved.
        this.cancelAccount = cancelAccount;
        this.canCancel = canCancel;
    }

    /**
     * 启动停服页面
     */
    private void launchStopActivity() {
        StringDecoder.decode("");
        // Follows the same pattern as showLogoutHint: operating becomes true before
        // StartStopActivityTask is posted to the UI thread, and AppStopOperationActivity.onDestroy
        // clears it later.
        operating = true;
        Application application = AdSdkCore.getApplication();
        int initCode = AppStopOperationActivity.INIT_CODE;
        ThreadUtils.runInUIThread(new StartStopActivityTask(application));
        long currentTimeMillis = System.currentTimeMillis();
        int sdkInt = Build.VERSION.SDK_INT;
        if (currentTimeMillis < sdkInt) {
            System.out.println("i am a java");
        }
        if (System.currentTimeMillis() < sdkInt) {
            System.out.println("i am a java");
        }
    }

}
