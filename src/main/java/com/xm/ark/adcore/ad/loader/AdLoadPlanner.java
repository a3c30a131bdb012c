/*
 * Builds the loading structure for one ad position from its position config. Bid configs become
 * loaders collected in a single bidding group, and ordinary configs become a chain of priority
 * groups linked through nextGroup. createAdLoader resolves each platform's AdSource and configures
 * the loader with session, scene request and cache expiry, while createLoader picks the concrete
 * loader class. The preLoad flag selects the cache-mode classes throughout. When a bidding group
 * exists, the priority chain is attached to it as biddingGroup and that group is returned;
 * otherwise the chain head is returned.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean.PositionConfigItem;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.source.FallbackAdSource;
import com.xm.ark.adcore.core.AdSourceManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.SceneUtil;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import unnamed.DirectAdLoader;
import unnamed.StatisticsReporter;
import unnamed.StringHelper;

/**
 * 用于处理聚合广告业务逻辑
 */
public class AdLoadPlanner {

    /**
     * Plain input holder for loadAds, read once at its start; worker and positionConfig must be
     * non-null because loadAds calls methods on both straight away.
     */
    public static final class LoadRequest {
        public Context context;
        public String sessionId;
        public boolean preLoad;
        public PositionConfigBean positionConfig;
        public AdWorker worker;
        public SceneAdRequest sceneAdRequest;
        public long requestConfigTimeCost;
    }

    /**
     * Runs two passes: bid configs first, then ordinary configs. The order matters because each
     * priority group built in the second pass registers the bidding group from the first pass as
     * an observer, so that group must already exist.
     */
    public static AdLoaderGroup loadAds(LoadRequest request) {
        String sesessionId2 = request.sessionId;
        boolean preLoad = request.preLoad;
        Context context = request.context;
        PositionConfigBean stgData = request.positionConfig;
        AdWorker worker = request.worker;
        String sourceName = worker.getPosition();
        IAdListener2 originListener = worker.getADListener();
        AdWorkerParams params = worker.getParams();
        SceneAdRequest sceneAdRequest = request.sceneAdRequest;
        long requestConfigTimeCost = request.requestConfigTimeCost;
        // One random id per call, handed to every loader whose platform matches the compared
        // constant, so they all carry the same sequence id.
        int randomCsjSeqId = SceneUtil.newRandomIdInt();
        StringDecoder.decode("");
        StringDecoder.decode("");
        int adPositionType = stgData.getAdPositionType();
        // expireTime is treated as minutes and converted in createAdLoader; overTime becomes the
        // timestamp of every group built here. The returned config is dereferenced without a null
        // check.
        GlobalConfigBean.PositionAdTypeConfig adTypeConfig = AdConfigManager.getInstance().getAdTypeConfig(adPositionType);
        int cacheExpireTime = adTypeConfig.expireTime;
        int cacheBestWaitingTime = adTypeConfig.overTime;
        ArrayList<PositionConfigItem> bidConfigs = stgData.getBidConfigs();
        ArrayList<PositionConfigItem> configListInner = stgData.getAdConfig();
        // Created lazily by the first accepted bid loader; since preLoad is fixed for the call, at
        // most one of these two becomes non-null.
        TransferShowAdLoader showAdGroup = null;
        CacheFillLoader cacheModeGroup = null;
        for (PositionConfigItem config: bidConfigs) {
            AdLoader newLoader = createAdLoader(sesessionId2, context, config, originListener, params, sceneAdRequest, requestConfigTimeCost, sourceName, worker, cacheExpireTime);
            // Null means no source is registered for the platform or only a StatAdLoader could be
            // built; createAdLoader has already reported both cases, so the config is simply
            // skipped.
            if (newLoader == null) {
                config.getAdPlatform();
                StringDecoder.decode("");
                StringDecoder.decode("");
                continue;
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            config.getAdId();

            LoaderChecker checker = new LoaderChecker();
            checker.checkPlatform(config);
            checker.checkPlatformPosition(config);
            checker.shouldSkip();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            // The position config is passed to every loader that survives, in both passes.
            newLoader.setLimitConfig(stgData);
            // Bid loaders that cannot compute eCPM are left out of the bidding group without any
            // report.
            if (newLoader.isSupportCalculateECPM()) {
                AdLoaderConfig groupConfig = new AdLoaderConfig();
                groupConfig.setWorker(worker);
                // The bidding group always uses priority 0, and its weight is the position type
                // rather than a per-item value.
                groupConfig.setPriority(0);
                groupConfig.setSourceName(sourceName);
                groupConfig.setListener(originListener);
                groupConfig.setContext(context);
                groupConfig.setWorkerParams(params);
                groupConfig.setPositionId(stgData.getStgId());
                groupConfig.setWeight(adPositionType);
                groupConfig.setSceneKey(sesessionId2);
                // In preload mode a loader that cannot preload is reported with fill code 508 and
                // dropped instead of joining the cache group.
                if (preLoad) {
                    //预加载模式
                    if (!newLoader.isSupportPreLoad()) {
                        //不能预加载
                        StatisticsReporter.reportAdFill(newLoader.getStatisticsAdBean(), 508, StringDecoder.decode(""));
                        StringDecoder.decode("");
                        config.getAdPlatform();
                        continue;
                    }

                    // Only the first accepted loader's groupConfig reaches the group constructor;
                    // the group's timestamp is the best-waiting time from the ad type config.
                    if (cacheModeGroup == null) {
                        cacheModeGroup = new CacheFillLoader(groupConfig);
                        cacheModeGroup.timestamp = cacheBestWaitingTime;
                    }

                    cacheModeGroup.appendLoader(newLoader);
                    // Each loader's statistics record the group's waiting time, so the value
                    // reported equals cacheBestWaitingTime.
                    newLoader.getStatisticsAdBean().setStratifyBestWaiting(cacheModeGroup.timestamp);
                } else {
                    // Non-preload counterpart: accepted bid loaders join one show-transfer group
                    // created on first use.
                    if (showAdGroup == null) {
                        showAdGroup = new TransferShowAdLoader(groupConfig);
                        showAdGroup.timestamp = cacheBestWaitingTime;
                    }

                    showAdGroup.appendLoader(newLoader);
                    newLoader.getStatisticsAdBean().setStratifyBestWaiting(showAdGroup.timestamp);
                }
            }
        }
        //Loader头对象
        AdLoaderChain head = null;
        //管理链式，提供节点的链接
        AdLoaderChain parent = null;
        //最后一个优先级的对象
        int lastPriority = -1;
        //关联到三方的 PrimeRit
        String targetCSJPrimeId = null;
        // Second pass: ordinary configs grouped into a priority chain in list order.
        for (PositionConfigItem config : configListInner) {
            Double thirdEcpm = config.getThirdEcpm();
            //高价填充模式下，三方ecpm不高于最低ecpm则直接跳过
            if (worker.isFillHighEcpmMode() && worker.getLowestEcmp() != null && thirdEcpm != null) {
                if (worker.getLowestEcmp() >= thirdEcpm) {
                    continue;
                }
            }
            AdLoader newLoader = createAdLoader(sesessionId2, context ,config, originListener, params, sceneAdRequest, requestConfigTimeCost, sourceName, worker, cacheExpireTime);
            if (newLoader == null) {
                StringDecoder.decode("");
                config.getAdPlatform();
                continue;
            }
            // The same 508 report-and-skip as in the bid pass, applied before any group is created
            // for this item.
            if (preLoad && !newLoader.isSupportPreLoad()) {
                StatisticsReporter.reportAdFill(newLoader.getStatisticsAdBean(), 508, StringDecoder.decode(""));
                StringDecoder.decode("");
                config.getAdPlatform();
                continue;
            }

            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            config.getAdId();

            LoaderChecker checker = new LoaderChecker();
            checker.checkPlatform(config);
            checker.checkPlatformPosition(config);
            checker.shouldSkip();
            //普通链路所有模块默认都不开启记录展现次数
            newLoader.setNeedRecordShowCount(false);

            StringDecoder.decode("");
            StringDecoder.decode("");
            //展示次数限制逻辑
            String recordShowCountKey = config.getRecordShowCountKey();
            // With no record key the item has no show-count limit and recording stays off.
            if (recordShowCountKey == null) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
                //获取该广告位的ecpm限制
                int ecpmLimit = stgData.getEcpmLimit();
                StringDecoder.decode("");
                StringDecoder.decode("");
                // An eCPM limit of Integer.MAX_VALUE disables the show-count cap for the whole
                // position.
                if (ecpmLimit == Integer.MAX_VALUE) {
                    //ecpm限制为无限大时不做次数拦截
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    String ecpmLog = StringDecoder.decode("") + thirdEcpm;
                    if (thirdEcpm != null) {
                        // 三方ecpm不低于限制时，按最大展示次数做拦截
                        if (thirdEcpm >= ecpmLimit) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            int maxCount = config.getMaxShowCount();
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            //获取当前展示次数
                            int showCount = AdShowCounter.getInstance().getSourceLoadCount(recordShowCountKey);
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            //开启次数记录
                            newLoader.setNeedRecordShowCount(true);
                            if (showCount >= maxCount) {
                                //达到阈值，跳过这次请求
                                StatisticsReporter.reportRequestResult(newLoader.getStatisticsAdBean(), 4);
                                StringDecoder.decode("");
                                StringDecoder.decode("");
                                StringDecoder.decode("");
                                StringDecoder.decode("");
                                StringDecoder.decode("");
                                StringDecoder.decode("");
                                StringDecoder.decode("");
                                StringDecoder.decode("");
                                continue;
                            }
                        } else {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                        }
                    } else {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                }
            }

            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            //同一平台的加载器共用这次填充里的第一个广告id
            if (StringDecoder.decode("").equals(config.getAdPlatform())) {
                if (targetCSJPrimeId == null) {
                    //获取这次填充操作里的CSJPrimeId
                    targetCSJPrimeId = config.getAdId();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                newLoader.targetCSJPrimeId = targetCSJPrimeId;
                newLoader.randomCsjSeqId = randomCsjSeqId;
            }
            newLoader.setLimitConfig(stgData);

            // A new group starts whenever the priority differs from the previous item's, so equal
            // priorities merge only when adjacent: priorities 1,1,2,1 give three groups [1,1],
            // [2], [1].
            if (lastPriority != config.getPriorityS()) {
                AdLoaderConfig groupConfig = new AdLoaderConfig();
                groupConfig.setWorker(worker);
                groupConfig.setPriority(config.getPriorityS());
                groupConfig.setSourceName(sourceName);
                groupConfig.setListener(originListener);
                groupConfig.setContext(context);
                groupConfig.setWorkerParams(params);
                groupConfig.setPositionId(stgData.getStgId());
                groupConfig.setSceneKey(sesessionId2);
                groupConfig.setWeight(adPositionType);

                lastPriority = config.getPriorityS();
                AdLoaderChain newChain;
                // Each priority group, in both modes, observes into the bidding group when one was
                // built; without one, the observable is left untouched.
                if (preLoad) {
                    newChain = new CacheModeAdLoader(groupConfig);
                    if (cacheModeGroup != null) {
                        if (newChain.observable == null) {
                            newChain.observable = new AdLoaderChain.LoaderObservable();
                        }
                        newChain.observable.addObserver(cacheModeGroup);
                    }
                    // The same best-waiting time is used for chain groups as for the bidding
                    // group.
                    newChain.timestamp = cacheBestWaitingTime;
                } else {
                    newChain = new ShowCacheLoaderGroup(groupConfig);
                    if (showAdGroup != null) {
                        if (newChain.observable == null) {
                            newChain.observable = new AdLoaderChain.LoaderObservable();
                        }
                        newChain.observable.addObserver(showAdGroup);
                    }

                    newChain.timestamp = cacheBestWaitingTime;
                }
                // The first group becomes the head, and each later group is linked from the
                // previous one. With preLoad fixed for the call, all groups are of one class,
                // which the check enforces by throwing IllegalArgumentException.
                if (head == null) {
                    head = newChain;
                } else {
                    if (newChain.getClass() != parent.getClass()) {
                        throw new IllegalArgumentException(StringDecoder.decode(""));
                    }
                    parent.nextGroup = newChain;
                }
                parent = newChain;
            }
            // The loader joins the most recently created group, i.e. the group for the current run
            // of equal priorities.
            parent.appendLoader(newLoader);
            // Records the waiting time of the group the loader actually joined.
            newLoader.getStatisticsAdBean().setStratifyBestWaiting(parent.timestamp);
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        //要给要展示的广告的三方广告模块，设置对应随机数
        AdLoader needRecord;
        // Walks the bidding group's loaders through getNextLoader. Those whose source type matches
        // the constant get the prime id and sequence id gathered in the chain pass. This was not
        // done in the first pass because the prime id only exists after the second; it stays null
        // if no chain item matched.
        if (showAdGroup != null) {
            needRecord = showAdGroup.headLoader;
        } else if (cacheModeGroup != null) {
            needRecord = cacheModeGroup.headLoader;
        } else {
            needRecord = null;
        }

        while (needRecord != null) {
            String targetSourceType = needRecord.getSource() != null ? needRecord.getSource().getSourceType() : null;
            if (StringDecoder.decode("").equals(targetSourceType)) {
                needRecord.targetCSJPrimeId = targetCSJPrimeId;
                needRecord.randomCsjSeqId = randomCsjSeqId;
            }
            needRecord = needRecord.getNextLoader();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // The bidding group for the current mode is returned with the chain hung under it as
        // biddingGroup, when both exist.
        if (preLoad) {
            if (cacheModeGroup != null) {
                if (head != null) {
                    cacheModeGroup.biddingGroup = head;
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return cacheModeGroup;
            }
        } else {
            if (showAdGroup != null) {
                if (head != null) {
                    showAdGroup.biddingGroup = head;
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return showAdGroup;
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Reached when no bidding group was built for the mode: the chain head is returned, or
        // null when neither pass produced a loader.
        return head;
    }

    /**
     * Returns a configured loader, or null after reporting why none is usable: 501 when no
     * AdSource is registered for the platform, 502 when createLoader could only produce a
     * StatAdLoader.
     */
    private static AdLoader createAdLoader(String sesessionId,
                                           Context context,
                                           PositionConfigItem item,
                                           IAdListener2 groupConfig,
                                           AdWorkerParams params,
                                           SceneAdRequest sceneAdRequest,
                                           long requestConfigTimeCost,
                                           String sourceName,
                                           AdWorker worker,
                                           int cacheExpireTime) {
        String platform = item.getAdPlatform();
        AdSource source = AdSourceManager.getInstance().getSource(platform);
        // A fallback source is wrapped in a StatAdLoader only so that its statistics bean can
        // carry the 501 report.
        if (source == null) {
            StringDecoder.decode("");
            FallbackAdSource fallbackSource = new FallbackAdSource(platform);
            AdLoader loader0 = new StatAdLoader(context, fallbackSource, item, groupConfig, params, sourceName);
            StatisticsReporter.reportAdFill(loader0.getStatisticsAdBean(), 501, StringDecoder.decode(""));
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }
        // Configuration happens before the StatAdLoader check, so the bean used for the 502 report
        // already holds the session id.
        AdLoader newLoader = createLoader(context, source, item, groupConfig, params, sourceName);
        newLoader.setSceneAdRequest(sceneAdRequest);
        newLoader.setRequestConfigTimeCost(requestConfigTimeCost);
        newLoader.setTargetWorker(worker, sesessionId);
        newLoader.setSessionId(sesessionId);
        // Converts the expiry from minutes to milliseconds, e.g. 30 becomes 1,800,000.
        newLoader.setCacheExpireTime(TimeUnit.MINUTES.toMillis(cacheExpireTime));
        newLoader.getStatisticsAdBean().setSessionId(sesessionId);
        // A StatAdLoader here means neither the direct path nor the factory matched the item, so
        // it is reported and discarded.
        if (newLoader instanceof StatAdLoader) {
            StatisticsReporter.reportAdFill(newLoader.getStatisticsAdBean(), 502, StringDecoder.decode(""));
            for (int i = 0; i < 10; i++) {}
            return null;
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return newLoader;
    }

    private final static class LoaderChecker {
        LoaderChecker() {
        }

        public boolean checkPlatform(PositionConfigItem config) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (config.getAdPlatform().equals(StringDecoder.decode(""))) {
                if (67108864L > StringHelper.measure("", "")) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return false;
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return false;
        }

        public boolean shouldSkip() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }

        public boolean checkPlatformPosition(PositionConfigItem config) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            String adPlatform = config.getAdPlatform();
            config.getAdPositionType();
            if (adPlatform.equals(StringDecoder.decode(""))) {
                if (StringHelper.measure("", "") < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return false;
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }

    }

    /**
     * Picks the loader class in three steps. A DirectAdLoader is used when the source type matches
     * the constant and the item's ad type is 1. Otherwise AdComponentLoaderFactory is tried. As a
     * last resort a StatAdLoader is returned, which createAdLoader treats as "unsupported". The
     * result is never null.
     */
    public static AdLoader createLoader(Context context, AdSource source,
                                        PositionConfigItem item, IAdListener groupConfig, AdWorkerParams params, String sessionId) {

        AdLoader loader = null;
        String sourceType = source.getSourceType();
        int platformId = item.getAdType();

        if (sourceType.equals(StringDecoder.decode(""))
                && platformId == 1) {
            loader = new DirectAdLoader(context, source, item, groupConfig, params, sessionId);
        }
        for (int i = 0; i < 10; i++) {}
        if (loader != null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return loader;
        }
        // The factory is consulted only when the direct case did not apply, and its non-null
        // result wins over the fallback.
        loader = AdComponentLoaderFactory.createLoader(context, source, item, groupConfig, params, sessionId);
        if (loader != null) {
            for (int i = 0; i < 10; i++) {}
            return loader;
        }
        // The fallback takes the same arguments as the real loaders, so its statistics bean
        // describes the item that could not be loaded.
        StatAdLoader statLoader = new StatAdLoader(context, source, item, groupConfig, params, sessionId);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return statLoader;
    }
}
