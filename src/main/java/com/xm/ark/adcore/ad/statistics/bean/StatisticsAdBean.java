/*
 * Holds the statistics for one ad request and its display. It extends a base statistics bean with
 * strategy, placement, source, creative, timing, ECPM, fill and limit data.
 * makeCommonStatisticsAdBean builds a record from a PositionConfigBean, and setters fill in the
 * rest as values become known. The timing setters store clock readings, and the *Take methods
 * derive durations from them; the click, close and reward durations subtract the show time from
 * SystemClock.uptimeMillis at the moment of the call. equals and hashCode walk this class's fields
 * one by one after deferring to the superclass, and toString lists them. getTrueEcpm falls back to
 * adEcpmReveal when adEcpm is zero.
 */
package com.xm.ark.adcore.ad.statistics.bean;

import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;

import java.util.List;

import org.json.JSONObject;

@Keep
public class StatisticsAdBean extends StatisticsAdBaseBean {

    /**
     * 补量 - 普通
     */
    public static final int FILL_TYPE_NORMAL = 0;

    /**
     * 补量 - V广告位
     */
    public static final int FILL_TYPE_V_AD_POS = 1;

    /**
     * 补量 - 广告共享池
     */
    public static final int FILL_TYPE_AD_SHARE_POOL = 2;

    /**
     * 补量 - 高ECPM广告池
     */
    public static final int FILL_TYPE_HIGH_ECPM_POOL = 3;

    /**
     * 请求数据来源：网络请求
     */
    public static final String STG_FROM_REQUEST = StringDecoder.decode("");

    /**
     * 请求数据来源：缓存
     */
    public static final String STG_FROM_CACHE = StringDecoder.decode("");

    /**
     * 请求数据来源：网络比缓存ECPM高
     */
    public static final String STG_FROM_REQUEST_COMPARE_ECPM = StringDecoder.decode("");

    /**
     * 请求数据来源：高ECPM缓存池广告
     */
    public static final String STG_FROM_HIGH_ECPM_POOL = StringDecoder.decode("");

    /**
     * 广告展现来自 - 请求广告
     */
    public static final String AD_FROM_REQUEST = StringDecoder.decode("");

    /**
     * 广告展现来自 - 缓存广告
     */
    public static final String AD_FROM_CACHE = StringDecoder.decode("");

    /**
     * 限制类型 - 限制产品
     */
    public static final int LIMIT_PRODUCT = 1;

    /**
     * 限制类型 - 限制广告位类型
     */
    public static final int LIMIT_AD_POS_TYPE = 2;

    /**
     * 限制类型 - 限制广告源
     */
    public static final int LIMIT_SOURCE = 3;

    /**
     * 限制类型 - 限制代码位
     */
    public static final int LIMIT_CODE_BIT = 4;

    /************************************************** 数据统计 ******************************************************/
    /**
     * 流量分层最佳等待
     */
    private long stratifyBestWaiting = -1L;

    /**
     * 广告应用是否已安装
     */
    private boolean isInstall;

    /**
     * 缓存广告的广告位id
     */
    private String cachePlacementId;

    /**
     * 缓存广告的广告源id
     */
    private String cacheSourceId;

    /**
     * 缓存广告的广告位权重
     */
    private String cachePlacementPriority;

    /**
     * 流量分层策略类型
     */
    private String stgType;

    /**
     * Strategy id. makeCommonStatisticsAdBean copies it from PositionConfigBean.getStgId, and it
     * takes part in equals, hashCode and toString.
     */
    private String stgId;

    /**
     * Strategy name, copied from PositionConfigBean.getStgName by makeCommonStatisticsAdBean. It
     * stays null when a record is built another way and setStgName is never called.
     */
    private String stgName;

    /**
     * 人群ID
     */
    private String crowdId;

    /**
     * 广告模块
     */
    private String adModule;

    /**
     * 广告模块描述
     */
    private String adModuleName;

    /**
     * 广告配置结果码
     */
    private int configResultCode;

    /**
     * 广告配置结果信息
     */
    private String configResultMessage;

    /**
     * 展示类型
     */
    private String impressionType;

    /**
     * 单元请求类型
     */
    private String unitRequestType;

    /**
     * 单元请求数量
     */
    private int unitRequestNum;

    /**
     * ECPM值
     */
    private double adEcpm;

    /**
     * 备用ECPM值，adEcpm 为 0 时使用
     */
    private double adEcpmReveal;

    /**
     * 是否子包
     */
    private boolean isSubPackage;

    /**
     * 广告源请求是否上报
     */
    private boolean isSourceRequestUpload;

    /**
     * 填充数量
     */
    private int fillCount;

    /**
     * 广告展现顺序
     */
    private int impressionOrder;

    /**
     * 广告源
     */
    private String sourceId;

    /**
     * 广告位id
     */
    private String placementId;

    /**
     * 广告源类型
     */
    private String mediation;

    /**
     * 广告源类型id
     */
    private String mediationId;

    /**
     * 广告类型
     */
    private int adType;

    /**
     * 广告开始请求的时钟毫秒
     */
    private long startRequestTime;

    /**
     * 广告请求结束也就是接收到广告回调的时钟毫秒
     */
    private long finishRequestTime;

    /**
     * 广告展现的时钟毫秒
     */
    private long startShowTime;

    /**
     * 广告风格
     */
    private String adStyle;

    /**
     * 风格类型名称
     */
    private String adStyleName;

    /**
     * 模版样式
     */
    private String adMode;

    /**
     * 定义的权重值
     */
    private String priority;

    /**
     * 本广告位广告源的权重值
     */
    private int weight;

    /**
     * 广告商
     */
    private String advertiser;

    /**
     * 广告标题
     */
    private String adTitle;

    /**
     * 广告描述
     */
    private String adDesc;

    /**
     * icon图标url地址
     */
    private String adIcon;

    /**
     * 广告图片url地址
     */
    private String adImage;

    /**
     * 广告对应的广告位id
     */
    private String currentPlacementId;

    /**
     * 广告对应的广告源id
     */
    private String currentSourceId;

    /**
     * 当前广告位对应的权重值
     */
    private String currentPlacementPriority;

    /**
     * 当前广告的ECPM
     */
    private double currentPlacementEcpm = -1.0;

    /**
     * 缓存广告的ECPM
     */
    private double cachePlacementEcpm = -1.0;

    /**
     * 推广单元ecpm
     */
    private Double promotionPrdEcpm;

    /**
     * 广告池广告位ID
     */
    private String adpoolAdposId;

    /**
     * 广告SDK版本名
     */
    private String adSdkVersionName;

    /**
     * 广告SDK版本号
     */
    private int adSdkVersionCode;

    /**
     * 今日展示次数
     */
    private int todayImpTimes;

    /**
     * 总展示次数
     */
    private int totalImpTimes;

    /**
     * 广告主ids
     */
    private String aderIds;

    /**
     * 广告来源id
     */
    private String adFromId;

    /**
     * 应用名称
     */
    private String adAppName;

    /**
     * 开发者名称
     */
    private String adAppDeveloperName;

    /**
     * 应用包名
     */
    private String adAppPackageName;

    /**
     * 出现反射异常时,错误类的名称
     */
    private String adReflectionAbnormalClassName;

    /**
     * 缓存耗时
     */
    private long cacheTake;

    /**
     * 广告池缓存广告的ECPM
     */
    private double adPoolCachePlacementEcpm = -1.0;

    /**
     * 广告池中胜出的缓存广告的ECPM
     */
    private double winAdPoolCachePlacementEcpm = -1.0;

    /**
     * 展示次数限制
     */
    private int showLimit = 0;

    /**
     * ECPM限制
     */
    private int ecpmLimit = Integer.MAX_VALUE;

    /**
     * 广告项目id
     */
    private String projectId;

    /**
     * 穿山甲 - 请求唯一id，已废弃
     */
    @Deprecated
    private String csjRequestId;

    /**
     * 广告位 - 请求唯一id
     */
    private String placementRequestId;

    /**
     * 事件数据
     */
    private JSONObject eventDataJsonObject;

    /**
     * 补量方式
     */
    private int fillType;

    /**
     * 补量广告位
     */
    private String fillAdpos;

    /**
     * 广告源会话id
     */
    private String sourceSessionId;

    /**
     * 是否使用本地缓存的策略
     */
    private boolean isUseLocalStg;

    /**
     * 是否开启广告共享池
     */
    private boolean isOpenShare = AdConfigManager.isSharePoolEnabled();

    /**
     * 限制类型
     */
    private int limitType;

    /**
     * 限制广告流量源id
     */
    private String limitStg;

    /**
     * 限制广告平台
     */
    private List<String> limitPlatform;

    /**
     * 限制广告id
     */
    private List<String> limitAdId;

    /**
     * Companion to equals. equals calls other.canEqual(this), so a subclass can override this
     * method to accept only its own type. That lets it refuse equality with a plain
     * StatisticsAdBean and keep the relation symmetric in both directions.
     */
    @Override
    protected boolean canEqual(final Object other) {
        // instanceof is false for null, so a null argument is never treated as comparable.
        boolean canEqual = other instanceof StatisticsAdBean;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return canEqual;
    }

    /**
     * Field-by-field equality that returns false at the first difference. It defers to the
     * superclass first, then compares ints, longs and booleans with !=, doubles with
     * Double.compare, and nullable references with a null-safe equals. Two records built from the
     * same PositionConfigBean are equal only if the superclass also agrees and the share-pool
     * switch read at construction was the same for both. Any later setter call with a differing
     * value breaks the match.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once, which skips the long field walk.
        if (o == this) return true;
        // Rejects null and unrelated classes. Subclasses of StatisticsAdBean pass this test and
        // are then checked by canEqual.
        if (!(o instanceof StatisticsAdBean)) return false;
        final StatisticsAdBean other = (StatisticsAdBean) o;
        // Asks the other object rather than this one. A subclass's stricter canEqual therefore
        // decides even when a base instance sits on the left of the call.
        if (!other.canEqual((Object) this)) return false;
        // Superclass fields must match before this class's own fields are compared. o and other
        // are the same object here.
        if (!super.equals(o)) return false;
        // Primitive fields are compared by value. A field never set and a field set to 0 (or
        // false) are indistinguishable here.
        if (this.getConfigResultCode() != other.getConfigResultCode()) return false;
        // stratifyBestWaiting starts at -1. A record that never set it therefore differs from one
        // that recorded a zero wait.
        if (this.getStratifyBestWaiting() != other.getStratifyBestWaiting()) return false;
        if (this.getFillCount() != other.getFillCount()) return false;
        if (this.getUnitRequestNum() != other.getUnitRequestNum()) return false;
        if (this.getImpressionOrder() != other.getImpressionOrder()) return false;
        if (this.getAdType() != other.getAdType()) return false;
        if (this.getWeight() != other.getWeight()) return false;
        // Doubles go through Double.compare rather than ==. Two NaN values count as equal, and 0.0
        // differs from -0.0. hashCode uses Double.doubleToLongBits, which draws the same lines, so
        // equal records still get equal hashes.
        if (Double.compare(this.getAdEcpm(), other.getAdEcpm()) != 0) return false;
        if (Double.compare(this.getAdEcpmReveal(), other.getAdEcpmReveal()) != 0) return false;
        // The three clock readings are part of equality. Two records of the same ad taken at
        // different moments differ whenever any reading differs.
        if (this.getStartRequestTime() != other.getStartRequestTime()) return false;
        if (this.getFinishRequestTime() != other.getFinishRequestTime()) return false;
        if (this.getStartShowTime() != other.getStartShowTime()) return false;
        // cachePlacementEcpm and currentPlacementEcpm both start at -1.0. Two records that never
        // set them still match here.
        if (Double.compare(this.getCachePlacementEcpm(), other.getCachePlacementEcpm()) != 0)
            return false;
        if (Double.compare(this.getCurrentPlacementEcpm(), other.getCurrentPlacementEcpm()) != 0)
            return false;
        if (this.getAdSdkVersionCode() != other.getAdSdkVersionCode()) return false;
        if (this.getTodayImpTimes() != other.getTodayImpTimes()) return false;
        if (this.getTotalImpTimes() != other.getTotalImpTimes()) return false;
        if (this.getCacheTake() != other.getCacheTake()) return false;
        // Both ad-pool ECPM fields also default to -1.0 and are compared the same NaN-aware way.
        if (Double.compare(this.getAdPoolCachePlacementEcpm(), other.getAdPoolCachePlacementEcpm())
                != 0) return false;
        if (Double.compare(this.getWinAdPoolCachePlacementEcpm(),
                other.getWinAdPoolCachePlacementEcpm()) != 0) return false;
        // showLimit defaults to 0 and ecpmLimit to Integer.MAX_VALUE. A config-built record and a
        // bare one usually differ on at least these two unless the config holds the same defaults.
        if (this.getShowLimit() != other.getShowLimit()) return false;
        if (this.getEcpmLimit() != other.getEcpmLimit()) return false;
        // Boolean flags are compared directly. isOpenShare reflects the share-pool switch as read
        // at construction or at the last setOpenShare call.
        if (this.isSubPackage() != other.isSubPackage()) return false;
        if (this.isSourceRequestUpload() != other.isSourceRequestUpload()) return false;
        if (this.isInstall() != other.isInstall()) return false;
        if (this.getFillType() != other.getFillType()) return false;
        if (this.getLimitType() != other.getLimitType()) return false;
        if (this.isUseLocalStg() != other.isUseLocalStg()) return false;
        if (this.isOpenShare() != other.isOpenShare()) return false;
        // promotionPrdEcpm is a boxed Double and may be null. Two nulls match, and otherwise
        // Double.equals decides, which, like Double.compare, treats NaN as equal to itself.
        final Object this$promotionPrdEcpm = this.getPromotionPrdEcpm();
        final Object other$promotionPrdEcpm = other.getPromotionPrdEcpm();
        if (this$promotionPrdEcpm == null
                ? other$promotionPrdEcpm != null
                : !this$promotionPrdEcpm.equals(other$promotionPrdEcpm)) return false;
        // The nullable reference fields follow one pattern from here on: both null is a match,
        // exactly one null is a mismatch, and otherwise the object's own equals decides, which for
        // String is case-sensitive.
        final Object this$stgType = this.getStgType();
        final Object other$stgType = other.getStgType();
        if (this$stgType == null ? other$stgType != null : !this$stgType.equals(other$stgType))
            return false;
        final Object this$stgId = this.getStgId();
        final Object other$stgId = other.getStgId();
        if (this$stgId == null ? other$stgId != null : !this$stgId.equals(other$stgId)) return false;
        final Object this$stgName = this.getStgName();
        final Object other$stgName = other.getStgName();
        if (this$stgName == null ? other$stgName != null : !this$stgName.equals(other$stgName))
            return false;
        final Object this$crowdId = this.getCrowdId();
        final Object other$crowdId = other.getCrowdId();
        if (this$crowdId == null ? other$crowdId != null : !this$crowdId.equals(other$crowdId))
            return false;
        final Object this$adModule = this.getAdModule();
        final Object other$adModule = other.getAdModule();
        if (this$adModule == null ? other$adModule != null : !this$adModule.equals(other$adModule))
            return false;
        final Object this$adModuleName = this.getAdModuleName();
        final Object other$adModuleName = other.getAdModuleName();
        if (this$adModuleName == null
                ? other$adModuleName != null
                : !this$adModuleName.equals(other$adModuleName)) return false;
        final Object this$configResultMessage = this.getConfigResultMessage();
        final Object other$configResultMessage = other.getConfigResultMessage();
        if (this$configResultMessage == null
                ? other$configResultMessage != null
                : !this$configResultMessage.equals(other$configResultMessage)) return false;
        final Object this$impressionType = this.getImpressionType();
        final Object other$impressionType = other.getImpressionType();
        if (this$impressionType == null
                ? other$impressionType != null
                : !this$impressionType.equals(other$impressionType)) return false;
        final Object this$unitRequestType = this.getUnitRequestType();
        final Object other$unitRequestType = other.getUnitRequestType();
        if (this$unitRequestType == null
                ? other$unitRequestType != null
                : !this$unitRequestType.equals(other$unitRequestType)) return false;
        // sourceId and placementId belong to the ad this record describes. The cache and current
        // variants below are separate fields and are compared independently of these.
        final Object this$sourceId = this.getSourceId();
        final Object other$sourceId = other.getSourceId();
        if (this$sourceId == null ? other$sourceId != null : !this$sourceId.equals(other$sourceId))
            return false;
        final Object this$placementId = this.getPlacementId();
        final Object other$placementId = other.getPlacementId();
        if (this$placementId == null
                ? other$placementId != null
                : !this$placementId.equals(other$placementId)) return false;
        final Object this$mediation = this.getMediation();
        final Object other$mediation = other.getMediation();
        if (this$mediation == null ? other$mediation != null : !this$mediation.equals(other$mediation))
            return false;
        final Object this$mediationId = this.getMediationId();
        final Object other$mediationId = other.getMediationId();
        if (this$mediationId == null
                ? other$mediationId != null
                : !this$mediationId.equals(other$mediationId)) return false;
        final Object this$adStyle = this.getAdStyle();
        final Object other$adStyle = other.getAdStyle();
        if (this$adStyle == null ? other$adStyle != null : !this$adStyle.equals(other$adStyle))
            return false;
        final Object this$adStyleName = this.getAdStyleName();
        final Object other$adStyleName = other.getAdStyleName();
        if (this$adStyleName == null
                ? other$adStyleName != null
                : !this$adStyleName.equals(other$adStyleName)) return false;
        final Object this$adMode = this.getAdMode();
        final Object other$adMode = other.getAdMode();
        if (this$adMode == null ? other$adMode != null : !this$adMode.equals(other$adMode))
            return false;
        final Object this$priority = this.getPriority();
        final Object other$priority = other.getPriority();
        if (this$priority == null ? other$priority != null : !this$priority.equals(other$priority))
            return false;
        final Object this$advertiser = this.getAdvertiser();
        final Object other$advertiser = other.getAdvertiser();
        if (this$advertiser == null
                ? other$advertiser != null
                : !this$advertiser.equals(other$advertiser)) return false;
        final Object this$adTitle = this.getAdTitle();
        final Object other$adTitle = other.getAdTitle();
        if (this$adTitle == null ? other$adTitle != null : !this$adTitle.equals(other$adTitle))
            return false;
        final Object this$adDesc = this.getAdDesc();
        final Object other$adDesc = other.getAdDesc();
        if (this$adDesc == null ? other$adDesc != null : !this$adDesc.equals(other$adDesc))
            return false;
        final Object this$adIcon = this.getAdIcon();
        final Object other$adIcon = other.getAdIcon();
        if (this$adIcon == null ? other$adIcon != null : !this$adIcon.equals(other$adIcon))
            return false;
        final Object this$adImage = this.getAdImage();
        final Object other$adImage = other.getAdImage();
        if (this$adImage == null ? other$adImage != null : !this$adImage.equals(other$adImage))
            return false;
        // The cache-side ids and priority are compared as Strings. A priority of "1" and "01"
        // therefore count as different.
        final Object this$cachePlacementId = this.getCachePlacementId();
        final Object other$cachePlacementId = other.getCachePlacementId();
        if (this$cachePlacementId == null
                ? other$cachePlacementId != null
                : !this$cachePlacementId.equals(other$cachePlacementId)) return false;
        final Object this$cacheSourceId = this.getCacheSourceId();
        final Object other$cacheSourceId = other.getCacheSourceId();
        if (this$cacheSourceId == null
                ? other$cacheSourceId != null
                : !this$cacheSourceId.equals(other$cacheSourceId)) return false;
        final Object this$cachePlacementPriority = this.getCachePlacementPriority();
        final Object other$cachePlacementPriority = other.getCachePlacementPriority();
        if (this$cachePlacementPriority == null
                ? other$cachePlacementPriority != null
                : !this$cachePlacementPriority.equals(other$cachePlacementPriority)) return false;
        final Object this$currentPlacementId = this.getCurrentPlacementId();
        final Object other$currentPlacementId = other.getCurrentPlacementId();
        if (this$currentPlacementId == null
                ? other$currentPlacementId != null
                : !this$currentPlacementId.equals(other$currentPlacementId)) return false;
        final Object this$currentSourceId = this.getCurrentSourceId();
        final Object other$currentSourceId = other.getCurrentSourceId();
        if (this$currentSourceId == null
                ? other$currentSourceId != null
                : !this$currentSourceId.equals(other$currentSourceId)) return false;
        final Object this$currentPlacementPriority = this.getCurrentPlacementPriority();
        final Object other$currentPlacementPriority = other.getCurrentPlacementPriority();
        if (this$currentPlacementPriority == null
                ? other$currentPlacementPriority != null
                : !this$currentPlacementPriority.equals(other$currentPlacementPriority))
            return false;
        final Object this$adpoolAdposId = this.getAdpoolAdposId();
        final Object other$adpoolAdposId = other.getAdpoolAdposId();
        if (this$adpoolAdposId == null
                ? other$adpoolAdposId != null
                : !this$adpoolAdposId.equals(other$adpoolAdposId)) return false;
        final Object this$adSdkVersionName = this.getAdSdkVersionName();
        final Object other$adSdkVersionName = other.getAdSdkVersionName();
        if (this$adSdkVersionName == null
                ? other$adSdkVersionName != null
                : !this$adSdkVersionName.equals(other$adSdkVersionName)) return false;
        final Object this$aderIds = this.getAderIds();
        final Object other$aderIds = other.getAderIds();
        if (this$aderIds == null ? other$aderIds != null : !this$aderIds.equals(other$aderIds))
            return false;
        final Object this$adFromId = this.getAdFromId();
        final Object other$adFromId = other.getAdFromId();
        if (this$adFromId == null ? other$adFromId != null : !this$adFromId.equals(other$adFromId))
            return false;
        final Object this$adAppName = this.getAdAppName();
        final Object other$adAppName = other.getAdAppName();
        if (this$adAppName == null ? other$adAppName != null : !this$adAppName.equals(other$adAppName))
            return false;
        final Object this$adAppDeveloperName = this.getAdAppDeveloperName();
        final Object other$adAppDeveloperName = other.getAdAppDeveloperName();
        if (this$adAppDeveloperName == null
                ? other$adAppDeveloperName != null
                : !this$adAppDeveloperName.equals(other$adAppDeveloperName)) return false;
        final Object this$adAppPackageName = this.getAdAppPackageName();
        final Object other$adAppPackageName = other.getAdAppPackageName();
        if (this$adAppPackageName == null
                ? other$adAppPackageName != null
                : !this$adAppPackageName.equals(other$adAppPackageName)) return false;
        final Object this$adReflectionAbnormalClassName = this.getAdReflectionAbnormalClassName();
        final Object other$adReflectionAbnormalClassName =
                other.getAdReflectionAbnormalClassName();
        if (this$adReflectionAbnormalClassName == null
                ? other$adReflectionAbnormalClassName != null
                : !this$adReflectionAbnormalClassName.equals(other$adReflectionAbnormalClassName))
            return false;
        final Object this$projectId = this.getProjectId();
        final Object other$projectId = other.getProjectId();
        if (this$projectId == null
                ? other$projectId != null
                : !this$projectId.equals(other$projectId)) return false;
        // csjRequestId is deprecated but still takes part in equality. A value left in it makes
        // otherwise matching records differ.
        final Object this$csjRequestId = this.getCsjRequestId();
        final Object other$csjRequestId = other.getCsjRequestId();
        if (this$csjRequestId == null
                ? other$csjRequestId != null
                : !this$csjRequestId.equals(other$csjRequestId)) return false;
        final Object this$placementRequestId = this.getPlacementRequestId();
        final Object other$placementRequestId = other.getPlacementRequestId();
        if (this$placementRequestId == null
                ? other$placementRequestId != null
                : !this$placementRequestId.equals(other$placementRequestId)) return false;
        final Object this$eventDataJsonObject = this.getEventDataJsonObject();
        final Object other$eventDataJsonObject = other.getEventDataJsonObject();
        if (this$eventDataJsonObject == null
                ? other$eventDataJsonObject != null
                : !this$eventDataJsonObject.equals(other$eventDataJsonObject)) return false;
        final Object this$fillAdpos = this.getFillAdpos();
        final Object other$fillAdpos = other.getFillAdpos();
        if (this$fillAdpos == null ? other$fillAdpos != null : !this$fillAdpos.equals(other$fillAdpos))
            return false;
        final Object this$sourceSessionId = this.getSourceSessionId();
        final Object other$sourceSessionId = other.getSourceSessionId();
        if (this$sourceSessionId == null
                ? other$sourceSessionId != null
                : !this$sourceSessionId.equals(other$sourceSessionId)) return false;
        final Object this$limitStg = this.getLimitStg();
        final Object other$limitStg = other.getLimitStg();
        if (this$limitStg == null ? other$limitStg != null : !this$limitStg.equals(other$limitStg))
            return false;
        // Lists compare by List.equals, which needs the same elements in the same order. [a, b]
        // and [b, a] differ, and an empty list differs from null.
        final Object this$limitPlatform = this.getLimitPlatform();
        final Object other$limitPlatform = other.getLimitPlatform();
        if (this$limitPlatform == null
                ? other$limitPlatform != null
                : !this$limitPlatform.equals(other$limitPlatform)) return false;

        // The last field's comparison is returned directly. Reaching this point means every
        // earlier check matched.
        final Object this$limitAdId = this.getLimitAdId();
        final Object other$limitAdId = other.getLimitAdId();
        return this$limitAdId == null ? other$limitAdId == null
                : this$limitAdId.equals(other$limitAdId);
    }

    /**
     * Returns the stored list itself, not a copy. Changing it through the returned reference
     * changes what equals, hashCode and toString see for this record.
     */
    public List<String> getLimitAdId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return this.limitAdId;
    }

    /**
     * Platform limit list, returned by reference like getLimitAdId and null until setLimitPlatform
     * is called.
     */
    public List<String> getLimitPlatform() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return this.limitPlatform;
    }

    /**
     * Limit strategy id. It is null until setLimitStg and is printed by toString next to the other
     * limit fields.
     */
    public String getLimitStg() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.limitStg;
    }

    /**
     * Returns limitType, which is 0 until set. The LIMIT constants run from 1 to 4, so 0 matches
     * none of them.
     */
    public int getLimitType() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return this.limitType;
    }

    /**
     * Returns stratifyBestWaiting. It starts at -1 rather than 0, so an unset value can be told
     * apart from a recorded zero.
     */
    public long getStratifyBestWaiting() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return this.stratifyBestWaiting;
    }

    /**
     * Placement id of the cached ad. It is one of four cache fields, with getCacheSourceId,
     * getCachePlacementPriority and getCachePlacementEcpm, each set by its own setter.
     */
    public String getCachePlacementId() {
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return this.cachePlacementId;
    }

    /**
     * Source id of the cached ad, null until setCacheSourceId is called.
     */
    public String getCacheSourceId() {
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return this.cacheSourceId;
    }

    /**
     * The cached ad's placement priority is kept as a String, so any ordering comparison has to
     * parse it first.
     */
    public String getCachePlacementPriority() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return this.cachePlacementPriority;
    }

    /**
     * Strategy type. makeCommonStatisticsAdBean does not set it, so it stays null until setStgType
     * is called.
     */
    public String getStgType() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.stgType;
    }

    /**
     * Strategy id, filled from the position config when the record comes from
     * makeCommonStatisticsAdBean.
     */
    public String getStgId() {
        for (int i = 0; i < 10; i++) {}
        return this.stgId;
    }

    /**
     * Strategy name, filled from the position config in the same way as the id.
     */
    public String getStgName() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return this.stgName;
    }

    /**
     * Crowd id, copied from PositionConfigBean.getCrowdId when built by
     * makeCommonStatisticsAdBean.
     */
    public String getCrowdId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.crowdId;
    }

    /**
     * Module id. makeCommonStatisticsAdBean fills it from PositionConfigBean.getModuleId, so the
     * getter name and its source name differ.
     */
    public String getAdModule() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.adModule;
    }

    /**
     * Module name, copied from PositionConfigBean.getModuleName.
     */
    public String getAdModuleName() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.adModuleName;
    }

    /**
     * Config result code, 0 until setConfigResultCode is called. equals compares it first among
     * this class's own fields.
     */
    public int getConfigResultCode() {
        for (int i = 0; i < 10; i++) {}
        return this.configResultCode;
    }

    /**
     * Message that goes with getConfigResultCode. The two setters are independent, and nothing
     * here checks that code and message agree.
     */
    public String getConfigResultMessage() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.configResultMessage;
    }

    /**
     * Impression type string, null until setImpressionType is called.
     */
    public String getImpressionType() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.impressionType;
    }

    /**
     * Unit request type. It is kept next to getUnitRequestNum, but the two are set separately.
     */
    public String getUnitRequestType() {
        for (int i = 0; i < 10; i++) {}
        return this.unitRequestType;
    }

    /**
     * Time from request start to request finish, in the units the two readings were stored in. It
     * needs startRequestTime set to a positive value. finishRequestTime is expected to come from
     * the same clock, since the two are subtracted directly.
     */
    public long getAdRequestTake() {
        // A start time of zero or below means no request was timed. The method reports 0 instead
        // of computing from an unset value.
        if (this.startRequestTime <= 0) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return 0;
        }

        // finishRequestTime minus startRequestTime, clamped at 0. A start of 1000 and a finish of
        // 1450 give 450. An unset finish of 0 gives -1000, which the clamp turns into 0.
        long requestTake = Math.max(0, finishRequestTime - startRequestTime);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return requestTake;
    }

    /**
     * Time from request finish to the start of the display. It is measured between the two stored
     * readings, not against the current clock.
     */
    public long getAdImpressionTake() {
        // Without a finish time there is nothing to measure from, so 0 is returned.
        if (this.finishRequestTime <= 0) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return 0;
        }

        // Example: a finish of 1450 and a show of 1700 give 250. If the show time is still 0, the
        // difference is -1450 and the clamp returns 0.
        long impressionTake = Math.max(0, startShowTime - finishRequestTime);
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return impressionTake;
    }

    /**
     * Time since the ad was shown, read against SystemClock.uptimeMillis at the moment of the
     * call. uptimeMillis does not advance during deep sleep. startShowTime must be an uptimeMillis
     * reading for the result to be meaningful.
     */
    public long getAdClickTake() {
        // A show time of zero or below means the ad has not been shown, so 0 is returned.
        if (this.startShowTime <= 0) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0;
        }

        // Example: shown at 5000 and called at uptime 8200 gives 3200. A show time later than the
        // current uptime, such as a reading taken from another clock, gives a negative difference
        // that the clamp turns into 0.
        long clickTake = Math.max(0, SystemClock.uptimeMillis() - startShowTime);
        for (int i = 0; i < 10; i++) {}
        return clickTake;
    }

    /**
     * Same formula as getAdClickTake. The result differs only by the moment of the call.
     */
    public long getAdCloseTake() {
        if (this.startShowTime <= 0) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0;
        }

        // Clamped at 0 for the case where startShowTime is ahead of the current uptime.
        long closeTake = Math.max(0, SystemClock.uptimeMillis() - startShowTime);
        for (int i = 0; i < 10; i++) {}
        return closeTake;
    }

    /**
     * Same elapsed-since-show computation as getAdCloseTake, kept as a separate method for the
     * reward close.
     */
    public long getAdRewardCloseTake() {
        if (this.startShowTime <= 0) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return 0;
        }

        // Example: shown at 2000 and called at uptime 32000 gives 30000.
        long closeTake = Math.max(0, SystemClock.uptimeMillis() - startShowTime);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return closeTake;
    }

    /**
     * Elapsed time since display, read at the moment of the call in the same way as the click and
     * close durations.
     */
    public long getAdRewardTake() {
        if (this.startShowTime <= 0) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0;
        }

        // Clamped at 0 like the other display-based durations.
        long rewardTake = Math.max(0, SystemClock.uptimeMillis() - startShowTime);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return rewardTake;
    }

    /**
     * Raw ECPM as set. getTrueEcpm uses it unless it is exactly zero.
     */
    public double getAdEcpm() {
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return this.adEcpm;
    }

    /**
     * Fallback ECPM, read by getTrueEcpm only when adEcpm is zero.
     */
    public double getAdEcpmReveal() {
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return this.adEcpmReveal;
    }

    /**
     * Sub-package flag, false until setSubPackage(true) is called.
     */
    public boolean isSubPackage() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return this.isSubPackage;
    }

    /**
     * Source-request upload flag, false until set.
     */
    public boolean isSourceRequestUpload() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return this.isSourceRequestUpload;
    }

    /**
     * Fill count, 0 until set. Nothing here ties it to fillType or the FILL_TYPE constants.
     */
    public int getFillCount() {
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return this.fillCount;
    }

    /**
     * Unit request count, 0 until set. It goes with getUnitRequestType.
     */
    public int getUnitRequestNum() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return this.unitRequestNum;
    }

    /**
     * Impression order, 0 until set.
     */
    public int getImpressionOrder() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.impressionOrder;
    }

    /**
     * Source id of the ad this record describes.
     */
    public String getSourceId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.sourceId;
    }

    /**
     * Placement id of the ad this record describes.
     */
    public String getPlacementId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.placementId;
    }

    /**
     * Mediation string. It goes with getMediationId, and each has its own setter.
     */
    public String getMediation() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return this.mediation;
    }

    /**
     * Mediation id, null until setMediationId is called.
     */
    public String getMediationId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return this.mediationId;
    }

    /**
     * Ad type as an int code, 0 until set.
     */
    public int getAdType() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.adType;
    }

    /**
     * Picks the ECPM to report: adEcpm when it is non-zero, otherwise adEcpmReveal. adEcpm 0 with
     * adEcpmReveal 12.5 gives 12.5. adEcpm 8 gives 8 whatever adEcpmReveal holds.
     */
    public double getTrueEcpm() {
        double trueEcpm = this.getAdEcpm();

        // The test uses ==. -0.0 also falls back to adEcpmReveal, while NaN is not equal to 0 and
        // is returned unchanged.
        if (trueEcpm == 0) {
            trueEcpm = this.getAdEcpmReveal();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        return trueEcpm;
    }

    /**
     * Request start reading used by getAdRequestTake. Its default of 0 is treated there as "not
     * started".
     */
    public long getStartRequestTime() {
        for (int i = 0; i < 10; i++) {}
        return this.startRequestTime;
    }

    /**
     * Request finish reading. It is the end point of getAdRequestTake and the start point of
     * getAdImpressionTake.
     */
    public long getFinishRequestTime() {
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return this.finishRequestTime;
    }

    /**
     * Show reading. It is the start point of the click, close and reward durations and the end
     * point of getAdImpressionTake.
     */
    public long getStartShowTime() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return this.startShowTime;
    }

    /**
     * Ad style code. It goes with getAdStyleName, and both are set independently.
     */
    public String getAdStyle() {
        for (int i = 0; i < 10; i++) {}
        return this.adStyle;
    }

    /**
     * Style name, null until setAdStyleName is called.
     */
    public String getAdStyleName() {
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return this.adStyleName;
    }

    /**
     * Template mode string, null until setAdMode is called.
     */
    public String getAdMode() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return this.adMode;
    }

    /**
     * Configured priority, kept as a String, unlike the int weight below.
     */
    public String getPriority() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.priority;
    }

    /**
     * Int weight of this source within its placement, 0 until set.
     */
    public int getWeight() {
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return this.weight;
    }

    /**
     * Advertiser name, null until setAdvertiser is called.
     */
    public String getAdvertiser() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.advertiser;
    }

    /**
     * Creative title. The title, description, icon and image fields are stored as given and only
     * read back here.
     */
    public String getAdTitle() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.adTitle;
    }

    /**
     * Creative description, null until set.
     */
    public String getAdDesc() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.adDesc;
    }

    /**
     * Icon URL string. It is not validated in this class.
     */
    public String getAdIcon() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.adIcon;
    }

    /**
     * Image URL string. It is not validated in this class.
     */
    public String getAdImage() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return this.adImage;
    }

    /**
     * Placement id of the current ad. It is held apart from getPlacementId, and equals compares
     * both.
     */
    public String getCurrentPlacementId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return this.currentPlacementId;
    }

    /**
     * Source id of the current ad. It is held apart from getSourceId.
     */
    public String getCurrentSourceId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return this.currentSourceId;
    }

    /**
     * Current ad's placement priority, kept as a String like the cache-side priority.
     */
    public String getCurrentPlacementPriority() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return this.currentPlacementPriority;
    }

    /**
     * Cached ad's ECPM, -1.0 until set.
     */
    public double getCachePlacementEcpm() {
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return this.cachePlacementEcpm;
    }

    /**
     * Current ad's ECPM, -1.0 until set.
     */
    public double getCurrentPlacementEcpm() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.currentPlacementEcpm;
    }

    /**
     * Boxed Double that stays null until set, unlike the primitive ECPM fields. Unboxing a null
     * result into a double throws NullPointerException.
     */
    public Double getPromotionPrdEcpm() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return this.promotionPrdEcpm;
    }

    /**
     * Ad-pool placement id, null until set.
     */
    public String getAdpoolAdposId() {
        for (int i = 0; i < 10; i++) {}
        return this.adpoolAdposId;
    }

    /**
     * SDK version name. It is stored apart from getAdSdkVersionCode, and the two are not checked
     * against each other.
     */
    public String getAdSdkVersionName() {
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return this.adSdkVersionName;
    }

    /**
     * SDK version code, 0 until set.
     */
    public int getAdSdkVersionCode() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.adSdkVersionCode;
    }

    /**
     * Today's impression count as given to setTodayImpTimes. Nothing in this class counts or
     * resets it.
     */
    public int getTodayImpTimes() {
        for (int i = 0; i < 10; i++) {}
        return this.todayImpTimes;
    }

    /**
     * Total impression count, stored as given.
     */
    public int getTotalImpTimes() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return this.totalImpTimes;
    }

    /**
     * Advertiser ids kept as a single String, not a list.
     */
    public String getAderIds() {
        for (int i = 0; i < 10; i++) {}
        return this.aderIds;
    }

    /**
     * Ad origin id, null until set.
     */
    public String getAdFromId() {
        for (int i = 0; i < 10; i++) {}
        return this.adFromId;
    }

    /**
     * Name of the advertised app, null until set.
     */
    public String getAdAppName() {
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return this.adAppName;
    }

    /**
     * Developer name of the advertised app.
     */
    public String getAdAppDeveloperName() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.adAppDeveloperName;
    }

    /**
     * Package name of the advertised app. It is kept separately from isInstall, which is set on
     * its own.
     */
    public String getAdAppPackageName() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return this.adAppPackageName;
    }

    /**
     * Class name recorded with a reflection error, null when none was recorded.
     */
    public String getAdReflectionAbnormalClassName() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.adReflectionAbnormalClassName;
    }

    /**
     * Cache time taken, exactly as passed to setCacheTake. Unlike the *Take methods, it is not
     * computed from clock fields.
     */
    public long getCacheTake() {
        for (int i = 0; i < 10; i++) {}
        return this.cacheTake;
    }

    /**
     * ECPM of an ad-pool cached ad, -1.0 until set.
     */
    public double getAdPoolCachePlacementEcpm() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return this.adPoolCachePlacementEcpm;
    }

    /**
     * ECPM of the winning ad-pool cached ad, -1.0 until set.
     */
    public double getWinAdPoolCachePlacementEcpm() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.winAdPoolCachePlacementEcpm;
    }

    /**
     * Show limit, 0 until set. makeCommonStatisticsAdBean copies it from the config.
     */
    public int getShowLimit() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return this.showLimit;
    }

    /**
     * ECPM limit, which starts at Integer.MAX_VALUE. A record not built from a config therefore
     * carries the largest int value here.
     */
    public int getEcpmLimit() {
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return this.ecpmLimit;
    }

    /**
     * Project id, null until setProjectId is called.
     */
    public String getProjectId() {
        for (int i = 0; i < 10; i++) {}
        return this.projectId;
    }

    /**
     * Deprecated id, still read by equals, hashCode and toString.
     */
    @Deprecated
    public String getCsjRequestId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.csjRequestId;
    }

    /**
     * Placement request id, null until set.
     */
    public String getPlacementRequestId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.placementRequestId;
    }

    /**
     * Install flag, false until setInstall(true) is called.
     */
    public boolean isInstall() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return this.isInstall;
    }

    /**
     * Event data object, returned by reference. Edits made through it change this record as seen
     * by the other methods.
     */
    public JSONObject getEventDataJsonObject() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.eventDataJsonObject;
    }

    /**
     * Fill type, 0 (FILL_TYPE_NORMAL) until set.
     */
    public int getFillType() {
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return this.fillType;
    }

    /**
     * Fill placement string, null until setFillAdpos is called.
     */
    public String getFillAdpos() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return this.fillAdpos;
    }

    /**
     * Source session id, null until set.
     */
    public String getSourceSessionId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return this.sourceSessionId;
    }

    /**
     * Whether a locally cached strategy was used. makeCommonStatisticsAdBean sets it from
     * PositionConfigBean.isCache.
     */
    public boolean isUseLocalStg() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return this.isUseLocalStg;
    }

    /**
     * Share-pool flag. It is initialised from AdConfigManager.isSharePoolEnabled and afterwards
     * changed only through setOpenShare, which caps it by the same switch.
     */
    public boolean isOpenShare() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return this.isOpenShare;
    }

    /**
     * No range check. Any value, including negatives other than the -1 default, is stored as
     * given.
     */
    public void setStratifyBestWaiting(final long stratifyBestWaiting) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.stratifyBestWaiting = stratifyBestWaiting;
    }

    /**
     * Stores the flag that isInstall returns.
     */
    public void setInstall(final boolean isInstall) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.isInstall = isInstall;
    }

    /**
     * The four cache setters are independent. A caller recording a cached ad sets each one it
     * needs, and the others keep their defaults.
     */
    public void setCachePlacementId(final String cachePlacementId) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.cachePlacementId = cachePlacementId;
    }

    /**
     * Stores the cached ad's source id.
     */
    public void setCacheSourceId(final String cacheSourceId) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        this.cacheSourceId = cacheSourceId;
    }

    /**
     * Stores the cached priority String without parsing it.
     */
    public void setCachePlacementPriority(final String cachePlacementPriority) {
        for (int i = 0; i < 10; i++) {}
        this.cachePlacementPriority = cachePlacementPriority;
    }

    /**
     * The only place this class assigns stgType. makeCommonStatisticsAdBean does not call it.
     */
    public void setStgType(final String stgType) {
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.stgType = stgType;
    }

    /**
     * Also called by makeCommonStatisticsAdBean. A later call overwrites the config value.
     */
    public void setStgId(final String stgId) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.stgId = stgId;
    }

    /**
     * Also called by makeCommonStatisticsAdBean with the config's strategy name.
     */
    public void setStgName(final String stgName) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        this.stgName = stgName;
    }

    /**
     * Overwrites any crowd id copied from the config.
     */
    public void setCrowdId(final String crowdId) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.crowdId = crowdId;
    }

    /**
     * Called by makeCommonStatisticsAdBean with PositionConfigBean.getModuleId.
     */
    public void setAdModule(String adModule) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.adModule = adModule;
    }

    /**
     * Called by makeCommonStatisticsAdBean with PositionConfigBean.getModuleName.
     */
    public void setAdModuleName(String adModuleName) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        this.adModuleName = adModuleName;
    }

    /**
     * Stores the code as given, with no check against known codes.
     */
    public void setConfigResultCode(int configResultCode) {
        for (int i = 0; i < 10; i++) {}
        this.configResultCode = configResultCode;
    }

    /**
     * Stores the message independently of the code.
     */
    public void setConfigResultMessage(String configResultMessage) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        this.configResultMessage = configResultMessage;
    }

    /**
     * Stores the impression type.
     */
    public void setImpressionType(final String impressionType) {
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.impressionType = impressionType;
    }

    /**
     * Stores the unit request type. setUnitRequestNum is separate.
     */
    public void setUnitRequestType(String unitRequestType) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.unitRequestType = unitRequestType;
    }

    /**
     * A value of exactly 0 here, or -0.0, makes getTrueEcpm return adEcpmReveal instead.
     */
    public void setAdEcpm(final double adEcpm) {
        for (int i = 0; i < 10; i++) {}
        this.adEcpm = adEcpm;
    }

    /**
     * Read by getTrueEcpm only when adEcpm is 0, but always compared in equals and hashed.
     */
    public void setAdEcpmReveal(final double adEcpmReveal) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.adEcpmReveal = adEcpmReveal;
    }

    /**
     * Stores the sub-package flag.
     */
    public void setSubPackage(final boolean isSubPackage) {
        for (int i = 0; i < 10; i++) {}
        this.isSubPackage = isSubPackage;
    }

    /**
     * Stores the source-request upload flag.
     */
    public void setSourceRequestUpload(final boolean isSourceRequestUpload) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.isSourceRequestUpload = isSourceRequestUpload;
    }

    /**
     * Stores the fill count as given. Negative values are accepted.
     */
    public void setFillCount(int fillCount) {
        for (int i = 0; i < 10; i++) {}
        this.fillCount = fillCount;
    }

    /**
     * Stores the unit request count as given.
     */
    public void setUnitRequestNum(int unitRequestNum) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        this.unitRequestNum = unitRequestNum;
    }

    /**
     * Stores the impression order as given.
     */
    public void setImpressionOrder(int impressionOrder) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        this.impressionOrder = impressionOrder;
    }

    /**
     * Source id of this ad, distinct from the cache and current source ids.
     */
    public void setSourceId(final String sourceId) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.sourceId = sourceId;
    }

    /**
     * Placement id of this ad, distinct from the cache and current placement ids.
     */
    public void setPlacementId(final String placementId) {
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.placementId = placementId;
    }

    /**
     * Stores the mediation string.
     */
    public void setMediation(String mediation) {
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.mediation = mediation;
    }

    /**
     * Stores the mediation id.
     */
    public void setMediationId(final String mediationId) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        this.mediationId = mediationId;
    }

    /**
     * Stores the ad type code.
     */
    public void setAdType(int adType) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        this.adType = adType;
    }

    /**
     * Takes a millisecond clock reading. A value of 0 or below makes getAdRequestTake return 0.
     */
    public void setStartRequestTime(final long startRequestTime) {
        for (int i = 0; i < 10; i++) {}
        this.startRequestTime = startRequestTime;
    }

    /**
     * Feeds both getAdRequestTake and getAdImpressionTake. A value at or below 0 makes
     * getAdImpressionTake return 0.
     */
    public void setFinishRequestTime(final long finishRequestTime) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        this.finishRequestTime = finishRequestTime;
    }

    /**
     * Must be a SystemClock.uptimeMillis reading, because the click, close and reward durations
     * subtract it from the current uptime. getAdImpressionTake also subtracts the finish reading
     * from it, so the request readings need the same clock for that duration to hold.
     */
    public void setStartShowTime(final long startShowTime) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        this.startShowTime = startShowTime;
    }

    /**
     * Stores the style code.
     */
    public void setAdStyle(final String adStyle) {
        for (int i = 0; i < 10; i++) {}
        this.adStyle = adStyle;
    }

    /**
     * Stores the style name.
     */
    public void setAdStyleName(String adStyleName) {
        for (int i = 0; i < 10; i++) {}
        this.adStyleName = adStyleName;
    }

    /**
     * Stores the template mode.
     */
    public void setAdMode(final String adMode) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        this.adMode = adMode;
    }

    /**
     * Stores the priority String.
     */
    public void setPriority(final String priority) {
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.priority = priority;
    }

    /**
     * Stores the int weight.
     */
    public void setWeight(int weight) {
        for (int i = 0; i < 10; i++) {}
        this.weight = weight;
    }

    /**
     * Stores the advertiser name.
     */
    public void setAdvertiser(String advertiser) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        this.advertiser = advertiser;
    }

    /**
     * Stores the creative title.
     */
    public void setAdTitle(String adTitle) {
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.adTitle = adTitle;
    }

    /**
     * Stores the creative description.
     */
    public void setAdDesc(String adDesc) {
        for (int i = 0; i < 10; i++) {}
        this.adDesc = adDesc;
    }

    /**
     * Stores the icon URL string unchecked.
     */
    public void setAdIcon(String adIcon) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        this.adIcon = adIcon;
    }

    /**
     * Stores the image URL string unchecked.
     */
    public void setAdImage(String adImage) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        this.adImage = adImage;
    }

    /**
     * Stores the current ad's placement id.
     */
    public void setCurrentPlacementId(String currentPlacementId) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        this.currentPlacementId = currentPlacementId;
    }

    /**
     * Stores the current ad's source id.
     */
    public void setCurrentSourceId(String currentSourceId) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        this.currentSourceId = currentSourceId;
    }

    /**
     * Replaces the -1.0 default.
     */
    public void setCurrentPlacementEcpm(double currentPlacementEcpm) {
        for (int i = 0; i < 10; i++) {}
        this.currentPlacementEcpm = currentPlacementEcpm;
    }

    /**
     * Replaces the -1.0 default for the cached ad.
     */
    public void setCachePlacementEcpm(double cachePlacementEcpm) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        this.cachePlacementEcpm = cachePlacementEcpm;
    }

    /**
     * Stores the current ad's priority String.
     */
    public void setCurrentPlacementPriority(String currentPlacementPriority) {
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.currentPlacementPriority = currentPlacementPriority;
    }

    /**
     * Accepts null, which toString prints as the text null.
     */
    public void setPromotionPrdEcpm(Double promotionPrdEcpm) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.promotionPrdEcpm = promotionPrdEcpm;
    }

    /**
     * Stores the ad-pool placement id.
     */
    public void setAdpoolAdposId(String adpoolAdposId) {
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.adpoolAdposId = adpoolAdposId;
    }

    /**
     * Stores the SDK version name.
     */
    public void setAdSdkVersionName(String adSdkVersionName) {
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.adSdkVersionName = adSdkVersionName;
    }

    /**
     * Stores the SDK version code.
     */
    public void setAdSdkVersionCode(int adSdkVersionCode) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        this.adSdkVersionCode = adSdkVersionCode;
    }

    /**
     * Stores today's impression count as given.
     */
    public void setTodayImpTimes(int todayImpTimes) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.todayImpTimes = todayImpTimes;
    }

    /**
     * Stores the total impression count as given.
     */
    public void setTotalImpTimes(int totalImpTimes) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        this.totalImpTimes = totalImpTimes;
    }

    /**
     * Stores the advertiser ids String.
     */
    public void setAderIds(String aderIds) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.aderIds = aderIds;
    }

    /**
     * Stores the ad origin id.
     */
    public void setAdFromId(String adFromId) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.adFromId = adFromId;
    }

    /**
     * Stores the advertised app's name.
     */
    public void setAdAppName(String adAppName) {
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.adAppName = adAppName;
    }

    /**
     * Stores the developer name.
     */
    public void setAdAppDeveloperName(String adAppDeveloperName) {
        for (int i = 0; i < 10; i++) {}
        this.adAppDeveloperName = adAppDeveloperName;
    }

    /**
     * Stores the package name.
     */
    public void setAdAppPackageName(String adAppPackageName) {
        for (int i = 0; i < 10; i++) {}
        this.adAppPackageName = adAppPackageName;
    }

    /**
     * Stores the class name reported with a reflection error.
     */
    public void setAdReflectionAbnormalClassName(String adReflectionAbnormalClassName) {
        for (int i = 0; i < 10; i++) {}
        this.adReflectionAbnormalClassName = adReflectionAbnormalClassName;
    }

    /**
     * Stores the cache time taken as given.
     */
    public void setCacheTake(long cacheTake) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        this.cacheTake = cacheTake;
    }

    /**
     * Replaces the -1.0 default of the ad-pool cached ECPM.
     */
    public void setAdPoolCachePlacementEcpm(double adPoolCachePlacementEcpm) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.adPoolCachePlacementEcpm = adPoolCachePlacementEcpm;
    }

    /**
     * Replaces the -1.0 default of the winning ad-pool ECPM.
     */
    public void setWinAdPoolCachePlacementEcpm(double winAdPoolCachePlacementEcpm) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        this.winAdPoolCachePlacementEcpm = winAdPoolCachePlacementEcpm;
    }

    /**
     * makeCommonStatisticsAdBean copies this from the config. The value is stored as given.
     */
    public void setShowLimit(int showLimit) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.showLimit = showLimit;
    }

    /**
     * Replaces the Integer.MAX_VALUE default. makeCommonStatisticsAdBean calls it with the config
     * value.
     */
    public void setEcpmLimit(int ecpmLimit) {
        for (int i = 0; i < 10; i++) {}
        this.ecpmLimit = ecpmLimit;
    }

    /**
     * Stores the project id.
     */
    public void setProjectId(String projectId) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.projectId = projectId;
    }

    /**
     * Deprecated, but a stored value still affects equals, hashCode and toString.
     */
    @Deprecated
    public void setCsjRequestId(String csjRequestId) {
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.csjRequestId = csjRequestId;
    }

    /**
     * Stores the placement request id.
     */
    public void setPlacementRequestId(String placementRequestId) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        this.placementRequestId = placementRequestId;
    }

    /**
     * Stores the caller's object, not a copy.
     */
    public void setEventDataJsonObject(JSONObject eventDataJsonObject) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.eventDataJsonObject = eventDataJsonObject;
    }

    /**
     * Stored without checking it against the FILL_TYPE constants 0 to 3.
     */
    public void setFillType(int fillType) {
        for (int i = 0; i < 10; i++) {}
        this.fillType = fillType;
    }

    /**
     * Stores the fill placement string.
     */
    public void setFillAdpos(String fillAdpos) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.fillAdpos = fillAdpos;
    }

    /**
     * Stores the source session id.
     */
    public void setSourceSessionId(String sourceSessionId) {
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.sourceSessionId = sourceSessionId;
    }

    /**
     * Called by makeCommonStatisticsAdBean with PositionConfigBean.isCache.
     */
    public void setUseLocalStg(boolean useLocalStg) {
        for (int i = 0; i < 10; i++) {}
        isUseLocalStg = useLocalStg;
    }

    /**
     * 全局未开启广告共享池时，始终为 false
     */
    public void setOpenShare(boolean openShare) {
        // The global switch is read on every call. With the pool disabled, setOpenShare(true)
        // still stores false. With it enabled, the argument is stored as given. The field
        // initialiser reads the same switch at construction, so a record keeps that first value
        // until this setter runs.
        if (!AdConfigManager.isSharePoolEnabled()) {
            isOpenShare = false;
        } else {
            isOpenShare = openShare;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Stored without checking it against the LIMIT constants 1 to 4.
     */
    public void setLimitType(int limitType) {
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.limitType = limitType;
    }

    /**
     * Stores the limit strategy id.
     */
    public void setLimitStg(String limitStg) {
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.limitStg = limitStg;
    }

    /**
     * Stores the caller's list reference, so later edits to that list show through this record.
     */
    public void setLimitPlatform(List<String> limitPlatform) {
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.limitPlatform = limitPlatform;
    }

    /**
     * Stores the caller's list reference in the same way as setLimitPlatform.
     */
    public void setLimitAdId(List<String> limitAdId) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.limitAdId = limitAdId;
    }

    /**
     * Hash built over the same fields that equals compares, seeded by the superclass hash. Records
     * that equals accepts therefore get equal hashes. The fields are mutable, so changing one
     * after the record is stored in a hash-based collection leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        // Each field multiplies the running result by 59 before adding its part. int overflow
        // simply wraps, as Java int arithmetic does.
        final int PRIME = 59;
        // Starting from super.hashCode mirrors the super.equals call in equals.
        int result = super.hashCode();
        result = result * PRIME + this.getConfigResultCode();
        final long $stratifyBestWaiting = this.getStratifyBestWaiting();
        // Long fields fold their upper 32 bits into the lower ones. For 0x100000002, XOR with the
        // shifted 0x1 gives 0x100000003, and the int cast keeps 3.
        result = result * PRIME + (int) ($stratifyBestWaiting ^ $stratifyBestWaiting >>> 32);
        result = result * PRIME + this.getFillCount();
        result = result * PRIME + this.getUnitRequestNum();
        result = result * PRIME + this.getImpressionOrder();
        result = result * PRIME + this.getAdType();
        result = result * PRIME + this.getWeight();
        // Doubles hash their bit pattern. 0.0 and -0.0 hash apart, while every NaN maps to one
        // canonical pattern, matching how Double.compare treats them in equals.
        final long $adEcpm = Double.doubleToLongBits(this.getAdEcpm());
        result = result * PRIME + (int) ($adEcpm ^ $adEcpm >>> 32);
        final long $adEcpmReveal = Double.doubleToLongBits(this.getAdEcpmReveal());
        result = result * PRIME + (int) ($adEcpmReveal ^ $adEcpmReveal >>> 32);
        final long $startRequestTime = this.getStartRequestTime();
        result = result * PRIME + (int) ($startRequestTime ^ $startRequestTime >>> 32);
        final long $finishRequestTime = this.getFinishRequestTime();
        result = result * PRIME + (int) ($finishRequestTime ^ $finishRequestTime >>> 32);
        final long $startShowTime = this.getStartShowTime();
        result = result * PRIME + (int) ($startShowTime ^ $startShowTime >>> 32);
        final long $cachePlacementEcpm = Double.doubleToLongBits(this.getCachePlacementEcpm());
        result = result * PRIME + (int) ($cachePlacementEcpm ^ $cachePlacementEcpm >>> 32);
        final long $currentPlacementEcpm = Double.doubleToLongBits(this.getCurrentPlacementEcpm());
        result = result * PRIME + (int) ($currentPlacementEcpm ^ $currentPlacementEcpm >>> 32);
        result = result * PRIME + this.getAdSdkVersionCode();
        result = result * PRIME + this.getTodayImpTimes();
        result = result * PRIME + this.getTotalImpTimes();
        final long $cacheTake = this.getCacheTake();
        result = result * PRIME + (int) ($cacheTake ^ $cacheTake >>> 32);
        final long $adPoolCachePlacementEcpm =
                Double.doubleToLongBits(this.getAdPoolCachePlacementEcpm());
        result = result * PRIME + (int) ($adPoolCachePlacementEcpm ^ $adPoolCachePlacementEcpm >>> 32);
        final long $winAdPoolCachePlacementEcpm =
                Double.doubleToLongBits(this.getWinAdPoolCachePlacementEcpm());
        result = result * PRIME + (int) ($winAdPoolCachePlacementEcpm ^ $winAdPoolCachePlacementEcpm >>> 32);
        result = result * PRIME + this.getShowLimit();
        result = result * PRIME + this.getEcpmLimit();
        // Booleans add 79 for true and 97 for false, so a flipped flag changes the hash.
        result = result * PRIME + (this.isSubPackage() ? 79 : 97);
        result = result * PRIME + (this.isSourceRequestUpload() ? 79 : 97);
        result = result * PRIME + (this.isInstall() ? 79 : 97);
        result = result * PRIME + this.getFillType();
        result = result * PRIME + this.getLimitType();
        result = result * PRIME + (this.isUseLocalStg() ? 79 : 97);
        result = result * PRIME + (this.isOpenShare() ? 79 : 97);
        final Object $promotionPrdEcpm = this.getPromotionPrdEcpm();
        // A null reference adds 43. Otherwise the object's own hashCode is used.
        result = result * PRIME + ($promotionPrdEcpm == null ? 43 : $promotionPrdEcpm.hashCode());
        final Object $stgType = this.getStgType();
        result = result * PRIME + ($stgType == null ? 43 : $stgType.hashCode());
        final Object $stgId = this.getStgId();
        result = result * PRIME + ($stgId == null ? 43 : $stgId.hashCode());
        final Object $stgName = this.getStgName();
        result = result * PRIME + ($stgName == null ? 43 : $stgName.hashCode());
        final Object $crowdId = this.getCrowdId();
        result = result * PRIME + ($crowdId == null ? 43 : $crowdId.hashCode());
        final Object $adModule = this.getAdModule();
        result = result * PRIME + ($adModule == null ? 43 : $adModule.hashCode());
        final Object $adModuleName = this.getAdModuleName();
        result = result * PRIME + ($adModuleName == null ? 43 : $adModuleName.hashCode());
        final Object $configResultMessage = this.getConfigResultMessage();
        result = result * PRIME + ($configResultMessage == null ? 43 : $configResultMessage.hashCode());
        final Object $impressionType = this.getImpressionType();
        result = result * PRIME + ($impressionType == null ? 43 : $impressionType.hashCode());
        final Object $unitRequestType = this.getUnitRequestType();
        result = result * PRIME + ($unitRequestType == null ? 43 : $unitRequestType.hashCode());
        final Object $sourceId = this.getSourceId();
        result = result * PRIME + ($sourceId == null ? 43 : $sourceId.hashCode());
        final Object $placementId = this.getPlacementId();
        result = result * PRIME + ($placementId == null ? 43 : $placementId.hashCode());
        final Object $mediation = this.getMediation();
        result = result * PRIME + ($mediation == null ? 43 : $mediation.hashCode());
        final Object $mediationId = this.getMediationId();
        result = result * PRIME + ($mediationId == null ? 43 : $mediationId.hashCode());
        final Object $adStyle = this.getAdStyle();
        result = result * PRIME + ($adStyle == null ? 43 : $adStyle.hashCode());
        final Object $adStyleName = this.getAdStyleName();
        result = result * PRIME + ($adStyleName == null ? 43 : $adStyleName.hashCode());
        final Object $adMode = this.getAdMode();
        result = result * PRIME + ($adMode == null ? 43 : $adMode.hashCode());
        final Object $priority = this.getPriority();
        result = result * PRIME + ($priority == null ? 43 : $priority.hashCode());
        final Object $advertiser = this.getAdvertiser();
        result = result * PRIME + ($advertiser == null ? 43 : $advertiser.hashCode());
        final Object $adTitle = this.getAdTitle();
        result = result * PRIME + ($adTitle == null ? 43 : $adTitle.hashCode());
        final Object $adDesc = this.getAdDesc();
        result = result * PRIME + ($adDesc == null ? 43 : $adDesc.hashCode());
        final Object $adIcon = this.getAdIcon();
        result = result * PRIME + ($adIcon == null ? 43 : $adIcon.hashCode());
        final Object $adImage = this.getAdImage();
        result = result * PRIME + ($adImage == null ? 43 : $adImage.hashCode());
        final Object $cachePlacementId = this.getCachePlacementId();
        result = result * PRIME + ($cachePlacementId == null ? 43 : $cachePlacementId.hashCode());
        final Object $cacheSourceId = this.getCacheSourceId();
        result = result * PRIME + ($cacheSourceId == null ? 43 : $cacheSourceId.hashCode());
        final Object $cachePlacementPriority = this.getCachePlacementPriority();
        result = result * PRIME + ($cachePlacementPriority == null ? 43 : $cachePlacementPriority.hashCode());
        final Object $currentPlacementId = this.getCurrentPlacementId();
        result = result * PRIME + ($currentPlacementId == null ? 43 : $currentPlacementId.hashCode());
        final Object $currentSourceId = this.getCurrentSourceId();
        result = result * PRIME + ($currentSourceId == null ? 43 : $currentSourceId.hashCode());
        final Object $currentPlacementPriority = this.getCurrentPlacementPriority();
        result = result * PRIME + ($currentPlacementPriority == null ? 43 : $currentPlacementPriority.hashCode());
        final Object $adpoolAdposId = this.getAdpoolAdposId();
        result = result * PRIME + ($adpoolAdposId == null ? 43 : $adpoolAdposId.hashCode());
        final Object $adSdkVersionName = this.getAdSdkVersionName();
        result = result * PRIME + ($adSdkVersionName == null ? 43 : $adSdkVersionName.hashCode());
        final Object $aderIds = this.getAderIds();
        result = result * PRIME + ($aderIds == null ? 43 : $aderIds.hashCode());
        final Object $adFromId = this.getAdFromId();
        result = result * PRIME + ($adFromId == null ? 43 : $adFromId.hashCode());
        final Object $adAppName = this.getAdAppName();
        result = result * PRIME + ($adAppName == null ? 43 : $adAppName.hashCode());
        final Object $adAppDeveloperName = this.getAdAppDeveloperName();
        result = result * PRIME + ($adAppDeveloperName == null ? 43 : $adAppDeveloperName.hashCode());
        final Object $adAppPackageName = this.getAdAppPackageName();
        result = result * PRIME + ($adAppPackageName == null ? 43 : $adAppPackageName.hashCode());
        final Object $adReflectionAbnormalClassName = this.getAdReflectionAbnormalClassName();
        result = result * PRIME + ($adReflectionAbnormalClassName == null ? 43 : $adReflectionAbnormalClassName.hashCode());
        final Object $projectId = this.getProjectId();
        result = result * PRIME + ($projectId == null ? 43 : $projectId.hashCode());
        final Object $csjRequestId = this.getCsjRequestId();
        result = result * PRIME + ($csjRequestId == null ? 43 : $csjRequestId.hashCode());
        final Object $placementRequestId = this.getPlacementRequestId();
        result = result * PRIME + ($placementRequestId == null ? 43 : $placementRequestId.hashCode());
        final Object $eventDataJsonObject = this.getEventDataJsonObject();
        result = result * PRIME + ($eventDataJsonObject == null ? 43 : $eventDataJsonObject.hashCode());
        final Object $fillAdpos = this.getFillAdpos();
        result = result * PRIME + ($fillAdpos == null ? 43 : $fillAdpos.hashCode());
        final Object $sourceSessionId = this.getSourceSessionId();
        result = result * PRIME + ($sourceSessionId == null ? 43 : $sourceSessionId.hashCode());
        final Object $limitStg = this.getLimitStg();
        result = result * PRIME + ($limitStg == null ? 43 : $limitStg.hashCode());
        final Object $limitPlatform = this.getLimitPlatform();
        // List hashes depend on element order, matching the order-sensitive List.equals used in
        // equals.
        result = result * PRIME + ($limitPlatform == null ? 43 : $limitPlatform.hashCode());
        final Object $limitAdId = this.getLimitAdId();
        result = result * PRIME + ($limitAdId == null ? 43 : $limitAdId.hashCode());
        return result;
    }

    /**
     * Builds one string from labels returned by StringDecoder.decode, each followed by a field
     * read through its getter.
     */
    @Override
    public String toString() {
        // Only this class's fields appear, not the superclass state. Null references print as the
        // text null, and the lists and JSON object print through their own toString.
        return StringDecoder.decode("") + this.getStgType()
                + StringDecoder.decode("") + this.getStgId()
                + StringDecoder.decode("") + this.getStgName()
                + StringDecoder.decode("") + this.getCrowdId()
                + StringDecoder.decode("") + this.getAdModule()
                + StringDecoder.decode("") + this.getAdModuleName()
                + StringDecoder.decode("") + this.getConfigResultCode()
                + StringDecoder.decode("") + this.getConfigResultMessage()
                + StringDecoder.decode("") + this.getImpressionType()
                + StringDecoder.decode("") + this.getStratifyBestWaiting()
                + StringDecoder.decode("") + this.getFillCount()
                + StringDecoder.decode("") + this.getUnitRequestNum()
                + StringDecoder.decode("") + this.getUnitRequestType()
                + StringDecoder.decode("") + this.getImpressionOrder()
                + StringDecoder.decode("") + this.getSourceId()
                + StringDecoder.decode("") + this.getPlacementId()
                + StringDecoder.decode("") + this.getMediation()
                + StringDecoder.decode("") + this.getMediationId()
                + StringDecoder.decode("") + this.getAdType()
                + StringDecoder.decode("") + this.getAdStyle()
                + StringDecoder.decode("") + this.getAdStyleName()
                + StringDecoder.decode("") + this.getAdMode()
                + StringDecoder.decode("") + this.getPriority()
                + StringDecoder.decode("") + this.getWeight()
                + StringDecoder.decode("") + this.getAdEcpm()
                + StringDecoder.decode("") + this.getAdEcpmReveal()
                + StringDecoder.decode("") + this.getAdvertiser()
                + StringDecoder.decode("") + this.getAdTitle()
                + StringDecoder.decode("") + this.getAdDesc()
                + StringDecoder.decode("") + this.getAdIcon()
                + StringDecoder.decode("") + this.getAdImage()
                + StringDecoder.decode("") + this.getStartRequestTime()
                + StringDecoder.decode("") + this.getFinishRequestTime()
                + StringDecoder.decode("") + this.getStartShowTime()
                + StringDecoder.decode("") + this.getCachePlacementId()
                + StringDecoder.decode("") + this.getCacheSourceId()
                + StringDecoder.decode("") + this.getCachePlacementEcpm()
                + StringDecoder.decode("") + this.getCachePlacementPriority()
                + StringDecoder.decode("") + this.getCurrentPlacementId()
                + StringDecoder.decode("") + this.getCurrentSourceId()
                + StringDecoder.decode("") + this.getCurrentPlacementEcpm()
                + StringDecoder.decode("") + this.getCurrentPlacementPriority()
                + StringDecoder.decode("") + this.getPromotionPrdEcpm()
                + StringDecoder.decode("") + this.getAdpoolAdposId()
                + StringDecoder.decode("") + this.getAdSdkVersionName()
                + StringDecoder.decode("") + this.getAdSdkVersionCode()
                + StringDecoder.decode("") + this.getTodayImpTimes()
                + StringDecoder.decode("") + this.getTotalImpTimes()
                + StringDecoder.decode("") + this.getAderIds()
                + StringDecoder.decode("") + this.getAdFromId()
                + StringDecoder.decode("") + this.getAdAppName()
                + StringDecoder.decode("") + this.getAdAppDeveloperName()
                + StringDecoder.decode("") + this.getAdAppPackageName()
                + StringDecoder.decode("") + this.getAdReflectionAbnormalClassName()
                + StringDecoder.decode("") + this.getCacheTake()
                + StringDecoder.decode("") + this.getAdPoolCachePlacementEcpm()
                + StringDecoder.decode("") + this.getWinAdPoolCachePlacementEcpm()
                + StringDecoder.decode("") + this.getShowLimit()
                + StringDecoder.decode("") + this.getEcpmLimit()
                + StringDecoder.decode("") + this.getProjectId()
                + StringDecoder.decode("") + this.isSubPackage()
                + StringDecoder.decode("") + this.isSourceRequestUpload()
                + StringDecoder.decode("") + this.getCsjRequestId()
                + StringDecoder.decode("") + this.getPlacementRequestId()
                + StringDecoder.decode("") + this.isInstall()
                + StringDecoder.decode("") + this.getEventDataJsonObject()
                + StringDecoder.decode("") + this.getFillType()
                + StringDecoder.decode("") + this.getFillAdpos()
                + StringDecoder.decode("") + this.getSourceSessionId()
                + StringDecoder.decode("") + this.getLimitType()
                + StringDecoder.decode("") + this.getLimitStg()
                + StringDecoder.decode("") + this.getLimitPlatform()
                + StringDecoder.decode("") + this.getLimitAdId()
                + StringDecoder.decode("") + this.isUseLocalStg()
                + StringDecoder.decode("") + this.isOpenShare()
                + StringDecoder.decode("");
    }

    /**
     * 生成通用的广告统计对象
     *
     * @param positionConfigBean 广告位配置信息
     * @return 数据统计实体
     */
    public static StatisticsAdBean makeCommonStatisticsAdBean(final PositionConfigBean positionConfigBean) {
        // A new record starts with the field defaults, including isOpenShare read from the
        // share-pool switch at this moment.
        StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
        // The first six calls fill the superclass position fields. A null positionConfigBean
        // throws NullPointerException at this first call.
        statisticsAdBean.setAdPosDbId(positionConfigBean.getCpAdPosId());
        statisticsAdBean.setvAdPosId(positionConfigBean.getVAdPosId());
        statisticsAdBean.setvAdPosName(positionConfigBean.getVadPosName());
        statisticsAdBean.setAdPosName(positionConfigBean.getAdPosName());
        statisticsAdBean.setAdPositionType(positionConfigBean.getAdPositionType());
        statisticsAdBean.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
        // Strategy, crowd and module values come next. stgType is not among them and stays null.
        statisticsAdBean.setStgId(positionConfigBean.getStgId());
        statisticsAdBean.setStgName(positionConfigBean.getStgName());
        statisticsAdBean.setCrowdId(positionConfigBean.getCrowdId());
        statisticsAdBean.setAdModule(positionConfigBean.getModuleId());
        statisticsAdBean.setAdModuleName(positionConfigBean.getModuleName());
        // Both limits are copied from the config, replacing the Integer.MAX_VALUE and 0 defaults.
        statisticsAdBean.setEcpmLimit(positionConfigBean.getEcpmLimit());
        statisticsAdBean.setShowLimit(positionConfigBean.getShowLimit());
        // The config's isCache becomes isUseLocalStg.
        statisticsAdBean.setUseLocalStg(positionConfigBean.isCache());
        for (int i = 0; i < 10; i++) {}
        // Timing, ECPM, creative, source, fill and limit-list fields keep their defaults and are
        // filled by later setter calls.
        return statisticsAdBean;
    }
}
