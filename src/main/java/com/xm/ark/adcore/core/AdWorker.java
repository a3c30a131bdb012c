/*
 * Loads and shows the ad for one ad position and keeps that position's statistics per session. The
 * constructor turns a product id into a position id. Each public load entry clears a bit mask of
 * load modes, sets its own flags and calls loadAd. loadAd either reuses a loader taken from the
 * high-ecpm pool, the code-share pool or the normal cache, or it asks PositionConfigController for
 * the position config. ConfigResultListener then builds a chain of loader groups through
 * AdLoadPlanner, starts it and arms a main-thread timeout. The AdEventListener wrapper built in
 * setAdListener cancels that timeout, clears the loading flag and releases the PoolCacheRegistry
 * entry before it forwards loaded or failed events. Callers are expected to construct the worker,
 * call one load method, then call isReady or show, and finally close or destroy.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.controller.PositionConfigController;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.PriceBean;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.listener.PositionConfigListener;
import com.xm.ark.adcore.ad.loader.AdLoadPlanner;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderConfig;
import com.xm.ark.adcore.ad.loader.AdLoaderGroup;
import com.xm.ark.adcore.ad.loader.BiddingAdLoaderGroup;
import com.xm.ark.adcore.ad.loader.CascadeAdLoaderGroup;
import com.xm.ark.adcore.ad.loader.HighEcpmAdLoader;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.AdEventBean;
import com.xm.ark.adcore.ad.statistics.bean.AdUnitRequestBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.bean.FillHighEcpmBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.statistics.StatisticsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdConfigStore;
import unnamed.AdLoaderCache;
import unnamed.AdLoaderManager;
import unnamed.AdLoaderPool;
import unnamed.AdLoaderRegistry;
import unnamed.AdLoaderStore;
import unnamed.StatisticsReporter;
import unnamed.StringHelper;

/**
 * 执行者
 */
public class AdWorker {
    @Deprecated
    public static final String AD_LOG_TAG = StringDecoder.decode("");
    /**
     * Each mode constant is a distinct power of two, so several can be OR-ed into loadMode at
     * once. For example, loadPushCacheSafe sets 2 | 128 = 130, and then both isPushCacheMode and
     * isPushCacheSafeMode report true.
     */
    private static final int LOAD_MODE_NORMAL = 1;

    // 推缓存模式
    private static final int LOAD_MODE_PUSH_CACHE_MODE = 2;
    // 续接填充VADPOSID缓存数据发起请求
    private static final int LOAD_VAD_POS_ID_REQUEST = 8;
    // 填充VADPOSID缓存
    private static final int LOAD_MODE_FILL_VAD_POS_ID_CACHE = 32;
    // 标记为VADPOSID的主请求
    private static final int LOAD_MODE_VAD_POS_ID_HOST_REQUEST = 16;
    // 填充高价Ecpm缓存
    private static final int LOAD_MODE_FILL_HIGH_ECPM = 4;

    // 填充高价Ecpm池
    private static final int LOAD_MODE_FILL_HIGH_ECPM_POOL = 64;
    // 安全的推缓存，已有缓存时直接回调加载成功，不再请求
    private static final int LOAD_MODE_PUSH_CACHE_SAFE_MODE = 128;

    /**
     * Bit mask of the active load modes. Every public load entry clears it first, so a flag added
     * through setLoadVAdPosIdHostRequest survives only if it is added after that entry call.
     */
    private int loadMode = 0;

    /**
     * Created lazily and appended to only while AdSdkCore reports a debug build.
     */
    private StringBuilder debugMessage;

    /**
     * The cached ad that a fill-high-ecpm load competes with. Its price is returned by
     * getLowestEcmp, and its fields are copied into the report in uploadAdUnitRequestEvent.
     * resetLoadMode does not clear it, so it outlives later loads of other modes.
     */
    private FillHighEcpmBean fillHighEcpmCacheAdLoader;

    // 高Ecpm池策略配置
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem;

    // 填充高价Ecpm池时配置请求的起止时间
    private long fillHighEcpmPoolPositionConfigBeanStartRequestTimeMillis;
    /**
     * When the worker is in fill-high-ecpm-pool mode, the config listener uses this time instead
     * of the current clock as the config finish time in strategy reports.
     */
    private long fillHighEcpmPoolPositionConfigBeanFinishRequestTimeMillis;

    /**
     * Passed on to AdLoadPlanner and to workers made by newCacheAdWorker. updateAdPath changes its
     * path in place.
     */
    private SceneAdRequest mSceneAdRequest;
    /**
     * Taken from the position config. When it is non-empty it replaces adPositionID as the normal
     * cache key, and in normal mode it makes the worker try to register with PoolCacheRegistry.
     */
    private String vAdPosId;

    /**
     * Head of a chain of loader groups linked through getNextGroup. It stays null until a cache
     * hit or a config result builds one, and isReady, show and getSucceedLoader all delegate to
     * it.
     */
    private AdLoaderGroup adLoaderStratifyGroup;

    /**
     * Null when the request id is not a product id that AdConfigManager supports. adPositionID, by
     * contrast, is set on both constructor paths.
     */
    private final String adProductID;
    private final String adPositionID;
    private String adPositionTypeName;
    private int adPositionType;

    /**
     * Set to null by destroyOnUiThread, so any later use passes a null context to the config
     * controller and the loaders.
     */
    private Context mContext;
    private String adWorkerLog;
    /**
     * Key of the pool this worker stores into. It is set to the normal, high-ecpm-pool or
     * code-share key, depending on the cache that was chosen or on the mode. getAdCachePool reads
     * it only on its first call.
     */
    protected String cacheKey;

    /**
     * True when the current group was built from a cached loader. loadCacheAdLoader also sets it
     * on the worker that originally loaded that cached ad.
     */
    private boolean isCacheMode;
    /**
     * Cleared just before a freshly built group starts loading and set by the first loaded or
     * failed callback. maxWaitingTimeTrigger checks it to decide whether the registry entry still
     * has to be released.
     */
    private boolean hasDealCallBack;
    /**
     * Set by the wrapper's onAdClosed. build reads it and resets it when a new group replaces the
     * old one.
     */
    private boolean hasDealOnAdClosed;

    /**
     * Can be replaced by show(..., params) and is set to null on destroy, so readers must allow
     * for null.
     */
    private AdWorkerParams params;
    /**
     * The AdEventListener wrapper, not the caller's IAdListener. Every loader config receives this
     * object.
     */
    private AdEventListener listener;

    /**
     * The same list object is handed to every AdEventListener built in setAdListener. The
     * copy-on-write list lets listeners be added while events are being dispatched.
     */
    private List<IAdListener> listeners = new CopyOnWriteArrayList<>();

    // 当前加载状态
    private final AtomicBoolean isLoading;
    /**
     * Built on the first getAdCachePool call and then kept for the life of the worker.
     */
    private AdLoaderStore adCachePool;

    /**
     * Set at the start of each loadAd that gets past the mode checks. build subtracts it from the
     * current time to get the config request cost.
     */
    private long mStartLoadTimeStamp;
    private long mStartLoadTime;

    /**
     * Bound to the main looper, so the timeout runs on the UI thread whichever thread built the
     * worker. setIsHasLoad and each new group start clear its pending messages.
     */
    private final Handler maxWaitingTimeTriggerHandler;

    //广告销毁标记
    private final AtomicBoolean mIsDestroy = new AtomicBoolean();

    // VADPOSID主请求成功的加载器，续接请求时使用
    private AdLoader vAdPosIdHostSucceedLoader;

    // 按会话保存广告单元请求统计
    // Key - > sessionid
    private final Map<String, AdUnitRequestBean> sessionIdAdUnitRequestBean = new ConcurrentHashMap<>();

    /**
     * One event bean shared by trackMPrepare, trackMGet and trackMShow. At first only the position
     * id is set; initAdPrepareGetStatisticsBean fills in the rest once the config is known.
     */
    final AdEventBean adPrepareGetStatisticsBean;

    /**
     * Uses no params and no listener. The wrapper listener is still created, with a null delegate.
     */
    public AdWorker(Context context, @NonNull SceneAdRequest sceneAdRequest) {
        this(context, sceneAdRequest, null, null);
    }

    /**
     * Same as the full constructor, with no IAdListener.
     */
    public AdWorker(Context context, @NonNull SceneAdRequest sceneAdRequest, AdWorkerParams params) {
        this(context, sceneAdRequest, params, null);
    }

    public AdWorker(Context context, @NonNull SceneAdRequest sceneAdRequest,
                    AdWorkerParams params, IAdListener adListener) {

        mContext = context;
        // Created before anything else so that the timeout handler exists even if a later step
        // throws.
        maxWaitingTimeTriggerHandler = new Handler(Looper.getMainLooper());
        //如果是产品ID的传参方式，则转换为广告位的传参方式
        if (AdConfigManager.getInstance().isProductSupported(sceneAdRequest.getAdProductId())) {
            // The request id is a supported product id, so the real position id is looked up from
            // it.
            this.adProductID = sceneAdRequest.getAdProductId();
            this.adPositionID = AdConfigManager.getInstance().getPositionIdOfProduct(adProductID);
        } else {
            // The request id is taken to be a position id already, and no product id is kept.
            adProductID = null;
            this.adPositionID = sceneAdRequest.getAdProductId();
        }

        this.params = params;
        // Builds the wrapper listener at once, even when adListener is null, so that listener is
        // never null after construction.
        setAdListener(adListener);

        this.mSceneAdRequest = sceneAdRequest;
        // The log label is a decoded prefix followed by the position id.
        this.adWorkerLog = StringDecoder.decode("") + adPositionID;
        isLoading = new AtomicBoolean();

        adPrepareGetStatisticsBean = new AdEventBean();
        adPrepareGetStatisticsBean.setAdPosId(adPositionID);
    }

    /**
     * ORs the flag into the mask. The flags already set are kept, as loadPushCacheSafe needs.
     */
    private void addLoadMode(int loadMode) {
        this.loadMode |= loadMode;

    }

    /**
     * The list object reaches each AdEventListener built in setAdListener, so a listener added
     * here is passed to that wrapper's superclass too.
     */
    void addAdListener(IAdListener listener) {
        listeners.add(listener);
    }

    /**
     * Each call builds a new wrapper around the given listener and the shared list. Loader groups
     * built earlier keep the wrapper they were configured with.
     */
    public void setAdListener(IAdListener adListener) {
        this.listener = new AdEventListener(adListener, listeners) {
            @Override
            public void onAdClosed() {
                // Recorded before forwarding, so build can tell that the previous ad was closed
                // when it replaces the group.
                AdWorker.this.hasDealOnAdClosed = true;
                super.onAdClosed();
            }

            @Override
            public void onAdFailed(String message) {
                // Both outcomes call setIsHasLoad before forwarding. That cancels the timeout,
                // frees the loading lock and releases the registry entry before any outside
                // listener runs.
                AdWorker.this.setIsHasLoad();
                super.onAdFailed(message);
            }

            @Override
            public void onAdLoaded() {
                AdWorker.this.setIsHasLoad();
                super.onAdLoaded();
                // Once the worker is destroyed nobody will show this ad. It is put back for reuse
                // under cacheKey if it was never shown, was not itself taken from a cache and has
                // a non-zero priority. In fill-high-ecpm-pool mode it goes to the pool manager,
                // otherwise to the normal cache manager.
                if (AdWorker.this.isDestroy()) {
                    AdLoader succeedLoader = AdWorker.this.getSucceedLoader();
                    // 已销毁且广告未展示时，将其放回缓存池
                    if (succeedLoader != null && !succeedLoader.isHasTransferShow() && !succeedLoader.isCache()
                            && succeedLoader.getPriorityS() != 0) {
                        if (AdWorker.this.isFillHighEcpmPoolMode()) {
                            ((AdLoaderManager) AdLoaderCache.getPoolManager()).putLoader(AdWorker.this.cacheKey, succeedLoader);
                        } else {
                            AdLoaderCache.getCacheManager().putLoader(AdWorker.this.cacheKey, succeedLoader);
                        }
                    }
                }
            }

            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                // The worker-side task is handed to ThreadUtils.runInUIThread, while super
                // forwards the event on the current thread right away.
                ThreadUtils.runInUIThread(new AdShowFailedTask(AdWorker.this, errorInfo));
                super.onAdShowFailed(errorInfo);
            }

            @Override
            public void onAdShowed() {
                // Same split as for show failure: the UI task is handed to
                // ThreadUtils.runInUIThread, and super forwards the event right away.
                ThreadUtils.runInUIThread(new AdShowedTask(AdWorker.this));
                super.onAdShowed();
            }
        };
    }

    /**
     * A normal load may reuse an unshown ad, a cached ad or a registry slot before it requests the
     * config.
     */
    public void load() {
        resetLoadMode();
        addLoadMode(LOAD_MODE_NORMAL);
        loadAd();
    }

    /**
     * 填充高ecpm缓存
     */
    public void loadFillHighEcpm(FillHighEcpmBean fillHighEcpmBean) {
        resetLoadMode();
        addLoadMode(LOAD_MODE_FILL_HIGH_ECPM);
        // Stored before loadAd because the config callback and uploadAdUnitRequestEvent read it
        // later on.
        this.fillHighEcpmCacheAdLoader = fillHighEcpmBean;
        loadAd();
    }

    /**
     * 填充高ecpm 池
     */
    public void loadFillHighEcpmPool(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem
            , long startRequestTimeMillis
            , long finishRequestTimeMillis) {
        resetLoadMode();
        addLoadMode(LOAD_MODE_FILL_HIGH_ECPM_POOL);
        // With these stored, loadAd skips the config request and feeds this item to
        // ConfigResultListener as if it were the config result. The two times are reported as the
        // config request start and finish.
        this.highEcpmPositionConfigItem = highEcpmPositionConfigItem;
        this.fillHighEcpmPoolPositionConfigBeanStartRequestTimeMillis = startRequestTimeMillis;
        this.fillHighEcpmPoolPositionConfigBeanFinishRequestTimeMillis = finishRequestTimeMillis;
        loadAd();
    }

    /**
     * 填充高ecpm VADPOSID 池
     */
    public void loadFillVADPosIdCache() {
        // In build, this mode counts as a preload.
        resetLoadMode();
        addLoadMode(LOAD_MODE_FILL_VAD_POS_ID_CACHE);
        loadAd();
    }

    /**
     * 按推缓存方式加载广告
     */
    public void loadPushCache() {
        // In build, a push-cache load counts as a preload.
        resetLoadMode();
        addLoadMode(LOAD_MODE_PUSH_CACHE_MODE);
        loadAd();
    }


    /**
     * 安全的 loadPushCache
     */
    @Keep
    public void loadPushCacheSafe() {
        resetLoadMode();
        addLoadMode(LOAD_MODE_PUSH_CACHE_MODE);
        // The safe flag goes on top of the push-cache flag. The worker therefore still counts as a
        // preload, and it also returns early when the normal cache already holds a loader.
        addLoadMode(LOAD_MODE_PUSH_CACHE_SAFE_MODE);
        loadAd();
    }


    public void loadVAdPosIdRequest(AdLoader vAdPosIdHostSucceedLoader) {
        resetLoadMode();
        addLoadMode(LOAD_VAD_POS_ID_REQUEST);
        // The host request's winning loader is kept so that loadAd or the config callback can wrap
        // it in a new cascade group instead of loading again.
        this.vAdPosIdHostSucceedLoader = vAdPosIdHostSucceedLoader;
        loadAd();
    }


    /**
     * 广告业务方法：检查广告是否已准备好，
     * 因为广告的加载是一个异步过程，与广告业务的衔接也需经由接口回调，
     * 所以在调用此方法时可能返回false
     */
    @Keep
    public boolean isReady() {
        // Returns false until some load has built a group, and after that returns whatever the
        // group's prepareShow reports.
        if (adLoaderStratifyGroup != null) {
            return adLoaderStratifyGroup.prepareShow();
        }

        return false;
    }

    /**
     * 广告业务方法：展示广告
     */
    public void show(Activity activity) {
        // The container -1 is passed on to showAd unchanged.
        show(activity, -1, null);
    }

    public void show(Activity activity, AdWorkerParams adWorkerParams) {
        show(activity, -1, adWorkerParams);
    }

    /**
     * 广告业务方法：展示广告
     */
    public void show(final Activity activity, int container) {
        show(activity, container, null);
    }

    /**
     * 广告业务方法：展示广告
     */
    public void show(final Activity activity, int container, AdWorkerParams adWorkerParams) {
        // The new params are kept even if the UI task later skips the show because the worker was
        // destroyed.
        if (null != adWorkerParams) {
            this.params = adWorkerParams;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // Checked inside the UI task, so a destroy that runs between posting and running
                // stops the show.
                if (!isDestroy() && adLoaderStratifyGroup != null) {
                    adLoaderStratifyGroup.showAd(activity, container);
                }
            }
        });
    }


    public String appendDebugMessage(String message) {
        // Outside debug builds nothing is stored, and the decoded constant is returned instead of
        // the log.
        if (!AdSdkCore.isDebug()) {
            return StringDecoder.decode("");
        }
        if (debugMessage == null) {
            debugMessage = new StringBuilder("");
        }
        // Each message gets its own line, and the whole log so far is returned.
        debugMessage.append(message);
        debugMessage.append("\n");
        return debugMessage.toString();
    }

    public String getDebugMessage() {
        // Created here too, so the call returns an empty string rather than null before any
        // message.
        if (debugMessage == null) {
            debugMessage = new StringBuilder("");
        }

        return debugMessage.toString();
    }

    public String getAdWorkerLog() {
        return adWorkerLog;
    }

    public void setAdWorkerLog(String adWorkerLog) {
        this.adWorkerLog = adWorkerLog;
    }

    public AdLoaderStore getAdCachePool() {
        // The first call fixes both the pool type and the key. A later change of mode or cacheKey
        // does not affect the pool already built.
        if (adCachePool != null) {
            return adCachePool;
        }
        if (isFillHighEcpmPoolMode()) {
            // In fill-high-ecpm-pool mode the store is an AdLoaderManager whose key is built by
            // StringHelper.concat around cacheKey. In every other mode it is an AdLoaderRegistry
            // keyed by cacheKey itself.
            adCachePool = new AdLoaderManager(StringHelper.concat("", new StringBuilder(), cacheKey));
        } else {
            adCachePool = new AdLoaderRegistry(cacheKey);
        }
        return adCachePool;
    }

    public void close() {
        // Fires onAdClosed through the wrapper, which sets hasDealOnAdClosed, and then destroys
        // the loader the group currently picks. The worker is not marked destroyed, so it can be
        // loaded again.
        if (listener != null) {
            listener.onAdClosed();
        }
        AdLoader succeedLoader = getSucceedLoader();
        if (succeedLoader != null) {
            destroyAdLoader(succeedLoader);
        }
    }

    public void destroy() {
        // Runs destroyOnUiThread through ThreadUtils.runInUIThread.
        ThreadUtils.runInUIThread(this::destroyOnUiThread, false);
    }

    public void destroyOnUiThread() {
        // Set first, so that a late onAdLoaded takes the put-back path and any config result still
        // pending is ignored.
        mIsDestroy.set(true);

        if (listener != null) {
            // Detaches the caller's IAdListener, so no event reaches it after destroy.
            listener.setDelegate(null);
        }

        AdLoader succeedLoader = getSucceedLoader();
        if (succeedLoader != null) {

            // Starts as true. The vAdPosId checks below can clear it, but only for a loader that
            // was never shown.
            boolean destroyBannerAd = true;
            if (getVAdPosId() != null) {
                AdLoader successLoader = getSucceedLoader();
                if (successLoader != null && !successLoader.isHasTransferShow()) {
                    if (successLoader.isCache()) {
                        destroyBannerAd = false;
                    } else if (successLoader.isVADPosIdRequest()) {
                        destroyBannerAd = false;
                    }
                }
            }
            // 未展示的缓存广告保留，已展示的广告才销毁
            if (destroyBannerAd && succeedLoader.isHasTransferShow()) {
                destroyAdLoader(succeedLoader);
            }
        }

        // Both are dropped so the worker stops holding the caller's context. newCacheAdWorker then
        // falls back to the application context.
        this.mContext = null;
        this.params = null;
    }


    /**
     * Returns the wrapper, so events sent through it also update this worker's state.
     */
    public IAdListener2 getADListener() {
        return listener;
    }

    /**
     * 广告业务方法：获取已预加载的广告信息，
     * 如果广告还未就绪，则返回为空
     */
    public PriceBean getAdInfo() {
        // Returns null when no group exists or the group picks no loader.
        AdLoader loader = getSucceedLoader();
        if (loader != null) {
            return loader.getAdInfo();
        }

        return null;
    }

    public boolean isSupportNativeRender() {
        // getSucceedLoader is called twice, and each call asks the group's pickLoader again.
        return getSucceedLoader() != null && getSucceedLoader().isSupportNativeRender();
    }

    /**
     * 广告业务方法：获取已预加载广告的广告源
     */
    public AdSource getAdSource() {
        AdLoader loader = getSucceedLoader();
        // Null when no loader is picked yet.
        return loader != null ? loader.getSource() : null;
    }

    public int getAdPositionType() {
        return adPositionType;
    }


    public String getPosition() {
        return adPositionID;
    }

    /**
     * Null until the position config has been read.
     */
    public String getVAdPosId() {
        return vAdPosId;
    }

    public AdWorkerParams getParams() {
        return params;
    }

    public AdLoader getSucceedLoader() {
        // Not cached: the group chooses again on each call, so the result can change as loaders
        // finish.
        if (adLoaderStratifyGroup != null) {
            return adLoaderStratifyGroup.pickLoader();
        }
        return null;
    }

    public Double getLowestEcmp() {
        // Null unless loadFillHighEcpm has stored a bean.
        if (fillHighEcpmCacheAdLoader == null) {
            return null;
        }
        return fillHighEcpmCacheAdLoader.getPrice();
    }

    public Double getBidLimitEcpmWhenFillHighEcpmPoolMode() {
        // Null unless loadFillHighEcpmPool has stored a config item.
        if (highEcpmPositionConfigItem == null) {
            return null;
        }
        return highEcpmPositionConfigItem.bidLimitEcpm;
    }

    final void maxWaitingTimeTrigger() {
        // Runs when no callback arrived within the delay. Clearing the lock lets a later load() go
        // ahead.
        isLoading.compareAndSet(true, false);
        //超过规定时间都没有结果，则抛弃，不允许缓存进来。
        if (!hasDealCallBack) {
            PoolCacheRegistry.getInstance().release(this);
        }
    }

    @Keep
    public void trackMGet() {
        // Records the get time and whether an ad was ready, with its ecpm values when one was.
        adPrepareGetStatisticsBean.setGetTime(SystemClock.uptimeMillis());
        AdLoader loader = getSucceedLoader();
        if (loader != null) {
            adPrepareGetStatisticsBean.setSucceed(true);
            adPrepareGetStatisticsBean.setAdEcpm(loader.getStatisticsAdBean().getAdEcpm());
            adPrepareGetStatisticsBean.setAdEcpmReveal(loader.getStatisticsAdBean().getAdEcpmReveal());
        } else {
            adPrepareGetStatisticsBean.setSucceed(false);
        }
        StatisticsReporter.reportSimpleEvent(adPrepareGetStatisticsBean);
    }

    @Keep
    public void trackMPrepare() {
        // Each prepare starts a new session id. The result code starts at -1, and
        // loadCacheAdLoader sets it to 1 when the ad is served from a cache.
        adPrepareGetStatisticsBean.setPrepareTime(SystemClock.uptimeMillis());
        if (params != null) {
            adPrepareGetStatisticsBean.setAdScene(params.getAdScene());
        }
        adPrepareGetStatisticsBean.setResultCode(-1);
        adPrepareGetStatisticsBean.setSessionId(SceneUtil.newSessionId());
        StatisticsReporter.reportBasicInfo(adPrepareGetStatisticsBean);
    }

    /**
     * Reports the shared bean in whatever state prepare and get left it.
     */
    final void trackMShow() {
        StatisticsReporter.reportBasicEvent(adPrepareGetStatisticsBean);
    }

    public AdLoaderGroup getAdLoaderStratifyGroup() {
        return adLoaderStratifyGroup;
    }

    public int getAdLoaderStratifyGroupCount() {
        // Counts groups by following getNextGroup. For a bidding group the walk starts at its
        // inner bidding group. For example, a chain A to B to C gives 3, and no group gives 0.
        int count = 0;
        AdLoaderGroup adLoaderGroup = this.adLoaderStratifyGroup;
        if (adLoaderGroup instanceof BiddingAdLoaderGroup) {
            adLoaderGroup = ((BiddingAdLoaderGroup) adLoaderGroup).getBiddingGroup();
        }

        while (adLoaderGroup != null) {
            adLoaderGroup = adLoaderGroup.getNextGroup();
            count++;
        }

        return count;
    }

    public boolean allAdLoaderLoadError() {
        // With no group the worker counts as failed. Otherwise every group in the chain must
        // report that all its loads failed, and the first group still pending or successful ends
        // the walk with false.
        if (adLoaderStratifyGroup == null) {
            return true;
        }

        AdLoaderGroup currentGroup = adLoaderStratifyGroup;
        while (currentGroup != null) {
            if (!currentGroup.isAllLoadFailed()) {
                return false;
            }
            currentGroup = currentGroup.getNextGroup();
        }
        return true;
    }

    public boolean isDestroy() {
        return mIsDestroy.get();
    }

    public void addUnitRequestNum(String sessionId) {
        // Each session has its own counter. The session's bean is created on first use, so any
        // session id works.
        AdUnitRequestBean item = getCurrentAdWorkerStatisticsAdBean(sessionId);
        item.setUnitRequestNum(item.getUnitRequestNum() + 1);
    }

    public void addAdLoadedSuccessCount(String sessionId) {
        // Adds one to the fill count of the given session.
        AdUnitRequestBean item = getCurrentAdWorkerStatisticsAdBean(sessionId);
        item.setFillCount(item.getFillCount() + 1);
    }

    public int getUnitRequestNum(String sessionId) {
        return getCurrentAdWorkerStatisticsAdBean(sessionId).getUnitRequestNum();
    }

    public String getUnitRequestType(String sessionId) {
        return getCurrentAdWorkerStatisticsAdBean(sessionId).getUnitRequestType();
    }

    private void setIsHasLoad() {
        // All pending timeout messages are removed first, so maxWaitingTimeTrigger cannot run for
        // a load that already answered.
        maxWaitingTimeTriggerHandler.removeCallbacksAndMessages(null);
        isLoading.compareAndSet(true, false);
        hasDealCallBack = true;
        PoolCacheRegistry.getInstance().release(this);
    }

    public void setLoadVAdPosIdHostRequest() {
        // Adds to the mask without clearing it, unlike the public load entries.
        addLoadMode(LOAD_MODE_VAD_POS_ID_HOST_REQUEST);
    }

    public boolean isPositionIsSourceRequestUpload(String sessionId) {
        // Reads the flag from the session's bean, which is created if it does not exist yet.
        return getCurrentAdWorkerStatisticsAdBean(sessionId).isSourceRequestUpload();
    }

    public synchronized void uploadAdUnitRequestEvent(String sessionId) {

        AdUnitRequestBean locationAdStatistics = getCurrentAdWorkerStatisticsAdBean(sessionId);
        boolean isUploaded = locationAdStatistics.isUploaded();
        int fillCount = locationAdStatistics.getFillCount();
        int unitRequestNum = locationAdStatistics.getUnitRequestNum();
        String unitRequestType = locationAdStatistics.getUnitRequestType();

        StatisticsAdBean adStatistics = locationAdStatistics.getStatisticsAdBean();

        if (!isUploaded) {
            AdLoader succeedLoader = getSucceedLoader();

            // When an ad won, the report uses the winner's own statistics bean. The exception is a
            // code-share pool ad loaded under another session: then the session's bean is kept and
            // given a finish time now.
            if (succeedLoader != null) {
                if (succeedLoader.isAdCodeSharePoolCache()
                        && !succeedLoader.getSessionId().equals(sessionId)) {
                    adStatistics.setFinishRequestTime(SystemClock.uptimeMillis());
                } else {
                    adStatistics = succeedLoader.getStatisticsAdBean();
                }

                // A fill-high-ecpm load also reports the cached ad it competed with next to the
                // winner, so the two can be compared. The cache take value is the winner's cache
                // time minus the bean's expire time.
                if (isFillHighEcpmMode()) {
                    adStatistics.setStgType(StringDecoder.decode(""));
                    adStatistics.setCachePlacementId(fillHighEcpmCacheAdLoader.getAdId());
                    adStatistics.setCacheSourceId(fillHighEcpmCacheAdLoader.getTitle());
                    adStatistics.setCachePlacementEcpm(fillHighEcpmCacheAdLoader.getPrice());
                    adStatistics.setCachePlacementPriority(fillHighEcpmCacheAdLoader.getImageUrl());

                    adStatistics.setCurrentPlacementId(succeedLoader.getPositionId());
                    adStatistics.setCurrentSourceId(succeedLoader.getSource().getSourceType());
                    adStatistics.setCurrentPlacementEcpm(succeedLoader.getEcpm());
                    adStatistics.setCurrentPlacementPriority(succeedLoader.getStatisticsAdBean().getPriority());

                    adStatistics.setCacheTake(succeedLoader.getCacheTime() - fillHighEcpmCacheAdLoader.getExpireTime());
                } else if (isFillHighEcpmPoolMode()) {
                    adStatistics.setStgType(StringDecoder.decode(""));
                }
                adStatistics.setFillCount(fillCount);
                adStatistics.setUnitRequestNum(unitRequestNum);
                adStatistics.setUnitRequestType(unitRequestType);
                adStatistics.setOpenShare(succeedLoader.getStatisticsAdBean().isOpenShare());

                // Request time runs from the session's first request to the finish time. For
                // example, 1500 - 1000 = 500 ms. If the finish time is unset or earlier, so the
                // difference is zero or less, the current time stands in.
                long firstRequestTime = locationAdStatistics.getFirstRequestTime();
                long adRequestTake = adStatistics.getFinishRequestTime() - firstRequestTime;
                if (adRequestTake <= 0) {
                    adRequestTake = SystemClock.uptimeMillis() - firstRequestTime;
                }

                StatisticsReporter.reportCache(adStatistics, adRequestTake);
                locationAdStatistics.setUploaded(true);

            } else if (adStatistics != null) {
                if (isFillHighEcpmMode()) {
                    adStatistics.setStgType(StringDecoder.decode(""));
                } else if (isFillHighEcpmPoolMode()) {
                    adStatistics.setStgType(StringDecoder.decode(""));
                }
                adStatistics.setFillCount(0);
                adStatistics.setUnitRequestNum(unitRequestNum);
                adStatistics.setUnitRequestType(unitRequestType);
                adStatistics.setFinishRequestTime(SystemClock.uptimeMillis());
                StatisticsReporter.reportCache(adStatistics, adStatistics.getAdRequestTake());
                locationAdStatistics.setUploaded(true);

            }


        }

        // Runs on every call, uploaded or not, so the pool contents are refreshed even when the
        // report was skipped.
        refreshCacheToAdCachePool(cacheKey);
    }

    /**
     * 将上报之后的缓存放入对应的缓存池
     */
    public void refreshCacheToAdCachePool(String key) {

        // In fill-high-ecpm-pool mode the whole store is handed to the pool manager under key.
        // Otherwise the normal cache manager receives it through filterEcpmPool.
        AdLoaderStore adCachePool = getAdCachePool();
        if (isFillHighEcpmPoolMode()) {
            AdLoaderManager adLoaderManager = (AdLoaderManager) AdLoaderCache.getPoolManager();
            adLoaderManager.storeLoaderSet(key, adCachePool);
        } else {
            AdLoaderCache.getCacheManager().filterEcpmPool(key, adCachePool);
        }
    }

    public String getCacheKey() {
        return cacheKey;
    }

    /**
     * The new worker shares the same request and params objects as the old one. No IAdListener is
     * passed on.
     */
    public static AdWorker newCacheAdWorker(AdWorker adWorker) {
        Context context = adWorker.mContext;
        if (context == null) {
            context = AdSdkCore.getApplication();
        }
        if (adWorker.params != null) {
            // The event data is reset on the shared params object, so the old worker sees the
            // reset too.
            adWorker.params.resetEventDataJsonObject();
        }
        AdWorker adWorker1 = new AdWorker(context, adWorker.mSceneAdRequest, adWorker.params);
        return adWorker1;
    }


    public boolean isCacheMode() {
        return isCacheMode;
    }

    private void resetLoadMode() {
        // Clears all flags, the VADPOSID host flag included.
        loadMode = 0;
    }

    public boolean isNormalMode() {
        return hasLoadMode(LOAD_MODE_NORMAL);

    }

    public boolean isPushCacheMode() {
        return hasLoadMode(LOAD_MODE_PUSH_CACHE_MODE);
    }

    /**
     * 是否是续接VADPOSID请求模式
     */
    public boolean isVAdPosIdRequestMode() {
        return hasLoadMode(LOAD_VAD_POS_ID_REQUEST);
    }

    /**
     * 是否是VADPOSID的主请求
     */
    public boolean isLoadVAdPosIdHostRequest() {
        return hasLoadMode(LOAD_MODE_VAD_POS_ID_HOST_REQUEST);
    }

    /**
     * 续接填充VADPOS缓存
     */
    public boolean isFillVAdPosIdCacheMode() {
        return hasLoadMode(LOAD_MODE_FILL_VAD_POS_ID_CACHE);
    }

    /**
     * 填充高ecpm缓存池模式
     */
    public boolean isFillHighEcpmPoolMode() {
        return hasLoadMode(LOAD_MODE_FILL_HIGH_ECPM_POOL);
    }

    /**
     * 安全的缓存模式
     */
    public boolean isPushCacheSafeMode() {
        return hasLoadMode(LOAD_MODE_PUSH_CACHE_SAFE_MODE);
    }

    public boolean isFillHighEcpmMode() {
        return hasLoadMode(LOAD_MODE_FILL_HIGH_ECPM);
    }

    private boolean hasLoadMode(int mode) {
        // Every bit of mode must be set. For example, with loadMode 130 (push cache plus safe),
        // 130 & 2 == 2 is true, while 130 & 1 == 0 makes isNormalMode false.
        return (this.loadMode & mode) == mode;
    }

    private void removeLoadMode(int mode) {
        this.loadMode &= ~mode;
    }

    public String getLoadMode() {
        // Shown in binary so the flags are readable in reports. For example, 130 becomes
        // "10000010".
        return Integer.toBinaryString(loadMode);
    }

    public String getAdCodeSharePoolCacheKey() {
        // Derived only from the position type. Before any config has been read, adPositionType is
        // 0 and the key is "0".
        return String.valueOf(adPositionType);
    }

    public String getHighEcpmPoolCacheKey() {
        // Derived only from the position type.
        return String.valueOf(adPositionType);
    }

    public String getNormalCacheKey() {
        // The vAdPosId wins over the position id when it is non-empty.
        return TextUtils.isEmpty(vAdPosId) ? adPositionID : vAdPosId;
    }

    /**
     * 推送cache
     */
    public void autoPutCache(String key, AdLoader adWorker) {
        // Goes into the store from getAdCachePool, so its type and key were fixed on the first
        // call.
        getAdCachePool().putLoader(key, adWorker);
    }

    /**
     * 自动从各缓存池中获取ecpm最高的缓存
     */
    public AdLoader autoGetCache(boolean isGetHighEcpmPool) {

        // Picks the highest-ecpm loader among the high-ecpm pool (only when asked), the code-share
        // pool and the normal cache. All three sources are queried, the normal cache with the
        // normal cache key.
        AdLoader succeedLoader = null;

        String cacheKey = getNormalCacheKey();
        String highEcpmPoolCacheKey = getHighEcpmPoolCacheKey();
        String adCodeSharePoolCacheKey = getAdCodeSharePoolCacheKey();

        AdLoader loader1 = null;
        //高Ecpm缓存池缓存
        if (isGetHighEcpmPool) {
            AdLoaderManager adLoaderManager = (AdLoaderManager) AdLoaderCache.getPoolManager();
            loader1 = adLoaderManager.getLoader(highEcpmPoolCacheKey);
        }
        //广告来源公用的缓存池
        AdLoader loader2 = AdLoaderCache.getStrategyManager().takeCachedLoader(adCodeSharePoolCacheKey);
        //正常流程缓存
        AdLoader loader3 = AdLoaderCache.getCacheManager().pollLoaderByKey(cacheKey);

        // On equal ecpm the earlier source wins, because replacing it needs a strictly higher
        // value. For example, pool 5.0, share 8.0 and normal 8.0 give the share loader.
        if (loader1 == null) {
            loader1 = loader2;
        } else {
            if (loader2 != null && loader2.getEcpm() > loader1.getEcpm()) {
                loader1 = loader2;
            }
        }

        if (loader3 == null) {
            succeedLoader = loader1;
        } else {
            if (loader1 == null) {
                succeedLoader = loader3;
            } else {
                if (loader3.getEcpm() > loader1.getEcpm()) {
                    succeedLoader = loader3;
                } else {
                    succeedLoader = loader1;
                }
            }
        }

        return succeedLoader;
    }

    public AdLoader getCache(String placementId, String shortName) {
        // Looks up the store from getAdCachePool by placement id and short name.
        return getAdCachePool().getLoader(placementId, shortName);
    }

    /**
     * 用共享缓存池广告的数据更新当前单元请求统计
     *
     * @param sessionId:广告位下广告单元唯一标识
     * @param adWorker:加载器
     */
    public void updateUnitBeanByShareCachePoolAd(String sessionId, AdLoader adWorker) {

        // Copies the shared ad's request ids, source, placement and ecpm into this session's first
        // statistics bean. The reveal field takes the true ecpm. Nothing changes if
        // ConfigResultListener has not stored a bean for the session yet.
        AdUnitRequestBean adUnitRequestBean = getCurrentAdWorkerStatisticsAdBean(sessionId);
        StatisticsAdBean statisticsAdBean = adWorker.getStatisticsAdBean();
        StatisticsAdBean adStatisticsAdBean = adUnitRequestBean.getStatisticsAdBean();
        if (adStatisticsAdBean != null) {
            adStatisticsAdBean.setCsjRequestId(statisticsAdBean.getCsjRequestId());
            adStatisticsAdBean.setPlacementRequestId(statisticsAdBean.getPlacementRequestId());
            adStatisticsAdBean.setSourceId(statisticsAdBean.getSourceId());
            adStatisticsAdBean.setPlacementId(statisticsAdBean.getPlacementId());
            adStatisticsAdBean.setAdEcpm(statisticsAdBean.getAdEcpm());
            adStatisticsAdBean.setAdEcpmReveal(statisticsAdBean.getTrueEcpm());
            adStatisticsAdBean.setOpenShare(statisticsAdBean.isOpenShare());
        }
    }

    private AdUnitRequestBean getCurrentAdWorkerStatisticsAdBean(String sessionId) {
        AdUnitRequestBean bean = null;
        // Get-or-create by session id. A new bean is stamped with the product id that
        // AdConfigManager maps to this position.
        if (sessionIdAdUnitRequestBean.containsKey(sessionId)) {
            bean = sessionIdAdUnitRequestBean.get(sessionId);
        } else {
            bean = new AdUnitRequestBean();
            bean.setProductId(AdConfigManager.getInstance().getProductIdOfPosition(adPositionID));
            sessionIdAdUnitRequestBean.put(sessionId, bean);
        }
        return bean;
    }

    private void loadAd() {
        // Without SDK initialization the failure is reported at once. A destroyed worker, by
        // contrast, returns without any callback.
        if (!AdSdkCore.isInitialized()) {
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(""));
            }
            return;
        }

        if (isDestroy()) {
            return;
        }

        GlobalConfigBean globalConfig = AdConfigStore.getGlobalConfig();
        List<String> closePositionList = null;
        if (globalConfig != null) {
            closePositionList = globalConfig.closePositionList;
        }
        // A position listed as closed in the global config fails without requesting anything.
        if (closePositionList != null && closePositionList.size() > 0 && closePositionList.contains(adPositionID)) {
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(""));
            }
            return;
        }

        //填充实价Ecpm池
        if (isFillHighEcpmPoolMode()) {
            CommonCachedExecutors.runInThread(() -> startFillHighEcpmPoolMode());
            return;
        }

        mStartLoadTimeStamp = SystemClock.uptimeMillis();

        PositionConfigBean positionConfigBean = AdConfigStore.getPositionConfig(adPositionID);
        // Each load gets a fresh session id, which keys its unit-request statistics.
        String sessionId = StatisticsReporter.createSessionId();
        // 普通模式
        if (isNormalMode()) {
            StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
            statisticsAdBean.setAdPosId(adPositionID);
            statisticsAdBean.setSessionId(sessionId);
            StatisticsReporter.reportAdPosId(statisticsAdBean);

            if (positionConfigBean != null) {
                vAdPosId = positionConfigBean.getVAdPosId();
                adPositionType = positionConfigBean.getAdPositionType();
                adPositionTypeName = positionConfigBean.getAdPositionTypeName();
                initAdPrepareGetStatisticsBean(positionConfigBean);
                // Set from the config cached locally so far. The config callback sets it again
                // from the returned config.
                cacheKey = getNormalCacheKey();

                if (!TextUtils.isEmpty(vAdPosId)) {
                    // When registration succeeds this path stops with no callback of its own.
                    if (PoolCacheRegistry.getInstance().tryRegister(vAdPosId, this)) {
                        return;
                    }
                }
            }

            // 加锁，防止多线程同时执行广告的业务加载逻辑
            if (!isLoading.compareAndSet(false, true)) {
                // Only setIsHasLoad and maxWaitingTimeTrigger clear the lock. A second load()
                // before a callback or the timeout therefore returns here silently.
                return;
            }
            // A ready ad from the previous group that was never shown is reported as loaded again
            // instead of loading a new one.
            if (!allAdLoaderLoadError()) {
                AdLoader succeedLoader = getSucceedLoader();
                if (succeedLoader != null && !succeedLoader.isHasTransferShow()) {
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                    return;
                }
            }

            if (positionConfigBean != null) {
                vAdPosId = positionConfigBean.getVAdPosId();
                adPositionType = positionConfigBean.getAdPositionType();
                adPositionTypeName = positionConfigBean.getAdPositionTypeName();
                // Tries the three caches with the locally known config. On a hit the cached ad is
                // served at once.
                AdLoader cacheLoader = judgmentCacheAdLoaderFromAdPool(positionConfigBean);
                if (cacheLoader != null) {
                    loadCacheAdLoader(positionConfigBean, cacheLoader, sessionId);
                    // The config request still goes out, but with no listener, so it has no effect
                    // on this load.
                    PositionConfigController
                            .getInstance(mContext)
                            .requestPositionConfig(adProductID, adPositionID, null);
                    return;
                }
            }
        }

        // With a known config the host's loader is wrapped at once, or nothing happens if none was
        // stored. Without a config the flow falls through to the config request.
        if (isVAdPosIdRequestMode() && positionConfigBean != null) {
            vAdPosId = positionConfigBean.getVAdPosId();
            adPositionType = positionConfigBean.getAdPositionType();
            adPositionTypeName = positionConfigBean.getAdPositionTypeName();
            cacheKey = getNormalCacheKey();

            if (vAdPosIdHostSucceedLoader != null) {
                loadVAdPosIdHostSucceedLoader(positionConfigBean, vAdPosIdHostSucceedLoader);
            }
            return;
        }

        //安全的推缓存，已有缓存时直接回调加载成功，不再请求
        if (isPushCacheSafeMode()) {
            if (positionConfigBean != null) {
                vAdPosId = positionConfigBean.getVAdPosId();
                String cacheKey = getNormalCacheKey();
                // A safe push load ends early when the normal cache already returns a loader for
                // the key.
                AdLoader currentCache = AdLoaderCache.getCacheManager().pollLoaderByKey(cacheKey);
                if (currentCache != null) {
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                    return;
                }
            }
        }

        // The start time is recorded before the config request, so the strategy report covers the
        // request time.
        getCurrentAdWorkerStatisticsAdBean(sessionId).setStartRequestTime(SystemClock.uptimeMillis());

        PositionConfigController
                .getInstance(mContext)
                .requestPositionConfig(adProductID, adPositionID, new ConfigResultListener(this, sessionId));
    }

    /**
     * 比较高价池、共享池与普通缓存中的广告，取出ecpm最高的一个
     */
    private AdLoader judgmentCacheAdLoaderFromAdPool(PositionConfigBean positionConfigBean) {
        // Checks the high-ecpm pool first, when the config allows it, then the code-share pool
        // and, when caching is enabled, the normal cache.
        String normalCacheKey = getNormalCacheKey();
        String highEcpmPoolCacheKey = getHighEcpmPoolCacheKey();
        String adCodeSharePoolCacheKey = getAdCodeSharePoolCacheKey();

        AdLoader highEcpmPoolLoader = null;
        if (positionConfigBean.isEnableCacheHighEcpmAdPool()) {
            highEcpmPoolLoader = ((AdLoaderManager) AdLoaderCache.getPoolManager()).getLoader(highEcpmPoolCacheKey);
            if (highEcpmPoolLoader == null) {
                // An empty high-ecpm pool triggers a refill request for its key. This call still
                // continues without it.
                HighEcpmAdLoader.getInstance().requestPositionAd(highEcpmPoolCacheKey);
            }
        }

        AdLoaderPool adCodeSharePool = AdLoaderCache.getStrategyManager();
        AdLoader sharePoolLoader = adCodeSharePool.takeCachedLoader(adCodeSharePoolCacheKey);
        // The share pool's ad counts only when the strategy manager says the normal key may use
        // the shared key.
        boolean canUseSharedCache = AdLoaderCache.getStrategyManager()
                .containsLoader(normalCacheKey, adCodeSharePoolCacheKey);

        AdLoader normalLoader = null;
        if (positionConfigBean.isEnableCache()) {
            normalLoader = AdLoaderCache.getCacheManager().pollLoaderByKey(normalCacheKey);
        }

        // compare keeps the first argument on equal ecpm, so ties favour the high-ecpm pool, then
        // the share pool, then the normal cache.
        AdLoader bestLoader = compare(compare(highEcpmPoolLoader, sharePoolLoader), normalLoader);
        // A share-pool ad alone is dropped unless sharing is allowed for this key.
        if (highEcpmPoolLoader == null && normalLoader == null && !canUseSharedCache) {
            bestLoader = null;
        }
        if (bestLoader == null) {
            return null;
        }

        // When the high-ecpm pool ad loses, its ecpm and the winner's ecpm are written to its
        // statistics.
        if (highEcpmPoolLoader != null && bestLoader != highEcpmPoolLoader) {
            highEcpmPoolLoader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(highEcpmPoolLoader.getEcpm());
            highEcpmPoolLoader.getStatisticsAdBean().setWinAdPoolCachePlacementEcpm(bestLoader.getEcpm());
        }

        // The loader returned comes from a second call on the winning pool, not the one just
        // compared. cacheKey is switched to that pool's key so later put-backs and pool refreshes
        // go there.
        if (bestLoader.isHighEcpmPoolCache()) {
            cacheKey = highEcpmPoolCacheKey;
            return ((AdLoaderManager) AdLoaderCache.getPoolManager()).getHighEcpmLoader(highEcpmPoolCacheKey);
        }
        if (bestLoader.isAdCodeSharePoolCache()) {
            cacheKey = adCodeSharePoolCacheKey;
            return AdLoaderCache.getStrategyManager().getCachedLoader(adCodeSharePoolCacheKey);
        }
        cacheKey = normalCacheKey;
        return AdLoaderCache.getCacheManager().getNewLoader(normalCacheKey);
    }

    private void startFillHighEcpmPoolMode() {
        // Runs the config handling on the UI thread, as the normal config callback path expects.
        ThreadUtils.runInUIThread(() -> {
            if (highEcpmPositionConfigItem != null) {
                String sessionId = StatisticsReporter.createSessionId();
                // The start time is the one the caller recorded for the pool config request, not
                // the current time.
                getCurrentAdWorkerStatisticsAdBean(sessionId).setStartRequestTime(fillHighEcpmPoolPositionConfigBeanStartRequestTimeMillis);
                if (highEcpmPositionConfigItem.isSuccess()) {
                    // The item's own success flag picks between the success and failure callbacks,
                    // with -1 and the item's error message as the failure.
                    new ConfigResultListener(this, sessionId).onSuccess(highEcpmPositionConfigItem);
                } else {
                    new ConfigResultListener(this, sessionId).onFail(-1, highEcpmPositionConfigItem.errorMsg);
                }
            } else {
                // No config item was stored, so the load fails without any request.
                if (listener != null) {
                    listener.onAdFailed(StringDecoder.decode(""));
                }
            }
        });
    }

    private void loadCacheAdLoader(PositionConfigBean positionConfigBean, AdLoader adWorker, String sessionId) {
        // Builds a one-loader cascade group around the cached ad, using this worker's listener,
        // context and params, so events go to this worker's caller.
        AdLoaderConfig config = new AdLoaderConfig();
        config.setWorker(this);
        config.setSourceName(adPositionID);
        config.setListener(listener);
        config.setContext(mContext);
        config.setWorkerParams(params);
        config.setPositionId(positionConfigBean.getStgId());
        config.setWeight(positionConfigBean.getAdPositionType());
        config.setSceneKey(sessionId);
        // The worker that first loaded the cached ad. It is marked as cache mode, and its mode
        // decides what is written into the ad's statistics.
        AdWorker adWorker1 = adWorker.getTargetWorker();
        if (adWorker1 != null) {
            adWorker1.isCacheMode = true;
            if (!adWorker1.isFillHighEcpmMode() && !adWorker1.isFillHighEcpmPoolMode()) {
                // For a cached ad from a normal load, the strategy type label depends on whether
                // the position config was a local cache config.
                if (positionConfigBean.isLocalCacheConfig()) {
                    adWorker.getStatisticsAdBean().setStgType(StringDecoder.decode(""));
                } else {
                    adWorker.getStatisticsAdBean().setStgType(StringDecoder.decode(""));
                }
            } else if (adWorker1.isFillHighEcpmPoolMode()) {
                // For an ad first loaded by a pool-fill worker, the module and position names come
                // from this position's config.
                adWorker.getStatisticsAdBean().setAdModule(positionConfigBean.getModuleId());
                adWorker.getStatisticsAdBean().setAdModuleName(positionConfigBean.getModuleName());

                adWorker.getStatisticsAdBean().setAdPosName(positionConfigBean.getAdPosName());
                adWorker.getStatisticsAdBean().setAdPositionType(positionConfigBean.getAdPositionType());
                adWorker.getStatisticsAdBean().setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
            }
        }

        adLoaderStratifyGroup = CascadeAdLoaderGroup.create(config, adWorker);
        isCacheMode = true;
        appendDebugMessage(StringDecoder.decode("") + adWorker.getSource().getSourceType());
        appendDebugMessage(StringDecoder.decode("") + adWorker.getPriorityS());
        appendDebugMessage(StringDecoder.decode("") + adWorker.getWeightL());
        appendDebugMessage(StringDecoder.decode(""));
        appendDebugMessage(StringDecoder.decode("") + adWorker.getPositionId());

        // Result code 1 marks the prepare event as served from a cache.
        adPrepareGetStatisticsBean.setResultCode(1);
        adLoaderStratifyGroup.startLoading();
    }

    private void loadVAdPosIdHostSucceedLoader(PositionConfigBean adConfigBean, AdLoader adWorker) {
        // Same wrapping as loadCacheAdLoader, with two differences: the scene key is the host
        // loader's session, so statistics continue that session, and neither isCacheMode nor the
        // result code is set.
        AdLoaderConfig config = new AdLoaderConfig();
        config.setWorker(this);
        config.setSourceName(adPositionID);
        config.setListener(listener);
        config.setContext(mContext);
        config.setWorkerParams(params);
        config.setPositionId(adConfigBean.getStgId());
        config.setWeight(adConfigBean.getAdPositionType());
        config.setSceneKey(adWorker.getSessionId());

        adLoaderStratifyGroup = CascadeAdLoaderGroup.create(config, adWorker);
        appendDebugMessage(StringDecoder.decode("") + adWorker.getSource().getSourceType());
        appendDebugMessage(StringDecoder.decode("") + adWorker.getPriorityS());
        appendDebugMessage(StringDecoder.decode("") + adWorker.getWeightL());
        appendDebugMessage(StringDecoder.decode(""));
        appendDebugMessage(StringDecoder.decode("") + adWorker.getPositionId());
        adLoaderStratifyGroup.startLoading();
    }

    public void updateAdPath(SceneAdPath sceneAdPath) {
        // A null path is ignored and the current one is kept.
        if (sceneAdPath == null) {
            return;
        }

        mSceneAdRequest.setAdPath(sceneAdPath);
    }

    /**
     * 构建子策略的广告数据
     */
    private void build(String sessionId, PositionConfigBean positionConfigBean) {

        // Without an ad config the existing group, or null, is left as it was.
        if (positionConfigBean.getAdConfig() == null) {
            // 没有广告配置
            return;
        }
        // The previous group's listeners are cleared before it is replaced.
        if (adLoaderStratifyGroup != null) {

            if (AdSdkCore.isDebug()) {
                AdLoader successLoader = getSucceedLoader();
                // In debug builds a toast shows when a ready, unshown and unclosed ad is about to
                // be replaced.
                if (successLoader != null && !successLoader.isHasTransferShow() && !hasDealOnAdClosed) {
                    ToastUtils.showShort(StringDecoder.decode(""));
                }
            }
            hasDealOnAdClosed = false;
            adLoaderStratifyGroup.clearListener();
        }

        // Config request cost. For example, a load started at 10000 ms and built at 10250 ms gives
        // 250 ms.
        long initStgTime = SystemClock.uptimeMillis() - mStartLoadTimeStamp;
        // Every mode except normal and the VADPOSID request counts as a preload.
        boolean isPreLoad = isPushCacheMode() || isFillHighEcpmMode() || isFillVAdPosIdCacheMode() || isFillHighEcpmPoolMode();
        AdLoadPlanner.LoadRequest request = new AdLoadPlanner.LoadRequest();
        request.sessionId = sessionId;
        request.preLoad = isPreLoad;
        request.context = mContext;
        request.worker = this;
        request.positionConfig = positionConfigBean;
        request.sceneAdRequest = mSceneAdRequest;
        request.requestConfigTimeCost = initStgTime;

        // AdLoadPlanner can return null, and the config callback treats null as a failed load.
        adLoaderStratifyGroup = AdLoadPlanner.loadAds(request);
    }

    private void initAdPrepareGetStatisticsBean(PositionConfigBean positionConfigBean) {
        // Fills the shared prepare/get bean with position and strategy identity from the config.
        adPrepareGetStatisticsBean.setAdPosId(adPositionID);
        adPrepareGetStatisticsBean.setAdPosName(positionConfigBean.getAdPosName());
        adPrepareGetStatisticsBean.setAdPositionType(positionConfigBean.getAdPositionType());
        adPrepareGetStatisticsBean.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
        adPrepareGetStatisticsBean.setVAdPosId(positionConfigBean.getVAdPosId());
        adPrepareGetStatisticsBean.setVadPosName(positionConfigBean.getVadPosName());
        adPrepareGetStatisticsBean.setStgId(positionConfigBean.getStgId());
        adPrepareGetStatisticsBean.setStgName(positionConfigBean.getStgName());
        adPrepareGetStatisticsBean.setCrowdId(positionConfigBean.getCrowdId());
    }

    private void initUnitRequestType(String sessionId) {
        // Walks the chain, noting whether any group has fewer than two loaders and whether any has
        // two or more, and stops once both are seen. The counts never exceed 1. For example, group
        // sizes [1, 3] give groupCount 1 and loadersCount 1.
        AdLoaderGroup adLoaderGroup = this.adLoaderStratifyGroup;
        int groupCount = 0, loadersCount = 0;
        boolean initGroupCount = false, iniLoadersCount = false;
        boolean isBidding = adLoaderGroup instanceof BiddingAdLoaderGroup ? true : false;
        while (adLoaderGroup != null) {
            if (adLoaderGroup.getLoaderCount() < 2) {
                if (!initGroupCount) {
                    groupCount++;
                    initGroupCount = true;
                }
            } else {
                if (!iniLoadersCount) {
                    loadersCount++;
                    iniLoadersCount = true;
                }
            }

            adLoaderGroup = adLoaderGroup.getNextGroup();
            if (initGroupCount && iniLoadersCount) {
                break;
            }
        }
        String requestType;
        // The label depends on whether any group holds two or more loaders and on whether the head
        // group is a bidding group, giving four cases.
        if (loadersCount != 0) {
            if (isBidding) {
                requestType = StringDecoder.decode("");
            } else {
                requestType = StringDecoder.decode("");
            }
        } else {
            if (isBidding) {
                requestType = StringDecoder.decode("");
            } else {
                requestType = StringDecoder.decode("");
            }
        }
        getCurrentAdWorkerStatisticsAdBean(sessionId).setUnitRequestType(requestType);
    }

    private void destroyAdLoader(AdLoader adLoader) {

        // A null loader is ignored.
        if (adLoader == null) {
            return;
        }

        adLoader.destroy();
    }

    /**
     * 比较两个广告，返回更优的一个
     */
    private AdLoader compare(AdLoader adWorker1, AdLoader adWorker2) {

        // A null side loses. When both exist, the first wins on equal ecpm, so argument order sets
        // the priority.
        if (adWorker2 == null) {
            return adWorker1;
        }

        if (adWorker1 == null) {
            return adWorker2;
        }

        if (adWorker1.getEcpm() >= adWorker2.getEcpm()) {
            return adWorker1;
        }

        return adWorker2;
    }

    /**
     * Receives the position config result for one worker and one session. Success either serves a
     * cache or registry hit, or builds, starts and times the loader chain. Failure reports the
     * strategy result and calls onAdFailed on the UI thread.
     */
    private static class ConfigResultListener implements PositionConfigListener {

        private final String sessionId;
        private final AdWorker adWorker;

        public ConfigResultListener(AdWorker adWorker, String sessionId) {
            this.sessionId = sessionId;
            this.adWorker = adWorker;
        }

        @Override
        public void onSuccess(PositionConfigBean positionConfigBean) {
            AdWorker adWorker = this.adWorker;
            // A result that arrives after destroy is dropped with no callback.
            if (adWorker == null || adWorker.isDestroy()) {
                return;
            }

            adWorker.vAdPosId = positionConfigBean.getVAdPosId();
            adWorker.adPositionType = positionConfigBean.getAdPositionType();
            adWorker.adPositionTypeName = positionConfigBean.getAdPositionTypeName();
            adWorker.initAdPrepareGetStatisticsBean(positionConfigBean);
            // Pool-fill workers store under the position type. All others store under the normal
            // key.
            if (adWorker.isFillHighEcpmPoolMode()) {
                adWorker.cacheKey = String.valueOf(positionConfigBean.getAdPositionType());
            } else {
                adWorker.cacheKey = adWorker.getNormalCacheKey();
            }

            // The normal-mode registry and cache checks run again here because the returned config
            // can differ from the local one loadAd used.
            if (adWorker.isNormalMode()) {
                if (!TextUtils.isEmpty(adWorker.getVAdPosId())) {
                    if (PoolCacheRegistry.getInstance().tryRegister(adWorker.getVAdPosId(), adWorker)) {
                        return;
                    }
                }

                AdLoader cacheLoader = adWorker.judgmentCacheAdLoaderFromAdPool(positionConfigBean);
                // 判断缓存
                if (cacheLoader != null) {
                    adWorker.loadCacheAdLoader(positionConfigBean, cacheLoader, sessionId);
                    return;
                }
            }

            // A VADPOSID request wraps the host's loader when one was stored. Otherwise it falls
            // through and loads normally.
            if (adWorker.isVAdPosIdRequestMode() && adWorker.vAdPosIdHostSucceedLoader != null) {
                adWorker.loadVAdPosIdHostSucceedLoader(positionConfigBean, adWorker.vAdPosIdHostSucceedLoader);
                return;
            }

            // Same early exit as in loadAd, now using the cacheKey set just above.
            if (adWorker.isPushCacheSafeMode()) {
                AdLoader currentCache = AdLoaderCache.getCacheManager().pollLoaderByKey(adWorker.cacheKey);
                if (currentCache != null) {
                    if (adWorker.listener != null) {
                        adWorker.listener.onAdLoaded();
                    }
                    return;
                }
            }

            // The per-type overtime value is reported as the best stratify waiting time.
            int stratifyBestWaiting = AdConfigManager
                    .getInstance()
                    .getAdTypeConfig(positionConfigBean.getAdPositionType())
                    .overTime;

            AdUnitRequestBean adUnitRequestBean = adWorker.getCurrentAdWorkerStatisticsAdBean(sessionId);
            long startRequestTime = adUnitRequestBean.getStartRequestTime();

            // A config with no ads but with a strategy id is reported as a strategy result, and
            // the load then fails with the position name.
            if (positionConfigBean.isEmpty() && !TextUtils.isEmpty(positionConfigBean.getStgId())) {
                StatisticsAdBean statisticsAdBean = StatisticsAdBean.makeCommonStatisticsAdBean(positionConfigBean);
                StatisticsReporter.applyLimits(statisticsAdBean, positionConfigBean);
                statisticsAdBean.setSessionId(sessionId);
                statisticsAdBean.setAdPosId(adWorker.getPosition());
                statisticsAdBean.setStartRequestTime(SystemClock.uptimeMillis());
                if (adWorker.isFillHighEcpmMode()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                } else if (adWorker.isFillHighEcpmPoolMode()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                } else {
                    statisticsAdBean.setStgType(positionConfigBean.isCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
                }
                statisticsAdBean.setUseLocalStg(positionConfigBean.isCache());
                if (adWorker.isFillHighEcpmPoolMode()) {
                    statisticsAdBean.setFinishRequestTime(adWorker.fillHighEcpmPoolPositionConfigBeanFinishRequestTimeMillis);
                } else {
                    statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                }
                statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                statisticsAdBean.setConfigResultCode(0);
                statisticsAdBean.setStratifyBestWaiting(stratifyBestWaiting);
                statisticsAdBean.setLoadMode(adWorker.getLoadMode());
                if (adWorker.getParams() != null) {
                    statisticsAdBean.setEventDataJsonObject(adWorker.getParams().getEventDataJsonObject());
                }
                StatisticsReporter.reportStrategy(statisticsAdBean);

                ThreadUtils.runInUIThread(() -> notifyAdFailedWithPosName(positionConfigBean));
                return;
            }

            // Marks the last request time for this session.
            long lastRequestTime = SystemClock.uptimeMillis();
            adUnitRequestBean.setLastRequestTime(lastRequestTime);

            // This first bean is stored on the session. uploadAdUnitRequestEvent and
            // updateUnitBeanByShareCachePoolAd later update and report it.
            StatisticsAdBean firstStatisticsAdBean = StatisticsAdBean.makeCommonStatisticsAdBean(positionConfigBean);

            firstStatisticsAdBean.setSessionId(sessionId);
            firstStatisticsAdBean.setAdPosId(adWorker.getPosition());
            firstStatisticsAdBean.setStartRequestTime(lastRequestTime);

            if (adWorker.isFillHighEcpmMode()) {
                firstStatisticsAdBean.setStgType(StringDecoder.decode(""));
            } else if (adWorker.isFillHighEcpmPoolMode()) {
                firstStatisticsAdBean.setStgType(StringDecoder.decode(""));
            } else {
                firstStatisticsAdBean.setStgType(positionConfigBean.isCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
            }
            firstStatisticsAdBean.setStratifyBestWaiting(stratifyBestWaiting);
            firstStatisticsAdBean.setUseLocalStg(positionConfigBean.isCache());
            ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfigBean.getAdConfig();
            if (adConfig != null && adConfig.size() > 0) {
                // The priority reported is that of the last config item.
                PositionConfigBean.PositionConfigItem positionConfigItem = adConfig.get(adConfig.size() - 1);
                firstStatisticsAdBean.setPriority(String.valueOf(positionConfigItem.getPriorityS()));
            }
            firstStatisticsAdBean.setLoadMode(adWorker.getLoadMode());
            if (adWorker.getParams() != null) {
                firstStatisticsAdBean.setEventDataJsonObject(adWorker.getParams().getEventDataJsonObject());
            }
            StatisticsReporter.applyLimits(firstStatisticsAdBean, positionConfigBean);
            adUnitRequestBean.setStatisticsAdBean(firstStatisticsAdBean);

            // This second bean is reported at once as the strategy result. Its start time is the
            // one loadAd recorded before requesting the config.
            StatisticsAdBean statisticsAdBnegin = StatisticsAdBean.makeCommonStatisticsAdBean(positionConfigBean);
            StatisticsReporter.applyLimits(statisticsAdBnegin, positionConfigBean);
            statisticsAdBnegin.setSessionId(sessionId);
            statisticsAdBnegin.setAdPosId(adWorker.getPosition());
            statisticsAdBnegin.setStartRequestTime(startRequestTime);
            if (adWorker.isFillHighEcpmMode()) {
                statisticsAdBnegin.setStgType(StringDecoder.decode(""));
            } else if (adWorker.isFillHighEcpmPoolMode()) {
                statisticsAdBnegin.setStgType(StringDecoder.decode(""));
            } else {
                statisticsAdBnegin.setStgType(positionConfigBean.isCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
            }
            statisticsAdBnegin.setUseLocalStg(positionConfigBean.isCache());
            if (adWorker.isFillHighEcpmPoolMode()) {
                statisticsAdBnegin.setFinishRequestTime(adWorker.fillHighEcpmPoolPositionConfigBeanFinishRequestTimeMillis);
            } else {
                statisticsAdBnegin.setFinishRequestTime(SystemClock.uptimeMillis());
            }
            statisticsAdBnegin.setConfigResultCode(0);
            statisticsAdBnegin.setStratifyBestWaiting(stratifyBestWaiting);
            statisticsAdBnegin.setLoadMode(adWorker.getLoadMode());
            if (adWorker.getParams() != null) {
                statisticsAdBnegin.setEventDataJsonObject(adWorker.getParams().getEventDataJsonObject());
            }
            StatisticsReporter.reportStrategy(statisticsAdBnegin);

            adWorker.appendDebugMessage(StringDecoder.decode("") + adWorker.adProductID);
            adWorker.appendDebugMessage(StringDecoder.decode("") + adWorker.getPosition());
            adWorker.appendDebugMessage(StringDecoder.decode("") + positionConfigBean.getCpAdPosId());
            adWorker.appendDebugMessage(StringDecoder.decode("") + positionConfigBean.getVAdPosId());
            adWorker.appendDebugMessage(StringDecoder.decode("") + positionConfigBean.getAdPosName());
            adWorker.appendDebugMessage(StringDecoder.decode("") + positionConfigBean.getStgId());

            adWorker.build(sessionId, positionConfigBean);

            // No group could be built. A fill-high-ecpm load uploads its unit statistics first,
            // then the caller gets a failure naming the product and position.
            if (adWorker.getAdLoaderStratifyGroup() == null) {
                ThreadUtils.runInUIThread(() -> {
                    if (adWorker.isFillHighEcpmMode()) {
                        adWorker.uploadAdUnitRequestEvent(sessionId);
                    }

                    if (adWorker.listener != null) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(StringDecoder.decode(""));
                        StringHelper.appendAll(builder, adWorker.adProductID, "");
                        adWorker.listener.onAdFailed(builder.append(adWorker.getPosition())
                                .append(StringDecoder.decode(""))
                                .toString());
                    }
                });

            } else {
                // The request type is set before the group starts, and hasDealCallBack is cleared
                // so the timeout can tell whether any callback arrived.
                adWorker.initUnitRequestType(sessionId);
                adWorker.hasDealCallBack = false;
                adWorker.getAdLoaderStratifyGroup().startLoading();
                int groupCount = adWorker.getAdLoaderStratifyGroupCount();

                // Any earlier timeout is cancelled. The new delay is the group timestamp times the
                // number of groups, for example 3000 ms × 3 = 9000 ms.
                adWorker.maxWaitingTimeTriggerHandler.removeCallbacksAndMessages(null);
                adWorker.maxWaitingTimeTriggerHandler.postDelayed(
                        adWorker::maxWaitingTimeTrigger,
                        adWorker.getAdLoaderStratifyGroup().getTimestamp() * groupCount
                );
            }

        }

        @Override
        public void onFail(int code, String message) {
            AdWorker adWorker = this.adWorker;
            // Failures arriving after destroy are dropped too.
            if (adWorker == null || adWorker.isDestroy()) {
                return;
            }

            long startRequestTime = adWorker.getCurrentAdWorkerStatisticsAdBean(sessionId).getStartRequestTime();

            StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
            statisticsAdBean.setSessionId(sessionId);
            statisticsAdBean.setAdPosId(adWorker.getPosition());
            statisticsAdBean.setStartRequestTime(startRequestTime);
            // Pool-fill mode reports the caller's recorded finish time, other modes the current
            // time.
            if (adWorker.isFillHighEcpmPoolMode()) {
                statisticsAdBean.setFinishRequestTime(adWorker.fillHighEcpmPoolPositionConfigBeanFinishRequestTimeMillis);
            } else {
                statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
            }

            if (adWorker.isFillHighEcpmMode()) {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            } else if (adWorker.isFillHighEcpmPoolMode()) {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            } else {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            }
            statisticsAdBean.setConfigResultCode(code);
            statisticsAdBean.setConfigResultMessage(message);
            statisticsAdBean.setLoadMode(adWorker.getLoadMode());
            if (adWorker.getParams() != null) {
                statisticsAdBean.setEventDataJsonObject(adWorker.getParams().getEventDataJsonObject());
            }

            StatisticsReporter.reportStrategy(statisticsAdBean);

            // The failure is also sent to StatisticsManager with the position and message, using
            // the worker's context, which may be null after destroy.
            StatisticsManager.getInstance(adWorker.mContext).reportAdData(3, adWorker.getPosition(), "", "", message);

            // The caller is told on the UI thread.
            ThreadUtils.runInUIThread(() -> notifyAdFailed(message));

        }

        private void notifyAdFailed(String error) {
            // Does not check isDestroy again, so it runs even if the worker was destroyed after
            // the task was posted.
            AdWorker adWorker = this.adWorker;

            adWorker.appendDebugMessage(error);
            if (adWorker.listener != null) {
                adWorker.listener.onAdFailed(error);
            }
        }

        private void notifyAdFailedWithPosName(PositionConfigBean bean) {
            AdWorker adWorker = this.adWorker;

            // The debug log gets the position name, and the failure message is that name plus a
            // decoded suffix.
            adWorker.appendDebugMessage(bean.getAdPosName());
            if (adWorker.listener != null) {
                adWorker.listener.onAdFailed(bean.getAdPosName() + StringDecoder.decode(""));
            }
        }
    }
}
