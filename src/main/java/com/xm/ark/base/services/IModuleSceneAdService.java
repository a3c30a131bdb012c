/*
 * Declares the settings and hooks that the base layer reads from the SDK core, and provides
 * EmptyService as a fallback with neutral answers. EmptyService gets getApplication and
 * getApplicationContext from BaseModuleService, which return the application stored by init, so
 * both are null until init runs. Its other getters return an empty string, zero, false, null or an
 * empty list or object. The exceptions are getNetMode, which returns 1, and isSceneAdParamEmpty,
 * which returns true.
 */
package com.xm.ark.base.services;

import android.app.Application;
import android.content.Context;

import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.base.wx.IWxLoginCallback;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * The SDK core's settings and hooks, as the base layer reads them.
 */
public interface IModuleSceneAdService extends IModuleService {

    /**
     * These two methods are satisfied by BaseModuleService's public methods of the same
     * signatures, which is why EmptyService does not override them.
     */
    Application getApplication();

    Context getApplicationContext();

    String getMidInfoDeviceId();

    String getAgreementPageUrl();

    String getPolicyPageUrl();

    String getCurChannel();

    String getSDKVersionName();

    int getSDKVersionCode();

    String getShumeiDeviceId();

    boolean isDisableAndroidId();

    String getOaId();

    String getDeviceId();

    String getAk();

    String getSk();

    int getAppPversionCode();

    /**
     * 0 test, 2 and 3 other servers, anything else production
     */
    int getNetMode();

    boolean isDebug();

    String getCdId();

    /**
     * SecureVerifier copies these fields into request headers, skipping keys the header already
     * has; a null answer adds nothing.
     */
    JSONObject getRequestHeader();

    boolean hasCsjUroiSdkInit();

    void launch(Context context, String channelFrom);

    boolean onlySpecialGroupUploadStatistics();

    List<String> getFilterUploadEventList();

    boolean isTest();

    void trackError(JSONObject jsonObject);

    void trackEvent(String eventName, JSONObject jsonObject);

    Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass();

    String getStartFrom();

    boolean isOnlyPreInit();

    String getPrdId();

    boolean isSceneAdParamEmpty();

    boolean isUseLocalAndroid();

    IWxLoginCallback getWxLoginCallback();

    String getActivityChannel();

    /**
     * Used while the SDK core is not set up: empty settings, production servers.
     */
    final class EmptyService extends BaseModuleService implements IModuleSceneAdService {

        @Override
        public String getMidInfoDeviceId() {
            return "";
        }

        @Override
        public String getAgreementPageUrl() {
            return "";
        }

        @Override
        public String getPolicyPageUrl() {
            return "";
        }

        @Override
        public String getCurChannel() {
            return "";
        }

        @Override
        public String getSDKVersionName() {
            return "";
        }

        @Override
        public int getSDKVersionCode() {
            return 0;
        }

        @Override
        public String getShumeiDeviceId() {
            return "";
        }

        @Override
        public boolean isDisableAndroidId() {
            return false;
        }

        @Override
        public String getOaId() {
            return "";
        }

        @Override
        public String getDeviceId() {
            return "";
        }

        @Override
        public String getAk() {
            return "";
        }

        @Override
        public String getSk() {
            return "";
        }

        @Override
        public int getAppPversionCode() {
            return 0;
        }

        @Override
        public int getNetMode() {
            // 1 is none of the modes 0, 2 or 3, so the fallback selects the production servers.
            return 1;
        }

        @Override
        public boolean isDebug() {
            return false;
        }

        @Override
        public String getCdId() {
            return "";
        }

        @Override
        public JSONObject getRequestHeader() {
            // A new object is returned on each call, so a caller that adds fields cannot change
            // what later calls return.
            return new JSONObject();
        }

        @Override
        public boolean hasCsjUroiSdkInit() {
            return false;
        }

        /**
         * Does nothing, so launching without the SDK core set up has no effect.
         */
        @Override
        public void launch(Context context, String channelFrom) {
        }

        @Override
        public boolean onlySpecialGroupUploadStatistics() {
            return false;
        }

        @Override
        public List<String> getFilterUploadEventList() {
            // The returned list is immutable; adding to it throws UnsupportedOperationException.
            return Collections.emptyList();
        }

        @Override
        public boolean isTest() {
            return false;
        }

        /**
         * Errors and events reported while the core is not set up are dropped.
         */
        @Override
        public void trackError(JSONObject jsonObject) {
        }

        @Override
        public void trackEvent(String eventName, JSONObject jsonObject) {
        }

        @Override
        public Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass() {
            // Null means there is no statistics class, and callers must allow for that.
            return null;
        }

        @Override
        public String getStartFrom() {
            return "";
        }

        @Override
        public boolean isOnlyPreInit() {
            return false;
        }

        @Override
        public String getPrdId() {
            return "";
        }

        @Override
        public boolean isSceneAdParamEmpty() {
            // True reports that the scene-ad parameters are not set, matching the empty values the
            // other getters return.
            return true;
        }

        @Override
        public boolean isUseLocalAndroid() {
            return false;
        }

        @Override
        public IWxLoginCallback getWxLoginCallback() {
            // No WeChat sign-in hook exists in the fallback.
            return null;
        }

        @Override
        public String getActivityChannel() {
            return "";
        }
    }
}
