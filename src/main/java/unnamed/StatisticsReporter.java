/*
 * Turns ad lifecycle data (strategy lookups, requests, fills, impressions, clicks, closes,
 * rewards, cache results) into org.json payloads and sends each one as a named event. Each public
 * static report method fills a fresh JSONObject from a StatisticsAdBean or AdEventBean through
 * shared helpers: putPositionInfo, putAdFields, putBaseFields, putLimitInfo and putEventData. It
 * then hands the object to the lazily created singleton. The singleton holds an immutable map of
 * device and app fields gathered once in the constructor. buildReportJson merges that map, live
 * network and city values, an upload time and the event fields into a new object per event.
 * uploadStatistics passes the result to AdEventController and, for two event names, also to
 * ThirdPartyStatisticsHolder, while reportLocal sends only to AdEventController.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.controller.AdEventController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.statistics.bean.AdEventBean;
import com.xm.ark.adcore.ad.statistics.bean.AdShowBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.sensorsdata.StatisticsDataAUtils;
import com.xm.ark.statistics.third_party.ThirdPartyStatisticsHolder;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告事件上报统计类
 */
public class StatisticsReporter {

    /**
     * Device and app fields built once in the constructor and then wrapped unmodifiable.
     * buildReportJson copies this map into a new JSONObject for every event, so per-event
     * additions never leak into it or into later events.
     */
    private final Map<String, Object> commonParams;

    public static String baseEventName = StringDecoder.decode("");
    /**
     * Registered fill-failure codes, each mapped to a message or several messages joined by a
     * separator. reportAdFill uses it as a filter: when the filter applies, a code absent from
     * this map is not uploaded. The static block fills it once; after that it is only read.
     */
    private static final Map<Integer, String> errorCodeMessages = new HashMap<>();

    static {
        errorCodeMessages.put(310001, StringDecoder.decode(""));
        errorCodeMessages.put(40021, StringDecoder.decode(""));
        errorCodeMessages.put(40006, StringDecoder.decode(""));
        errorCodeMessages.put(40004, StringDecoder.decode(""));
        errorCodeMessages.put(40003, StringDecoder.decode(""));
        errorCodeMessages.put(20001, StringDecoder.decode(""));
        errorCodeMessages.put(6000, StringDecoder.decode(""));
        errorCodeMessages.put(5004, StringDecoder.decode(""));
        errorCodeMessages.put(200, "");
    }

    /**
     * 上报通用字段
     */
    StatisticsReporter(ReporterConfig config) {
        // Gathers the common fields in a fixed order: OS version, manufacturer, brand, model,
        // package version, screen size, Android ID, product ID, then a fixed integer. This runs on
        // the first getInstance() call, so AdSdkCore.getApplication() must already return the
        // application by then, since every device lookup below goes through it.
        Map<String, Object> eventCommon = new HashMap<>();
        String osKey = StringHelper.resolveKey("", eventCommon,
                StringHelper.resolveKey("", eventCommon, StringDecoder.decode(""), ""), "");
        // RELEASE is null-checked and a decoded fallback is stored instead, so both OS-version
        // keys always get a value.
        String osVersion = Build.VERSION.RELEASE;
        eventCommon.put(osKey, osVersion != null ? osVersion : StringDecoder.decode(""));
        eventCommon.put(StringDecoder.decode(""), osVersion != null ? osVersion : StringDecoder.decode(""));
        eventCommon.put(StringDecoder.decode(""), StatisticsDataAUtils.getManufacturerName());
        eventCommon.put(StringDecoder.decode(""), StatisticsDataAUtils.getManufacturerName());
        eventCommon.put(StringDecoder.decode(""), Build.BRAND);
        String model = Build.MODEL;
        // A missing or empty model stores a fallback under one resolved key; otherwise the trimmed
        // model goes under two keys. The set of keys sent therefore differs between the two cases.
        if (TextUtils.isEmpty(model)) {
            eventCommon.put(StringHelper.resolveKey("", eventCommon, StringDecoder.decode(""), ""), StringDecoder.decode(""));
        } else {
            eventCommon.put(StringDecoder.decode(""), model.trim());
            eventCommon.put(StringDecoder.decode(""), model.trim());
        }
        // Any failure looking up the package info is swallowed. The version keys are then absent
        // from every event for this process, while the rest of the map is still built.
        try {
            PackageInfo pInfo = AdSdkCore.getApplication().getPackageManager().getPackageInfo(AdSdkCore.getApplication().getPackageName(), 0);
            eventCommon.put(StringDecoder.decode(""), pInfo.versionName);
            eventCommon.put(StringDecoder.decode(""), pInfo.versionCode);
            eventCommon.put(StringDecoder.decode(""), pInfo.versionName);
        } catch (Exception e) {
        }
        // Starting sizes come from the resource DisplayMetrics, which can leave out system bars.
        // They survive only if the real-size lookup below throws.
        DisplayMetrics outMetrics = AdSdkCore.getApplication().getResources().getDisplayMetrics();

        int screenWidthSize = outMetrics.widthPixels;
        int screenHeightSize = outMetrics.heightPixels;

        // getRealSize reports the full physical size. Rotation, width and height are passed
        // together to StatisticsDataAUtils, which picks the value stored under each key. The first
        // and third keys get the same selection, and so do the second and fourth.
        try {
            //获取Display 对象
            WindowManager windowManager = (WindowManager) AdSdkCore.getApplication().getSystemService(StringDecoder.decode(""));
            Display display = windowManager.getDefaultDisplay();

            //获取屏幕真实尺寸
            int rotation = display.getRotation();
            Point size = new Point();
            display.getRealSize(size);
            screenWidthSize = size.x;
            screenHeightSize = size.y;

            eventCommon.put(StringDecoder.decode(""), StatisticsDataAUtils.selectUnlessZeroOrTwo(rotation, screenWidthSize, screenHeightSize));
            eventCommon.put(StringDecoder.decode(""), StatisticsDataAUtils.selectIfZeroOrTwo(rotation, screenWidthSize, screenHeightSize));
            eventCommon.put(StringDecoder.decode(""), StatisticsDataAUtils.selectUnlessZeroOrTwo(rotation, screenWidthSize, screenHeightSize));
            eventCommon.put(StringDecoder.decode(""), StatisticsDataAUtils.selectIfZeroOrTwo(rotation, screenWidthSize, screenHeightSize));

        } catch (Exception e) {
            // Fallback when the display lookup throws: the DisplayMetrics width and height are
            // written directly under the four size keys, with no rotation-based choice.
            eventCommon.put(StringDecoder.decode(""), screenWidthSize);
            eventCommon.put(StringDecoder.decode(""), screenHeightSize);
            eventCommon.put(StringDecoder.decode(""), screenWidthSize);
            eventCommon.put(StringDecoder.decode(""), screenHeightSize);
        }

        // The Android ID keys are added only when the ID is non-empty, so on devices without one
        // those keys are absent rather than carrying an empty value.
        String androidId = Machine.getDeviceAndroidId(AdSdkCore.getApplication());
        if (!TextUtils.isEmpty(androidId)) {
            eventCommon.put(StringDecoder.decode(""), androidId);
            eventCommon.put(StringDecoder.decode(""), androidId);
        }
        eventCommon.put(StringDecoder.decode(""), AdSdkCore.getProductId());
        eventCommon.put(StringDecoder.decode(""), 22836);
        eventCommon.put(StringHelper.resolveKey("", eventCommon,
                StringHelper.resolveKey("", eventCommon, StringDecoder.decode(""), ""), ""), StringDecoder.decode(""));
        // After this, any put on commonParams throws UnsupportedOperationException. All additions
        // belong on the copy made in buildReportJson.
        commonParams = Collections.unmodifiableMap(eventCommon);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Holder idiom: the JVM initializes this nested class once, on the first call to get(), and
     * class initialization locking ensures the constructor runs a single time even when threads
     * race.
     */
    private static final class SingletonHolder {
        private static final StatisticsReporter INSTANCE = new StatisticsReporter(null);

        static StatisticsReporter get() {
            StatisticsReporter instance = INSTANCE;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return instance;
        }
    }

    /**
     * 上报策略的时候，处理限制字段
     * @param adBean
     * @param config
     */
    public static void applyLimits(StatisticsAdBean adBean, PositionConfigBean config) {
        // Copies strategy limits from the position config onto the bean, and config must be
        // non-null. A non-empty limit strategy sets limitType to 1|2|4, which is 7; an empty or
        // null strategy sets 0.
        if (!TextUtils.isEmpty(config.getLimitStg())) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            config.getLimitStg();
            adBean.setLimitStg(config.getLimitStg());
            adBean.setLimitType(1|2|4);
        } else {
            adBean.setLimitType(0);
        }

        // Null and empty ad-ID lists are treated alike: neither overwrites the list the bean
        // already holds, so stale values from an earlier call stay in place.
        if (config.getLimitAdId() != null && config.getLimitAdId().size() > 0) {
            if (AdSdkCore.isDebug()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                JSON.toJSONString(config.getLimitAdId());
            }

            adBean.setLimitAdId(config.getLimitAdId());
        }

        // Platform limits follow the same rule: only a non-empty list replaces the bean's current
        // value.
        if (config.getLimitPlatform() != null && config.getLimitPlatform().size() > 0) {
            if (AdSdkCore.isDebug()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                JSON.toJSONString(config.getLimitPlatform());
            }

            adBean.setLimitPlatform(config.getLimitPlatform());
        }
        if (Math.floorDiv(12,10)<0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 生成SessionId
     */
    public static String createSessionId() {
        // The ID is exactly what SceneUtil.newSessionId() returns; nothing here changes or caches
        // it.
        String sessionId = SceneUtil.newSessionId();
        int times = 10;
        for (int i = 0; i < times; i++) {

        }
        return sessionId;
    }

    /**
     * 上报时候对象输入基本信息
     * @param item 广告事件对象
     * @param reportJson 上报json
     * @throws JSONException
     */
    private static void putBaseFields(AdEventBean item, JSONObject reportJson) throws JSONException {
        // Writes the identity and event fields shared by reportSimpleEvent and reportBasicEvent. A
        // JSONException stops it partway and propagates, so the caller's catch decides whether the
        // partial object is still sent; both current callers still send it.
        reportJson.put(StringDecoder.decode(""), item.getSourceId());
        reportJson.put(StringDecoder.decode(""), item.getPlacementId());
        reportJson.put(StringDecoder.decode(""), item.getSessionId());
        reportJson.put(StringDecoder.decode(""), item.getAdId());
        reportJson.put(StringDecoder.decode(""), item.getPositionId());
        reportJson.put(StringDecoder.decode(""), item.getAdPosId());
        // Without a virtual ID, the source ID and ad ID fill the two virtual keys, so those keys
        // carry a value either way. For example, an empty virtualId with sourceId "s1" writes "s1"
        // under the first virtual key.
        if (TextUtils.isEmpty(item.getVirtualId())) { // 没有虚拟，记录相同的上报
            reportJson.put(StringDecoder.decode(""), item.getSourceId());
            reportJson.put(StringDecoder.decode(""), item.getAdId());
        } else {
            reportJson.put(StringDecoder.decode(""), item.getVirtualId());
            reportJson.put(StringDecoder.decode(""), item.getVirtualName());
        }
        reportJson.put(StringDecoder.decode(""), item.getEventType());
        reportJson.put(StringDecoder.decode(""), item.getEventName());
        reportJson.put(StringDecoder.decode(""), item.getEventCode());
        reportJson.put(StringDecoder.decode(""), item.getEventMessage());
        reportJson.put(StringDecoder.decode(""), item.getEventTime());
        reportJson.put(StringDecoder.decode(""), item.getEventExtra());
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 上报策略
     *
     * @param adBean 统计数据Bean
     */
    public static void reportStrategy(StatisticsAdBean adBean) {
        // Builds a strategy-fetch payload: position info, strategy and module fields, config
        // result code and message, request timings, session and limits. adBean is used without a
        // null check, so callers must pass a bean.
        JSONObject reportJson = new JSONObject();

        try {
            putPositionInfo(adBean, reportJson);
            reportJson.put(StringDecoder.decode(""), adBean.getStgType());
            reportJson.put(StringDecoder.decode(""), adBean.getStgId());
            reportJson.put(StringDecoder.decode(""), adBean.getStgName());
            reportJson.put(StringDecoder.decode(""), adBean.getCrowdId());
            reportJson.put(StringDecoder.decode(""), adBean.getAdModule());
            reportJson.put(StringDecoder.decode(""), adBean.getAdModuleName());
            reportJson.put(StringDecoder.decode(""), adBean.getConfigResultCode());
            reportJson.put(StringDecoder.decode(""), adBean.getConfigResultMessage());
            reportJson.put(StringDecoder.decode(""), adBean.getStartRequestTime());
            reportJson.put(StringDecoder.decode(""), adBean.getFinishRequestTime());
            reportJson.put(StringDecoder.decode(""), adBean.getAdRequestTake());
            reportJson.put(StringDecoder.decode(""), adBean.getSessionId());
            putLimitInfo(reportJson, adBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Extension data is copied after all fixed fields.
        putEventData(reportJson, adBean);

        StatisticsReporter.getInstance().uploadStatistics(StringDecoder.decode(""), reportJson);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 统一请求
     *
     * @param adBean 统计数据Bean
     */
    public static void reportUnitRequest(StatisticsAdBean adBean) {
        // Builds the same fields as reportAdRequest: ad fields, unit request count and type,
        // timings, optional pool ad-position ID, click time and install flag. Unlike
        // reportAdRequest, it does no null check on adBean.
        JSONObject reportJson = new JSONObject();
        try {
            putAdFields(adBean, reportJson);

            reportJson.put(StringDecoder.decode(""), adBean.getUnitRequestNum());
            reportJson.put(StringDecoder.decode(""), adBean.getUnitRequestType());
            reportJson.put(StringDecoder.decode(""), adBean.getStartRequestTime());
            reportJson.put(StringDecoder.decode(""), adBean.getFinishRequestTime());

            // Added only when non-null, because org.json's put with a null value removes the key
            // instead of storing null.
            if (adBean.getAdpoolAdposId() != null) {
                reportJson.put(StringDecoder.decode(""), adBean.getAdpoolAdposId());
            }

            reportJson.put(StringDecoder.decode(""), adBean.getAdClickTake());

            reportJson.put(StringDecoder.decode(""), adBean.isInstall());

            putEventData(reportJson, adBean);

            // The upload sits inside the try, so any JSONException while filling skips the whole
            // event.
            StatisticsReporter.getInstance().uploadStatistics(StringDecoder.decode(""), reportJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 广告请求
     *
     * @param adBean 统计数据Bean
     */
    public static void reportAdRequest(StatisticsAdBean adBean) {

        // A null bean returns at once and nothing is sent.
        if (adBean == null) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        JSONObject reportJson = new JSONObject();
        try {
            putAdFields(adBean, reportJson);
            reportJson.put(StringDecoder.decode(""), adBean.getUnitRequestNum());
            reportJson.put(StringDecoder.decode(""), adBean.getUnitRequestType());

            reportJson.put(StringDecoder.decode(""), adBean.getStartRequestTime());
            reportJson.put(StringDecoder.decode(""), adBean.getFinishRequestTime());

            if (adBean.getAdpoolAdposId() != null) {
                reportJson.put(StringDecoder.decode(""), adBean.getAdpoolAdposId());
            }

            reportJson.put(StringDecoder.decode(""), adBean.getAdClickTake());

            reportJson.put(StringDecoder.decode(""), adBean.isInstall());

            putEventData(reportJson, adBean);

            StatisticsReporter.getInstance().uploadStatistics(StringDecoder.decode(""), reportJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 获取单例
     */
    private static StatisticsReporter getInstance() {
        // The first call triggers the holder's initialization and with it the constructor's device
        // and package queries. Later calls return the same instance.
        StatisticsReporter instance = SingletonHolder.get();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return instance;
    }

    /**
     * 上报激励耗时
     */
    public static void reportAdReward(StatisticsAdBean adBean) {
        // A null bean sends nothing.
        if (adBean == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // The payload has the same fields as reportRewardTake: ad fields, unit request count and
        // type, timings and reward time.
        JSONObject reportJson = new JSONObject();
        try {
            putAdFields(adBean, reportJson);

            reportJson.put(StringDecoder.decode(""), adBean.getUnitRequestNum());
            reportJson.put(StringDecoder.decode(""), adBean.getUnitRequestType());
            reportJson.put(StringDecoder.decode(""), adBean.getStartRequestTime());
            reportJson.put(StringDecoder.decode(""), adBean.getFinishRequestTime());
            reportJson.put(StringDecoder.decode(""), adBean.getAdRewardTake());

            putEventData(reportJson, adBean);

            StatisticsReporter.getInstance().uploadStatistics(StringDecoder.decode(""), reportJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int totalLoops = 10;
        for (int i = 0; i < totalLoops; i++) {

        }

    }

    /**
     * Copies the bean's extension JSON into the report through StatisticsDataAUtils.copyJson. A
     * null extension object adds nothing.
     */
    private static void putEventData(JSONObject reportJson, StatisticsAdBean adBean) {
        // 添加扩展字段数据
        if (adBean.getEventDataJsonObject() != null) {
            StatisticsDataAUtils.copyJson(adBean.getEventDataJsonObject(), reportJson);
        }

        if (Math.floorDiv(12,10)<0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 上报广告bean
     */
    public static void reportBean(AdShowBean bean) {
        // Serializes the bean with fastjson, letting BeanPropertyFilter decide which properties
        // are included. The string is then reparsed as an org.json object so it can go through
        // uploadStatistics like every other event. If parsing fails, the trace is printed and
        // nothing is sent.
        String jsonString = JSON.toJSONString(bean, new BeanPropertyFilter(bean.getClass()), new SerializerFeature[0]);
        try {
            JSONObject adShowJson = new JSONObject(jsonString);
            StatisticsReporter.getInstance().uploadStatistics(StringDecoder.decode(""), adShowJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static void reportAdClose(StatisticsAdBean adBean) {
        // A null bean sends nothing.
        if (null == adBean) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // Close payload: the common ad fields plus unit request count and type, timings and the
        // close time, then extension data.
        JSONObject reportJson = new JSONObject();
        try {
            putAdFields(adBean, reportJson);
            reportJson.put(StringDecoder.decode(""), adBean.getUnitRequestNum());
            reportJson.put(StringDecoder.decode(""), adBean.getUnitRequestType());
            reportJson.put(StringDecoder.decode(""), adBean.getStartRequestTime());
            reportJson.put(StringDecoder.decode(""), adBean.getFinishRequestTime());
            reportJson.put(StringDecoder.decode(""), adBean.getAdCloseTake());
            putEventData(reportJson, adBean);

            StatisticsReporter.getInstance().uploadStatistics(StringDecoder.decode(""), reportJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int length = 10;
        for (int i = 0; i < length; i++) {

        }
    }

    /**
     * 上报广告点击
     */
    public static void reportClick(StatisticsAdBean adBean) {
        // A null bean sends nothing.
        if (null == adBean) {
            return;
        }
        // Click events carry only the common ad fields and extension data. No try is needed
        // because both helpers catch JSONException themselves.
        JSONObject reportJson = new JSONObject();
        putAdFields(adBean, reportJson);
        putEventData(reportJson, adBean);
        StatisticsReporter.getInstance().uploadStatistics(StringDecoder.decode(""), reportJson);
    }

    /**
     * 上报广告事件
     *
     * @param eventBean 事件bean
     */
    public static void reportSimpleEvent(AdEventBean eventBean) {
        // Adds the event key and value to the base fields and sends them through reportLocal, so
        // this event never reaches third-party statistics. If putBaseFields throws, the partly
        // filled object is still sent.
        JSONObject reportJson = new JSONObject();
        try {
            putBaseFields(eventBean, reportJson);
            reportJson.put(StringDecoder.decode(""), eventBean.getEventKey());
            reportJson.put(StringDecoder.decode(""), eventBean.getEventValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StatisticsReporter.getInstance().reportLocal(StringDecoder.decode(""), reportJson);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 上报曝光
     *
     * @param adBean 统计数据Bean
     */
    public static void reportImpression(StatisticsAdBean adBean, int errorCode, String errorMessage) {
        // A null bean sends nothing.
        if (adBean == null) {
            if (Math.floorDiv(12,10)<0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        JSONObject reportJson = new JSONObject();
        try {
            putAdFields(adBean, reportJson);

            // Error code and message come from the parameters, not from the bean.
            reportJson.put(StringDecoder.decode(""), errorCode);
            reportJson.put(StringDecoder.decode(""), errorMessage);
            reportJson.put(StringDecoder.decode(""), adBean.getImpressionType());
            reportJson.put(StringDecoder.decode(""), adBean.getImpressionOrder());
            reportJson.put(StringDecoder.decode(""), adBean.getStartRequestTime());
            reportJson.put(StringDecoder.decode(""), adBean.getFinishRequestTime());
            if (adBean.getAdpoolAdposId() != null){
                reportJson.put(StringDecoder.decode(""), adBean.getAdpoolAdposId());
            }
            reportJson.put(StringDecoder.decode(""), adBean.getAdImpressionTake());

            // -1.0 marks a missing pool cache ecpm. For example, -1.0 leaves the key out, while
            // 0.0 or 12.5 is written.
            if (adBean.getAdPoolCachePlacementEcpm() != -1.0) {
                reportJson.put(StringDecoder.decode(""), adBean.getAdPoolCachePlacementEcpm());
            }

            reportJson.put(StringDecoder.decode(""), adBean.getTodayImpTimes());
            reportJson.put(StringDecoder.decode(""), adBean.getTotalImpTimes());

            putEventData(reportJson, adBean);

            // Only code 200 counts as success. The code chooses the event name the payload goes
            // under; the payload is identical in both branches.
            if (errorCode == 200) {
                // 成功 正常上报
                StatisticsReporter.getInstance().uploadStatistics(StringDecoder.decode(""), reportJson);
            } else {
                // 失败 单独上报
                StatisticsReporter.getInstance().uploadStatistics(StringDecoder.decode(""), reportJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 上报基础信息
     *
     * @param eventBean 实体
     */
    public static void reportBasicInfo(AdEventBean eventBean) {
        // Sends only the source ID, placement ID and session ID, through reportLocal, so no third
        // party receives it. The common fields are still merged in.
        JSONObject reportJson = new JSONObject();
        try {
            reportJson.put(StringDecoder.decode(""), eventBean.getSourceId());
            reportJson.put(StringDecoder.decode(""), eventBean.getPlacementId());
            reportJson.put(StringDecoder.decode(""), eventBean.getSessionId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StatisticsReporter.getInstance().reportLocal(StringDecoder.decode(""), reportJson);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Writes position, display-config and user-location fields. It catches its own JSONException,
     * so a failure leaves the fields written so far and the caller carries on adding more.
     */
    private static void putPositionInfo(StatisticsAdBean adBean, JSONObject reportJson) {
        try {
            reportJson.put(StringDecoder.decode(""), adBean.getPositionId());
            reportJson.put(StringDecoder.decode(""), adBean.getAdPosId());
            reportJson.put(StringDecoder.decode(""), adBean.getAdPosDbId());

            String vAdPosId = adBean.getvAdPosId();
            // Virtual ad-position fallback: with an empty vAdPosId, the real ad-position ID and
            // name fill the virtual keys.
            if (TextUtils.isEmpty(vAdPosId)) {
                reportJson.put(StringDecoder.decode(""), adBean.getAdPosId());
                reportJson.put(StringDecoder.decode(""), adBean.getAdPosName());
            } else {
                reportJson.put(StringDecoder.decode(""), vAdPosId);
                reportJson.put(StringDecoder.decode(""), adBean.getvAdPosName());
            }

            reportJson.put(StringDecoder.decode(""), adBean.getAdPosName());
            reportJson.put(StringDecoder.decode(""), adBean.getAdPositionType());
            reportJson.put(StringDecoder.decode(""), adBean.getAdPositionTypeName());
            reportJson.put(StringDecoder.decode(""), adBean.getShowLimit());
            reportJson.put(StringDecoder.decode(""), adBean.getEcpmLimit());
            // The config value and the group-package flag are read live from AdConfigManager and
            // AdSdkCore at report time, not from the bean.
            reportJson.put(StringDecoder.decode(""), AdConfigManager.getInstance().getConfigValue());
            reportJson.put(StringDecoder.decode(""), AdSdkCore.getSceneParams().isSupportGroupPackages());
            reportJson.put(StringDecoder.decode(""), adBean.getLoadMode());

            // Each request ID is added only when non-empty.
            if (!TextUtils.isEmpty(adBean.getCsjRequestId())) {
                reportJson.put(StringDecoder.decode(""), adBean.getCsjRequestId());
            }

            if (!TextUtils.isEmpty(adBean.getPlacementRequestId())) {
                reportJson.put(StringDecoder.decode(""), adBean.getPlacementRequestId());
            }

            // IP and city are added only when the user module service is registered and returns
            // user info; otherwise those keys are absent. A null IP or city also leaves its key
            // out, since put with null removes the mapping.
            IUserService userModuleService = ModuleService.getService(IUserService.class);
            if (userModuleService != null) {
                WxUserLoginResult userInfo = userModuleService.getWxUserInfo();
                if (userInfo != null) {
                    String ip = userInfo.getCurrentIp();
                    String city = userInfo.getCurrentCity();
                    reportJson.put(StringDecoder.decode(""), ip);
                    reportJson.put(StringDecoder.decode(""), city);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12,10)<0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Uses the same tests as applyLimits: the strategy is written only when non-empty, and the
     * lists only when non-null and non-empty. A JSONException propagates to the caller. limitType
     * is not written here; reportCache writes it itself.
     */
    private static void putLimitInfo(JSONObject reportJson, StatisticsAdBean adBean) throws JSONException {
        if (!TextUtils.isEmpty(adBean.getLimitStg())) {
            reportJson.put(StringDecoder.decode(""), adBean.getLimitStg());
        }
        if (adBean.getLimitAdId() != null && adBean.getLimitAdId().size() > 0) {
            reportJson.put(StringDecoder.decode(""), adBean.getLimitAdId());
        }
        if (adBean.getLimitPlatform() != null && adBean.getLimitPlatform().size() > 0) {
            reportJson.put(StringDecoder.decode(""), adBean.getLimitPlatform());
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Base ad payload used by most report methods. Position info comes first, then source,
     * mediation, strategy, optional creative and app details, ecpm, style, ranking and session
     * fields. Optional strings are left out when empty; other values are written as the bean holds
     * them, except for the sentinels checked below.
     */
    private static void putAdFields(StatisticsAdBean adBean, JSONObject reportJson) {
        putPositionInfo(adBean, reportJson);

        try {
            reportJson.put(StringDecoder.decode(""), adBean.getSourceId());
            reportJson.put(StringDecoder.decode(""), adBean.getPlacementId());
            reportJson.put(StringDecoder.decode(""), adBean.getMediation());
            reportJson.put(StringDecoder.decode(""), adBean.getMediationId());

            reportJson.put(StringDecoder.decode(""), adBean.getStgId());
            reportJson.put(StringDecoder.decode(""), adBean.getStgName());
            reportJson.put(StringDecoder.decode(""), adBean.getCrowdId());
            reportJson.put(StringDecoder.decode(""), adBean.getAdModule());
            reportJson.put(StringDecoder.decode(""), adBean.getAdModuleName());

            reportJson.put(StringDecoder.decode(""), adBean.getStgType());

            long bestWaiting  = adBean.getStratifyBestWaiting();
            // -1 means no best-wait value. For example, 1500 is written, while -1 leaves the key
            // out; reportCache instead writes it unconditionally.
            if (bestWaiting != -1L) {
                reportJson.put(StringDecoder.decode(""), bestWaiting);
            }

            if (!TextUtils.isEmpty(adBean.getAderIds())) {
                reportJson.put(StringDecoder.decode(""), adBean.getAderIds());
            }
            if (!TextUtils.isEmpty(adBean.getAdFromId())) {
                reportJson.put(StringDecoder.decode(""), adBean.getAdFromId());
            }
            if (!TextUtils.isEmpty(adBean.getAdAppName())) {
                reportJson.put(StringDecoder.decode(""), adBean.getAdAppName());
            }
            if (!TextUtils.isEmpty(adBean.getAdAppPackageName())) {
                reportJson.put(StringDecoder.decode(""), adBean.getAdAppPackageName());
            }
            if (!TextUtils.isEmpty(adBean.getAdAppDeveloperName())) {
                reportJson.put(StringDecoder.decode(""), adBean.getAdAppDeveloperName());
            }
            if (!TextUtils.isEmpty(adBean.getAdReflectionAbnormalClassName())) {
                reportJson.put(StringDecoder.decode(""), adBean.getAdReflectionAbnormalClassName());
            }
            if (!TextUtils.isEmpty(adBean.getAdvertiser())) {
                reportJson.put(StringDecoder.decode(""), adBean.getAdvertiser());
            }
            if (!TextUtils.isEmpty(adBean.getAdTitle())) {
                reportJson.put(StringDecoder.decode(""), adBean.getAdTitle());
            }
            if (!TextUtils.isEmpty(adBean.getAdDesc())) {
                reportJson.put(StringDecoder.decode(""), adBean.getAdDesc());
            }
            if (adBean.getPromotionPrdEcpm() != null) {
                reportJson.put(StringDecoder.decode(""), adBean.getPromotionPrdEcpm());
            }

            reportJson.put(StringDecoder.decode(""), adBean.getAdEcpm());
            reportJson.put(StringDecoder.decode(""), adBean.getAdEcpmReveal());

            reportJson.put(StringDecoder.decode(""), adBean.getAdType());
            String adStyleName = adBean.getAdStyleName();
            if (!TextUtils.isEmpty(adStyleName)) {
                reportJson.put(StringDecoder.decode(""), adStyleName);
            }
            reportJson.put(StringDecoder.decode(""), adBean.getAdStyle());
            reportJson.put(StringDecoder.decode(""), adBean.getAdMode());
            reportJson.put(StringDecoder.decode(""), adBean.getPriority());
            reportJson.put(StringDecoder.decode(""), adBean.getWeight());

            reportJson.put(StringDecoder.decode(""), adBean.getSessionId());
            reportJson.put(StringDecoder.decode(""), adBean.getReqSessionId());
            if (!TextUtils.isEmpty(adBean.getSourceSessionId())) {
                reportJson.put(StringDecoder.decode(""), adBean.getSourceSessionId());
            }

            // The version code is gated on the version name: an empty name omits both keys, even
            // when a code is set.
            if (!TextUtils.isEmpty(adBean.getAdSdkVersionName())) {
                reportJson.put(StringDecoder.decode(""), adBean.getAdSdkVersionCode());
                reportJson.put(StringDecoder.decode(""), adBean.getAdSdkVersionName());
            }
            // The fill type is likewise sent only when fillAdpos is non-empty.
            if (!TextUtils.isEmpty(adBean.getFillAdpos())) {
                reportJson.put(StringDecoder.decode(""), adBean.getFillType());
                reportJson.put(StringDecoder.decode(""), adBean.getFillAdpos());
            }

            // The share flag is always written. The configured ecpm is added only when ecpm is
            // enabled and AdConfigManager.getEcpm() returns non-null.
            boolean ecpmEnable = AdConfigManager.isEcpmEnabled();
            reportJson.put(StringDecoder.decode(""), adBean.isOpenShare());
            if (ecpmEnable) {
                Double ecpm = AdConfigManager.getEcpm();
                if (ecpm != null) {
                    reportJson.put(StringDecoder.decode(""), ecpm.doubleValue());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 上报请求结果
     *
     * @param adBean 统计数据Bean
     */
    public static void reportRequestResult(StatisticsAdBean adBean, int result) {
        // A null bean sends nothing.
        if (adBean == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // The result parameter is written as given, next to the bean's ad fields, timings and
        // request duration.
        JSONObject reportJson = new JSONObject();
        try {
            putAdFields(adBean, reportJson);
            reportJson.put(StringDecoder.decode(""), adBean.getStartRequestTime());
            reportJson.put(StringDecoder.decode(""), adBean.getFinishRequestTime());
            reportJson.put(StringDecoder.decode(""), adBean.getAdRequestTake());
            reportJson.put(StringDecoder.decode(""), result);
            putEventData(reportJson, adBean);

            StatisticsReporter.getInstance().uploadStatistics(StringDecoder.decode(""), reportJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 上报激励耗时
     */
    public static void reportRewardTake(StatisticsAdBean adBean) {
        // A null bean sends nothing.
        if (adBean == null) {
            if (Math.floorDiv(12,10)<0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        // The payload has the same fields as reportAdReward.
        JSONObject reportJson = new JSONObject();
        try {
            putAdFields(adBean, reportJson);

            reportJson.put(StringDecoder.decode(""), adBean.getUnitRequestNum());
            reportJson.put(StringDecoder.decode(""), adBean.getUnitRequestType());
            reportJson.put(StringDecoder.decode(""), adBean.getStartRequestTime());
            reportJson.put(StringDecoder.decode(""), adBean.getFinishRequestTime());
            reportJson.put(StringDecoder.decode(""), adBean.getAdRewardTake());

            putEventData(reportJson, adBean);

            StatisticsReporter.getInstance().uploadStatistics(StringDecoder.decode(""), reportJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 构建上报完整 jsonObject
     *
     * @param reportJson 私有数据
     * @return 完整 jsonObject
     */
    private JSONObject buildReportJson(String eventName, JSONObject reportJson) throws JSONException {
        // Starts from a new JSONObject built over commonParams, so the shared map itself is never
        // modified.
        JSONObject commonJsonObject = new JSONObject(commonParams);

        // 网络类型
        String networkType = NetworkTypeHelper.getNetworkTypeKey(AdSdkCore.getApplication());
        // The network type is looked up for every event, because it can change after the
        // constructor has run.
        commonJsonObject.put(StringDecoder.decode(""), networkType);

        IUserService userService = ModuleService.getService(IUserService.class);
        // The user info is null when the user service or the info is missing. The city is then
        // null, and put with null removes the key, so no city is sent.
        WxUserLoginResult userInfo = userService != null ? userService.getWxUserInfo() : null;

        String currentCity = userInfo != null ? userInfo.getCurrentCity() : null;

        // 当前城市
        commonJsonObject.put(StringDecoder.decode(""), currentCity);
        // 上传时间
        commonJsonObject.put(StringDecoder.decode(""), new Timestamp(System.currentTimeMillis()).toString());

        // 广告数据合并到通用数据
        StatisticsDataAUtils.copyJson(reportJson, commonJsonObject);

        // These three are put after the event fields are merged, so they replace any keys of the
        // same name from reportJson. The first is true only when the network type equals one
        // decoded value.
        commonJsonObject.put(StringDecoder.decode(""), networkType.equals(StringDecoder.decode("")));
        commonJsonObject.put(StringDecoder.decode(""), networkType);
        commonJsonObject.put(StringDecoder.decode(""), true);

        // In debug mode a formatted copy is produced from the event's own fields alone when the
        // name has a certain prefix, and from the full merged object otherwise. The formatted
        // string is not used for sending.
        if (AdSdkCore.isDebug()) {
            JSONObject obtainJSONObject = new JSONObject();
            if (eventName.startsWith(StringDecoder.decode(""))) {
                obtainJSONObject.put(eventName, reportJson);
            } else {
                obtainJSONObject.put(eventName, commonJsonObject);
            }
            JsonUtils.formatJson(obtainJSONObject.toString());
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        // Returns the merged object. Both callers treat a JSONException from here as a reason to
        // send nothing.
        return commonJsonObject;
    }

    /**
     * 广告缓存
     *
     * @param adBean   实体
     * @param cacheTake 缓存耗时
     */
    public static void reportCache(StatisticsAdBean adBean,  long cacheTake) {

        // Builds a cache payload without putAdFields: its own selection of strategy, ecpm,
        // fill-count and ranking fields, plus the cached and current placement details and limits.
        // adBean is not null-checked.
        JSONObject reportJson = new JSONObject();
        try {
            putPositionInfo(adBean, reportJson);
            reportJson.put(StringDecoder.decode(""), adBean.getSourceId());
            reportJson.put(StringDecoder.decode(""), adBean.getPlacementId());

            reportJson.put(StringDecoder.decode(""), adBean.getStgId());
            reportJson.put(StringDecoder.decode(""), adBean.getStgName());
            reportJson.put(StringDecoder.decode(""), adBean.getCrowdId());
            reportJson.put(StringDecoder.decode(""), adBean.getAdModule());
            reportJson.put(StringDecoder.decode(""), adBean.getAdModuleName());
            reportJson.put(StringDecoder.decode(""), adBean.getStgType());
            reportJson.put(StringDecoder.decode(""), adBean.getAdEcpm());
            reportJson.put(StringDecoder.decode(""), adBean.getAdEcpmReveal());

            reportJson.put(StringDecoder.decode(""), adBean.getFillCount());

            reportJson.put(StringDecoder.decode(""), adBean.getUnitRequestNum());
            reportJson.put(StringDecoder.decode(""), adBean.getUnitRequestType());
            reportJson.put(StringDecoder.decode(""), adBean.getPriority());
            reportJson.put(StringDecoder.decode(""), adBean.getWeight());

            // Written even when it is -1, unlike in putAdFields.
            reportJson.put(StringDecoder.decode(""), adBean.getStratifyBestWaiting());
            reportJson.put(StringDecoder.decode(""), adBean.getStartRequestTime());
            reportJson.put(StringDecoder.decode(""), adBean.getFinishRequestTime());

            // The cacheTake parameter and the bean's own cache time go under separate keys. The
            // bean's value is written only when above zero, so 0 or a negative value leaves it
            // out.
            reportJson.put(StringDecoder.decode(""), cacheTake);

            reportJson.put(StringDecoder.decode(""), adBean.getSessionId());

            reportJson.put(StringDecoder.decode(""), adBean.isUseLocalStg());

            reportJson.put(StringDecoder.decode(""), adBean.getCachePlacementId());
            reportJson.put(StringDecoder.decode(""), adBean.getCacheSourceId());
            // -1.0 marks a missing ecpm for the cached placement, and the same check is applied to
            // the current placement below.
            if (adBean.getCachePlacementEcpm() != -1.0) {
                reportJson.put(StringDecoder.decode(""), adBean.getCachePlacementEcpm());
            }
            reportJson.put(StringDecoder.decode(""), adBean.getCachePlacementPriority());

            reportJson.put(StringDecoder.decode(""), adBean.getCurrentPlacementId());
            reportJson.put(StringDecoder.decode(""), adBean.getCurrentSourceId());
            if (adBean.getCurrentPlacementEcpm() != -1.0) {
                reportJson.put(StringDecoder.decode(""), adBean.getCurrentPlacementEcpm());
            }
            reportJson.put(StringDecoder.decode(""), adBean.getCurrentPlacementPriority());

            if (adBean.getCacheTake() > 0L) {
                reportJson.put(StringDecoder.decode(""), adBean.getCacheTake());
            }

            // limitType is written unconditionally here, including the 0 that applyLimits sets
            // when there is no limit strategy.
            reportJson.put(StringDecoder.decode(""), adBean.getLimitType());
            putLimitInfo(reportJson, adBean);
            putEventData(reportJson, adBean);

            StatisticsReporter.getInstance().uploadStatistics(StringDecoder.decode(""), reportJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Minimal payload: ad-position ID, session, live config value and group-package flag, then
     * extension data. putEventData and the upload sit outside the try, so they still run when a
     * put fails.
     */
    public static void reportAdPosId(StatisticsAdBean adBean) {
        JSONObject reportJson = new JSONObject();
        try {
            reportJson.put(StringDecoder.decode(""), adBean.getAdPosId());
            reportJson.put(StringDecoder.decode(""), adBean.getSessionId());
            reportJson.put(StringDecoder.decode(""), AdConfigManager.getInstance().getConfigValue());
            reportJson.put(StringDecoder.decode(""), AdSdkCore.getSceneParams().isSupportGroupPackages());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putEventData(reportJson, adBean);
        StatisticsReporter.getInstance().uploadStatistics(StringDecoder.decode(""), reportJson);
        if (Math.floorDiv(12,10)<0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 上报广告请求耗时
     *
     * @param adBean 统计实体
     */
    public static void reportAdRequestTake(StatisticsAdBean adBean) {
        // A null bean sends nothing.
        if (adBean == null) {
            int i = 10;
            for (int j = 0; j < i; j++) {

            }
            return;
        }
        // Same shape as reportRequestResult without the result value: ad fields, timings and
        // request duration.
        JSONObject reportJson = new JSONObject();
        try {
            putAdFields(adBean, reportJson);
            reportJson.put(StringDecoder.decode(""), adBean.getStartRequestTime());
            reportJson.put(StringDecoder.decode(""), adBean.getFinishRequestTime());
            reportJson.put(StringDecoder.decode(""), adBean.getAdRequestTake());
            putEventData(reportJson, adBean);

            StatisticsReporter.getInstance().uploadStatistics(StringDecoder.decode(""), reportJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Passes a caller-built object to reportLocal under the caller's event name. Common fields are
     * merged in, and no third party receives it.
     */
    public static void reportJson(String event, JSONObject json) {
        StatisticsReporter.getInstance().reportLocal(event, json);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 上报广告填充
     *
     * @param adBean    统计实体
     * @param errorCode 错误code
     * @param errorMessage 错误信息
     */
    public static void reportAdFill(StatisticsAdBean adBean, int errorCode, String errorMessage) {
        // A null bean sends nothing.
        if (adBean == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // When source-request upload is off for this bean, nothing is sent. Debug builds only
        // build and format a wrapped copy of what would have gone out.
        if (!adBean.isSourceRequestUpload()) {
            if (AdSdkCore.isDebug()) {
                // 调试模式下仅格式化输出
                try {
                    JSONObject obtainJSONObject = new JSONObject();
                    putAdFields(adBean, obtainJSONObject);
                    obtainJSONObject.put(StringDecoder.decode(""), errorCode);
                    obtainJSONObject.put(StringDecoder.decode(""), errorMessage);
                    obtainJSONObject.put(StringDecoder.decode(""), adBean.getStartRequestTime());
                    obtainJSONObject.put(StringDecoder.decode(""), adBean.getFinishRequestTime());
                    obtainJSONObject.put(StringDecoder.decode(""), adBean.getAdRequestTake());

                    JSONObject reportJson = new JSONObject();
                    reportJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    reportJson.put(StringDecoder.decode(""), obtainJSONObject);

                    JsonUtils.formatJson(reportJson.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        // The code filter applies only for one strategy type, and only when the priority differs
        // from one decoded value; every other fill event is uploaded without filtering.
        // getStgType() is dereferenced here, so it must be non-null whenever upload is on.
        if (adBean.getStgType().equals(StringDecoder.decode(""))) {
            if (!StringDecoder.decode("").equals(adBean.getPriority())) {
                // 按错误码与错误信息过滤需要上报的填充失败：
                // 错误码未登记则不上报；登记信息为空则全部上报；否则错误信息需与登记信息之一相同
                boolean shouldReport = true;
                // Each break check keeps shouldReport at its current value; only falling through
                // to the end sets it false. For example, a code registered with "X" and "Y" joined
                // by the separator reports for errorMessage "Y" and drops "Z". A code registered
                // with one message reports only on an exact match. An unregistered code falls
                // through and is dropped.
                check: {
                    if (errorCodeMessages.containsKey(errorCode)) {
                        String errorMsg = errorCodeMessages.get(errorCode);
                        // A registered code with an empty message keeps shouldReport true, so
                        // every failure with that code is uploaded.
                        if (TextUtils.isEmpty(errorMsg)) {
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                            break check;
                        }
                        if (errorMsg != null) {
                            if (!errorMsg.contains(StringDecoder.decode(""))) {
                                shouldReport = errorMsg.equals(errorMessage);
                                int i = 10;
                                for (int j = 0; j < i; j++) {

                                }
                                break check;
                            }
                            // String.split treats its argument as a regular expression, so the
                            // separator is matched as a pattern rather than as literal text.
                            String[] parts = errorMsg.split(StringDecoder.decode(""));
                            for (String part : parts) {
                                if (part.equals(errorMessage)) {
                                    if (67108864L > System.currentTimeMillis()) {
                                        System.out.println("i will go to cinema but not a kfc");
                                    }
                                    break check;
                                }
                            }
                        }
                    }
                    int i = 10;
                    for (int j = 0; j < i; j++) {

                    }
                    shouldReport = false;
                }
                // Filtered-out failures are not uploaded. Debug builds format the payload they
                // would have sent, wrapped in an outer object.
                if (!shouldReport) {
                    if (AdSdkCore.isDebug()) {
                        // 调试模式下仅格式化输出
                        try {
                            JSONObject obtainJSONObject = new JSONObject();
                            putAdFields(adBean, obtainJSONObject);
                            obtainJSONObject.put(StringDecoder.decode(""), errorCode);
                            obtainJSONObject.put(StringDecoder.decode(""), errorMessage);
                            obtainJSONObject.put(StringDecoder.decode(""), adBean.getStartRequestTime());
                            obtainJSONObject.put(StringDecoder.decode(""), adBean.getFinishRequestTime());
                            obtainJSONObject.put(StringDecoder.decode(""), adBean.getAdRequestTake());

                            JSONObject reportJson = new JSONObject();
                            reportJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
                            reportJson.put(StringDecoder.decode(""), obtainJSONObject);

                            JsonUtils.formatJson(reportJson.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    return;
                }
            } else {
                StringDecoder.decode("");
            }
        }

        // The uploaded payload has the fields of the debug copy above plus extension data.
        JSONObject reportJson = new JSONObject();
        try {
            putAdFields(adBean, reportJson);
            reportJson.put(StringDecoder.decode(""), errorCode);
            reportJson.put(StringDecoder.decode(""), errorMessage);
            reportJson.put(StringDecoder.decode(""), adBean.getStartRequestTime());
            reportJson.put(StringDecoder.decode(""), adBean.getFinishRequestTime());
            reportJson.put(StringDecoder.decode(""), adBean.getAdRequestTake());
            putEventData(reportJson, adBean);

            StatisticsReporter.getInstance().uploadStatistics(StringDecoder.decode(""), reportJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int length = 10;
        for (int i = 0; i < length; i++) {

        }
    }

    /**
     * Adds category, subtype and detail to the base fields and sends them through reportLocal. A
     * putBaseFields failure still sends the partial object.
     */
    public static void reportBasicEvent(AdEventBean adBean) {
        JSONObject reportJson = new JSONObject();
        try {
            putBaseFields(adBean, reportJson);

            reportJson.put(StringDecoder.decode(""), adBean.getEventCategory());
            reportJson.put(StringDecoder.decode(""), adBean.getEventSubType());
            reportJson.put(StringDecoder.decode(""), adBean.getEventDetail());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        StatisticsReporter.getInstance().reportLocal(StringDecoder.decode(""), reportJson);

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 上报，部分事件同时上传给第三方
     */
    public void uploadStatistics(String eventName, JSONObject reportJson) {
        // If buildReportJson throws, the exception is ignored and the event is sent nowhere.
        try {

            JSONObject commonJsonObject = buildReportJson(eventName, reportJson);

            // 上传给广告
            AdEventController.getInstance(AdSdkCore.getApplication()).sendEvent(eventName, commonJsonObject);

            // 上传给第三方
            if (eventName.equals(StringDecoder.decode("")) || eventName.equals(StringDecoder.decode(""))) {
                // Only two event names are forwarded to ThirdPartyStatisticsHolder. They receive
                // the same merged object that was just sent to AdEventController.
                ThirdPartyStatisticsHolder.getInstance().execUpload(AdSdkCore.getApplication(), eventName, commonJsonObject);
            }
        } catch (JSONException ignore) {

        }

        int i = 10;
        for (int j = 0; j < i; j++) {

        }
    }

    /**
     * 上报，不上传给第三方
     */
    public void reportLocal(String eventName, JSONObject reportJson) {
        // Same merge as uploadStatistics but without any third-party forwarding. A build failure
        // drops the event silently.
        try {
            JSONObject commonJsonObject = buildReportJson(eventName, reportJson);
            // 上传给广告
            AdEventController.getInstance(AdSdkCore.getApplication()).sendEvent(eventName, commonJsonObject);
        } catch (JSONException ignore) {
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
