package com.xm.ark.deviceActivate;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.privacyAgreement.ActionCallback;
import com.xm.ark.privacyAgreement.PrivacyAgreementDialog;
import com.xm.ark.privacyAgreement.PrivacyConfigSaver;
import com.xm.ark.sensorsdata.SensorsDataTracker;

import unnamed.StatusCallback;

/**
 * The user's answer to the privacy agreement: until the user agrees, the start holds the SDK's activation, device
 * ids and own statistics; the answer is kept, so the agreement shows on the first start only.
 */
public class PrivacyConsentManager {

    private static final String PREFS = "privacy_agreement";
    private static final String KEY_AGREED = "agreed";

    private static volatile PrivacyConsentManager instance;

    private volatile boolean agreed;

    private PrivacyConsentManager() {
        refresh();
    }

    public static PrivacyConsentManager getInstance() {
        if (instance == null) {
            synchronized (PrivacyConsentManager.class) {
                if (instance == null) {
                    instance = new PrivacyConsentManager();
                }
            }
        }
        return instance;
    }

    private static SharePrefenceUtils prefs() {
        return new SharePrefenceUtils(Utils.getApp(), PREFS);
    }

    /**
     * Reads the kept answer again.
     */
    public void refresh() {
        agreed = prefs().getBoolean(KEY_AGREED, false);
    }

    /**
     * The start's consent check: the callback hears whether the start must hold (no agreement yet).
     */
    public void check(StatusCallback callback) {
        callback.onResult(!agreed);
    }

    public boolean isIntercepted(PrejudgeNatureBean bean) {
        return !agreed;
    }

    public boolean isActivated() {
        return agreed;
    }

    public boolean isActivationPending() {
        return !agreed;
    }

    public boolean isAndroidIdDisabled() {
        return !agreed;
    }

    /**
     * Shows the privacy agreement over the activity unless the user agreed already; the answer is kept and handed on.
     */
    public void continueWithActivity(Activity activity, ActionCallback callback) {
        if (agreed) {
            callback.onResult(0);
            return;
        }
        SceneAdParams params = AdSdkCore.getSceneParams();
        if (params != null && !TextUtils.isEmpty(params.getPrivacyCategory())) {
            CommonCachedExecutors.runInThread(new PrivacyConfigSaver(params.getPrivacyCategory()));
        }
        new PrivacyAgreementDialog(activity).showWithCallbacks(() -> {
            agreed = true;
            prefs().putBoolean(KEY_AGREED, true);
            SensorsDataTracker.getInstance().flushPendingEvents(false);
            callback.onResult(1);
        }, callback::onCancel);
    }

    public int getPrivacyDialogStyle() {
        SceneAdParams params = AdSdkCore.getSceneParams();
        return params == null ? 0 : params.getPrivacyDialogStyle();
    }

    /**
     * The page field of the agreement's statistics: the app's privacy category.
     */
    public String getStatisticsExtra() {
        SceneAdParams params = AdSdkCore.getSceneParams();
        return params == null ? null : params.getPrivacyCategory();
    }
}
