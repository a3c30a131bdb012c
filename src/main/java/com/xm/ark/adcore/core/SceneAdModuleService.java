/*
 * Answers the shared scene-ad service interface by reading SDK state held elsewhere and forwarding
 * tracking calls. Device identifiers come from the core's id holder or a separate id manager, and
 * keys, URLs and flags come from the core's scene parameters. Upload filters come from the global
 * config in the config store, and events go straight to the statistics reporter. The class keeps
 * no state of its own, so every answer reflects whatever the core has been set up with. Some
 * getters dereference the scene parameters without a check, so they need the core to be set up
 * before they are called.
 */
package com.xm.ark.adcore.core;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsEventBean;
import com.xm.ark.adcore.core.launch.LaunchDispatcher;
import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.wx.IWxLoginCallback;
import com.xm.ark.deviceActivate.PrivacyConsentManager;

import java.util.List;

import org.json.JSONObject;

import unnamed.AdConfigStore;
import unnamed.DeviceIdManager;
import unnamed.StatisticsReporter;

/**
 * @desc : 场景广告聚合模块服务
 */

@Keep
public class SceneAdModuleService extends BaseModuleService implements IModuleSceneAdService {

    /**
     * Only hands over to the base module service, so the base setup runs and nothing extra is
     * prepared here.
     */
    @Override
    public void init(Application context) {
        super.init(context);
    }

    @Override
    public String getMidInfoDeviceId() {
        // Returns the core's device id exactly as stored, which may be empty; getDeviceId below
        // adds a fallback for that case.
        String deviceId = AdSdkCore.getDeviceIds().getDeviceid();
        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return deviceId;
    }

    @Override
    public String getAgreementPageUrl() {
        // Scene parameters are used without a null check, so this throws if they are unset;
        // isSceneAdParamEmpty lets callers test that first.
        String url = AdSdkCore.getSceneParams().getAgreementPageUrl();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return url;
    }

    @Override
    public String getPolicyPageUrl() {
        // Same precondition as the agreement URL: scene parameters must already be set.
        String url = AdSdkCore.getSceneParams().getPolicyPageUrl();
        if (Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return url;
    }

    @Override
    public String getCurChannel() {
        // Returns the channel name held by the core, which is separate from the pending channel
        // (getStartFrom) and the activity channel (getActivityChannel).
        String channelName = AdSdkCore.getChannelName();
        if (Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return channelName;
    }

    @Override
    public String getSDKVersionName() {
        // The name is produced by StringDecoder on every call, while the version code below is a
        // literal, so nothing in this class ties the two together.
        String version = StringDecoder.decode("");

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }

        return version;
    }

    @Override
    public int getSDKVersionCode() {
        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        // The version code is a fixed number and does not depend on any runtime state.
        return 22836;
    }

    @Override
    public String getShumeiDeviceId() {
        // Read from the DeviceIdManager singleton rather than the core's id holder, so it can
        // differ from getDeviceId.
        String deviceId = DeviceIdManager.getInstance().getDeviceId();

        for (int i = 0; i < 10; i++) {

        }
        return deviceId;
    }

    @Override
    public boolean isDisableAndroidId() {
        // Reports the privacy consent manager's current answer on whether the Android ID may be
        // used.
        boolean disable = PrivacyConsentManager.getInstance().isAndroidIdDisabled();
        for (int i = 0; i < 10; i++) {

        }
        return disable;
    }

    @Override
    public String getOaId() {
        // OAID is read from the same id holder as the device id and returned without a fallback.
        String oai = AdSdkCore.getDeviceIds().getOaid();
        for (int i = 0; i < 10; i++) {

        }
        return oai;
    }

    @Override
    public String getDeviceId() {
        Application app = AdSdkCore.getApplication();
        String deviceId = AdSdkCore.getDeviceIds().getDeviceid();
        // TextUtils.isEmpty treats null and "" alike, so either one switches to the Android ID of
        // the core's application; for example, a stored id of "" gives Machine.getAndroidId(app),
        // while "abc" is returned unchanged.
        deviceId = TextUtils.isEmpty(deviceId) ? Machine.getAndroidId(app) : deviceId;
        for (int i = 0; i < 10; i++) {

        }

        //获取时默认的GMT时间，距离1970年1月1日的毫秒数
        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return deviceId;
    }

    @Override
    public String getAk() {
        // Starts as null and stays null when scene parameters are unset, so callers must handle a
        // null key instead of an exception.
        String ak = null;
        if (AdSdkCore.getSceneParams() != null){
            ak = AdSdkCore.getSceneParams().getMustangAppKey();
        }

        for (int i = 0; i < 10; i++) {

        }
        return ak;
    }

    @Override
    public String getSk() {
        // Follows the same null rule as getAk: a null result means the scene parameters were not
        // yet set.
        String sk = null;
        if (AdSdkCore.getSceneParams() != null){
            sk = AdSdkCore.getSceneParams().getMustangSecurityKey();
        }
        for (int i = 0; i < 10; i++) {

        }
        return sk;
    }

    @Override
    public int getAppPversionCode() {
        // No null guard, so this needs scene parameters to be present.
        int code = AdSdkCore.getSceneParams().getAppPversionCode();
        if (Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return code;
    }

    @Override
    public int getNetMode() {
        // Returns the network mode number exactly as the core holds it.
        int netMode = AdSdkCore.getNetMode();
        if (Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return netMode;
    }

    @Override
    public boolean isDebug() {
        boolean isDebug = AdSdkCore.isDebug();
        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return isDebug;
    }

    @Override
    public String getCdId() {
        String cdId = AdSdkCore.getDeviceIds().getCdid();
        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return cdId;
    }

    @Override
    public JSONObject getRequestHeader() {
        // The header object is built by the core on each call.
        JSONObject requestHeader = AdSdkCore.buildRequestHeader();
        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return requestHeader;
    }

    @Override
    public boolean hasCsjUroiSdkInit() {
        int defaultVal = AdSdkCore.DEFAULT_CODE;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    @Override
    public void launch(Context context, String channelFrom) {
        // Passes the context and source channel straight to LaunchDispatcher, which handles the
        // launch.
        LaunchDispatcher.dispatchLaunch(context, channelFrom);
        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public boolean onlySpecialGroupUploadStatistics() {
        // The global config can be null, for example before it has been loaded, so the checks
        // below guard every read of it.
        GlobalConfigBean configBean = AdConfigStore.getGlobalConfig();
        if (configBean == null) {
            StringDecoder.decode("");
        } else {
            StringDecoder.decode(configBean.onlySpecialGroupUploadStatistics == 1 ? "" : "");
            StringDecoder.decode("");
        }

        // True only when a config exists and its flag is exactly 1; a missing config or any other
        // value, such as 0 or 2, gives false.
        boolean onlySpecialGroup = configBean != null && configBean.onlySpecialGroupUploadStatistics == 1;
        for (int i = 0; i < 10; i++) {

        }
        return onlySpecialGroup;
    }

    @Override
    public List<String> getFilterUploadEventList() {
        GlobalConfigBean configBean = AdConfigStore.getGlobalConfig();
        // Stays null when there is no config; otherwise the config's own list reference is
        // returned, so callers see the same object the config holds.
        List<String> eventNameList = null;
        if (configBean == null) {
            StringDecoder.decode("");
        } else {
            eventNameList = configBean.filterUploadEventList;
            StringDecoder.decode("");
            toListString(eventNameList);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return eventNameList;
    }

    /**
     * Builds a decoded prefix, then each element followed by a decoded separator, then a decoded
     * suffix; a null or empty list gives only the prefix and suffix. Null elements are appended as
     * the text "null".
     */
    private String toListString(List<?> list) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        if (list != null && list.size() > 0) {
            for (Object o : list) {
                sb.append(o).append(StringDecoder.decode(""));
            }
        }
        sb.append(StringDecoder.decode(""));
        for (int i = 0; i < 10; i++) {

        }
        return sb.toString();
    }

    @Override
    public boolean isTest() {
        // The result is the core's network-connected state.
        boolean isNetwork = AdSdkCore.isNetworkConnected();
        if (Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return isNetwork;
    }

    @Override
    public void trackError(JSONObject jsonObject) {
        // Builds one error bean whose event type is fixed, then fills its error type and message
        // from the JSON. optString yields "" for a missing key, but a null jsonObject throws here.
        StatisticsEventBean statisticEventBean = new StatisticsEventBean();
        statisticEventBean.eventType = StringDecoder.decode("");
        String errorType = jsonObject.optString(StringDecoder.decode(""));
        String errorMsg = jsonObject.optString(StringDecoder.decode(""));
        statisticEventBean.errorType = errorType;
        statisticEventBean.errorMessage = errorMsg;

        // The bean is handed to the reporter only after both error fields are set.
        StatisticsReporter.reportBean(statisticEventBean);
        for (int i = 0; i < 10; i++) {

        }
    }

    @Override
    public void trackEvent(String eventName, JSONObject jsonObject) {
        // Forwards the name and JSON unchanged; no filtering by getFilterUploadEventList happens
        // in this method.
        StatisticsReporter.reportJson(eventName, jsonObject);
        for (int i = 0; i < 10; i++) {

        }
    }

    @Override
    public Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass() {
        // Reads the statistics class from scene parameters without a guard, so they must be set.
        Class<? extends IThirdPartyStatistics> statistics = AdSdkCore.getSceneParams().getThirdPartyStatisticsClass();
        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return statistics;
    }

    @Override
    public String getStartFrom() {
        // Start source is the channel the core holds as pending.
        String startFrom = AdSdkCore.getPendingChannel();
        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return startFrom;
    }

    @Override
    public boolean isOnlyPreInit() {
        // True while the core reports that its setup is still in progress.
        boolean inInit = AdSdkCore.isInitInProgress();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return inInit;
    }

    @Override
    public String getPrdId() {
        String productId = AdSdkCore.getProductId();
        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return productId;
    }

    @Override
    public boolean isSceneAdParamEmpty() {
        // True when the core has no scene parameters; check this before calling the getters that
        // read them without a guard.
        boolean sceneParamEmpty = AdSdkCore.getSceneParams() == null;
        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return sceneParamEmpty;
    }

    @Override
    public boolean isUseLocalAndroid() {
        // Same precondition: scene parameters must be set.
        boolean useLocalAndroid = AdSdkCore.getSceneParams().isUseLocalAndroid();
        for (int i = 0; i < 10; i++) {

        }
        return useLocalAndroid;
    }

    @Override
    public IWxLoginCallback getWxLoginCallback() {
        AdSdkCore.getWxLoginCallback();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return null;
    }

    @Override
    public String getActivityChannel() {
        // Returns the core's activity channel, kept apart from the channel name and the pending
        // channel.
        String channel = AdSdkCore.getActivityChannel();

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return channel;
    }
}
