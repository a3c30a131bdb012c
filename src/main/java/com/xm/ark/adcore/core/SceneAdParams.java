/*
 * Holds the ad SDK's start-up configuration: app identity, ids and keys for many ad networks,
 * channel and privacy settings, feature switches, callback objects and a per-source key map.
 * Instances are made through the nested Builder, whose setters store values and, for a subset of
 * settings, also record that they were set, so build() can tell an explicit value from an
 * untouched one and fill untouched ones from the private default methods. Many network id and key
 * getters do not return their field directly but pass it through get(), which prefers a non-empty
 * value from the ad-source configs held by AdConfigStore and falls back to the locally built
 * value. After construction only the channel, activity channel, user identity, privacy listener
 * and the per-source key map can change, and toBuilder() copies the current state back into a
 * Builder for derived instances.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.logout.IBeforeLogoutHint;
import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdConfigStore;
import unnamed.ItemFilter;
import unnamed.PrejudgeListener;
import unnamed.PrivacyPolicyListener;
import unnamed.InitResultCallback;
import unnamed.StringHelper;
import unnamed.UuidCallback;

/**
 * 广告场景配置参数
 */
public class SceneAdParams {

    /**
     * flags
     */
    public final static int FlAG_AUDIT_MODE_AUTO = 1;

    /**
     * Selector values for the type argument of get(): 0 reads an entry's appId, 1 its appKey and 2
     * its appSecret. get() treats -1 as "skip the lookup", and any other number matches no slot,
     * so the local value is returned.
     */
    public static final int APP_ID = 0x00;
    /**
     * Passed by the getters for the mercury, mobvista, kuaishou, sigmob, vloveplayer and mobtech
     * keys and by getUmAppSecret(), so for those fields get() reads the config entry's appKey
     * slot.
     */
    public static final int APP_KEY = 0x01;
    /**
     * Makes get() read the config entry's appSecret slot when passed as its type.
     */
    public static final int APP_SECRET = 0x02;
    /**
     * 是否是debug
     */
    private boolean isDebug;

    /**
     * 小米AppId
     */
    private String xiaomiAppId;

    /**
     * 广点通AppId
     */
    private String gdtAppId;
    /**
     * 穿山甲AppId
     */
    private String csjAppId;
    /**
     * 穿山甲聚合AppId
     */
    private String csjMediationAppId;
    /**
     * 阅面小说appId
     */
    private String ymNovelAppId;
    /**
     * 百度Ad的appId
     */
    private String baiduAppId;
    /**
     * 友盟统计SDKAPPID
     */
    private String uMiAppId;
    /**
     * 友盟统计SDKAppSecret
     */
    private String uMiAppSecret;

    /**
     * 点乐广告PID
     */
    private String dianjoyAppId;

    /**
     * 水银广告的pid
     * {@link com.xm.ark.adcore.core.SceneAdParams#getMercuryMediaId()}
     */
    private String mercuryMediaId;
    /**
     * 水银广告的 key
     * {@link com.xm.ark.adcore.core.SceneAdParams#getMercuryMediaKey()}
     */
    private String mercuryMediaKey;
    /**
     * 唯智广告appid
     */
    private String oneWayAppId;

    /**
     * Stored as given and returned unchanged by getPrdid(); getMustangAppId() does not read this
     * field but calls AdSdkCore.getProductId() instead.
     */
    private String prdid;

    /**
     * 隐私政策地址
     */
    private String policyPageUrl;
    /**
     * 用户协议地址
     */
    private String agreementPageUrl;
    /**
     * 渠道号
     */
    private String channel;
    /**
     * 活动渠道号
     */
    private String activityChannel;
    /**
     * 用户标识
     */
    private String userIdentify;
    /**
     * 产品名
     */
    private String appName;
    /**
     * 产品包名
     */
    private String appPackageName;
    /**
     * 当前App versionName
     */
    private String appVersion;

    /**
     * 当前App versionCode
     */
    private int appVersionCode;

    /**
     * 当前App 版本程序号的versionCode
     */
    private int appPversionCode;

    /**
     * 微信appid
     */
    private String wxAppId;
    /**
     * 微信secret
     */
    private String wxSecret;
    /**
     * BQ游戏appId
     */
    private String bQGameAppid;
    /**
     * BQ游戏主机名称
     */
    private String bQGameAppHost;
    /**
     * 奖励单位
     */
    private String rewardUnit;
    /**
     * 跳转登录界面的回调
     */
    private AdSdkCore.ReadyCallback gotoLoginHandler;
    /**
     * 请求头处理器
     */
    private ShowCallback requestHeaderHandler;

    /**
     * mobvistaAppId
     */
    private String mobvistaAppId;

    /**
     * mobvistaAppKey
     */
    private String mobvistaAppKey;

    /**
     * bingomobiAppID
     */
    private String bingomobiAppId;

    /**
     * 推啊AppKey
     */
    private String tuiaAppKey;

    /**
     * 同玩AppKey
     */
    private String tongWanAppKey;

    /**
     * 快手AppId
     */
    private String kuaiShouAppId;
    /**
     * 快手AppKey
     */
    private String kuaiShouAppKey;
    /**
     * 快手AppWebKey
     */
    private String kuaiShouAppWebKey;

    /**
     * 红益AppId
     */
    private String hongYiAppId;

    /**
     * sigmobAppID
     */
    private String sigmobAppId;
    /**
     * sigmobAppKey
     */
    private String sigmobAppKey;
    /**
     * AdTalk AppKey
     */
    private String adTalkAppKey;

    /**
     * vloveplayer AppId
     */
    private String vloveplayerAppId;
    /**
     * vloveplayer ApiKey
     */
    private String vloveplayerApiKey;

    /**
     * klein AppId
     */
    private String kleinAppId;

    /**
     * plb广告SDK的appKey
     */
    private String plbAppKey;
    /**
     * 有米广告SDK的appKey
     */
    private String umAppKey;
    /**
     * 有米广告SDK的 AppSecret
     */
    private String umAppSecret;
    /**
     * inmobiAppId
     */
    private String inmobiAppId;
    /**
     * 爱奇艺appId
     */
    private String iqiyiAppId;

    /**
     * MobTech AppKey
     */
    private String mobtechAppKey;

    /**
     * MobTech AppSecret
     */
    private String mobtechAppSecret;

    /**
     * 是否需要初始化Oaid
     */
    private boolean needInitOaid;
    /**
     * 应用宝渠道号
     */
    private String yingyongbaoChannel;
    /**
     * 小米渠道号
     */
    private String xiaomiChannel;
    /**
     * 禁止使用oaid的渠道
     */
    private List<String> forbiddenOaidChannels;
    /**
     * 未同意隐私政策时需要延迟回调的渠道
     */
    private List<String> privacyDelayCallbackChannels;
    /**
     * 是否需要请求IMEI
     */
    private boolean needRequestIMEI;
    /**
     * 是否启用内部上报
     */
    private boolean enableInnerTrack;

    /**
     * 野马数据appkey
     */
    private String mustangAppKey;

    /**
     * 野马数据Security Key
     */
    private String mustangSecurityKey;

    /**
     * OPPO ad SDK init
     */
    private String oppoAppId;
    /**
     * VIVO ad SDK init
     */
    private String vivoAppId;

    /**
     * 闪屏Slogan
     */
    private String SplashSlogan;

    /**
     * 是否启用内部归因
     */
    private boolean enableInnerAttribution;

    /**
     * 是否启用位置归因
     */
    private boolean enableLocationAttribution;

    /**
     * 是否设置为自然用户
     */
    private boolean forceNatureUser;
    /**
     * Returned as stored by getWangMaiAppKey(), with no config-store override; null when the
     * builder never set it.
     */
    private String wangMaiAppKey;
    /**
     * Returned as stored by getWangMaiApptoken(); like the key above it is not passed through
     * get().
     */
    private String wangMaiApptoken;
    /**
     * Has a Builder set-flag, so when never set build() uses defaultUseTTCustomImei(), which
     * returns false.
     */
    @Deprecated
    private boolean useTTCustomImei;

    /**
     * 通知内容
     */
    private String notificationContent;
    /**
     * 是否可以显示通知
     */
    private boolean canShowNotification;

    /**
     * May be null or empty; getShuMengAppKey() then returns a string from StringDecoder.decode
     * instead of this field, so the stored value itself can stay empty.
     */
    private String shuMengAppKey;

    /**
     * Returned unchanged by getShumeiAppId(); no fallback and no config-store override.
     */
    private String shumeiAppId;
    /**
     * 穿山甲游戏的Id
     */
    private String csjGameAppId;
    /**
     * 穿山甲游戏的最小广告ID
     */
    private String csjGameMinimumAdId;

    /**
     * 远程通知视图
     */
    private RemoteViews notificationContentView;

    /**
     * Has no default method or set-flag in the Builder, so it is false unless
     * setUseLocalAndroid(true) is called.
     */
    private boolean useLocalAndroid;

    /**
     * 是否可以写日志文件
     */
    private boolean canWriteLogFile;

    /**
     * 广告缓存有效时间（分钟）
     */
    private int maxAdCacheMinute;
    /**
     * 是否支持组包
     */
    private boolean supportGroupPackages;
    /**
     * 是否启用 productId
     */
    private boolean enableProductId;
    /**
     * 需要监听使用时长的Activity的全类名
     */
    private String listenUsageTimeActivityFullName;

    /**
     * 是否启用aid风控
     */
    private boolean enableAidRiskManagement;

    /**
     * 扩展flag
     * {@link #FlAG_AUDIT_MODE_AUTO}
     */
    private int flags;
    /**
     * 是否开启插件功能
     */
    private boolean enablePlugin;

    /**
     * 第三方统计的实现类
     */
    private Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass;

    /**
     * Kept as a Class object rather than an instance; this class only stores and returns it, so
     * creating an instance is left to whoever reads it.
     */
    private Class<? extends IBeforeLogoutHint> beforeLogoutHint;

    /**
     * Handler object stored by reference and returned by getCurrentStepHandle(); null when never
     * set.
     */
    private StepHandler<String> currentStepHandle;

    /**
     * Handler typed over Boolean, stored by reference and returned by getAuditModeHandler(); null
     * when never set.
     */
    private TimeoutTask<Boolean> auditModeHandler;

    /**
     * Listener returned by getShumengInitListener(); this class never invokes it.
     */
    private InitResultCallback shumengInitListener;

    /**
     * Listener returned by getAidListener(); null unless setAidListener was called on the Builder.
     */
    private UuidCallback aidListener;

    /**
     * One of the few fields that can change after build(), through setPrivacyPolicyListener on the
     * instance itself.
     */
    private PrivacyPolicyListener privacyPolicyListener;

    /**
     * Has a Builder set-flag; when setNetMode is never called build() uses defaultNetMode(), which
     * returns 1, while an explicit setNetMode(0) keeps 0.
     */
    private int netMode;

    /**
     * Class object of an Activity subclass; null when the builder never set it, so readers must
     * handle null.
     */
    private Class<? extends Activity> mainActivityClass;

    /**
     * Class whose type filters Runnable items, stored as a Class rather than an instance and
     * returned unchanged.
     */
    private Class<? extends ItemFilter<Runnable>> launchPageChecker;

    /**
     * Controller object returned by getCustomAttributionController(); stored by reference, null
     * when never set.
     */
    private PrejudgeListener customAttributionController;

    /**
     * Plain string with no default; returned unchanged by getCompanyName().
     */
    private String companyName;

    /**
     * Plain string with no default; returned unchanged by getPrivacyCategory().
     */
    private String privacyCategory;

    /**
     * Array with a Builder set-flag; defaultLogConfig() returns null, so an unset Builder yields a
     * null array and getLogConfig() callers must check for null.
     */
    private LogConfigE[] logConfig;

    /**
     * No default method, so it is false unless setEnableAdClickStatisticsInstall(true) is called.
     */
    private boolean enableAdClickStatisticsInstall;

    /**
     * Has a Builder set-flag; defaultPrivacyMode() supplies 0 when the setter is never called.
     */
    private int privacyMode;

    /**
     * List stored by reference, so changes made to the list passed to the Builder after build()
     * show up through getPrivacyActivityChannel().
     */
    private List<String> privacyActivityChannel;

    /**
     * Has a Builder set-flag; defaultPrivacyDialogStyle() supplies 0 when the setter is never
     * called.
     */
    private int privacyDialogStyle;

    /**
     * 额外奖励参数创建器
     */
    private AdExtraRewardParamCreator extraRewardParamCreator;

    /**
     * 是否存在 sdk login 模块
     */
    private boolean existsLoginModule;

    /**
     * [AdSource -> KeySet]
     */
    private Map<String, List<String>> mAppKeys;

    /**
     * Package-private, so code outside this package has to go through builder().build() or
     * toBuilder().build(). The constructor only assigns: it checks nothing and copies no list,
     * array or map, so the objects passed in are shared with the Builder that supplied them.
     */
    SceneAdParams(int netMode, boolean isDebug, String xiaomiAppId,
                  String gdtAppId, String csjAppId, String csjMediationAppId,
                  String ymNovelAppId, String baiduAppId,
                  String uMiAppId, String uMiAppSecret, String dianjoyAppId,
                  String mercuryMediaId, String mercuryMediaKey, String oneWayAppId,
                  String prdid,
                  String policyPageUrl, String agreementPageUrl, String channel,
                  String activityChannel, String userIdentify, String appName,
                  String appPackageName, String appVersion, int appVersionCode,
                  int appPversionCode, String wxAppId,
                  String wxSecret, String bQGameAppid,
                  String bQGameAppHost, String rewardUnit,
                  AdSdkCore.ReadyCallback gotoLoginHandler,
                  ShowCallback requestHeaderHandler, String mobvistaAppId, String mobvistaAppKey,
                  String bingomobiAppId, String tuiaAppKey, String tongWanAppKey, String kuaiShouAppId, String kuaiShouAppKey, String kuaiShouAppWebKey,
                  String hongYiAppId, String sigmobAppId, String sigmobAppKey, String adTalkAppKey,
                  String vloveplayerAppId, String vloveplayerApiKey, String kleinAppId, String plbAppKey, String umAppKey, String umAppSecret,
                  String inmobiAppId, String iqiyiAppId, String mobtechAppKey, String mobtechAppSecret, boolean needInitOaid, String yingyongbaoChannel, String xiaomiChannel,
                  List<String> forbiddenOaidChannels, List<String> privacyDelayCallbackChannels, boolean needRequestIMEI, boolean enableInnerTrack, String mustangAppKey,
                  String mustangSecurityKey, String oppoAppId, String vivoAppId, String splashSlogan, boolean enableInnerAttribution, boolean enableLocationAttribution,
                  boolean forceNatureUser, String wangMaiAppKey, String wangMaiApptoken, boolean useTTCustomImei, String notificationContent, boolean canShowNotification,
                  String shuMengAppKey, String shumeiAppId, String csjGameAppId, String csjGameMinimumAdId,
                  RemoteViews notificationContentView, boolean useLocalAndroid, boolean canWriteLogFile,
                  int maxAdCacheMinute, boolean supportGroupPackages, boolean enableProductId,
                  String listenUsageTimeActivityFullName, boolean enableAidRiskManagement, int flags,
                  boolean enablePlugin, Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass, Class<? extends IBeforeLogoutHint> beforeLogoutHint,
                  StepHandler<String> currentStepHandle, TimeoutTask<Boolean> auditModeHandler,
                  InitResultCallback shumengInitListener, UuidCallback aidListener, PrivacyPolicyListener privacyPolicyListener,
                  Class<? extends Activity> mainActivityClass, Class<? extends ItemFilter<Runnable>> launchPageChecker, PrejudgeListener customAttributionController,
                  String companyName, String privacyCategory, LogConfigE[] logConfig,
                  boolean enableAdClickStatisticsInstall, int privacyMode, List<String> privacyActivityChannel,
                  int privacyDialogStyle, AdExtraRewardParamCreator extraRewardParamCreator,
                  boolean existsLoginModule, Map<String, List<String>> mAppKeys) {
        this.netMode = netMode;
        this.isDebug = isDebug;
        this.xiaomiAppId = xiaomiAppId;
        this.gdtAppId = gdtAppId;
        this.csjAppId = csjAppId;
        this.csjMediationAppId = csjMediationAppId;
        this.ymNovelAppId = ymNovelAppId;
        this.baiduAppId = baiduAppId;
        this.uMiAppId = uMiAppId;
        this.uMiAppSecret = uMiAppSecret;
        this.dianjoyAppId = dianjoyAppId;
        this.mercuryMediaId = mercuryMediaId;
        this.mercuryMediaKey = mercuryMediaKey;
        this.oneWayAppId = oneWayAppId;
        this.prdid = prdid;
        this.policyPageUrl = policyPageUrl;
        this.agreementPageUrl = agreementPageUrl;
        this.channel = channel;
        this.activityChannel = activityChannel;
        this.userIdentify = userIdentify;
        this.appName = appName;
        this.appPackageName = appPackageName;
        this.appVersion = appVersion;
        this.appVersionCode = appVersionCode;
        this.appPversionCode = appPversionCode;
        this.wxAppId = wxAppId;
        this.wxSecret = wxSecret;
        this.bQGameAppid = bQGameAppid;
        this.bQGameAppHost = bQGameAppHost;
        this.rewardUnit = rewardUnit;
        this.gotoLoginHandler = gotoLoginHandler;
        this.requestHeaderHandler = requestHeaderHandler;
        this.mobvistaAppId = mobvistaAppId;
        this.mobvistaAppKey = mobvistaAppKey;
        this.bingomobiAppId = bingomobiAppId;
        this.tuiaAppKey = tuiaAppKey;
        this.tongWanAppKey = tongWanAppKey;
        this.kuaiShouAppId = kuaiShouAppId;
        this.kuaiShouAppKey = kuaiShouAppKey;
        this.kuaiShouAppWebKey = kuaiShouAppWebKey;
        this.hongYiAppId = hongYiAppId;
        this.sigmobAppId = sigmobAppId;
        this.sigmobAppKey = sigmobAppKey;
        this.adTalkAppKey = adTalkAppKey;
        this.vloveplayerAppId = vloveplayerAppId;
        this.vloveplayerApiKey = vloveplayerApiKey;
        this.kleinAppId = kleinAppId;
        this.plbAppKey = plbAppKey;
        this.umAppKey = umAppKey;
        this.umAppSecret = umAppSecret;
        this.inmobiAppId = inmobiAppId;
        this.iqiyiAppId = iqiyiAppId;
        this.mobtechAppKey = mobtechAppKey;
        this.mobtechAppSecret = mobtechAppSecret;
        this.needInitOaid = needInitOaid;
        this.yingyongbaoChannel = yingyongbaoChannel;
        this.xiaomiChannel = xiaomiChannel;
        this.forbiddenOaidChannels = forbiddenOaidChannels;
        this.privacyDelayCallbackChannels = privacyDelayCallbackChannels;
        this.needRequestIMEI = needRequestIMEI;
        this.enableInnerTrack = enableInnerTrack;
        this.mustangAppKey = mustangAppKey;
        this.mustangSecurityKey = mustangSecurityKey;
        this.oppoAppId = oppoAppId;
        this.vivoAppId = vivoAppId;
        // The field is named SplashSlogan with a capital S while the parameter is splashSlogan, so
        // no this. qualifier is needed; if the two names are ever made equal, this line needs
        // this. or it assigns the parameter to itself.
        SplashSlogan = splashSlogan;
        this.enableInnerAttribution = enableInnerAttribution;
        this.enableLocationAttribution = enableLocationAttribution;
        this.forceNatureUser = forceNatureUser;
        this.wangMaiAppKey = wangMaiAppKey;
        this.wangMaiApptoken = wangMaiApptoken;
        this.useTTCustomImei = useTTCustomImei;
        this.notificationContent = notificationContent;
        this.canShowNotification = canShowNotification;
        this.shuMengAppKey = shuMengAppKey;
        this.shumeiAppId = shumeiAppId;
        this.csjGameAppId = csjGameAppId;
        this.csjGameMinimumAdId = csjGameMinimumAdId;
        this.notificationContentView = notificationContentView;
        this.useLocalAndroid = useLocalAndroid;
        this.canWriteLogFile = canWriteLogFile;
        this.maxAdCacheMinute = maxAdCacheMinute;
        this.supportGroupPackages = supportGroupPackages;
        this.enableProductId = enableProductId;
        this.listenUsageTimeActivityFullName = listenUsageTimeActivityFullName;
        this.enableAidRiskManagement = enableAidRiskManagement;
        this.flags = flags;
        this.enablePlugin = enablePlugin;
        this.thirdPartyStatisticsClass = thirdPartyStatisticsClass;
        this.beforeLogoutHint = beforeLogoutHint;
        this.currentStepHandle = currentStepHandle;
        this.auditModeHandler = auditModeHandler;
        this.shumengInitListener = shumengInitListener;
        this.aidListener = aidListener;
        this.privacyPolicyListener = privacyPolicyListener;
        this.mainActivityClass = mainActivityClass;
        this.launchPageChecker = launchPageChecker;
        this.customAttributionController = customAttributionController;
        this.companyName = companyName;
        this.privacyCategory = privacyCategory;
        this.logConfig = logConfig;
        this.enableAdClickStatisticsInstall = enableAdClickStatisticsInstall;
        this.privacyMode = privacyMode;
        this.privacyActivityChannel = privacyActivityChannel;
        this.privacyDialogStyle = privacyDialogStyle;
        this.extraRewardParamCreator = extraRewardParamCreator;
        this.existsLoginModule = existsLoginModule;
        // The map is kept by reference; setAppKeysByAdSource() writes into it, so an instance
        // derived through toBuilder() without a new map sees the same entries.
        this.mAppKeys = mAppKeys;
    }

    /**
     * Supplies 1 to build() when setNetMode was never called; the set-flag keeps an explicit 0
     * from being replaced by this value.
     */
    private static int defaultNetMode() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return 1;
    }

    /**
     * Supplies false for the deprecated flag when setUseTTCustomImei was never called.
     */
    private static boolean defaultUseTTCustomImei() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    /**
     * Supplies false when setForceNatureUser was never called; an explicit false gives the same
     * result, so the set-flag only matters for true.
     */
    private static boolean defaultForceNatureUser() {
        for (int i = 0; i < 10; i++) {
        }
        return false;
    }

    /**
     * Supplies a channel string produced by StringDecoder.decode when setXiaomiChannel was never
     * called; it is computed again on every build(), while an explicit setXiaomiChannel(null)
     * keeps null instead.
     */
    private static String defaultXiaomiChannel() {
        String xiaomiChannel = StringDecoder.decode("");
        for (int i = 0; i < 10; i++) {
        }
        return xiaomiChannel;
    }

    /**
     * Same scheme as the xiaomi channel default: build() calls this only when
     * setYingyongbaoChannel was never called, and an explicit null is kept.
     */
    private static String defaultYingyongbaoChannel() {
        String yingyongbaoChannel = StringDecoder.decode("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return yingyongbaoChannel;
    }

    /**
     * Returns true, so inner attribution is on by default; turning it off needs an explicit
     * setEnableInnerAttribution(false), which also sets the flag that keeps this default from
     * applying.
     */
    private static boolean defaultEnableInnerAttribution() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return true;
    }

    /**
     * Supplies false, so log-file writing stays off unless setCanWriteLogFile(true) is called.
     */
    private static boolean defaultCanWriteLogFile() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }

    /**
     * Creates a new, mutable HashMap on each call, so instances built without setMAppKeys never
     * share a map and setAppKeysByAdSource() can put into it; getKeysByAdSource() then returns
     * null for every source until something is added.
     */
    private static Map<String, List<String>> defaultMAppKeys() {
        Map<String, List<String>> appKeys = new HashMap<>();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return appKeys;
    }

    /**
     * Supplies -1 when setMaxAdCacheMinute was never called; because the set-flag is checked, an
     * explicit 0 stays 0, so readers of getMaxAdCacheMinute() can tell an unconfigured cache time
     * from a zero one.
     */
    private static int defaultMaxAdCacheMinute() {
        for (int i = 0; i < 10; i++) {
        }
        return -1;
    }

    /**
     * Supplies false when setSupportGroupPackages was never called.
     */
    private static boolean defaultSupportGroupPackages() {
        for (int i = 0; i < 10; i++) {
        }
        return false;
    }

    /**
     * Supplies a null array when setLogConfig was never called; getLogConfig() then returns null,
     * and the Builder's toString() prints it through Arrays.deepToString, which handles null.
     */
    private static LogConfigE[] defaultLogConfig() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }

    /**
     * Supplies 0 as the dialog style when setPrivacyDialogStyle was never called.
     */
    private static int defaultPrivacyDialogStyle() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 0;
    }

    /**
     * Returns true, so the plugin feature is on unless setEnablePlugin(false) is called
     * explicitly; relying on the field's Java default of false would not turn it off.
     */
    private static boolean defaultEnablePlugin() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return true;
    }

    /**
     * Supplies false when setEnableProductId was never called.
     */
    private static boolean defaultEnableProductId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    /**
     * Supplies 0 as the privacy mode when setPrivacyMode was never called.
     */
    private static int defaultPrivacyMode() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return 0;
    }

    /**
     * Returns true, so an unset Builder reports that a login module exists; only an explicit
     * setExistsLoginModule(false) changes that.
     */
    private static boolean defaultExistsLoginModule() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    /**
     * Returns true, so notifications may be shown by default; only an explicit
     * setCanShowNotification(false) turns this off.
     */
    private static boolean defaultCanShowNotification() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    /**
     * Supplies false when setEnableAidRiskManagement was never called.
     */
    private static boolean defaultEnableAidRiskManagement() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return false;
    }

    /**
     * Returns a new Builder with no set-flags raised, so every defaulted setting takes its default
     * value unless a setter is called before build(). Since the Builder constructor is
     * package-private, this and toBuilder() are the ways to get one from outside the package.
     */
    public static Builder builder() {
        Builder builder = new Builder();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return builder;
    }

    /**
     * Returns 1 when the Builder never set it, otherwise the explicit value.
     */
    public int getNetMode() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return netMode;
    }

    /**
     * Null when the Builder never set it.
     */
    public Class<? extends Activity> getMainActivityClass() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return mainActivityClass;
    }

    /**
     * False unless setIsDebug(true) was called; there is no default method for it.
     */
    public boolean isDebug() {
        for (int i = 0; i < 10; i++) {
        }
        return this.isDebug;
    }

    /**
     * Returned directly, without the get() lookup that most other network ids go through, so a
     * config-store entry cannot override it.
     */
    public String getXiaomiAppId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return xiaomiAppId;
    }

    /**
     * Goes through get() with APP_ID: if the config store has a non-empty appId for this source,
     * that wins. For example, with gdtAppId "L1" and a stored appId "R1" the result is "R1"; with
     * a stored appId "" or no entry it is "L1".
     */
    public  String getGdtAppId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return get(gdtAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Same lookup as getGdtAppId() but under its own source name; the built value is only a
     * fallback.
     */
    public  String getCsjAppId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return get(csjAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Returned directly; no config-store override.
     */
    public String getYmNovelAppId() {
        for (int i = 0; i < 10; i++) {
        }
        return ymNovelAppId;
    }

    /**
     * Config-store appId first, built baiduAppId as the fallback when the entry is absent, null or
     * has an empty appId.
     */
    public String getBaiduAppId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return get(baiduAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Returned directly; no config-store override.
     */
    public String getUMiAppId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return uMiAppId;
    }

    /**
     * Returned directly, unlike getUmAppSecret(), which goes through get().
     */
    public String getUMiAppSecret() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return uMiAppSecret;
    }

    /**
     * Returned directly; no config-store override.
     */
    public String getDianjoyAppId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return dianjoyAppId;
    }

    /**
     * Uses the APP_ID slot of the source's config entry, with the built mercuryMediaId as
     * fallback.
     */
    public String getMercuryMediaId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return get(mercuryMediaId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Uses the APP_KEY slot of the same kind of entry. For example, an entry with appKey "K9" and
     * a built value "local" gives "K9"; if appKey is empty the result is "local".
     */
    public String getMercuryMediaKey() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return get(mercuryMediaKey, StringDecoder.decode(""), APP_KEY);
    }

    /**
     * Config-store appId wins when non-empty, otherwise the built oneWayAppId is returned.
     */
    public String getOneWayAppId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return get(oneWayAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Returned as stored; see the field note on how it differs from getMustangAppId().
     */
    public String getPrdid() {
        for (int i = 0; i < 10; i++) {
        }
        return this.prdid;
    }

    /**
     * Returned as stored; null when the Builder never set it.
     */
    public String getPolicyPageUrl() {
        for (int i = 0; i < 10; i++) {
        }
        return this.policyPageUrl;
    }

    /**
     * Returned as stored; null when the Builder never set it.
     */
    public String getAgreementPageUrl() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return this.agreementPageUrl;
    }

    /**
     * Reflects later calls to setChannel() on this instance, not only the value given to the
     * Builder.
     */
    public String getChannel() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return channel;
    }

    /**
     * Reflects later calls to setActivityChannel() on this instance.
     */
    public String getActivityChannel() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return activityChannel;
    }

    /**
     * Reflects later calls to setUserIdentify(); the value may change after build().
     */
    public String getUserIdentify() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return userIdentify;
    }

    /**
     * Changes only this instance; a Builder already obtained from toBuilder() keeps the old value,
     * while one obtained afterwards copies the new one.
     */
    public void setUserIdentify(String userIdentify) {
        this.userIdentify = userIdentify;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returned as stored; no default.
     */
    public String getAppName() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.appName;
    }

    /**
     * Returned as stored; no default.
     */
    public String getAppPackageName() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return this.appPackageName;
    }


    /**
     * Returned as stored; the version name is kept apart from the numeric codes below.
     */
    public String getAppVersion() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return this.appVersion;
    }

    /**
     * Returned as stored; 0 when the Builder never set it.
     */
    public int getAppVersionCode() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.appVersionCode;
    }

    /**
     * Returned as stored; 0 when the Builder never set it.
     */
    public int getAppPversionCode() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.appPversionCode;
    }

    /**
     * Returned directly; the wx values are not passed through get().
     */
    public String getWxAppId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return this.wxAppId;
    }

    /**
     * Returned directly with no fallback; null when never set.
     */
    public String getWxSecret() {
        for (int i = 0; i < 10; i++) {
        }
        return wxSecret;
    }

    /**
     * Returned directly; null when never set.
     */
    public String getBQGameAppid() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return bQGameAppid;
    }

    /**
     * Returned directly; null when never set.
     */
    public String getBQGameAppHost() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return bQGameAppHost;
    }

    /**
     * Returned directly; null when never set.
     */
    public String getRewardUnit() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return rewardUnit;
    }

    /**
     * Callback object stored by reference; null when never set.
     */
    public AdSdkCore.ReadyCallback getGotoLoginHandler() {
        for (int i = 0; i < 10; i++) {
        }
        return gotoLoginHandler;
    }

    /**
     * Callback object stored by reference; null when never set.
     */
    public ShowCallback getRequestHeaderHandler() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return requestHeaderHandler;
    }

    /**
     * Config-store appId first, built mobvistaAppId as fallback.
     */
    public String getMobvistaAppId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return get(mobvistaAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Config-store appKey first, built mobvistaAppKey as fallback.
     */
    public String getMobvistaAppKey() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return get(mobvistaAppKey, StringDecoder.decode(""), APP_KEY);
    }

    /**
     * Config-store appId first, built bingomobiAppId as fallback.
     */
    public String getBingomobiAppId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return get(bingomobiAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Looked up with APP_ID, so a config-store override for this key comes from the entry's appId
     * slot, not its appKey slot.
     */
    public String getTuiaAppKey() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return get(tuiaAppKey, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Also looked up with APP_ID: a non-empty appId in the entry replaces the built tongWanAppKey.
     */
    public String getTongWanAppKey() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return get(tongWanAppKey, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Config-store appId first, built kuaiShouAppId as fallback.
     */
    public String getKuaiShouAppId() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return get(kuaiShouAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * The lower-case k in the name is part of the public method name, so callers must use it
     * exactly; the lookup reads the appKey slot.
     */
    public String getkuaiShouAppKey() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return get(kuaiShouAppKey, StringDecoder.decode(""), APP_KEY);
    }

    /**
     * Returned directly, although the sibling id and key getters consult the config store first.
     */
    public String getkuaiShouAppWebKey() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return kuaiShouAppWebKey;
    }

    /**
     * Config-store appId first, built hongYiAppId as fallback.
     */
    public String getHongYiAppId() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return get(hongYiAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Config-store appId first, built sigmobAppId as fallback.
     */
    public String getSigmobAppId() {
        for (int i = 0; i < 10; i++) {
        }
        return get(sigmobAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Config-store appKey first, built sigmobAppKey as fallback.
     */
    public String getSigmobAppKey() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return get(sigmobAppKey, StringDecoder.decode(""), APP_KEY);
    }

    /**
     * Looked up with APP_ID, so an override comes from the entry's appId slot.
     */
    public String getAdTalkAppKey() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return get(adTalkAppKey, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Config-store appId first, built vloveplayerAppId as fallback.
     */
    public String getVloveplayerAppId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return get(vloveplayerAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Config-store appKey first, built vloveplayerApiKey as fallback.
     */
    public String getVloveplayerApiKey() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return get(vloveplayerApiKey, StringDecoder.decode(""), APP_KEY);
    }

    /**
     * Config-store appId first, built kleinAppId as fallback.
     */
    public String getKleinAppId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return get(kleinAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * 按广告源从配置中心取对应类型的值，type 为 -1 或取不到时返回传入的 start
     */
    private String get(String start, String adSource, int type) {
        // The -1 check runs before the config store is touched, so that value returns start
        // exactly as given, null or empty included.
        if (type == -1) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return start;
        }
        // The map is fetched on every call and nothing is cached here, so a getter reflects the
        // store's contents at the moment it is called.
        Map<String, AdSourceIDConfig> adSourceIDConfigMap = AdConfigStore.getAdSourceIdConfigs();
        // Upper-casing means only upper-case keys in the store can match: a source name "abc"
        // finds an entry stored as "ABC" but never one stored as "abc".
        String sourceKey = adSource.toUpperCase();
        // containsKey is checked first, and the fetched value is still tested for null below, so a
        // key mapped to null falls through to the local value.
        if (adSourceIDConfigMap.containsKey(sourceKey)) {
            AdSourceIDConfig adSourceIDConfig = adSourceIDConfigMap.get(sourceKey);
            if (adSourceIDConfig != null) {
                String temp = null;
                // Only the three selector constants pick a slot; any other type leaves temp null,
                // which the emptiness test below turns into the local fallback.
                switch (type) {
                    case APP_ID:
                        temp = adSourceIDConfig.appId;
                        break;
                    case APP_KEY:
                        temp = adSourceIDConfig.appKey;
                        break;
                    case APP_SECRET:
                        temp = adSourceIDConfig.appSecret;
                        break;
                }
                // TextUtils.isEmpty treats null and "" alike, so an entry whose slot is blank
                // never hides the local value. Example: slot "" and start "L" give "L"; slot "R"
                // gives "R".
                if (!TextUtils.isEmpty(temp)) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return temp;
                }
            }
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // Fallback for a missing key, a null entry or a blank slot; start is returned unchanged,
        // so it can itself be null or empty.
        return start;
    }

    /**
     * Looked up with APP_ID; a non-empty appId in the entry replaces the built plbAppKey.
     */
    public String getPlbAppKey() {
        for (int i = 0; i < 10; i++) {
        }
        return get(plbAppKey, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Looked up with APP_ID, so the override for this key is read from the entry's appId slot.
     */
    public String getUmAppKey() {
        for (int i = 0; i < 10; i++) {
        }
        return get(umAppKey, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Looked up with APP_KEY, so the override for this secret is read from the entry's appKey
     * slot.
     */
    public String getUmAppSecret() {
        for (int i = 0; i < 10; i++) {
        }
        return get(umAppSecret, StringDecoder.decode(""), APP_KEY);
    }

    /**
     * Config-store appId first, built inmobiAppId as fallback.
     */
    public String getInmobiAppId() {
        for (int i = 0; i < 10; i++) {
        }
        return get(inmobiAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Config-store appId first, built iqiyiAppId as fallback.
     */
    public String getIqiyiAppId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return get(iqiyiAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Config-store appKey first, built mobtechAppKey as fallback.
     */
    public String getMobTechAppKey() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return get(mobtechAppKey, StringDecoder.decode(""), APP_KEY);
    }

    /**
     * Looked up with APP_ID, so the override for this secret comes from the entry's appId slot.
     */
    public String getMobTechAppSecret() {
        for (int i = 0; i < 10; i++) {
        }
        return get(mobtechAppSecret, StringDecoder.decode(""), APP_ID);
    }

    /**
     * False unless setNeedInitOaid(true) was called; no default method.
     */
    public boolean isNeedInitOaid() {
        for (int i = 0; i < 10; i++) {
        }
        return needInitOaid;
    }

    /**
     * Holds the decoded default when setYingyongbaoChannel was never called, otherwise the
     * explicit value, null included.
     */
    public String getYingyongbaoChannel() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return yingyongbaoChannel;
    }

    /**
     * Holds the decoded default when setXiaomiChannel was never called, otherwise the explicit
     * value, null included.
     */
    public String getXiaomiChannel() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return xiaomiChannel;
    }

    /**
     * The list is shared with the Builder that supplied it and is null when never set, so callers
     * must check for null before iterating.
     */
    public List<String> getForbiddenOaidChannels() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return forbiddenOaidChannels;
    }

    /**
     * Same sharing and null rules as the forbidden-channel list.
     */
    public List<String> getPrivacyDelayCallbackChannels() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.privacyDelayCallbackChannels;
    }

    /**
     * False unless setNeedRequestIMEI(true) was called.
     */
    public boolean isNeedRequestIMEI() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return needRequestIMEI;
    }

    /**
     * False unless setEnableInnerTrack(true) was called.
     */
    public boolean isEnableInnerTrack() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return this.enableInnerTrack;
    }

    /**
     * Ignores every field of this class and returns AdSdkCore.getProductId() at call time.
     */
    public String getMustangAppId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return AdSdkCore.getProductId();
    }

    /**
     * Returned as stored; no config-store override.
     */
    public String getMustangAppKey() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return this.mustangAppKey;
    }

    /**
     * Returned as stored; no config-store override.
     */
    public String getMustangSecurityKey() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.mustangSecurityKey;
    }

    /**
     * Config-store appId first, built oppoAppId as fallback.
     */
    public String getOppoAppId() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return get(oppoAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Config-store appId first, built vivoAppId as fallback.
     */
    public String getVivoAppId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return get(vivoAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Returns the capitalised SplashSlogan field; null when never set.
     */
    public String getSplashSlogan() {
        for (int i = 0; i < 10; i++) {
        }
        return SplashSlogan;
    }

    /**
     * True by default because of defaultEnableInnerAttribution(); false only after an explicit
     * setter call.
     */
    public boolean isEnableInnerAttribution() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return enableInnerAttribution;
    }

    /**
     * False unless setEnableLocationAttribution(true) was called; there is no default method.
     */
    public boolean isEnableLocationAttribution() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return enableLocationAttribution;
    }

    /**
     * False both by default and when never set.
     */
    public boolean isForceNatureUser() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return forceNatureUser;
    }

    /**
     * Returned as stored.
     */
    public String getWangMaiAppKey() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return this.wangMaiAppKey;
    }

    /**
     * Returned as stored.
     */
    public String getWangMaiApptoken() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return this.wangMaiApptoken;
    }

    /**
     * Deprecated accessor; returns false unless setUseTTCustomImei(true) was called on the
     * Builder.
     */
    @Deprecated()
    public boolean isUseTTCustomImei() {
        for (int i = 0; i < 10; i++) {
        }
        return useTTCustomImei;
    }

    /**
     * Returned as stored; null when never set.
     */
    public String getNotificationContent() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return notificationContent;
    }

    /**
     * True by default because of defaultCanShowNotification().
     */
    public boolean isCanShowNotification() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return canShowNotification;
    }

    /**
     * Null and "" both trigger the fallback, so an empty key is never handed out; any non-empty
     * stored key is returned as is.
     */
    public String getShuMengAppKey() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return TextUtils.isEmpty(this.shuMengAppKey) ? StringDecoder.decode("") : this.shuMengAppKey;
    }

    /**
     * Returned as stored; null when never set.
     */
    public String getShumeiAppId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return shumeiAppId;
    }

    /**
     * Returned as stored; unlike the mediation id this game id is not passed through get().
     */
    public String getCsjGameAppId() {
        for (int i = 0; i < 10; i++) {
        }
        return csjGameAppId;
    }

    /**
     * Returned as stored; null when never set.
     */
    public String getCsjGameMinimumAdId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return csjGameMinimumAdId;
    }

    /**
     * Uses get() with APP_ID under its own source name, so it can be overridden separately from
     * getCsjAppId().
     */
    public String getCsjMediationAppId() {
        for (int i = 0; i < 10; i++) {
        }
        return get(csjMediationAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * RemoteViews object stored by reference; null when never set.
     */
    public RemoteViews getNotificationContentView() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return notificationContentView;
    }

    /**
     * False unless setUseLocalAndroid(true) was called.
     */
    public boolean isUseLocalAndroid() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return useLocalAndroid;
    }

    /**
     * False by default through defaultCanWriteLogFile().
     */
    public boolean isCanWriteLogFile() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return canWriteLogFile;
    }

    /**
     * -1 when never set; see defaultMaxAdCacheMinute().
     */
    public int getMaxAdCacheMinute() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return maxAdCacheMinute;
    }

    /**
     * False when never set.
     */
    public boolean isSupportGroupPackages() {
        for (int i = 0; i < 10; i++) {
        }
        return supportGroupPackages;
    }

    /**
     * False when never set.
     */
    public boolean isEnableProductId() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return enableProductId;
    }

    /**
     * Fully qualified class name as a string; null when never set.
     */
    public String getListenUsageTimeActivityFullName() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listenUsageTimeActivityFullName;
    }

    /**
     * False when never set.
     */
    public boolean isEnableAidRiskManagement() {
        for (int i = 0; i < 10; i++) {
        }
        return enableAidRiskManagement;
    }

    /**
     * Bit field with no default method, so 0 when never set. To read the audit flag, mask with
     * FlAG_AUDIT_MODE_AUTO: flags 3 has the bit, flags 2 does not.
     */
    public int getFlags() {
        for (int i = 0; i < 10; i++) {
        }
        return flags;
    }

    /**
     * True by default through defaultEnablePlugin().
     */
    public boolean isEnablePlugin() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return enablePlugin;
    }

    /**
     * Class object; null when never set.
     */
    public Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return thirdPartyStatisticsClass;
    }

    /**
     * Class object; null when never set.
     */
    public Class<? extends IBeforeLogoutHint> getBeforeLogoutHint() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return beforeLogoutHint;
    }

    /**
     * Returned by reference; null when never set.
     */
    public StepHandler<String> getCurrentStepHandle() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return currentStepHandle;
    }

    /**
     * Returned by reference; null when never set.
     */
    public TimeoutTask<Boolean> getAuditModeHandler() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return auditModeHandler;
    }

    /**
     * Returned by reference; null when never set.
     */
    public InitResultCallback getShumengInitListener() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return shumengInitListener;
    }

    /**
     * Returned by reference; null when never set.
     */
    public UuidCallback getAidListener() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return aidListener;
    }

    /**
     * Reflects a later setPrivacyPolicyListener() call on this instance.
     */
    public PrivacyPolicyListener getPrivacyPolicyListener() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return privacyPolicyListener;
    }

    /**
     * Class object; null when never set.
     */
    public Class<? extends ItemFilter<Runnable>> getLaunchPageChecker() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return launchPageChecker;
    }

    /**
     * Returned by reference; null when never set.
     */
    public PrejudgeListener getCustomAttributionController() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return customAttributionController;
    }

    /**
     * Returned as stored.
     */
    public String getCompanyName() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return companyName;
    }

    /**
     * Returned as stored.
     */
    public String getPrivacyCategory() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return privacyCategory;
    }

    /**
     * Null by default; see defaultLogConfig().
     */
    public LogConfigE[] getLogConfig() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return logConfig;
    }

    /**
     * False when never set.
     */
    public boolean isEnableAdClickStatisticsInstall() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return enableAdClickStatisticsInstall;
    }

    /**
     * 0 by default; see defaultPrivacyMode().
     */
    public int getPrivacyMode() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return privacyMode;
    }

    /**
     * Shared list, null when never set.
     */
    public List<String> getPrivacyActivityChannel() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return privacyActivityChannel;
    }

    /**
     * 0 by default; see defaultPrivacyDialogStyle().
     */
    public int getPrivacyDialogStyle() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return privacyDialogStyle;
    }

    /**
     * Returned by reference; null when never set.
     */
    public AdExtraRewardParamCreator getExtraRewardParamCreator() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return extraRewardParamCreator;
    }

    /**
     * True by default through defaultExistsLoginModule().
     */
    public boolean isExistsLoginModule() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return existsLoginModule;
    }

    /**
     * Returns the live map, not a copy, so changes a caller makes through it are seen by
     * getKeysByAdSource() on this instance.
     */
    public Map<String, List<String>> getMAppKeys() {
        for (int i = 0; i < 10; i++) {
        }
        return mAppKeys;
    }

    /**
     * Looks up the exact key with no upper-casing, unlike get(). Returns null for a source that
     * was never registered and an empty list for one registered without keys; if the map itself is
     * null, after setMAppKeys(null), the call throws NullPointerException.
     */
    public List<String> getKeysByAdSource(String sceneAdSource) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return mAppKeys.get(sceneAdSource);
    }

    /**
     * Overwrites the value on this instance after build(); getActivityChannel() and later
     * toBuilder() calls see the new value.
     */
    public void setActivityChannel(String activityChannel) {
        this.activityChannel = activityChannel;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Overwrites the value on this instance after build(); getChannel() and later toBuilder()
     * calls see the new value.
     */
    public void setChannel(String channel) {
        this.channel = channel;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Replaces the listener on this instance; a Builder taken earlier keeps the previous listener.
     */
    public void setPrivacyPolicyListener(PrivacyPolicyListener privacyPolicyListener) {
        this.privacyPolicyListener = privacyPolicyListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Registers or replaces the key list for one source. Example: setAppKeysByAdSource("X", "k1",
     * "k2") then getKeysByAdSource("X") gives [k1, k2]; a second call for "X" with no keys
     * replaces that with an empty list.
     */
    public void setAppKeysByAdSource(String adSource, String... appKeys) {
        // A new list is made on every call, so the stored list does not depend on the caller's
        // varargs array.
        List keys = new ArrayList();
        // A null or zero-length argument leaves the list empty rather than storing null, so
        // getKeysByAdSource() then returns an empty list.
        if(appKeys != null && appKeys.length > 0){
            keys.addAll(Arrays.asList(appKeys));
        }
        // put replaces any earlier list for the same key. The map must be mutable and non-null:
        // the default from defaultMAppKeys() is, but a map given through setMAppKeys may not be.
        mAppKeys.put(adSource, keys);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Copies every field into a new Builder through its setters. Because those setters raise the
     * set-flags, build() on the result keeps the current values instead of reapplying defaults, so
     * a null logConfig stays null. Lists, arrays, handlers and the key map are passed by
     * reference, not copied.
     */
    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.setNetMode(netMode);
        builder.setIsDebug(isDebug);
        builder.setXiaomiAppId(xiaomiAppId);
        builder.setGdtAppId(gdtAppId);
        builder.setCsjAppId(csjAppId);
        builder.setCsjMediationAppId(csjMediationAppId);
        builder.setYmNovelAppId(ymNovelAppId);
        builder.setBaiduAppId(baiduAppId);
        builder.setUMiAppId(uMiAppId);
        builder.setUMiAppSecret(uMiAppSecret);
        builder.setDianjoyAppId(dianjoyAppId);
        builder.setMercuryMediaId(mercuryMediaId);
        builder.setMercuryMediaKey(mercuryMediaKey);
        builder.setOneWayAppId(oneWayAppId);
        builder.setPrdid(prdid);
        builder.setPolicyPageUrl(policyPageUrl);
        builder.setAgreementPageUrl(agreementPageUrl);
        // Copies the current channel, including any change made through setChannel() after
        // build().
        builder.setChannel(channel);
        builder.setActivityChannel(activityChannel);
        builder.setUserIdentify(userIdentify);
        builder.setAppName(appName);
        builder.setAppPackageName(appPackageName);
        builder.setAppVersion(appVersion);
        builder.setAppVersionCode(appVersionCode);
        builder.setAppPversionCode(appPversionCode);
        builder.setWxAppId(wxAppId);
        builder.setWxSecret(wxSecret);
        builder.setBQGameAppid(bQGameAppid);
        builder.setBQGameAppHost(bQGameAppHost);
        builder.setRewardUnit(rewardUnit);
        builder.setGotoLoginHandler(gotoLoginHandler);
        builder.setRequestHeaderHandler(requestHeaderHandler);
        builder.setMobvistaAppId(mobvistaAppId);
        builder.setMobvistaAppKey(mobvistaAppKey);
        builder.setBingomobiAppId(bingomobiAppId);
        builder.setTuiaAppKey(tuiaAppKey);
        builder.setTongWanAppKey(tongWanAppKey);
        builder.setKuaiShouAppId(kuaiShouAppId);
        builder.setKuaiShouAppKey(kuaiShouAppKey);
        builder.setKuaiShouAppWebKey(kuaiShouAppWebKey);
        builder.setHongYiAppId(hongYiAppId);
        builder.setSigmobAppId(sigmobAppId);
        builder.setSigmobAppKey(sigmobAppKey);
        builder.setAdTalkAppKey(adTalkAppKey);
        builder.setVloveplayerAppId(vloveplayerAppId);
        builder.setVloveplayerApiKey(vloveplayerApiKey);
        builder.setKleinAppId(kleinAppId);
        builder.setPlbAppKey(plbAppKey);
        builder.setUmAppKey(umAppKey);
        builder.setUmAppSecret(umAppSecret);
        builder.setInmobiAppId(inmobiAppId);
        builder.setIqiyiAppId(iqiyiAppId);
        builder.setMobtechAppKey(mobtechAppKey);
        builder.setMobtechAppSecret(mobtechAppSecret);
        builder.setNeedInitOaid(needInitOaid);
        builder.setYingyongbaoChannel(yingyongbaoChannel);
        builder.setXiaomiChannel(xiaomiChannel);
        builder.setForbiddenOaidChannels(forbiddenOaidChannels);
        builder.setPrivacyDelayCallbackChannels(privacyDelayCallbackChannels);
        builder.setNeedRequestIMEI(needRequestIMEI);
        builder.setEnableInnerTrack(enableInnerTrack);
        builder.setMustangAppKey(mustangAppKey);
        builder.setMustangSecurityKey(mustangSecurityKey);
        builder.setOppoAppId(oppoAppId);
        builder.setVivoAppId(vivoAppId);
        // The capitalised field SplashSlogan is the value copied here.
        builder.setSplashSlogan(SplashSlogan);
        builder.setEnableInnerAttribution(enableInnerAttribution);
        builder.setEnableLocationAttribution(enableLocationAttribution);
        builder.setForceNatureUser(forceNatureUser);
        builder.setWangMaiAppKey(wangMaiAppKey);
        builder.setWangMaiApptoken(wangMaiApptoken);
        builder.setUseTTCustomImei(useTTCustomImei);
        builder.setNotificationContent(notificationContent);
        builder.setCanShowNotification(canShowNotification);
        builder.setShuMengAppKey(shuMengAppKey);
        builder.setShumeiAppId(shumeiAppId);
        builder.setCsjGameAppId(csjGameAppId);
        builder.setCsjGameMinimumAdId(csjGameMinimumAdId);
        builder.setNotificationContentView(notificationContentView);
        builder.setUseLocalAndroid(useLocalAndroid);
        builder.setCanWriteLogFile(canWriteLogFile);
        builder.setMaxAdCacheMinute(maxAdCacheMinute);
        builder.setSupportGroupPackages(supportGroupPackages);
        builder.setEnableProductId(enableProductId);
        builder.setListenUsageTimeActivityFullName(listenUsageTimeActivityFullName);
        builder.setEnableAidRiskManagement(enableAidRiskManagement);
        builder.setFlags(flags);
        builder.setEnablePlugin(enablePlugin);
        builder.setThirdPartyStatisticsClass(thirdPartyStatisticsClass);
        builder.setBeforeLogoutHint(beforeLogoutHint);
        builder.setCurrentStepHandle(currentStepHandle);
        builder.setAuditModeHandler(auditModeHandler);
        builder.setShumengInitListener(shumengInitListener);
        builder.setAidListener(aidListener);
        builder.setPrivacyPolicyListener(privacyPolicyListener);
        builder.setMainActivityClass(mainActivityClass);
        builder.setLaunchPageChecker(launchPageChecker);
        builder.setCustomAttributionController(customAttributionController);
        builder.setCompanyName(companyName);
        builder.setPrivacyCategory(privacyCategory);
        builder.setLogConfig(logConfig);
        builder.setEnableAdClickStatisticsInstall(enableAdClickStatisticsInstall);
        builder.setPrivacyMode(privacyMode);
        builder.setPrivacyActivityChannel(privacyActivityChannel);
        builder.setPrivacyDialogStyle(privacyDialogStyle);
        builder.setExtraRewardParamCreator(extraRewardParamCreator);
        builder.setExistsLoginModule(existsLoginModule);
        // Passes the same map object and raises mAppKeysSet, so the derived instance shares this
        // map instead of getting a fresh one from defaultMAppKeys().
        builder.setMAppKeys(mAppKeys);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return builder;
    }

    /**
     * Mutable, unsynchronised collector of every setting; each setter returns this so calls can be
     * chained, and build() may be called more than once, each time creating a new SceneAdParams
     * from the current values.
     */
    public static class Builder {
        /**
         * Set-flags for the settings that have default methods; each is raised by its setter and
         * read in build() to decide between the stored value and the default, so an explicit
         * false, 0 or null is not mistaken for "not set".
         */
        private boolean enableProductIdSet;
        private boolean netModeSet;
        private boolean xiaomiChannelSet;
        private boolean yingyongbaoChannelSet;
        private boolean existsLoginModuleSet;
        private boolean mAppKeysSet;
        private boolean logConfigSet;
        private boolean privacyDialogStyleSet;
        private boolean privacyModeSet;
        private boolean useTTCustomImeiSet;
        private boolean enablePluginSet;
        private boolean supportGroupPackagesSet;
        private boolean enableAidRiskManagementSet;
        private boolean enableInnerAttributionSet;
        private boolean forceNatureUserSet;
        private boolean canShowNotificationSet;
        private boolean canWriteLogFileSet;
        private boolean maxAdCacheMinuteSet;
        /**
         * Value fields mirroring the outer class; fields without a set-flag simply keep their Java
         * defaults (null, false, 0) until a setter runs.
         */
        private int netMode;
        private boolean isDebug;
        private String xiaomiAppId;
        private String gdtAppId;
        private String csjAppId;
        private String csjMediationAppId;
        private String ymNovelAppId;
        private String baiduAppId;
        private String uMiAppId;
        private String uMiAppSecret;
        private String dianjoyAppId;
        private String mercuryMediaId;
        private String mercuryMediaKey;
        private String oneWayAppId;
        private String prdid;
        private String policyPageUrl;
        private String agreementPageUrl;
        private String channel;
        private String activityChannel;
        private String userIdentify;
        private String appName;
        private String appPackageName;
        private String appVersion;
        private int appVersionCode;
        private int appPversionCode;
        private String wxAppId;
        private String wxSecret;
        private String bQGameAppid;
        private String bQGameAppHost;
        private String rewardUnit;
        private AdSdkCore.ReadyCallback gotoLoginHandler;
        private ShowCallback requestHeaderHandler;
        private String mobvistaAppId;
        private String mobvistaAppKey;
        private String bingomobiAppId;
        private String tuiaAppKey;
        private String tongWanAppKey;
        private String kuaiShouAppId;
        private String kuaiShouAppKey;
        private String kuaiShouAppWebKey;
        private String hongYiAppId;
        private String sigmobAppId;
        private String sigmobAppKey;
        private String adTalkAppKey;
        private String vloveplayerAppId;
        private String vloveplayerApiKey;
        private String kleinAppId;
        private String plbAppKey;
        private String umAppKey;
        private String umAppSecret;
        private String inmobiAppId;
        private String iqiyiAppId;
        private String mobtechAppKey;
        private String mobtechAppSecret;
        private boolean needInitOaid;
        private String yingyongbaoChannel;
        private String xiaomiChannel;
        private List<String> forbiddenOaidChannels;
        private List<String> privacyDelayCallbackChannels;
        private boolean needRequestIMEI;
        private boolean enableInnerTrack;
        private String mustangAppKey;
        private String mustangSecurityKey;
        private String oppoAppId;
        private String vivoAppId;
        private String SplashSlogan;
        private boolean enableInnerAttribution;
        private boolean enableLocationAttribution;
        private boolean forceNatureUser;
        private String wangMaiAppKey;
        private String wangMaiApptoken;
        private boolean useTTCustomImei;
        private String notificationContent;
        private boolean canShowNotification;
        private String shuMengAppKey;
        private String shumeiAppId;
        private String csjGameAppId;
        private String csjGameMinimumAdId;
        private RemoteViews notificationContentView;
        private boolean useLocalAndroid;
        private boolean canWriteLogFile;
        private int maxAdCacheMinute;
        private boolean supportGroupPackages;
        private boolean enableProductId;
        private String listenUsageTimeActivityFullName;
        private boolean enableAidRiskManagement;
        private int flags;
        private boolean enablePlugin;
        private Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass;
        private Class<? extends IBeforeLogoutHint> beforeLogoutHint;
        private StepHandler<String> currentStepHandle;
        private TimeoutTask<Boolean> auditModeHandler;
        private InitResultCallback shumengInitListener;
        private UuidCallback aidListener;
        private PrivacyPolicyListener privacyPolicyListener;
        private Class<? extends Activity> mainActivityClass;
        private Class<? extends ItemFilter<Runnable>> launchPageChecker;
        private PrejudgeListener customAttributionController;
        private String companyName;
        private String privacyCategory;
        private LogConfigE[] logConfig;
        private boolean enableAdClickStatisticsInstall;
        private int privacyMode;
        private List<String> privacyActivityChannel;
        private int privacyDialogStyle;
        private AdExtraRewardParamCreator extraRewardParamCreator;
        private boolean existsLoginModule;
        private Map<String, List<String>> mAppKeys;
        /**
         * Package-private, so outside the package a Builder comes only from builder() or
         * toBuilder().
         */
        Builder() {
        }

        /**
         * Raises netModeSet, so even setNetMode(0) replaces the default of 1.
         */
        public Builder setNetMode(int netMode) {
            this.netMode = netMode;
            netModeSet = true;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * No set-flag; isDebug has no default method and is false until set.
         */
        public Builder setIsDebug(boolean isDebug) {
            this.isDebug = isDebug;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setXiaomiAppId(String xiaomiAppId) {
            this.xiaomiAppId = xiaomiAppId;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public Builder setGdtAppId(String gdtAppId) {
            this.gdtAppId = gdtAppId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setCsjAppId(String csjAppId) {
            this.csjAppId = csjAppId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setCsjMediationAppId(String csjMediationAppId) {
            this.csjMediationAppId = csjMediationAppId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setYmNovelAppId(String ymNovelAppId) {
            this.ymNovelAppId = ymNovelAppId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setBaiduAppId(String baiduAppId) {
            this.baiduAppId = baiduAppId;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public Builder setUMiAppId(String uMiAppId) {
            this.uMiAppId = uMiAppId;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setUMiAppSecret(String uMiAppSecret) {
            this.uMiAppSecret = uMiAppSecret;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setDianjoyAppId(String dianjoyAppId) {
            this.dianjoyAppId = dianjoyAppId;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder setMercuryMediaId(String mercuryMediaId) {
            this.mercuryMediaId = mercuryMediaId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setMercuryMediaKey(String mercuryMediaKey) {
            this.mercuryMediaKey = mercuryMediaKey;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setOneWayAppId(String oneWayAppId) {
            this.oneWayAppId = oneWayAppId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setPrdid(String prdid) {
            this.prdid = prdid;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setPolicyPageUrl(String policyPageUrl) {
            this.policyPageUrl = policyPageUrl;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public Builder setAgreementPageUrl(String agreementPageUrl) {
            this.agreementPageUrl = agreementPageUrl;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setActivityChannel(String activityChannel) {
            this.activityChannel = activityChannel;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setUserIdentify(String userIdentify) {
            this.userIdentify = userIdentify;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public Builder setAppVersionCode(int appVersionCode) {
            this.appVersionCode = appVersionCode;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setAppPversionCode(int appPversionCode) {
            this.appPversionCode = appPversionCode;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setWxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setWxSecret(String wxSecret) {
            this.wxSecret = wxSecret;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setBQGameAppid(String bQGameAppid) {
            this.bQGameAppid = bQGameAppid;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setBQGameAppHost(String bQGameAppHost) {
            this.bQGameAppHost = bQGameAppHost;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setRewardUnit(String rewardUnit) {
            this.rewardUnit = rewardUnit;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public Builder setGotoLoginHandler(AdSdkCore.ReadyCallback gotoLoginHandler) {
            this.gotoLoginHandler = gotoLoginHandler;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public Builder setRequestHeaderHandler(ShowCallback requestHeaderHandler) {
            this.requestHeaderHandler = requestHeaderHandler;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setMobvistaAppId(String mobvistaAppId) {
            this.mobvistaAppId = mobvistaAppId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setMobvistaAppKey(String mobvistaAppKey) {
            this.mobvistaAppKey = mobvistaAppKey;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setBingomobiAppId(String bingomobiAppId) {
            this.bingomobiAppId = bingomobiAppId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setTuiaAppKey(String tuiaAppKey) {
            this.tuiaAppKey = tuiaAppKey;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder setTongWanAppKey(String tongWanAppKey) {
            this.tongWanAppKey = tongWanAppKey;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setKuaiShouAppId(String kuaiShouAppId) {
            this.kuaiShouAppId = kuaiShouAppId;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder setKuaiShouAppKey(String kuaiShouAppKey) {
            this.kuaiShouAppKey = kuaiShouAppKey;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder setKuaiShouAppWebKey(String kuaiShouAppWebKey) {
            this.kuaiShouAppWebKey = kuaiShouAppWebKey;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setHongYiAppId(String hongYiAppId) {
            this.hongYiAppId = hongYiAppId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setSigmobAppId(String sigmobAppId) {
            this.sigmobAppId = sigmobAppId;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public Builder setSigmobAppKey(String sigmobAppKey) {
            this.sigmobAppKey = sigmobAppKey;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public Builder setAdTalkAppKey(String adTalkAppKey) {
            this.adTalkAppKey = adTalkAppKey;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public Builder setVloveplayerAppId(String vloveplayerAppId) {
            this.vloveplayerAppId = vloveplayerAppId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setVloveplayerApiKey(String vloveplayerApiKey) {
            this.vloveplayerApiKey = vloveplayerApiKey;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setKleinAppId(String kleinAppId) {
            this.kleinAppId = kleinAppId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setPlbAppKey(String plbAppKey) {
            this.plbAppKey = plbAppKey;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setUmAppKey(String umAppKey) {
            this.umAppKey = umAppKey;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setUmAppSecret(String umAppSecret) {
            this.umAppSecret = umAppSecret;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setInmobiAppId(String inmobiAppId) {
            this.inmobiAppId = inmobiAppId;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setIqiyiAppId(String iqiyiAppId) {
            this.iqiyiAppId = iqiyiAppId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setMobtechAppKey(String mobtechAppKey) {
            this.mobtechAppKey = mobtechAppKey;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setMobtechAppSecret(String mobtechAppSecret) {
            this.mobtechAppSecret = mobtechAppSecret;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setNeedInitOaid(boolean needInitOaid) {
            this.needInitOaid = needInitOaid;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * Raises yingyongbaoChannelSet, so passing null here keeps null instead of the decoded
         * default.
         */
        public Builder setYingyongbaoChannel(String yingyongbaoChannel) {
            this.yingyongbaoChannel = yingyongbaoChannel;
            yingyongbaoChannelSet = true;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Raises xiaomiChannelSet, so passing null here keeps null instead of the decoded default.
         */
        public Builder setXiaomiChannel(String xiaomiChannel) {
            this.xiaomiChannel = xiaomiChannel;
            xiaomiChannelSet = true;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Stores the list reference itself; later changes to that list reach every instance built
         * from this Builder.
         */
        public Builder setForbiddenOaidChannels(List<String> forbiddenOaidChannels) {
            this.forbiddenOaidChannels = forbiddenOaidChannels;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public Builder setPrivacyDelayCallbackChannels(List<String> privacyDelayCallbackChannels) {
            this.privacyDelayCallbackChannels = privacyDelayCallbackChannels;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public Builder setNeedRequestIMEI(boolean needRequestIMEI) {
            this.needRequestIMEI = needRequestIMEI;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setEnableInnerTrack(boolean enableInnerTrack) {
            this.enableInnerTrack = enableInnerTrack;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setMustangAppKey(String mustangAppKey) {
            this.mustangAppKey = mustangAppKey;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public Builder setMustangSecurityKey(String mustangSecurityKey) {
            this.mustangSecurityKey = mustangSecurityKey;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setOppoAppId(String oppoAppId) {
            this.oppoAppId = oppoAppId;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setVivoAppId(String vivoAppId) {
            this.vivoAppId = vivoAppId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Writes the capitalised SplashSlogan field that build() passes on.
         */
        public Builder setSplashSlogan(String SplashSlogan) {
            this.SplashSlogan = SplashSlogan;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        /**
         * Raises enableInnerAttributionSet; this is the only way to get false, since the default
         * is true.
         */
        public Builder setEnableInnerAttribution(boolean enableInnerAttribution) {
            this.enableInnerAttribution = enableInnerAttribution;
            enableInnerAttributionSet = true;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public Builder setEnableLocationAttribution(boolean enableLocationAttribution) {
            this.enableLocationAttribution = enableLocationAttribution;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Raises forceNatureUserSet; with a default of false, only true changes the outcome.
         */
        public Builder setForceNatureUser(boolean forceNatureUser) {
            this.forceNatureUser = forceNatureUser;
            forceNatureUserSet = true;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setWangMaiAppKey(String wangMaiAppKey) {
            this.wangMaiAppKey = wangMaiAppKey;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setWangMaiApptoken(String wangMaiApptoken) {
            this.wangMaiApptoken = wangMaiApptoken;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Deprecated setter; raises useTTCustomImeiSet so the given value replaces the default of
         * false.
         */
        @Deprecated
        public Builder setUseTTCustomImei(boolean useTTCustomImei) {
            this.useTTCustomImei = useTTCustomImei;
            useTTCustomImeiSet = true;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder setNotificationContent(String notificationContent) {
            this.notificationContent = notificationContent;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Raises canShowNotificationSet; needed to turn notifications off, as the default is true.
         */
        public Builder setCanShowNotification(boolean canShowNotification) {
            this.canShowNotification = canShowNotification;
            canShowNotificationSet = true;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setShuMengAppKey(String shuMengAppKey) {
            this.shuMengAppKey = shuMengAppKey;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setShumeiAppId(String shumeiAppId) {
            this.shumeiAppId = shumeiAppId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setCsjGameAppId(String csjGameAppId) {
            this.csjGameAppId = csjGameAppId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setCsjGameMinimumAdId(String csjGameMinimumAdId) {
            this.csjGameMinimumAdId = csjGameMinimumAdId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setNotificationContentView(RemoteViews notificationContentView) {
            this.notificationContentView = notificationContentView;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setUseLocalAndroid(boolean useLocalAndroid) {
            this.useLocalAndroid = useLocalAndroid;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Raises canWriteLogFileSet; the default without it is false.
         */
        public Builder setCanWriteLogFile(boolean canWriteLogFile) {
            this.canWriteLogFile = canWriteLogFile;
            canWriteLogFileSet = true;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Raises maxAdCacheMinuteSet, so 0 or any other value replaces the default of -1.
         */
        public Builder setMaxAdCacheMinute(int maxAdCacheMinute) {
            this.maxAdCacheMinute = maxAdCacheMinute;
            maxAdCacheMinuteSet = true;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * Raises supportGroupPackagesSet; the default without it is false.
         */
        public Builder setSupportGroupPackages(boolean supportGroupPackages) {
            this.supportGroupPackages = supportGroupPackages;
            supportGroupPackagesSet = true;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * Raises enableProductIdSet; the default without it is false.
         */
        public Builder setEnableProductId(boolean enableProductId) {
            this.enableProductId = enableProductId;
            enableProductIdSet = true;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder setListenUsageTimeActivityFullName(String listenUsageTimeActivityFullName) {
            this.listenUsageTimeActivityFullName = listenUsageTimeActivityFullName;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * Raises enableAidRiskManagementSet; the default without it is false.
         */
        public Builder setEnableAidRiskManagement(boolean enableAidRiskManagement) {
            this.enableAidRiskManagement = enableAidRiskManagement;
            enableAidRiskManagementSet = true;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * No set-flag and no default method; build() passes the value through, 0 when never set.
         */
        public Builder setFlags(int flags) {
            this.flags = flags;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Raises enablePluginSet; needed to turn the plugin feature off, as the default is true.
         */
        public Builder setEnablePlugin(boolean enablePlugin) {
            this.enablePlugin = enablePlugin;
            enablePluginSet = true;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setThirdPartyStatisticsClass(Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass) {
            this.thirdPartyStatisticsClass = thirdPartyStatisticsClass;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setBeforeLogoutHint(Class<? extends IBeforeLogoutHint> beforeLogoutHint) {
            this.beforeLogoutHint = beforeLogoutHint;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setCurrentStepHandle(StepHandler<String> currentStepHandle) {
            this.currentStepHandle = currentStepHandle;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder setAuditModeHandler(TimeoutTask<Boolean> auditModeHandler) {
            this.auditModeHandler = auditModeHandler;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setShumengInitListener(InitResultCallback shumengInitListener) {
            this.shumengInitListener = shumengInitListener;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setAidListener(UuidCallback aidListener) {
            this.aidListener = aidListener;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setPrivacyPolicyListener(PrivacyPolicyListener privacyPolicyListener) {
            this.privacyPolicyListener = privacyPolicyListener;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setMainActivityClass(Class<? extends Activity> mainActivityClass) {
            this.mainActivityClass = mainActivityClass;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public Builder setLaunchPageChecker(Class<? extends ItemFilter<Runnable>> launchPageChecker) {
            this.launchPageChecker = launchPageChecker;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder setCustomAttributionController(PrejudgeListener customAttributionController) {
            this.customAttributionController = customAttributionController;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder setCompanyName(String companyName) {
            this.companyName = companyName;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setPrivacyCategory(String privacyCategory) {
            this.privacyCategory = privacyCategory;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * Raises logConfigSet, so even a null array given here is kept; the default is null as
         * well.
         */
        public Builder setLogConfig(LogConfigE[] logConfig) {
            this.logConfig = logConfig;
            logConfigSet = true;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setEnableAdClickStatisticsInstall(boolean enableAdClickStatisticsInstall) {
            this.enableAdClickStatisticsInstall = enableAdClickStatisticsInstall;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Raises privacyModeSet, so the given value replaces the default of 0.
         */
        public Builder setPrivacyMode(int privacyMode) {
            this.privacyMode = privacyMode;
            privacyModeSet = true;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setPrivacyActivityChannel(List<String> privacyActivityChannel) {
            this.privacyActivityChannel = privacyActivityChannel;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Raises privacyDialogStyleSet, so the given value replaces the default of 0.
         */
        public Builder setPrivacyDialogStyle(int privacyDialogStyle) {
            this.privacyDialogStyle = privacyDialogStyle;
            privacyDialogStyleSet = true;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setExtraRewardParamCreator(AdExtraRewardParamCreator extraRewardParamCreator) {
            this.extraRewardParamCreator = extraRewardParamCreator;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Raises existsLoginModuleSet; needed to report no login module, as the default is true.
         */
        public Builder setExistsLoginModule(boolean existsLoginModule) {
            this.existsLoginModule = existsLoginModule;
            existsLoginModuleSet = true;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * Raises mAppKeysSet, so build() uses this map, even null or an unmodifiable one, instead
         * of a fresh HashMap; setAppKeysByAdSource() later writes into whatever map is given here.
         */
        public Builder setMAppKeys(Map<String, List<String>> mAppKeys) {
            this.mAppKeys = mAppKeys;
            mAppKeysSet = true;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * Resolves each setting into a local, taking the default method's value where the set-flag
         * is down, then calls the constructor; the Builder's own fields are not changed, so
         * repeated calls give instances that share its lists and map but get separate default
         * maps.
         */
        public SceneAdParams build() {
            // Example: a new Builder gives 1, while setNetMode(2) gives 2 and setNetMode(0) gives
            // 0.
            int __netMode = !netModeSet ? SceneAdParams.defaultNetMode() : this.netMode;
            boolean __isDebug = this.isDebug;
            String __xiaomiAppId = this.xiaomiAppId;
            String __gdtAppId = this.gdtAppId;
            String __csjAppId = this.csjAppId;
            String __csjMediationAppId = this.csjMediationAppId;
            String __ymNovelAppId = this.ymNovelAppId;
            String __baiduAppId = this.baiduAppId;
            String __uMiAppId = this.uMiAppId;
            String __uMiAppSecret = this.uMiAppSecret;
            String __dianjoyAppId = this.dianjoyAppId;
            String __mercuryMediaId = this.mercuryMediaId;
            String __mercuryMediaKey = this.mercuryMediaKey;
            String __oneWayAppId = this.oneWayAppId;
            String __prdid = this.prdid;
            String __policyPageUrl = this.policyPageUrl;
            String __agreementPageUrl = this.agreementPageUrl;
            String __channel = this.channel;
            String __activityChannel = this.activityChannel;
            String __userIdentify = this.userIdentify;
            String __appName = this.appName;
            String __appPackageName = this.appPackageName;
            String __appVersion = this.appVersion;
            int __appVersionCode = this.appVersionCode;
            int __appPversionCode = this.appPversionCode;
            String __wxAppId = this.wxAppId;
            String __wxSecret = this.wxSecret;
            String __bQGameAppid = this.bQGameAppid;
            String __bQGameAppHost = this.bQGameAppHost;
            String __rewardUnit = this.rewardUnit;
            AdSdkCore.ReadyCallback __gotoLoginHandler = this.gotoLoginHandler;
            ShowCallback __requestHeaderHandler = this.requestHeaderHandler;
            String __mobvistaAppId = this.mobvistaAppId;
            String __mobvistaAppKey = this.mobvistaAppKey;
            String __bingomobiAppId = this.bingomobiAppId;
            String __tuiaAppKey = this.tuiaAppKey;
            String __tongWanAppKey = this.tongWanAppKey;
            String __kuaiShouAppId = this.kuaiShouAppId;
            String __kuaiShouAppKey = this.kuaiShouAppKey;
            String __kuaiShouAppWebKey = this.kuaiShouAppWebKey;
            String __hongYiAppId = this.hongYiAppId;
            String __sigmobAppId = this.sigmobAppId;
            String __sigmobAppKey = this.sigmobAppKey;
            String __adTalkAppKey = this.adTalkAppKey;
            String __vloveplayerAppId = this.vloveplayerAppId;
            String __vloveplayerApiKey = this.vloveplayerApiKey;
            String __kleinAppId = this.kleinAppId;
            String __plbAppKey = this.plbAppKey;
            String __umAppKey = this.umAppKey;
            String __umAppSecret = this.umAppSecret;
            String __inmobiAppId = this.inmobiAppId;
            String __iqiyiAppId = this.iqiyiAppId;
            String __mobtechAppKey = this.mobtechAppKey;
            String __mobtechAppSecret = this.mobtechAppSecret;
            boolean __needInitOaid = this.needInitOaid;
            // Calls the default method, and so StringDecoder.decode, only when the setter was
            // never called.
            String __yingyongbaoChannel = !yingyongbaoChannelSet ? SceneAdParams.defaultYingyongbaoChannel() : this.yingyongbaoChannel;
            String __xiaomiChannel = !xiaomiChannelSet ? SceneAdParams.defaultXiaomiChannel() : this.xiaomiChannel;
            List<String> __forbiddenOaidChannels = this.forbiddenOaidChannels;
            List<String> __privacyDelayCallbackChannels = this.privacyDelayCallbackChannels;
            boolean __needRequestIMEI = this.needRequestIMEI;
            boolean __enableInnerTrack = this.enableInnerTrack;
            String __mustangAppKey = this.mustangAppKey;
            String __mustangSecurityKey = this.mustangSecurityKey;
            String __oppoAppId = this.oppoAppId;
            String __vivoAppId = this.vivoAppId;
            String __SplashSlogan = this.SplashSlogan;
            // Example: with no setter call this becomes true; after
            // setEnableInnerAttribution(false) it is false.
            boolean __enableInnerAttribution = !enableInnerAttributionSet ? SceneAdParams.defaultEnableInnerAttribution() : this.enableInnerAttribution;
            boolean __enableLocationAttribution = this.enableLocationAttribution;
            boolean __forceNatureUser = !forceNatureUserSet ? SceneAdParams.defaultForceNatureUser() : this.forceNatureUser;
            String __wangMaiAppKey = this.wangMaiAppKey;
            String __wangMaiApptoken = this.wangMaiApptoken;
            boolean __useTTCustomImei = !useTTCustomImeiSet ? SceneAdParams.defaultUseTTCustomImei() : this.useTTCustomImei;
            String __notificationContent = this.notificationContent;
            boolean __canShowNotification = !canShowNotificationSet ? SceneAdParams.defaultCanShowNotification() : this.canShowNotification;
            String __shuMengAppKey = this.shuMengAppKey;
            String __shumeiAppId = this.shumeiAppId;
            String __csjGameAppId = this.csjGameAppId;
            String __csjGameMinimumAdId = this.csjGameMinimumAdId;
            RemoteViews __notificationContentView = this.notificationContentView;
            boolean __useLocalAndroid = this.useLocalAndroid;
            boolean __canWriteLogFile = !canWriteLogFileSet ? SceneAdParams.defaultCanWriteLogFile() : this.canWriteLogFile;
            // Example: no setter call gives -1, setMaxAdCacheMinute(30) gives 30.
            int __maxAdCacheMinute = !maxAdCacheMinuteSet ? SceneAdParams.defaultMaxAdCacheMinute() : this.maxAdCacheMinute;
            boolean __supportGroupPackages = !supportGroupPackagesSet ? SceneAdParams.defaultSupportGroupPackages() : this.supportGroupPackages;
            boolean __enableProductId = !enableProductIdSet ? SceneAdParams.defaultEnableProductId() : this.enableProductId;
            String __listenUsageTimeActivityFullName = this.listenUsageTimeActivityFullName;
            boolean __enableAidRiskManagement = !enableAidRiskManagementSet ? SceneAdParams.defaultEnableAidRiskManagement() : this.enableAidRiskManagement;
            int __flags = this.flags;
            // Example: no setter call gives true, setEnablePlugin(false) gives false.
            boolean __enablePlugin = !enablePluginSet ? SceneAdParams.defaultEnablePlugin() : this.enablePlugin;
            Class<? extends IThirdPartyStatistics> __thirdPartyStatisticsClass = this.thirdPartyStatisticsClass;
            Class<? extends IBeforeLogoutHint> __beforeLogoutHint = this.beforeLogoutHint;
            StepHandler<String> __currentStepHandle = this.currentStepHandle;
            TimeoutTask<Boolean> __auditModeHandler = this.auditModeHandler;
            InitResultCallback __shumengInitListener = this.shumengInitListener;
            UuidCallback __aidListener = this.aidListener;
            PrivacyPolicyListener __privacyPolicyListener = this.privacyPolicyListener;
            Class<? extends Activity> __mainActivityClass = this.mainActivityClass;
            Class<? extends ItemFilter<Runnable>> __launchPageChecker = this.launchPageChecker;
            PrejudgeListener __customAttributionController = this.customAttributionController;
            String __companyName = this.companyName;
            String __privacyCategory = this.privacyCategory;
            LogConfigE[] __logConfig = !logConfigSet ? SceneAdParams.defaultLogConfig() : this.logConfig;
            boolean __enableAdClickStatisticsInstall = this.enableAdClickStatisticsInstall;
            int __privacyMode = !privacyModeSet ? SceneAdParams.defaultPrivacyMode() : this.privacyMode;
            List<String> __privacyActivityChannel = this.privacyActivityChannel;
            int __privacyDialogStyle = !privacyDialogStyleSet ? SceneAdParams.defaultPrivacyDialogStyle() : this.privacyDialogStyle;
            AdExtraRewardParamCreator __extraRewardParamCreator = this.extraRewardParamCreator;
            boolean __existsLoginModule = !existsLoginModuleSet ? SceneAdParams.defaultExistsLoginModule() : this.existsLoginModule;
            // Without setMAppKeys each build() gets its own new HashMap, so two instances built
            // from one Builder do not share keys added later.
            Map<String, List<String>> __mAppKeys = !mAppKeysSet ? SceneAdParams.defaultMAppKeys() : this.mAppKeys;
            // Arguments are positional and must follow the constructor's parameter order exactly;
            // many neighbours are Strings, so swapping two compiles silently and mixes up ids.
            SceneAdParams params = new SceneAdParams(__netMode, __isDebug, __xiaomiAppId, __gdtAppId, __csjAppId, __csjMediationAppId, __ymNovelAppId, __baiduAppId, __uMiAppId, __uMiAppSecret, __dianjoyAppId, __mercuryMediaId, __mercuryMediaKey, __oneWayAppId, __prdid, __policyPageUrl, __agreementPageUrl, __channel, __activityChannel, __userIdentify, __appName, __appPackageName, __appVersion, __appVersionCode, __appPversionCode, __wxAppId, __wxSecret, __bQGameAppid, __bQGameAppHost, __rewardUnit, __gotoLoginHandler, __requestHeaderHandler, __mobvistaAppId, __mobvistaAppKey, __bingomobiAppId, __tuiaAppKey, __tongWanAppKey, __kuaiShouAppId, __kuaiShouAppKey, __kuaiShouAppWebKey, __hongYiAppId, __sigmobAppId, __sigmobAppKey, __adTalkAppKey, __vloveplayerAppId, __vloveplayerApiKey, __kleinAppId, __plbAppKey, __umAppKey, __umAppSecret, __inmobiAppId, __iqiyiAppId, __mobtechAppKey, __mobtechAppSecret, __needInitOaid, __yingyongbaoChannel, __xiaomiChannel, __forbiddenOaidChannels, __privacyDelayCallbackChannels, __needRequestIMEI, __enableInnerTrack, __mustangAppKey, __mustangSecurityKey, __oppoAppId, __vivoAppId, __SplashSlogan, __enableInnerAttribution, __enableLocationAttribution, __forceNatureUser, __wangMaiAppKey, __wangMaiApptoken, __useTTCustomImei, __notificationContent, __canShowNotification, __shuMengAppKey, __shumeiAppId, __csjGameAppId, __csjGameMinimumAdId, __notificationContentView, __useLocalAndroid, __canWriteLogFile, __maxAdCacheMinute, __supportGroupPackages, __enableProductId, __listenUsageTimeActivityFullName, __enableAidRiskManagement, __flags, __enablePlugin, __thirdPartyStatisticsClass, __beforeLogoutHint, __currentStepHandle, __auditModeHandler, __shumengInitListener, __aidListener, __privacyPolicyListener, __mainActivityClass, __launchPageChecker, __customAttributionController, __companyName, __privacyCategory, __logConfig, __enableAdClickStatisticsInstall, __privacyMode, __privacyActivityChannel, __privacyDialogStyle, __extraRewardParamCreator, __existsLoginModule, __mAppKeys);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return params;
        }

        /**
         * Describes the Builder's current fields, not the built result: a setting never set shows
         * its Java default here (enablePlugin false, maxAdCacheMinute 0) even though build() would
         * use true and -1.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();

            builder.append(StringDecoder.decode(""));
            // int, boolean and String fields go through StringHelper's appendNumber, appendFlag
            // and appendValue, chosen by field type, each with an empty label argument.
            StringHelper.appendNumber(builder, this.netMode, "");
            StringHelper.appendFlag(builder, this.isDebug, "");
            StringHelper.appendValue(builder, this.xiaomiAppId, "");
            StringHelper.appendValue(builder, this.gdtAppId, "");
            StringHelper.appendValue(builder, this.csjAppId, "");
            StringHelper.appendValue(builder, this.csjMediationAppId, "");
            StringHelper.appendValue(builder, this.ymNovelAppId, "");
            StringHelper.appendValue(builder, this.baiduAppId, "");
            StringHelper.appendValue(builder, this.uMiAppId, "");
            StringHelper.appendValue(builder, this.uMiAppSecret, "");
            StringHelper.appendValue(builder, this.dianjoyAppId, "");
            StringHelper.appendValue(builder, this.mercuryMediaId, "");
            StringHelper.appendValue(builder, this.mercuryMediaKey, "");
            StringHelper.appendValue(builder, this.oneWayAppId, "");
            StringHelper.appendValue(builder, this.prdid, "");
            StringHelper.appendValue(builder, this.policyPageUrl, "");
            StringHelper.appendValue(builder, this.agreementPageUrl, "");
            StringHelper.appendValue(builder, this.channel, "");
            StringHelper.appendValue(builder, this.activityChannel, "");
            StringHelper.appendValue(builder, this.userIdentify, "");
            StringHelper.appendValue(builder, this.appName, "");
            StringHelper.appendValue(builder, this.appPackageName, "");
            StringHelper.appendValue(builder, this.appVersion, "");
            StringHelper.appendNumber(builder, this.appVersionCode, "");
            StringHelper.appendNumber(builder, this.appPversionCode, "");
            StringHelper.appendValue(builder, this.wxAppId, "");
            StringHelper.appendValue(builder, this.wxSecret, "");
            StringHelper.appendValue(builder, this.bQGameAppid, "");
            StringHelper.appendValue(builder, this.bQGameAppHost, "");
            StringHelper.appendValue(builder, this.rewardUnit, "");
            // Object fields are appended directly, so a null handler appears through
            // StringBuilder.append as the text null.
            builder.append(this.gotoLoginHandler);
            builder.append(StringDecoder.decode(""));
            builder.append(this.requestHeaderHandler);
            builder.append(StringDecoder.decode(""));
            StringHelper.appendValue(builder, this.mobvistaAppId, "");
            StringHelper.appendValue(builder, this.mobvistaAppKey, "");
            StringHelper.appendValue(builder, this.bingomobiAppId, "");
            StringHelper.appendValue(builder, this.tuiaAppKey, "");
            StringHelper.appendValue(builder, this.tongWanAppKey, "");
            StringHelper.appendValue(builder, this.kuaiShouAppId, "");
            StringHelper.appendValue(builder, this.kuaiShouAppKey, "");
            StringHelper.appendValue(builder, this.kuaiShouAppWebKey, "");
            StringHelper.appendValue(builder, this.hongYiAppId, "");
            StringHelper.appendValue(builder, this.sigmobAppId, "");
            StringHelper.appendValue(builder, this.sigmobAppKey, "");
            StringHelper.appendValue(builder, this.adTalkAppKey, "");
            StringHelper.appendValue(builder, this.vloveplayerAppId, "");
            StringHelper.appendValue(builder, this.vloveplayerApiKey, "");
            StringHelper.appendValue(builder, this.kleinAppId, "");
            StringHelper.appendValue(builder, this.plbAppKey, "");
            StringHelper.appendValue(builder, this.umAppKey, "");
            StringHelper.appendValue(builder, this.umAppSecret, "");
            StringHelper.appendValue(builder, this.inmobiAppId, "");
            StringHelper.appendValue(builder, this.iqiyiAppId, "");
            StringHelper.appendValue(builder, this.mobtechAppKey, "");
            StringHelper.appendValue(builder, this.mobtechAppSecret, "");
            StringHelper.appendFlag(builder, this.needInitOaid, "");
            StringHelper.appendValue(builder, this.yingyongbaoChannel, "");
            StringHelper.appendValue(builder, this.xiaomiChannel, "");
            builder.append(this.forbiddenOaidChannels);
            builder.append(StringDecoder.decode(""));
            builder.append(this.privacyDelayCallbackChannels);
            builder.append(StringDecoder.decode(""));
            StringHelper.appendFlag(builder, this.needRequestIMEI, "");
            StringHelper.appendFlag(builder, this.enableInnerTrack, "");
            StringHelper.appendValue(builder, this.mustangAppKey, "");
            StringHelper.appendValue(builder, this.mustangSecurityKey, "");
            StringHelper.appendValue(builder, this.oppoAppId, "");
            StringHelper.appendValue(builder, this.vivoAppId, "");
            StringHelper.appendValue(builder, this.SplashSlogan, "");
            StringHelper.appendFlag(builder, this.enableInnerAttribution, "");
            StringHelper.appendFlag(builder, this.enableLocationAttribution, "");
            StringHelper.appendFlag(builder, this.forceNatureUser, "");
            StringHelper.appendValue(builder, this.wangMaiAppKey, "");
            StringHelper.appendValue(builder, this.wangMaiApptoken, "");
            StringHelper.appendFlag(builder, this.useTTCustomImei, "");
            StringHelper.appendValue(builder, this.notificationContent, "");
            StringHelper.appendFlag(builder, this.canShowNotification, "");
            StringHelper.appendValue(builder, this.shuMengAppKey, "");
            StringHelper.appendValue(builder, this.shumeiAppId, "");
            StringHelper.appendValue(builder, this.csjGameAppId, "");
            StringHelper.appendValue(builder, this.csjGameMinimumAdId, "");
            builder.append(this.notificationContentView);
            builder.append(StringDecoder.decode(""));
            StringHelper.appendFlag(builder, this.useLocalAndroid, "");
            StringHelper.appendFlag(builder, this.canWriteLogFile, "");
            StringHelper.appendNumber(builder, this.maxAdCacheMinute, "");
            StringHelper.appendFlag(builder, this.supportGroupPackages, "");
            StringHelper.appendFlag(builder, this.enableProductId, "");
            StringHelper.appendValue(builder, this.listenUsageTimeActivityFullName, "");
            StringHelper.appendFlag(builder, this.enableAidRiskManagement, "");
            StringHelper.appendNumber(builder, this.flags, "");
            StringHelper.appendFlag(builder, this.enablePlugin, "");
            builder.append(this.thirdPartyStatisticsClass);
            builder.append(StringDecoder.decode(""));
            builder.append(this.beforeLogoutHint);
            builder.append(StringDecoder.decode(""));
            builder.append(this.currentStepHandle);
            builder.append(StringDecoder.decode(""));
            builder.append(this.auditModeHandler);
            builder.append(StringDecoder.decode(""));
            builder.append(this.shumengInitListener);
            builder.append(StringDecoder.decode(""));
            builder.append(this.aidListener);
            builder.append(StringDecoder.decode(""));
            builder.append(this.privacyPolicyListener);
            builder.append(StringDecoder.decode(""));
            builder.append(this.mainActivityClass);
            builder.append(StringDecoder.decode(""));
            builder.append(this.launchPageChecker);
            builder.append(StringDecoder.decode(""));
            builder.append(this.customAttributionController);
            builder.append(StringDecoder.decode(""));
            StringHelper.appendValue(builder, this.companyName, "");
            StringHelper.appendValue(builder, this.privacyCategory, "");
            // Arrays.deepToString turns the log configuration array into readable text and yields
            // the text null when the array is null.
            StringHelper.appendValue(builder, Arrays.deepToString(this.logConfig), "");
            StringHelper.appendFlag(builder, this.enableAdClickStatisticsInstall, "");
            StringHelper.appendNumber(builder, this.privacyMode, "");
            builder.append(this.privacyActivityChannel);
            builder.append(StringDecoder.decode(""));
            StringHelper.appendNumber(builder, this.privacyDialogStyle, "");
            builder.append(this.extraRewardParamCreator);
            builder.append(StringDecoder.decode(""));
            StringHelper.appendFlag(builder, this.existsLoginModule, "");
            // The key map is appended through its own toString, listing each source with its key
            // list.
            builder.append(this.mAppKeys);
            builder.append(StringDecoder.decode(""));

            return builder.toString();
        }
    }
}
