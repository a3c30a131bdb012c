/*
 * Drives one ad-source request and, once it succeeds, the display of that ad, for a subclass that
 * supplies loadAfterInit and doShow. The constructor copies a position config item into fields and
 * builds the StatisticsAdBean and PriceBean that every later report reuses. load() arms a
 * main-thread timeout, asks AdLoaderFactory whether the request may go ahead, initializes the
 * AdSource and hands off to the subclass. Outcomes come back through the AdListenerForwarder
 * wrapped around the caller's listener, which reports statistics and notifies the parent
 * AdLoaderGroup; loadNext passes control on through that group. show() stores the loader in a
 * cache pool, calls doShow and then refills pools through checkPushCache, while toCache and
 * toEntity detach and reattach context, listener and params so a loaded ad can be kept and shown
 * later.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.controller.ViewRemoveBinder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.PriceBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.listener.AdInteractionListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.view.NativeInteractionDialog;
import com.xm.ark.adcore.ad.view.NativeInteractionView;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.NativeAdLayFactory;
import com.xm.ark.adcore.core.AdExtraRewardParamCreator;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.IAdListenerProxy;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.bean.ExtraRewardInfo;
import com.xm.ark.adcore.core.bean.FillHighEcpmBean;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.statistics.StatisticsManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfigStore;
import unnamed.AdLoaderCache;
import unnamed.AdLoaderFactory;
import unnamed.AdLoaderManager;
import unnamed.AdLoaderPool;
import unnamed.AdTaskDispatcher;
import unnamed.ClickEventBuilder;
import unnamed.ClickEventReporter;
import unnamed.LoadEventTracker;
import unnamed.ShowRecorder;
import unnamed.StatisticsReporter;
import unnamed.StringHelper;

/**
 * Each loader is one link in a chain (preLoader/nextLoader) owned by an AdLoaderGroup. Two
 * independent bit sets describe it: `mode` says how the loader is being used (normal, cached,
 * pool) and `loadingStatus` records bidding progress. Almost every callback and statistics path
 * dereferences getSource(), so a loader needs a non-null AdSource.
 */
public abstract class AdLoader extends LifeCycleLoader {

    /**
     * 竞价模式，上报竞败，终止状态
     */
    protected static final int BIDDING_STATUS_LOSS = 0x8;

    /**
     * 竞价模式 AD S2S   已获取价格，成功
     */
    protected static final int BIDDING_STATUS_S2S_GET_PRICE_SUCCESS = 0x2;

    /**
     * Bit in loadingStatus set by onAdLoaded for S2S bidding loaders; it and
     * BIDDING_STATUS_S2S_HAS_LOAD_NO_AD are always set and cleared together, so at most one of the
     * two is on.
     */
    protected static final int BIDDING_STATUS_S2S_HAS_LOAD_AD = 0x20;

    /**
     * Bit in loadingStatus set by loadNext for S2S bidding loaders; getSucceedLoaderConsiderS2S
     * stops treating a priced S2S loader as a winner once this bit is on.
     */
    protected static final int BIDDING_STATUS_S2S_HAS_LOAD_NO_AD = 0x10;

    /**
     * Bidding 模式 已成功
     */
    protected static final int BIDDING_STATUS_SUCCESS = 0x4;

    /**
     * load() only issues a real request while tryLoadCount is below this value, so with 1 a loader
     * requests once and any repeat call goes straight to loadNext.
     */
    private static final int ERROR_THRESHOLD = 1;
    /**
     * Public result codes. In this class 503 is sent to onAdShowFailed when show() cannot display,
     * 500 is reported by the load timeout, and -500 is the code used by loadFailStat and
     * showFailStat when no number can be read from the message.
     */
    public static final int FAILED_AD_HAS_SHOW = 503;
    public static final int FAILED_AD_SOURCE_LOADING_TIMEOUT = 500;
    public static final int FAILED_DEFAULT = -500;
    public static final int FAILED_NOT_CONFIGURED_SOURCE_ID = 501;
    public static final int FAILED_NOT_SOURCE_SDK = 502;
    public static final int GDT_S2S_BIDDING_FAILED = 505;
    public static final int GDT_S2S_GET_TOKEN_FAILED = 504;
    /**
     * Flags stored in `mode`; each is a distinct power of two, so hasMode tests a single bit.
     * setIsCache swaps MODE_NORMAL for MODE_CACHE, and the two pool setters keep
     * MODE_HIGH_ECPM_POOL_CACHE and MODE_AD_CODE_SHARE_POOL_CACHE mutually exclusive.
     */
    private static final int MODE_AD_CODE_SHARE_POOL_CACHE = 16;
    private static final int MODE_CACHE = 2;
    private static final int MODE_HIGH_ECPM_POOL_CACHE = 8;
    private static final int MODE_NORMAL = 1;
    private static final int MODE_VAD_POS_ID_REQUEST = 4;
    /**
     * Values of config.getProperty(). For 5 (bidding) and 2 (multilevel) the price is only known
     * once the source reports it, so the constructor reports a reveal eCPM of 0 and
     * getEcpmByProperty uses only curADSourceEcpmPrice.
     */
    protected static final int PROPERTY_IS_BIDDING_MODE = 5;
    protected static final int PROPERTY_IS_MULTILEVEL_MODE = 2;
    public static final int SCENEAD_AD_NOT_SUPPORT_LOADSHOW_DIFF_ACTIVITY = 509;
    public static final int SCENEAD_AD_NOT_SUPPORT_PRE_LOAD = 508;
    public static final int SCENEAD_AD_SHOW_CODE_ERROR = 507;
    public static final int SCENEAD_AD_SHOW_IS_LOADING = 506;
    /**
     * Initial value of loadingStatus, so bit 0x1 is on from the start; getLoadMode therefore
     * returns "1" before any bidding bit is added.
     */
    protected static final int STATUS_NONE = 1;

    private long adLoadedTakeTime;
    @Deprecated
    protected boolean biddingS2sGetPriceSucceed;
    @Deprecated
    protected boolean biddingS2sHadLoadGetNoAD;
    /**
     * Incremented by addCacheQuoteCount; checkPushCache refills an empty share pool immediately
     * only when this is above 1.
     */
    private int cacheQuoteCount;
    /**
     * Set by toCache from SystemClock.elapsedRealtime(), not from uptimeMillis like the request
     * timings, and passed as the expire time of the FillHighEcpmBean.
     */
    protected long cacheTime;
    /**
     * Price reported by the source at runtime; when non-null it takes precedence over thirdEcpm in
     * getEcpm, getAdInfo and getTransparentStatistics.
     */
    protected Double curADSourceEcpmPrice;
    /**
     * Makes loadNext run its body at most once per loader.
     */
    private boolean hadCallLoadNext;
    /**
     * Makes showFailStat report at most once.
     */
    private boolean hadShowFailStat;
    protected boolean hasCallBackADLoadORADFailed;
    /**
     * Makes loadFailStat report at most once.
     */
    private boolean hasCallLoadFailStat;
    /**
     * Set the first time show() passes a loaded ad to doShow; any later show() on this loader is
     * delegated to the parent group or fails with FAILED_AD_HAS_SHOW.
     */
    private boolean hasTransferShow;
    private int impressionOrder;
    /**
     * Set by the load timeout after it has run loadNext and loadFailStat; from then on onAdLoaded,
     * onAdFailed, loadNext, loadFailStat and showFailStat all return early, so a late result
     * cannot be counted a second time.
     */
    public boolean isTimeOut;
    private boolean isWriteLog;
    protected boolean loadSucceed;
    /**
     * Zero-based position of this loader, reported one-based by getTransparentStatistics.
     */
    private int mCurrentIndex;
    /**
     * Set by loadNext and onAdLoaded once any result, success or failure, has arrived.
     */
    protected boolean mHasLoadResult;
    protected boolean mIsClick;
    protected boolean mIsClose;
    /**
     * Guards onAdShowed so show counters and impression reports are recorded once per loader.
     */
    protected boolean mIsNotifyShowEvent;
    protected NativeInteractionDialog mNativeInteractionDialog;
    protected SceneAdRequest mSceneAdRequest;
    /**
     * Worker that requested this loader; statistics such as unit request counts and impression
     * type are only reported when it is set.
     */
    @Nullable
    private AdWorker mTargetWorker;
    /**
     * Config looked up lazily by getThridPartAdSdkVc/Vn and cached here, so the lookup happens at
     * most once while it returns non-null.
     */
    private AdConfigLoader.AdConfig mVersionInfo;
    public NativeAd<?> nativeAdData;
    /**
     * When true, onAdShowed also increments the per-key show count under recordShowCountKey.
     */
    private boolean needRecordShowCount;
    /**
     * Next link of the loader chain; getSucceedLoader walks it and destroy() recurses through it.
     */
    private AdLoader nextLoader;
    private AdLoaderGroup parentAdLoaderStratifyGroup;
    private boolean parentHasProcess;
    private AdLoader preLoader;
    protected int randomCsjSeqId;
    /**
     * Request session id set from outside and used for load-result tracking and unit request
     * counts; distinct from mSessionId, which is generated per loader in the constructor.
     */
    private String sessionId;
    /**
     * Worker that takes this loader out of a cache, set by toEntity; fillRealStatistics,
     * fixCacheAdStyle and checkPushCache prefer it over mTargetWorker.
     */
    private AdWorker showCacheAdWorker;
    protected String targetCSJPrimeId;
    /**
     * Log tag, rebuilt from the parent group's tag and the source type in
     * setParentAdLoaderStratifyGroup.
     */
    public String AD_LOG_TAG = StringDecoder.decode("");
    /**
     * Number of real requests issued by load(), compared with ERROR_THRESHOLD.
     */
    private int tryLoadCount = 0;
    /**
     * Bit set of MODE_* flags; starts at 0, so no mode test is true until a setter runs.
     */
    private int mode = 0;
    /**
     * Style passed to the latest show(activity, adStyle); -1 means keep the configured style.
     */
    private int mSpecifyAdStyle = -1;
    /**
     * Defaults to 30 minutes, i.e. 1,800,000 ms; it is only stored and returned here.
     */
    private long cacheExpireTime = TimeUnit.MINUTES.toMillis(30L);
    protected int loadingStatus = STATUS_NONE;
    /**
     * Taken once at construction and kept when context is cleared, so statistics and rendering
     * still have a Context after toCache or destroy.
     */
    protected Application application = AdSdkCore.getApplication();
    protected Context context;
    private AdSource source;
    protected int adType;
    public IAdListener adListener;
    protected AdWorkerParams params;
    protected String productADId;
    protected String sceneAdId;
    protected String vAdPosId;
    protected int adStyle;
    private int errorClickRate;
    private int maxCountDownTime;
    protected String positionId;
    @Keep
    protected long bestWaiting;
    protected int positionType;
    /**
     * Key passed to AdShowCounter.recordSourceLoad when needRecordShowCount is true.
     */
    private final String recordShowCountKey;
    /**
     * Load property from config, compared with PROPERTY_IS_BIDDING_MODE and
     * PROPERTY_IS_MULTILEVEL_MODE.
     */
    protected final int property;
    protected boolean enablePutSharePool;
    /**
     * First and second parts of the configured ad id, as split by getConfigAdIds; portionId2 is ""
     * when the id has no second part.
     */
    protected String portionId;
    protected String portionId2;
    private long mRequestConfigTimeCost;
    /**
     * Third eCPM scaled by 100000 for the UROI ad events; for example a configured eCPM of 1.5
     * gives 150000.0, and a null eCPM gives 0.0.
     */
    private Double mEcpmPrice;
    /**
     * Random UUID per loader, used as the id of every UROI ad event (request, fill, show, click)
     * so they can be matched up.
     */
    private String mCsjCallbackId;
    protected Double thirdEcpm;
    private int priorityS;
    private int weightL;
    /**
     * Bound to the main looper, so the load timeout and TimeoutTask always run on the UI thread
     * whatever thread started the load.
     */
    private final Handler timeOutHandler;
    private String mSessionId;
    protected StatisticsAdBean mStatisticsAdBean;
    /**
     * Price label for this loader, returned by getAdInfo.
     */
    private PriceBean mAdInfo;
    protected final int mutedConfig;

    /**
     * Builds every field from the config item before any request is made; config and source must
     * be non-null because both are dereferenced here.
     */
    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem config,
                    IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        this.context = context;
        this.source = source;
        this.adType = config.getAdType();
        // Every callback goes through the forwarder so statistics are reported; destroy,
        // disconnect and toCache can null the forwarder's inner listener without replacing
        // adListener.
        this.adListener = new AdListenerForwarder(adListener);
        this.params = params;
        this.productADId = config.getAdProductID();

        this.sceneAdId = sceneAdId;
        this.vAdPosId = config.getVAdPosId();

        this.adStyle = config.getAdStyle();
        this.errorClickRate = config.getErrorClickRate();
        this.maxCountDownTime = config.getScreenAdCountDown();
        this.positionId = config.getAdId();
        this.bestWaiting = config.getBestWaiting();
        this.positionType = config.getAdPositionType();
        this.recordShowCountKey = config.getRecordShowCountKey();
        this.property = config.getProperty();
        this.enablePutSharePool = config.isOpenShare();
        // getConfigAdIds always returns at least two elements, so indexes 0 and 1 are in range.
        String[] portions = getConfigAdIds(config.getAdId());
        this.portionId = portions[0];
        this.portionId2 = portions[1];

        this.mRequestConfigTimeCost = 0;
        // The ternary unboxes to double, so a null eCPM becomes 0 before scaling.
        this.mEcpmPrice = (config.getThirdEcpm() != null ? config.getThirdEcpm() : 0) * 100000;
        this.mCsjCallbackId = UUID.randomUUID().toString();

        // A missing or zero third eCPM falls back to the reveal eCPM; for example third 0 and
        // reveal 2.0 give thirdEcpm 2.0.
        this.thirdEcpm = config.getThirdEcpm() == null ? 0 : config.getThirdEcpm();
        if (this.thirdEcpm == 0) {
            this.thirdEcpm = config.getRevealEcpm();
        }

        this.priorityS = config.getPriorityS();
        this.weightL = config.getWeightL();
        this.timeOutHandler = new Handler(Looper.getMainLooper());

        // A throw here aborts construction before the statistics bean and PriceBean are built.
        assertAdSourceType(); // 需要尽早判断 type 是否合法

        StatisticsAdBean statisticsAdBean = new StatisticsAdBean();

        statisticsAdBean.setPositionId(this.productADId);
        statisticsAdBean.setAdPosId(this.sceneAdId);
        statisticsAdBean.setOpenShare(this.enablePutSharePool);
        statisticsAdBean.setAdPosDbId(config.getCpAdPosId());
        statisticsAdBean.setvAdPosId(config.getVAdPosId());
        statisticsAdBean.setvAdPosName(config.getVadPosName());
        statisticsAdBean.setAdPosName(config.getAdPosName());
        statisticsAdBean.setAdPositionType(config.getAdPositionType());
        statisticsAdBean.setAdPositionTypeName(config.getAdPositionTypeName());
        statisticsAdBean.setSourceId(source.getSourceType());
        statisticsAdBean.setPlacementId(this.positionId);
        statisticsAdBean.setMediation(StringDecoder.decode(""));
        statisticsAdBean.setMediationId(this.sceneAdId);
        // A priority of 0 is reported as the decoded default instead of "0".
        statisticsAdBean.setPriority(this.priorityS == 0 ? StringDecoder.decode("") :
                String.valueOf(this.priorityS));
        statisticsAdBean.setWeight(config.getWeightL());
        statisticsAdBean.setAdType(this.adType);
        // Non-positive styles are reported as an empty string.
        statisticsAdBean.setAdStyle(this.adStyle > 0 ? String.valueOf(this.adStyle) : "");
        statisticsAdBean.setAdMode(StringDecoder.decode(
                TextUtils.equals(source.getRealSourceType(), StringDecoder.decode("")) ? "" : ""));
        statisticsAdBean.setAdEcpm(config.getThirdEcpm() == null ? 0 : config.getThirdEcpm());

        // Bidding and multilevel loaders report 0 until setCurADSourceEcpmPrice supplies the real
        // price; other loaders report thirdEcpm straight away.
        if (property == PROPERTY_IS_BIDDING_MODE || property == PROPERTY_IS_MULTILEVEL_MODE) {
            statisticsAdBean.setAdEcpmReveal(0d);
        } else {
            statisticsAdBean.setAdEcpmReveal(thirdEcpm);
        }

        statisticsAdBean.setStgType(StringDecoder.decode(""));
        statisticsAdBean.setStgId(config.getStgId());
        statisticsAdBean.setStgName(config.getStgName());
        statisticsAdBean.setCrowdId(config.getCrowdId());
        statisticsAdBean.setAdModule(config.getModuleId());
        statisticsAdBean.setAdModuleName(config.getModuleName());
        statisticsAdBean.setAdStyleName(config.getAdTypeName());
        // Taken from the source when it reports a version, otherwise from AdConfigLoader.
        statisticsAdBean.setAdSdkVersionCode(getThridPartAdSdkVc());
        statisticsAdBean.setAdSdkVersionName(getThridPartAdSdkVn());
        statisticsAdBean.setEcpmLimit(config.getEcpmLimit());
        statisticsAdBean.setShowLimit(config.getMaxShowCount());
        // params may be null, in which case no event data is attached.
        if (params != null) {
            statisticsAdBean.setEventDataJsonObject(params.getEventDataJsonObject());
        }

        // A new session id per loader, shared by the statistics bean, the reward callback data and
        // ShowRecorder.
        mSessionId = StatisticsReporter.createSessionId();
        statisticsAdBean.setSourceSessionId(mSessionId);

        mStatisticsAdBean = statisticsAdBean;

        // Starts at thirdEcpm; getAdInfo replaces the price with curADSourceEcpmPrice once the
        // source reports one.
        mAdInfo = new PriceBean();
        mAdInfo.setLabel(source.getSourceType());
        mAdInfo.setPrice(thirdEcpm);
        mAdInfo.checkLabel(config.getStgId());

        mutedConfig = config.getMuted();
    }

    /**
     * Sets bits without touching other flags; mode is a bit set, not a single value.
     */
    private void addMode(int mode) {
        this.mode |= mode;
    }

    /**
     * Resolves the type from the subclass, falling back to AdSourceTypeMapper when the subclass
     * returns null; an OTHER result throws a NullPointerException so an unsupported loader never
     * gets built.
     */
    private void assertAdSourceType() {
        AdSourceType sourceType = getAdSourceType();
        if (sourceType == null) {
            sourceType = AdSourceTypeMapper.resolveSourceType(this);
        }
        if (sourceType == AdSourceType.OTHER) {
            StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode(""));
        }
    }

    /**
     * Initializes the shared AdSource at most once, checking isReady again inside the lock. The
     * lock is the String returned by getSourceType, so loaders only wait for each other when they
     * receive the same instance. The application context is used so that no activity is kept by
     * the source.
     */
    private void checkAndInit() {
        Context context = this.context != null ? this.context.getApplicationContext()
                : AdSdkCore.getApplication();

        if (source != null && !source.isReady()) {
            synchronized (this.source.getSourceType()) {
                if (!source.isReady()) {
                    StringDecoder.decode("");
                    source.getSourceType();
                    StringDecoder.decode("");

                    source.init(context, AdSdkCore.getSceneParams());

                    StringDecoder.decode("");
                    source.getSourceType();
                    StringDecoder.decode("");
                }
            }
        }
    }

    /**
     * Refills caches after a show; sourceId is the cache key from show() and is null when no
     * target worker was set. The high-eCPM pool case only tops up its own pool and returns.
     * Otherwise the worker is the show-cache worker, or the target worker when there is none. When
     * the normal cache yields nothing, the pools are refilled, and a share-pool or VAD request can
     * end the method early. Last, positions configured for auto bidding fill the high-price pool
     * from whichever cached loader is found.
     */
    private void checkPushCache(String sourceId) {
        if (isHighEcpmPoolCache()) {
            // 最高 ecpm 缓存池
            StringDecoder.decode("");
            StringDecoder.decode("");
            AdLoaderManager manager = (AdLoaderManager) AdLoaderCache.getPoolManager();
            // Requests one more ad for the high-eCPM pool only when the pool has no loader for
            // this key.
            if (!manager.hasLoaderCache(sourceId)) {
                // 如果最高 eCPM 缓存池没有填充，就进行填充，确保缓存池不断层。
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                HighEcpmAdLoader.getInstance().requestPositionAdWithCache(sourceId);
            }
            return;
        }

        AdWorker targetAdWorker = getShowCacheAdWorker() != null ? getShowCacheAdWorker()
                : getTargetWorker();
        if (targetAdWorker != null) {
            AdLoader cachedAd = AdLoaderCache.getCacheManager().pollLoaderByKey(targetAdWorker.getNormalCacheKey());
            StringDecoder.decode("");
            if (cachedAd == null) {
                // 补充 普通的缓存池
                AdLoaderPool pool = AdLoaderCache.getStrategyManager();
                // Pushes the parent group's cached ad only when the strategy pool holds neither
                // the normal key nor the share-pool key.
                if (!pool.containsLoader(targetAdWorker.getNormalCacheKey(),
                        targetAdWorker.getAdCodeSharePoolCacheKey())) {
                    AdPreLoader.getInstance().pushCachedAd(parentAdLoaderStratifyGroup);
                }

                if (isAdCodeSharePoolCache()) {
                    AdLoaderPool manager = AdLoaderCache.getStrategyManager();
                    if (!manager.hasCache(targetAdWorker.getAdCodeSharePoolCacheKey())) {
                        // 缓存池已空，需要立刻重新请求广告填充池
                        if (isCache() && cacheQuoteCount > 1) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            if (getTargetWorker() != null) {
                                AdPreLoader.getInstance().loadCachedAd(getTargetWorker()
                                        .getAdLoaderStratifyGroup(), false);
                            } else {
                                AdPreLoader.getInstance().loadCachedAd(parentAdLoaderStratifyGroup, false);
                            }
                            return;
                        }
                    }
                } else if (isVADPosIdRequest()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    AdPreLoader.getInstance().loadCachedAd(parentAdLoaderStratifyGroup, false);
                    return;
                }
            }
        }

        //是否需要补充高价池
        if (targetAdWorker != null) {
            PositionConfigBean positionConfig = AdConfigStore.getPositionConfig(targetAdWorker.getPosition());
            // The share pool is tried first and the normal cache second; whichever returns a
            // loader supplies the fill bean.
            if (positionConfig != null && positionConfig.isCacheNotEmptyAutoBidding()) {
                String adCodeCacheKey = targetAdWorker.getAdCodeSharePoolCacheKey();
                AdLoaderPool manager = AdLoaderCache.getStrategyManager();
                AdLoader loader = manager.takeCachedLoader(adCodeCacheKey);
                if (loader != null) {
                    StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                    loader = AdLoaderCache.getCacheManager().pollLoaderByKey(targetAdWorker.getNormalCacheKey());

                    if (loader == null) {
                        StringDecoder.decode("");
                    } else {
                        StringDecoder.decode("");
                    }
                }

                if (loader != null) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    loader.getSource().getSourceType();
                    StringDecoder.decode("");
                    loader.getPositionId();
                    StringDecoder.decode("");
                    loader.getEcpm();

                    // The bean carries the found loader's position id as ad id, its source type as
                    // title, its priority as image URL, its eCPM as price and its cache time as
                    // expire time, and a new cache worker derived from the target worker loads it.
                    AdWorker highEcpmAdWorker = AdWorker.newCacheAdWorker(targetAdWorker);
                    FillHighEcpmBean fillHighEcpmBean = new FillHighEcpmBean();
                    fillHighEcpmBean.setAdId(loader.getPositionId());
                    fillHighEcpmBean.setTitle(loader.getSource().getSourceType());
                    fillHighEcpmBean.setPrice(loader.getEcpm());
                    fillHighEcpmBean.setImageUrl(loader.getStatisticsAdBean().getPriority());
                    fillHighEcpmBean.setExpireTime(loader.getCacheTime());

                    highEcpmAdWorker.loadFillHighEcpm(fillHighEcpmBean);
                }
            }
        }
    }

    /**
     * Reports a custom ad event whose action is the given string, merged with the transparent
     * statistics; failures are printed and not rethrown, so a reporting error cannot break
     * playback callbacks.
     */
    private void doVideoAdStatistics(String action) {
        if (getSource() != null) {
            try {
                HashMap<String, Object> extraStatistics = new HashMap<>();
                extraStatistics.put(StringDecoder.decode(""), action);

                if (getTransparentStatistics() != null) {
                    extraStatistics.putAll(getTransparentStatistics());
                }

                StatisticsManager.getInstance(application).reportCustomAd(sceneAdId, getSource()
                                .getSourceType(),
                        positionId, adStyle, extraStatistics);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 填充统计相关参数
     */
    private void fillRealStatistics() {
        String showFinishAdPositionId = null;
        String vsitePositionId = null;
        // The show-cache worker wins over the target worker, and its params replace this.params so
        // later statistics carry the showing caller's event data.
        AdWorker targetAdWorker = getShowCacheAdWorker();

        if (targetAdWorker != null) {
            if (targetAdWorker.getParams() != null) {
                this.params = targetAdWorker.getParams();
                mStatisticsAdBean.setEventDataJsonObject(params.getEventDataJsonObject());
            }
            showFinishAdPositionId = targetAdWorker.getPosition();
            vsitePositionId = targetAdWorker.getVAdPosId();
            mStatisticsAdBean.setLoadMode(targetAdWorker.getLoadMode());
        } else {
            targetAdWorker = getTargetWorker();
            if (targetAdWorker != null) {
                vsitePositionId = targetAdWorker.getVAdPosId();
                showFinishAdPositionId = targetAdWorker.getPosition();

                if (targetAdWorker.getParams() != null) {
                    this.params = targetAdWorker.getParams();
                    mStatisticsAdBean.setEventDataJsonObject(params.getEventDataJsonObject());
                }
            }
        }

        StringDecoder.decode("");
        mStatisticsAdBean.getReqSessionId();
        // The position that originally filled this loader is kept as the fill position before
        // adPosId is overwritten with the showing position; with no worker the showing position
        // stays null.
        String oldAdPosId = mStatisticsAdBean.getAdPosId();
        PositionConfigBean config = AdConfigStore.getPositionConfig(showFinishAdPositionId);
        mStatisticsAdBean.setAdPosId(showFinishAdPositionId);
        if (config != null) {
            mStatisticsAdBean.setAdPosName(config.getAdPosName());
            mStatisticsAdBean.setvAdPosId(config.getVAdPosId());
            mStatisticsAdBean.setAdPosDbId(config.getCpAdPosId());
            mStatisticsAdBean.setvAdPosName(config.getVadPosName());
            mStatisticsAdBean.setFillAdpos(oldAdPosId);

            // Fill type examples for the share pool: showing position equal to the requested one
            // gives 0, a different position with the same VAD position id gives 1, anything else
            // gives 2. The high-eCPM pool always gives 3; otherwise a set vAdPosId with a
            // different position gives 1 and everything else 0.
            if (isAdCodeSharePoolCache()) {
                int type = 1;
                if (sceneAdId.equals(showFinishAdPositionId)) {
                    type = 0; //填充广告位 = 请求广告位
                } else {
                    if (vAdPosId != null && vAdPosId.equals(vsitePositionId)) {
                        type = 1;
                    } else {
                        type = 2;
                    }
                }
                mStatisticsAdBean.setFillType(type);
            } else if (isHighEcpmPoolCache()) {
                mStatisticsAdBean.setFillType(3); //高价池
            } else if (vAdPosId != null && !sceneAdId.equals(showFinishAdPositionId)) {
                mStatisticsAdBean.setFillType(1);
            } else {
                mStatisticsAdBean.setFillType(0);
            }
        }

        // Run last so a style taken from the showing position's config overrides the style just
        // reported.
        fixCacheAdStyle();
    }

    /**
     * Only a loader shown through a cache worker is corrected: the style comes from the first ad
     * config of the showing position, or its first bid config when there are no ad configs. Only a
     * positive style is applied, and it changes both the statistic and the adStyle field.
     */
    private void fixCacheAdStyle() {
        AdWorker targetAdWorker = getShowCacheAdWorker();
        int newAdStyle = -1;
        if (targetAdWorker != null) {
            PositionConfigBean config = AdConfigStore.getPositionConfig(targetAdWorker.getPosition());
            if (config != null) {
                if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
                    newAdStyle = config.getAdConfig().get(0).getAdStyle();
                } else if (config.getBidConfigs() != null && config.getBidConfigs().size() > 0) {
                    newAdStyle = config.getBidConfigs().get(0).getAdStyle();
                }
            }
        }

        //这里修复物料类型的问题
        if (newAdStyle > 0) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            mStatisticsAdBean.setAdStyle(String.valueOf(newAdStyle));
            adStyle = newAdStyle;
        }
    }

    /**
     * Same lookup as assertAdSourceType without the throw; may still return null if the mapper
     * does.
     */
    private AdSourceType getAdSourceTypeSafe() {
        AdSourceType sourceType = getAdSourceType();
        if (sourceType == null) {
            sourceType = AdSourceTypeMapper.resolveSourceType(this);
        }
        return sourceType;
    }

    /**
     * True only when every bit of the argument is set.
     */
    private boolean hasMode(int mode) {
        return (this.mode & mode) == mode;
    }

    /**
     * Copies advertiser, title, description, icon and the first image from the native data into
     * the statistics bean; does nothing without native data.
     */
    private void mergeAdInfoStatistcs() {
        if (this.nativeAdData == null) {
            return;
        }

        mStatisticsAdBean.setAdvertiser(this.nativeAdData.getSource());
        mStatisticsAdBean.setAdTitle(this.nativeAdData.getTitle());
        mStatisticsAdBean.setAdDesc(this.nativeAdData.getDescription());
        mStatisticsAdBean.setAdIcon(this.nativeAdData.getIconUrl());

        List<String> imgUrls = this.nativeAdData.getImageUrlList();
        if (imgUrls != null && imgUrls.size() > 0) {
            mStatisticsAdBean.setAdImage(imgUrls.get(0));
        }
    }

    /**
     * Listeners that implement IAdListener2 receive the full ErrorInfo, others only the
     * no-argument callback.
     */
    private void onAdShowFailed(ErrorInfo errorInfo) {
        if (adListener == null) {
            return;
        }

        if (adListener instanceof IAdListener2) {
            ((IAdListener2) adListener).onAdShowFailed(errorInfo);
        } else {
            adListener.onAdShowFailed();
        }
    }

    private void removeMode(int mode) {
        this.mode &= (~mode);
    }

    /**
     * A cached loader is no longer normal; load() then skips the request and show() may delegate
     * to the parent group.
     */
    private void setIsCache() {
        removeMode(MODE_NORMAL);
        addMode(MODE_CACHE);
    }

    /**
     * Counted by callers that reference this cached loader; see checkPushCache.
     */
    public void addCacheQuoteCount() {
        this.cacheQuoteCount++;
    }

    /**
     * ORs bits into loadingStatus; see the BIDDING_STATUS_* constants.
     */
    protected void addLoadMode(int mode) {
        loadingStatus |= mode;
    }

    protected void biddingECPMLoss(AdLoader loseLoader) {
        StringDecoder.decode("");
        this.getSource().getSourceType();
        StringDecoder.decode("");
        StringDecoder.decode("");
        this.getEcpmByProperty();

        StringDecoder.decode("");
        loseLoader.getSource().getSourceType();
        StringDecoder.decode("");
        loseLoader.getPositionId();
        StringDecoder.decode("");
        loseLoader.getEcpmByProperty();
    }

    /**
     * @param loseLoader 可为 null，找不到竞败者时为 null
     */
    protected void biddingECPMWin(AdLoader loseLoader) {
        if (loseLoader != null) {
            StringDecoder.decode("");
            this.getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            this.getEcpmByProperty();

            StringDecoder.decode("");
            loseLoader.getSource().getSourceType();
            StringDecoder.decode("");
            loseLoader.getPositionId();
            StringDecoder.decode("");
            loseLoader.getEcpmByProperty();
        } else {
            StringDecoder.decode("");
            this.getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            this.getEcpmByProperty();
            StringDecoder.decode("");
        }
    }

    /**
     * Records the S2S price in both the bit set and the deprecated flag. The parent is marked as
     * processed before onLoaderResult so the bidding group already sees isParentHasProcess true
     * while it handles the result. Non-bidding parents get no notification.
     */
    protected void biddingS2SGetPriceSuccess() {
        addLoadMode(BIDDING_STATUS_S2S_GET_PRICE_SUCCESS);
        biddingS2sGetPriceSucceed = true;
        AdLoaderGroup group = getParentAdLoaderStratifyGroup();
        if (group instanceof BiddingAdLoaderGroup) {
            BiddingAdLoaderGroup bidddngAdLoaderGroup = (BiddingAdLoaderGroup) group;
            markParentHasProcess();
            bidddngAdLoaderGroup.onLoaderResult(this);
        }
    }

    /**
     * Shows the toast only in SDK debug mode.
     */
    protected void debugToast(String toast) {
        if (AdSdkCore.isDebug()) {
            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Releases everything this loader holds: dismisses the interaction dialog (failures ignored),
     * clears context, params and both listener links, and unregisters the lifecycle observer. It
     * also recurses into nextLoader, so destroying the head destroys the whole chain.
     */
    public void destroy() {
        String message = this + StringDecoder.decode("") + portionId + StringDecoder.decode("");

        try {
            if (mNativeInteractionDialog != null) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                mNativeInteractionDialog.dismiss();
            }
        } catch (Exception ignored) {

        }
        context = null;

        if (adListener instanceof AdListenerForwarder) {
            ((AdListenerForwarder) adListener).listener = null;
        }

        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }

        if (nextLoader != null) {
            nextLoader.destroy();
        }
        params = null;
        removeObserver();
    }

    /**
     * Stops callbacks reaching the caller but, unlike destroy, keeps context, params and the
     * chain.
     */
    public void disconnect() {
        if (adListener instanceof AdListenerForwarder) {
            ((AdListenerForwarder) adListener).listener = null;
        }

        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }
    }

    /**
     * Reports with this loader's own position id and source type.
     */
    protected void doAdClickStatistics(SceneAdRequest sceneAdRequest) {

        doAdClickStatistics(sceneAdRequest, positionId, getSource().getSourceType());
    }

    /**
     * Reports a fill with code 200 and the UROI ad_fill event; called from onAdLoaded.
     */
    protected void doAdLoadStatistics() {
        if (getSource() != null) {
            StatisticsReporter.reportAdFill(mStatisticsAdBean, 200, "");

            StatisticsManager.getInstance(application)
                    .reportUroiAd(mCsjCallbackId, positionId, UROIAdEnum.Operate.ad_fill,
                            getSource().getSourceType(), mEcpmPrice, null);
        }
    }

    protected void doAdShowStatistics(SceneAdRequest sceneAdRequest) {

        doAdShowStatistics(sceneAdRequest, positionId, getSource().getSourceType());
    }

    protected abstract void doShow(Activity activity);

    /**
     * True only when the subclass allows the guide, the native ad names a package, and that
     * package is not installed.
     */
    protected boolean enableNativeDownloadGuide() {
        if (canShowFullDownloadGuide() &&
                nativeAdData != null && !TextUtils.isEmpty(nativeAdData.getPackageName())) {
            return !AppUtils.isAppInstall(application, nativeAdData.getPackageName());
        }

        return false;
    }

    /**
     * Returns the shared PriceBean with its price refreshed to the live eCPM when the source has
     * reported one.
     */
    public PriceBean getAdInfo() {
        if (curADSourceEcpmPrice != null) {
            mAdInfo.setPrice(curADSourceEcpmPrice);
        }
        getAdSourceTypeSafe();
        getStatisticsAdBean().getAdAppPackageName();
        return mAdInfo;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public int getAdType() {
        return adType;
    }

    /**
     * Subclasses return their type; null makes callers fall back to AdSourceTypeMapper.
     */
    protected @Nullable
    AdSourceType getAdSourceType() {
        return null;
    }

    protected @Nullable
    Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    public long getCacheExpireTime() {
        return cacheExpireTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    /**
     * Splits the configured id on a separator. Two or more parts are returned as they are, and the
     * constructor uses only the first two; an empty id, an id without the separator, or a split
     * yielding one part returns {configId, ""}. For example "1001" gives {"1001", ""}.
     * String.split treats the separator as a regular expression.
     */
    protected String[] getConfigAdIds(String configId) {

        if (!TextUtils.isEmpty(configId) && configId.contains(StringDecoder.decode(""))) {
            String[] o = configId.split(StringDecoder.decode(""));
            if (o.length > 1) {
                return o;
            }
        }

        return new String[]{configId, ""};
    }

    /**
     * Live price, then third eCPM, then 0; for example no live price and third 3.0 gives 3.0.
     */
    public double getEcpm() {
        if (curADSourceEcpmPrice == null) {
            if (thirdEcpm == null) {
                return 0;
            } else {
                return thirdEcpm;
            }
        } else {
            return curADSourceEcpmPrice;
        }
    }

    /**
     * Unlike getEcpm, bidding and multilevel loaders never fall back to thirdEcpm: with no live
     * price they return 0 even when thirdEcpm is 3.0, and other loaders ignore the live price.
     */
    public double getEcpmByProperty() {
        if (property == PROPERTY_IS_BIDDING_MODE || property == PROPERTY_IS_MULTILEVEL_MODE) {
            if (curADSourceEcpmPrice == null) {
                return 0;
            } else {
                return curADSourceEcpmPrice;
            }
        } else {
            if (thirdEcpm == null) {
                return 0;
            } else {
                return thirdEcpm;
            }
        }
    }

    protected int getErrorClickRate() {
        return errorClickRate;
    }

    /**
     * Extra fields for show and click reports; the app flag and title are included only when
     * native data exists.
     */
    protected Map<String, Object> getExtraStatistics() {
        Map<String, Object> extraStatistics = new HashMap<>();
        if (nativeAdData != null) {
            extraStatistics.put(StringDecoder.decode(""), nativeAdData.isIsApp());
            extraStatistics.put(StringDecoder.decode(""), nativeAdData.getTitle());
        }
        extraStatistics.put(StringDecoder.decode(""), StringDecoder.decode(""));
        return extraStatistics;
    }

    public int getImpressionOrder() {
        return impressionOrder;
    }

    /**
     * The index used for ordering is the configured weight.
     */
    public int getIndex() {
        return getWeightL();
    }

    /**
     * For example loadingStatus 1|2 = 3 gives "11".
     */
    protected String getLoadMode() {
        return Integer.toBinaryString(loadingStatus);
    }

    protected int getMaxCountDownTime() {
        return maxCountDownTime;
    }

    public NativeAd<?> getNativeADData() {
        return nativeAdData;
    }

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    public AdLoaderGroup getParentAdLoaderStratifyGroup() {
        return parentAdLoaderStratifyGroup;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getPositionType() {
        return positionType;
    }

    public AdLoader getPreLoader() {
        return preLoader;
    }

    public int getPriorityS() {
        return priorityS;
    }

    public String getRecordShowCountKey() {
        return recordShowCountKey;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    public SceneAdRequest getSceneAdRequest() {
        return mSceneAdRequest;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public AdWorker getShowCacheAdWorker() {
        return showCacheAdWorker;
    }

    public AdSource getSource() {
        return source;
    }

    protected IAdListener getSourceListener() {
        if (adListener != null) {
            if (adListener instanceof AdListenerForwarder) {
                return ((AdListenerForwarder) adListener).getSourceListener();
            }
        }
        return null;
    }

    @Keep
    public StatisticsAdBean getStatisticsAdBean() {
        return mStatisticsAdBean;
    }

    /**
     * Returns the first loaded loader found by walking nextLoader from here, or null when none of
     * them loaded.
     */
    public AdLoader getSucceedLoader() {
        if (loadSucceed) {
            return this;
        }

        if (nextLoader != null) {
            return nextLoader.getSucceedLoader();
        }

        return null;
    }

    /**
     * Like getSucceedLoader, but an S2S bidding loader also counts once it has a price and has not
     * been marked as having no ad; with the base isBiddingModeS2s returning false, only subclasses
     * reach that branch.
     */
    public AdLoader getSucceedLoaderConsiderS2S() {
        if (loadSucceed) {
            return this;
        }

        if (isBiddingMode() && isBiddingModeS2s()) {
            if (isBiddingStatusS2sGetPriceSuccess() && !isBiddingStatusS2sHasLoadNoAd()) {
                return this;
            }
        }

        if (nextLoader != null) {
            return nextLoader.getSucceedLoaderConsiderS2S();
        }

        return null;
    }

    public AdWorker getTargetWorker() {
        return mTargetWorker;
    }

    /**
     * Returns the source's version code when positive, otherwise the configured one, otherwise 0.
     */
    protected int getThridPartAdSdkVc() {
        int vc = source.getVersionCode();
        if (vc > 0) {
            return vc;
        }

        if (mVersionInfo == null) {
            mVersionInfo = AdConfigLoader.getAdConfig(source.getSourceType());
        }

        return mVersionInfo != null ? mVersionInfo.getVersionCode() : 0;
    }

    /**
     * Returns the source's version name when non-empty, otherwise the configured one, otherwise a
     * decoded default.
     */
    protected String getThridPartAdSdkVn() {
        String vn = source.getVersionName();
        if (!TextUtils.isEmpty(vn)) {
            return vn;
        }

        if (mVersionInfo == null) {
            mVersionInfo = AdConfigLoader.getAdConfig(source.getSourceType());
        }

        return mVersionInfo != null ? mVersionInfo.versionName : StringDecoder.decode("");
    }

    /**
     * Common fields for every custom report; the index is one-based (mCurrentIndex 0 is reported
     * as 1), and the price entry is the live price, else thirdEcpm, else left out.
     */
    protected Map<String, Object> getTransparentStatistics() {
        Map<String, Object> extraStatistics = new HashMap<>();
        extraStatistics.put(StringDecoder.decode(""), getThridPartAdSdkVn());
        extraStatistics.put(StringDecoder.decode(""), getThridPartAdSdkVc());
        extraStatistics.put(StringDecoder.decode(""), (mCurrentIndex + 1));

        if (curADSourceEcpmPrice != null) {
            extraStatistics.put(StringDecoder.decode(""), curADSourceEcpmPrice);
        } else if (thirdEcpm != null) {
            extraStatistics.put(StringDecoder.decode(""),thirdEcpm);
        }

        extraStatistics.put(StringDecoder.decode(""), mSessionId);
        extraStatistics.put(StringDecoder.decode(""), mStatisticsAdBean.getAdPositionType());
        AdSourceType adSourceType = getAdSourceTypeSafe();
        if (adSourceType != null) {
            extraStatistics.put(StringDecoder.decode(""), adSourceType.getType());
        }
        return extraStatistics;
    }

    public int getWeightL() {
        return weightL;
    }

    /**
     * True only when every bit of the argument is set in loadingStatus.
     */
    protected boolean hasLoadMode(int mode) {
        return (loadingStatus & mode) == mode;
    }

    public boolean isAdCodeSharePoolCache() {
        return hasMode(MODE_AD_CODE_SHARE_POOL_CACHE);
    }

    protected boolean isBiddingMode() {
        return property == PROPERTY_IS_BIDDING_MODE;
    }

    /**
     * Subclasses override this to enable the S2S bits in loadNext, onAdLoaded and
     * getSucceedLoaderConsiderS2S.
     */
    protected boolean isBiddingModeS2s() {
        return false;
    }

    protected boolean isBiddingStatusLoss() {
        return hasLoadMode(BIDDING_STATUS_LOSS);
    }

    protected boolean isBiddingStatusS2sGetPriceSuccess() {
        return hasLoadMode(BIDDING_STATUS_S2S_GET_PRICE_SUCCESS);
    }

    protected boolean isBiddingStatusS2sHasLoadAd() {
        return hasLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_AD);
    }

    protected boolean isBiddingStatusS2sHasLoadNoAd() {
        return hasLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_NO_AD);
    }

    protected boolean isBiddingStatusSuccess() {
        return hasLoadMode(BIDDING_STATUS_SUCCESS);
    }

    public boolean isCache() {
        return hasMode(MODE_CACHE);
    }

    public boolean isEnablePutSharePool() {
        return enablePutSharePool;
    }

    public boolean isHasTransferShow() {
        return hasTransferShow;
    }

    public boolean isHighEcpmPoolCache() {
        return hasMode(MODE_HIGH_ECPM_POOL_CACHE);
    }

    protected boolean isMultilevelMode() {
        return property == PROPERTY_IS_MULTILEVEL_MODE;
    }

    public boolean isParentHasProcess() {
        return parentHasProcess;
    }

    public boolean isShow() {
        return false;
    }

    /**
     * isSupportPreLoad follows this, so a subclass returning false also disables preloading.
     */
    public boolean isSupportCache() {
        return true;
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    public boolean isSupportNativeRender() {
        return nativeAdData != null;
    }

    public boolean isSupportPreLoad() {
        if (!isSupportCache()) {
            return false;
        }
        return true;
    }

    /**
     * Uses getAdSourceType directly, so a subclass that returns null is treated as non-video even
     * if the mapper would say otherwise.
     */
    protected boolean isVideo() {
        return getAdSourceType() == AdSourceType.REWARD_VIDEO
                || getAdSourceType() == AdSourceType.FULL_VIDEO;
    }

    public boolean isVADPosIdRequest() {
        return hasMode(MODE_VAD_POS_ID_REQUEST);
    }

    protected boolean isWrapHeight() {
        return false;
    }

    /**
     * Called by load() after the source is initialized; the subclass must start its request and
     * report through adListener, otherwise the timeout fires after bestWaiting.
     */
    protected abstract void loadAfterInit();

    /**
     * Issues at most one request per loader. Cached loaders and repeat calls pass control to the
     * next loader at once and record a failure. Otherwise the timeout is armed first, admission is
     * checked, and only then is the source initialized and the request started.
     */
    public void load() {
        toString();
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");

        if (isCache()) {
            loadNext();

            loadFailStat(StringDecoder.decode(""));
            return;
        }

        if (tryLoadCount >= ERROR_THRESHOLD) {
            loadNext();
            loadFailStat(StringDecoder.decode(""));
        } else {

            // Runs after bestWaiting ms: reports code 500, moves on, and records the failure
            // before setting isTimeOut, because loadNext and loadFailStat do nothing once the flag
            // is set. After that, late callbacks from the source are ignored.
            timeOutHandler.postDelayed(() -> {
                AdLoaderFactory.reportLoadResult(sessionId, positionId,
                        source.getSourceType(), FAILED_AD_SOURCE_LOADING_TIMEOUT, StringDecoder.decode(""));
                loadNext();

                loadFailStat(StringDecoder.decode(""));
                isTimeOut = true;
            }, bestWaiting);

            mStatisticsAdBean.setStartRequestTime(SystemClock.uptimeMillis());

            // A non-zero code refuses the request; the result is reported and loadNext moves on,
            // and loadNext also cancels the timeout just armed.
            int checkAdRequestCode = AdLoaderFactory.checkLoadCode(positionId,
                    source.getSourceType(),
                    mStatisticsAdBean.getCrowdId(),
                    property == PROPERTY_IS_BIDDING_MODE || property == PROPERTY_IS_MULTILEVEL_MODE,
                    mStatisticsAdBean.getAdEcpm() == 0);
            if (checkAdRequestCode != 0) {
                mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                StatisticsReporter.reportRequestResult(mStatisticsAdBean,
                        checkAdRequestCode);

                loadNext();
                return;
            }

            // The source must be ready before the subclass uses it.
            checkAndInit();
            loadAfterInit();

            LoadEventTracker.getInstance().trackLoadStart(sessionId, positionId, source.getSourceType());

            // Uroi 上报广告请求
            if (source != null) {
                StatisticsManager.getInstance(application)
                        .reportUroiAd(mCsjCallbackId, positionId, UROIAdEnum.Operate.ad_request,
                                source.getSourceType(), mEcpmPrice, null);
            }

            // Counted only for requests that passed the admission check.
            tryLoadCount++;
        }

    }

    /**
     * Reports a load failure once and never after a timeout. A message that starts with a marker,
     * or contains the separator after its first character, is split: the code is read from the
     * second part (with a prefix) for the marker form, or from the first part otherwise, and the
     * message becomes the last part. For example "40020<separator>no fill" gives code 40020 and
     * message "no fill"; an unparsable code stays -500. An empty or null message is reported as
     * "".
     */
    public void loadFailStat(String message) {
        getSource().getSourceType();
        StringDecoder.decode("");
        StringDecoder.decode("");

        if (isTimeOut || hasCallLoadFailStat) {
            return;
        }
        hasCallLoadFailStat = true;

        if (getSource() != null) {
            int code = FAILED_DEFAULT;
            if (!TextUtils.isEmpty(message)) {
                boolean isBusiness = message.startsWith(StringDecoder.decode(""));
                if (isBusiness || message.indexOf(StringDecoder.decode("")) > 0) {
                    String[] ss = message.split(StringDecoder.decode(""));
                    try {
                        if (isBusiness) {
                            code = Integer.valueOf(StringDecoder.decode("") + ss[1]);
                        } else {
                            code = Integer.valueOf(ss[0]);
                        }
                    } catch (Exception e) {
                    }
                    if (ss.length > 1) {
                        message = ss[ss.length - 1];
                    } else {
                        message = "";
                    }
                }
            } else {
                message = "";
            }

            // Filled in before reporting so the showing position and fill type are included.
            fillRealStatistics();
            mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
            StatisticsReporter.reportAdFill(mStatisticsAdBean,
                    code, message);
            AdLoaderFactory.reportLoadResult(sessionId, positionId,
                    getSource().getSourceType(), code, message);
        }
    }

    /**
     * Joins code and text with StringHelper.concat and hands them to the string overload, which
     * reads a leading numeric part back as the code.
     */
    protected void loadFailStat(int code, String message) {
        loadFailStat(StringHelper.concat("", StringHelper.toText(code), message));
    }

    /**
     * Ends this loader's turn once: marks a result, flags "no ad" for S2S bidding loaders and
     * cancels the timeout. The parent group is then told on the UI thread. Without a parent group
     * nothing advances here.
     */
    public void loadNext() {
        if (isTimeOut || hadCallLoadNext) {
            return;
        }
        hadCallLoadNext = true;
        mHasLoadResult = true;
        if (isBiddingMode() && isBiddingModeS2s()) {
            addLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_NO_AD);
            removeLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_AD);
            biddingS2sHadLoadGetNoAD = true;
            biddingS2sHadLoadGetNoAD();
        }

        resetLoadAdTimeOutHandler();
        if (parentAdLoaderStratifyGroup != null) {
            StringDecoder.decode("");
            ThreadUtils.runInUIThread(new ParentProcessRunnable(parentAdLoaderStratifyGroup, this), false);
        }
    }

    /**
     * Hook for S2S subclasses, called by loadNext after the no-ad bit is set.
     */
    protected void biddingS2sHadLoadGetNoAD(){

    }

    protected boolean canShowFullDownloadGuide() {
        return false;
    }

    /**
     * A creator configured in the scene params takes precedence, and its non-empty result is
     * returned as is. Otherwise a JSON object with device ids, eCPM, position, position type and
     * both session ids is returned. A JSONException yields a decoded default string.
     */
    protected String makeRewardCallbackExtraData() {
        AdExtraRewardParamCreator creator = AdSdkCore.getSceneParams().getExtraRewardParamCreator();
        if (creator != null) {
            HashMap<String, String> param = new HashMap<>();
            param.put(StringDecoder.decode(""), source.getSourceType());
            param.put(StringDecoder.decode(""), sceneAdId);
            param.put(StringDecoder.decode(""), positionId);
            param.put(StringDecoder.decode(""), String.valueOf(getEcpm()));
            param.put(StringDecoder.decode(""), mSessionId);
            String data = creator.create(param);
            if (!TextUtils.isEmpty(data)) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                return data;
            }
        }

        try {
            JSONObject jsonExData = new JSONObject();
            jsonExData.put(StringDecoder.decode(""), Machine.getAndroidId(application));
            jsonExData.put(StringDecoder.decode(""), AdSdkCore.getDeviceIds().getCdid());
            jsonExData.put(StringDecoder.decode(""), getEcpm());
            jsonExData.put(StringDecoder.decode(""), positionId);
            jsonExData.put(StringDecoder.decode(""), positionType);
            jsonExData.put(StringDecoder.decode(""), mSessionId);
            jsonExData.put(StringDecoder.decode(""), mStatisticsAdBean.getSessionId());
            return jsonExData.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return StringDecoder.decode("");
    }

    /**
     * Built from a format string, the product id and the Android id.
     */
    protected String makeRewardCallbackUserid() {
        String userId = String.format(StringDecoder.decode(""), AdSdkCore.getProductId(),
                Machine.getAndroidId(application));
        return userId;
    }

    public void markParentHasProcess() {
        parentHasProcess = true;
    }

    /**
     * Hook run by the forwarder's onAdFailed before the caller is told.
     */
    protected void onLoadAdFailed(String message) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    protected void removeLoadMode(int mode) {
        loadingStatus &= ~mode;
    }

    /**
     * Builds the interaction view with the application context. Closing it dismisses the dialog
     * before the caller's onAdClosed, and wrapRender is routed to wrapperRender so subclasses can
     * decorate the render. The dialog is created only when an activity is given; with a null
     * activity the view is rendered but never shown.
     */
    protected void renderNativeInteraction(Activity activity) {
        NativeInteractionView nativeInteractionView
                = new NativeInteractionView(
                this.application, adStyle, this.params, this.nativeAdData,
                new AdInteractionListener() {
                    @Override
                    public void onAdClosed() {
                        if (mNativeInteractionDialog != null) {
                            if (mNativeInteractionDialog.isShowing()) {
                                mNativeInteractionDialog.dismiss();
                            }
                        }
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShowed() {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onVideoFinish() {
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }
                }) {
            @Override
            protected IInteractionAdRender wrapRender(IInteractionAdRender interactionAdRender) {
                return AdLoader.this.wrapperRender(interactionAdRender);
            }
        };

        nativeInteractionView.setErrorClickRate(errorClickRate);
        nativeInteractionView.setTotalCountdownTime(maxCountDownTime);
        nativeInteractionView.render();

        if (activity != null) {
            mNativeInteractionDialog = new NativeInteractionDialog(activity);
            mNativeInteractionDialog.setContentView(nativeInteractionView);
            mNativeInteractionDialog.show();
        }
    }

    /**
     * Renders into params' banner container using the application context.
     */
    protected void renderNativeView() {
        renderNativeView(null);
    }

    /**
     * Removes every pending callback on the handler, which covers both the load timeout and any
     * TimeoutTask from startCountTime.
     */
    protected void resetLoadAdTimeOutHandler() {
        timeOutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Clears the high-eCPM pool flag so only one pool mode is active.
     */
    public void setAdCodeSharePoolCache() {
        removeMode(MODE_HIGH_ECPM_POOL_CACHE);
        addMode(MODE_AD_CODE_SHARE_POOL_CACHE);
    }

    public void setAdWorkerParams(AdWorkerParams adWorkerParams) {
        this.params = adWorkerParams;
    }

    public void setBestWaiting(long bestWaiting) {
        this.bestWaiting = bestWaiting;
    }

    public void setCacheExpireTime(long cacheExpireTime) {
        this.cacheExpireTime = cacheExpireTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    /**
     * A null price clears the live price but leaves the reported statistics unchanged; a non-null
     * price replaces the reported eCPM and resets the reveal value to 0.
     */
    protected void setCurADSourceEcpmPrice(Double curADSourceEcpmPrice) {
        this.curADSourceEcpmPrice = curADSourceEcpmPrice;
        if (mStatisticsAdBean != null) {
            if (curADSourceEcpmPrice != null) {
                mStatisticsAdBean.setAdEcpm(curADSourceEcpmPrice);
                mStatisticsAdBean.setAdEcpmReveal(0d);
            }
        }
    }

    public void setCurrentIndex(int mCurrentIndex) {
        this.mCurrentIndex = mCurrentIndex;
    }

    /**
     * Clears the share-pool flag so only one pool mode is active.
     */
    public void setHighEcpmPoolCache() {
        removeMode(MODE_AD_CODE_SHARE_POOL_CACHE);
        addMode(MODE_HIGH_ECPM_POOL_CACHE);
    }

    public void setImpressionOrder(int impressionOrder) {
        this.impressionOrder = impressionOrder;
    }

    public void setLimitConfig(PositionConfigBean bean) {
        StatisticsReporter.applyLimits(mStatisticsAdBean, bean);
        mStatisticsAdBean.setUseLocalStg(bean.isCache());
    }

    public void setNeedRecordShowCount(boolean needRecordShowCount) {
        this.needRecordShowCount = needRecordShowCount;
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    /**
     * The group must be non-null because its log tag is read here; the tag becomes the group's tag
     * followed by the source type.
     */
    public void setParentAdLoaderStratifyGroup(AdLoaderGroup parentAdLoaderStratifyGroup) {
        this.parentAdLoaderStratifyGroup = parentAdLoaderStratifyGroup;

        StringBuilder builder = new StringBuilder();
        StringHelper.appendTag(builder, parentAdLoaderStratifyGroup.logTag, "");
        builder.append(source.getSourceType());
        AD_LOG_TAG = builder.toString();
    }

    public void setPreLoader(AdLoader preLoader) {
        this.preLoader = preLoader;
    }

    public void setRequestConfigTimeCost(long requestConfigTimeCost) {
        mRequestConfigTimeCost = requestConfigTimeCost;
    }

    public void setSceneAdRequest(SceneAdRequest sceneAdRequest) {
        this.mSceneAdRequest = sceneAdRequest;

    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStatisticsAdBean(StatisticsAdBean bean) {
        this.mStatisticsAdBean = bean;
    }

    /**
     * worker must be non-null. The strategy type follows the worker's mode (fill-high-eCPM,
     * fill-high-eCPM-pool, or default), and the load mode and source-request-upload flag are
     * copied for later reports.
     */
    public void setTargetWorker(AdWorker worker, String adPosId) {
        mTargetWorker = worker;
        if (mTargetWorker.isFillHighEcpmMode()) {
            mStatisticsAdBean.setStgType(StringDecoder.decode(""));
        } else if (mTargetWorker.isFillHighEcpmPoolMode()) {
            mStatisticsAdBean.setStgType(StringDecoder.decode(""));
        } else {
            mStatisticsAdBean.setStgType(StringDecoder.decode(""));
        }

        mStatisticsAdBean.setLoadMode(mTargetWorker.getLoadMode());
        mStatisticsAdBean.setSourceRequestUpload(mTargetWorker.isPositionIsSourceRequestUpload(adPosId));
    }

    public void setVADPosIdRequest() {
        addMode(MODE_VAD_POS_ID_REQUEST);
    }

    protected void setAdvertisersEvent() {

    }

    public void show(Activity activity) {
        show(activity, -1);
    }

    /**
     * A non-negative adStyle overrides the style for this call only; the field is restored at the
     * end, after fillRealStatistics has already applied any cached-position correction. A loaded,
     * unshown ad is marked as shown, stored in the pool chosen by its mode, and passed to doShow,
     * and then the pools are refilled. In every other case a cached loader with a parent delegates
     * to the group, and anything else fails with FAILED_AD_HAS_SHOW, including an ad that never
     * loaded.
     */
    public void show(Activity activity, int adStyle) {
        this.mSpecifyAdStyle = adStyle;
        fillRealStatistics();

        int origianlAdStyle = this.adStyle;
        if (this.mSpecifyAdStyle >= 0) {
            this.adStyle = this.mSpecifyAdStyle;
        }

        if (loadSucceed) {
            if (hasTransferShow) {
                toString();
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (isCache() && parentAdLoaderStratifyGroup != null) {
                    parentAdLoaderStratifyGroup.showAd(activity, adStyle);
                } else {
                    ErrorInfo error = new ErrorInfo();
                    error.setCode(FAILED_AD_HAS_SHOW);
                    error.setMessage(StringDecoder.decode(""));
                    onAdShowFailed(error);
                }
            } else {
                // Marked before doShow, so a second show() during display is already refused.
                hasTransferShow = true;
                String cacheKey = null;
                // Without a target worker nothing is stored and checkPushCache receives a null
                // key.
                if (mTargetWorker != null) {
                    cacheKey = mTargetWorker.getCacheKey();
                    //缓存
                    if (isHighEcpmPoolCache()) {
                        AdLoaderManager manager = (AdLoaderManager) AdLoaderCache.getPoolManager();
                        manager.putLoader2(cacheKey, this);
                    } else if (isAdCodeSharePoolCache()) {
                        AdLoaderPool manager = AdLoaderCache.getStrategyManager();
                        manager.storeLoader(cacheKey, this);
                    } else {
                        AdLoaderCache.getCacheManager().storeLoader(cacheKey, this);
                    }

                    toString();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");

                    if (parentAdLoaderStratifyGroup != null) {
                        String description = parentAdLoaderStratifyGroup.description;
                        StringDecoder.decode("");
                    } else {
                        StringDecoder.decode("");
                    }
                }

                // preDoShow and postDoShow come from LifeCycleLoader and run around the subclass's
                // doShow; postDoShow is only called when params exist and receives the banner
                // container for banner and feed types.
                preDoShow(activity);
                doShow(activity);

                if (params != null) {
                    postDoShow(params.getBannerContainer(), positionType,
                            new AdSourceType[]{AdSourceType.BANNER, AdSourceType.FEED});
                }

                //缓存填充
                checkPushCache(cacheKey);
            }
        } else {
            toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (isCache() && parentAdLoaderStratifyGroup != null) {
                parentAdLoaderStratifyGroup.showAd(activity, adStyle);
            } else {
                ErrorInfo error = new ErrorInfo();
                error.setCode(FAILED_AD_HAS_SHOW);
                error.setMessage(StringDecoder.decode(""));
                onAdShowFailed(error);
            }
        }

        this.adStyle = origianlAdStyle;
    }

    /**
     * Reports a show failure once and never after a timeout, and only when a target worker and
     * source exist; the message is parsed into code and text as in loadFailStat, and the
     * impression type depends on whether the worker is in cache mode.
     */
    protected void showFailStat(String message) {
        if (isTimeOut || hadShowFailStat) {
            return;
        }
        hadShowFailStat = true;

        if (mTargetWorker != null && getSource() != null) {
            int code = FAILED_DEFAULT;
            if (!TextUtils.isEmpty(message)) {
                boolean isBusiness = message.startsWith(StringDecoder.decode(""));
                if (isBusiness || message.indexOf(StringDecoder.decode("")) > 0) {
                    String[] ss = message.split(StringDecoder.decode(""));
                    try {
                        if (isBusiness) {
                            code = Integer.valueOf(StringDecoder.decode("") + ss[1]);
                        } else {
                            code = Integer.valueOf(ss[0]);
                        }
                    } catch (Exception e) {
                    }
                    if (ss.length > 1) {
                        message = ss[ss.length - 1];
                    } else {
                        message = "";
                    }
                }
            } else {
                message = "";
            }

            String type = mTargetWorker.isCacheMode() ? StringDecoder.decode("") : StringDecoder.decode("");
            int impressionOrder = getImpressionOrder();
            mStatisticsAdBean.setImpressionType(type);
            mStatisticsAdBean.setImpressionOrder(impressionOrder);

            mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
            StatisticsReporter.reportImpression(mStatisticsAdBean,
                    code, message);
        }
    }

    /**
     * Restarts the timer: any pending timeout is dropped before TimeoutTask is posted for
     * bestWaiting ms.
     */
    protected void startCountTime() {
        resetLoadAdTimeOutHandler();
        timeOutHandler.postDelayed(new TimeoutTask(this), bestWaiting);
    }

    /**
     * Prepares the loader to sit in a cache. It records the cache time and drops the context, both
     * listener links, the parent group and params, so a cached loader holds no activity or caller.
     * It then switches to cache mode and sets the strategy type, a default first and then one for
     * the target worker's mode.
     */
    public AdLoader toCache() {
        cacheTime = SystemClock.elapsedRealtime();
        context = null;
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }

        if (adListener instanceof AdListenerForwarder) {
            ((AdListenerForwarder) adListener).listener = null;
        }
        adListener = null;

        parentAdLoaderStratifyGroup = null;
        params = null;
        setIsCache();
        getStatisticsAdBean().setStgType(StringDecoder.decode(""));
        if (mTargetWorker != null) {
            if (mTargetWorker.isFillHighEcpmMode()) {
                getStatisticsAdBean().setStgType(StringDecoder.decode(""));
            } else if (mTargetWorker.isFillHighEcpmPoolMode()) {
                getStatisticsAdBean().setStgType(StringDecoder.decode(""));
            } else if (mTargetWorker.isCacheMode()) {
                getStatisticsAdBean().setStgType(StringDecoder.decode(""));
            }
        }
        return this;
    }

    /**
     * The request session id is set on every call, but only cached or VAD-request loaders are
     * rebound. Those get the new context, params and a fresh forwarder, which is also reattached
     * to the native data. They also remember cacheWorker, which later statistics and cache refills
     * prefer; high-eCPM pool loaders additionally record the pool position.
     */
    public AdLoader toEntity(Context context,
                             AdWorker cacheWorker, AdWorkerParams params, String oplUserId,
                             IAdListener2 adListener) {
        StringDecoder.decode("");
        StringDecoder.decode("");

        mStatisticsAdBean.setReqSessionId(oplUserId);
        if (!isCache() && !isVADPosIdRequest()) {
            return this;
        }

        this.context = context;
        this.adListener = new AdListenerForwarder(adListener);
        if (nativeAdData != null) {
            nativeAdData.setAdListener(this.adListener);
        }
        this.params = params;
        this.showCacheAdWorker = cacheWorker;
        if (isHighEcpmPoolCache()) {
            if (showCacheAdWorker != null) {
                mStatisticsAdBean.setAdpoolAdposId(cacheWorker.getPosition());
            }
        }

        return this;
    }

    /**
     * Reports the scene click, then the per-session unit request figures when a target worker
     * exists, then the UROI ad_click event with the native title; any exception is printed and not
     * rethrown.
     */
    protected void doAdClickStatistics(SceneAdRequest sceneAdRequest, String realPositionId, String loadSourceType) {
        if (getSource() != null) {
            try {
                StatisticsManager.getInstance(application).reportSceneAdClick(sceneAdRequest, loadSourceType,
                        realPositionId, adStyle, getExtraStatistics(), getTransparentStatistics());

                if (mTargetWorker != null) {
                    StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
                    statisticsAdBean.setUnitRequestNum(mTargetWorker.getUnitRequestNum(sessionId));
                    statisticsAdBean.setUnitRequestType(mTargetWorker.getUnitRequestType(sessionId));
                    StatisticsReporter.reportClick(mStatisticsAdBean);
                }

                StatisticsManager.getInstance(application).reportUroiAd(mCsjCallbackId, positionId,
                        UROIAdEnum.Operate.ad_click, getSource().getSourceType(), mEcpmPrice,
                        nativeAdData != null ? nativeAdData.getTitle() : null);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }
    }

    /**
     * Same order as the click report: scene show, impression with code 200 and impression type
     * when a target worker exists, then the UROI ad_show event.
     */
    protected void doAdShowStatistics(SceneAdRequest sceneAdRequest, String realPositionId, String loadSourceType) {
        if (getSource() != null) {
            try {
                StatisticsManager.getInstance(application).reportSceneAdShow(sceneAdRequest,
                        loadSourceType, realPositionId, adStyle, getExtraStatistics(), getTransparentStatistics());
                if (mTargetWorker != null) {
                    String type = mTargetWorker.isCacheMode() ? StringDecoder.decode("") : StringDecoder.decode("");
                    int impressionOrder = getImpressionOrder();
                    mStatisticsAdBean.setImpressionType(type);
                    mStatisticsAdBean.setImpressionOrder(impressionOrder);
                    StatisticsReporter.reportImpression(mStatisticsAdBean, 200, "");
                }

                StatisticsManager.getInstance(application).reportUroiAd(mCsjCallbackId, positionId,
                        UROIAdEnum.Operate.ad_show, getSource().getSourceType(), mEcpmPrice,
                        nativeAdData != null ? nativeAdData.getTitle() : null);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }
    }

    /**
     * Needs params and their banner container, else nothing is drawn. The activity is used as
     * context when given, otherwise the application. A render from the caller's custom factory is
     * preferred, NativeAdLayFactory is the fallback, and either passes through wrapperRender.
     */
    protected void renderNativeView(Activity activity) {
        if (params == null) {
            return;
        }

        ContextWrapper context = activity;
        if (context == null) {
            context = this.application;
        }

        ViewGroup rootView = params.getBannerContainer();
        if (rootView != null) {
            INativeAdRender nativeAdRender = null;
            if (params.getCusStyleRenderFactory() != null) {
                nativeAdRender = params.getCusStyleRenderFactory().getNativeAdRender(adStyle, context,
                        rootView, nativeAdData);
            }

            if (nativeAdRender == null) {
                nativeAdRender = NativeAdLayFactory.getNativeAdRender(adStyle, context, rootView, nativeAdData);
            }
            nativeAdRender = wrapperRender(nativeAdRender);

            nativeAdRender.setEnableDownloadGuide(enableNativeDownloadGuide());
            nativeAdRender.setWrapHeight(isWrapHeight());
            nativeAdRender.setDisplayMarquee(params.isDisPlayMarquee());

            int parentWidth = rootView.getWidth();
            ViewGroup container = nativeAdRender.getAdContainer();
            ViewGroup bannerContainer = nativeAdRender.getBannerContainer();

            // Widths are only forced when the root has already been laid out with a positive
            // width.
            if (parentWidth > 0) {
                container.setLeft(0);
                container.setRight(parentWidth);

                bannerContainer.setLeft(0);
                bannerContainer.setRight(parentWidth);
            }

            // The container is detached from any earlier parent first, because Android's addView
            // throws IllegalStateException for a child that already has a parent.
            if (container.getParent() != null) {
                String logCation = container + StringDecoder.decode("");
                if (container.getParent() instanceof ViewGroup) {
                    logCation = container + StringDecoder.decode("");
                    ((ViewGroup) container.getParent()).removeView(container);
                }
            }
            rootView.addView(container);
            nativeAdRender.setNativeDate(nativeAdData);
            nativeAdRender.setDisplayMarquee(params.isDisPlayMarquee());
            nativeAdRender.getAdContainer().setClickable(true);

            // Lets this loader react when the container is removed from the root view.
            ViewRemoveBinder.bindRemoveListener(rootView, container, new NativeViewRemoveListener(this));
        }
    }

    /**
     * Identity by default; subclasses override to decorate the interaction render.
     */
    protected IInteractionAdRender wrapperRender(IInteractionAdRender render) {
        return render;
    }

    /**
     * Identity by default; subclasses override to decorate the native render.
     */
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        return render;
    }

    /**
     * 统一打点包装类
     */
    private class AdListenerForwarder implements IAdListenerProxy {
        /**
         * Read and nulled directly by the outer class; every forwarded callback checks it for
         * null, so detaching it silences the caller without breaking statistics.
         */
        IAdListener listener;

        AdListenerForwarder(IAdListener listener) {
            this.listener = listener;
        }

        @Override
        public IAdListener getSourceListener() {
            return listener;
        }

        @Override
        public void onAdClicked() {
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (listener != null) {
                listener.onAdClicked();
            }

            if (!mIsClick) {//保证单次点击上报即可
                // Only the first click triggers the click-start hook, the install check and click
                // statistics; every click, first or not, is still recorded by ClickEventReporter.
                AdLoaderFactory.onAdClickStart(AdSdkCore.getApplication());

                String adAppPackageName = mStatisticsAdBean.getAdAppPackageName();
                if (!TextUtils.isEmpty(adAppPackageName)
                        && com.blankj.utilcode.util.AppUtils.isAppInstalled(adAppPackageName)) {
                    mStatisticsAdBean.setInstall(true);
                }

                doAdClickStatistics(mSceneAdRequest);
            }
            ClickEventReporter.getInstance().recordClick(ClickEventBuilder.build(mStatisticsAdBean));
            mIsClick = true;
        }

        /**
         * Marks the ad closed, reports the close with unit request figures when a target worker
         * exists, tells the caller, and only then unregisters the lifecycle observer.
         */
        @Override
        public void onAdClosed() {
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            mIsClose = true;
            //顺便把上报打了
            if (mTargetWorker != null) {
                StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
                statisticsAdBean.setUnitRequestNum(mTargetWorker.getUnitRequestNum(sessionId));
                statisticsAdBean.setUnitRequestType(mTargetWorker.getUnitRequestType(sessionId));
                StatisticsReporter.reportAdClose(mStatisticsAdBean);
            }

            if (listener != null) {
                listener.onAdClosed();
            }

            removeObserver();
        }

        /**
         * The reward is reported with unit request figures when a target worker exists, but only
         * IAdListener2 callers receive it.
         */
        @Override
        public void onAdExtraReward(ExtraRewardInfo extraRewardInfo) {
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            //顺便把上报打了
            if (mTargetWorker != null) {
                StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
                statisticsAdBean.setUnitRequestNum(mTargetWorker.getUnitRequestNum(sessionId));
                statisticsAdBean.setUnitRequestType(mTargetWorker.getUnitRequestType(sessionId));
                StatisticsReporter.reportAdReward(mStatisticsAdBean);
            }

            if (listener != null && listener instanceof IAdListener2) {
                ((IAdListener2) listener).onAdExtraReward(extraRewardInfo);
            }
        }

        /**
         * Ignored after a timeout, since the timeout has already moved the chain on; otherwise the
         * timer is cancelled, the onLoadAdFailed hook runs, and the caller is told.
         */
        @Override
        public void onAdFailed(String message) {
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (isTimeOut) {
                return;
            }

            resetLoadAdTimeOutHandler();
            onLoadAdFailed(message);
            if (listener != null) {
                listener.onAdFailed(message);
            }
        }

        /**
         * Ignored after a timeout. Otherwise it reports success, cancels the timer, marks the
         * loader as loaded and reports the fill with merged creative data. S2S bidding loaders
         * then switch their bits to "has ad", and finally the parent group is notified on the UI
         * thread.
         */
        @Override
        public void onAdLoaded() {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (isTimeOut) {
                return;
            }

            AdLoaderFactory.reportLoadResult(sessionId, positionId,
                    getSource().getSourceType(), 200, "");
            resetLoadAdTimeOutHandler();
            mHasLoadResult = true;
            loadSucceed = true;
            setAdvertisersEvent();
            mergeAdInfoStatistcs();
            mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
            // 统计打点
            doAdLoadStatistics();

            AdLoader.this.toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (isBiddingMode() && isBiddingModeS2s()) {
                addLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_AD);
                removeLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_NO_AD);
            }

            if (parentAdLoaderStratifyGroup != null) {
                ThreadUtils.runInUIThread(new LoaderFailNotifier(parentAdLoaderStratifyGroup, AdLoader.this),
                        false);
            }
        }

        @Override
        public void onAdShowFailed() {
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (listener != null) {
                listener.onAdShowFailed();
            }
        }

        /**
         * Runs once per loader through mIsNotifyShowEvent, which is set only at the end. It
         * records today's and total impressions for the position type, dispatches the loader and
         * stamps the show start before the caller hears of the show, then reports the video and
         * show statistics.
         */
        @Override
        public void onAdShowed() {
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (mIsNotifyShowEvent) {
                return;
            }

            AdShowCounter.getInstance().recordLoad(AdLoader.this);
            mStatisticsAdBean.setTodayImpTimes(
                    AdShowCounter.getInstance().getPositionLoadCount(positionType));
            mStatisticsAdBean.setTotalImpTimes(
                    AdShowCounter.getInstance().getPositionShowCount(positionType));
            AdTaskDispatcher.getInstance().dispatch(AdLoader.this);
            if (needRecordShowCount) {
                AdShowCounter.getInstance().recordSourceLoad(recordShowCountKey);
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            // 广告展示打点
            mStatisticsAdBean.setStartShowTime(SystemClock.uptimeMillis());
            ShowRecorder.getInstance().recordShow(mSessionId, mStatisticsAdBean);

            if (listener != null) {
                listener.onAdShowed();
            }

            //曝光打点
            if (isVideo()) {
                doVideoAdStatistics(StringDecoder.decode(""));
            }

            doAdShowStatistics(mSceneAdRequest);

            mIsNotifyShowEvent = true;
        }

        @Override
        public void onRewardFinish() {
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (listener != null) {
                listener.onRewardFinish();
            }

            if (isVideo()) {
                doVideoAdStatistics(StringDecoder.decode(""));
            }
        }

        /**
         * Unlike the other video callbacks, the skip is reported without checking isVideo.
         */
        @Override
        public void onSkippedVideo() {
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (listener != null) {
                listener.onSkippedVideo();
            }

            doVideoAdStatistics(StringDecoder.decode(""));
        }

        /**
         * Reports the reward with unit request figures when a target worker exists, then tells the
         * caller.
         */
        @Override
        public void onStimulateSuccess() {
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (mTargetWorker != null) {
                StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
                statisticsAdBean.setUnitRequestNum(mTargetWorker.getUnitRequestNum(sessionId));
                statisticsAdBean.setUnitRequestType(mTargetWorker.getUnitRequestType(sessionId));
                StatisticsReporter.reportAdReward(mStatisticsAdBean);
            }

            if (listener != null) {
                listener.onStimulateSuccess();
            }
        }

        @Override
        public void onVideoFinish() {
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (listener != null) {
                listener.onVideoFinish();
            }

            if (isVideo()) {
                doVideoAdStatistics(StringDecoder.decode(""));
            }
        }

        /**
         * errorInfo must be non-null because it is dereferenced before forwarding; IAdListener2
         * callers get it, others the no-argument callback.
         */
        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            errorInfo.toString();

            if (listener != null) {
                if (listener instanceof IAdListener2) {
                    ((IAdListener2) listener).onAdShowFailed(errorInfo);
                } else {
                    listener.onAdShowFailed();
                }
            }
        }
    }
}
