/*
 * Builds and holds one registry of ad sources keyed by platform string. The constructor, reached
 * only through getOrCreate, fills the map from the scene parameters: a platform whose credentials
 * are all non-empty gets a source from the loader factory or a placeholder, and only real sources
 * are recorded, upper-cased, in loadedPlatforms. Unless the user is treated as a nature user, the
 * constructor then calls initSources, which initialises the sources named in sourceKeys once.
 * loadSourceConfigs later adds sources from the config store that are not yet loaded, and
 * getSource reads the map.
 */
package com.xm.ark.adcore.core;

import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdComponentLoaderFactory;
import com.xm.ark.adcore.ad.loader.AdVersion;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.ad.loader.AdConfigLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.source.ConfiguredAdSource;
import com.xm.ark.adcore.ad.source.FallbackAdSource;
import com.xm.ark.base.services.ITuiaAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.deviceActivate.DeviceActivateManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AdConfigStore;

/**
 * 广告源SDK管理
 */
public class AdSourceManager {

    /**
     * Set only by getOrCreate; getInstance throws until then.
     */
    private static AdSourceManager instance;
    /**
     * 需要先初始化的源
     */
    private final String[] sourceKeys = {
            StringDecoder.decode("")
    };
    /**
     * Consulted by loadSourceConfigs to choose a class to instantiate by reflection; a config id
     * with no entry here goes through addSource instead.
     */
    private static final Map<String, Class<? extends AdSource>> sourceClasses = new HashMap<>();

    private SceneAdParams params;
    /**
     * Platform string to source; createAndStoreSource also stores placeholders here, so an entry
     * does not by itself mean the SDK loaded.
     */
    private Map<String, AdSource> sources;
    /**
     * Upper-cased names of platforms that got a real source; loadSourceConfigs checks config ids
     * against this set as they are, so only an id that is already upper case matches.
     */
    private Set<String> loadedPlatforms;
    /**
     * Set after the first initSources pass so that later calls return at once.
     */
    private boolean initialized = false;

    private AdSourceManager(SceneAdParams params) {
        this.params = params;
        loadedPlatforms = new HashSet<>();
        // In a fresh instance the map is still null here, so this branch creates it.
        if (sources == null) {
            sources = new HashMap<>();
        } else {
            sources.clear();
        }
        // A failure fetching the service or building its source is printed, and construction
        // carries on with the other platforms.
        try {
            // The service source is requested only when its app key is non-empty, and stored under
            // the type it reports only if the returned object is an AdSource.
            if (!TextUtils.isEmpty(this.params.getTuiaAppKey())) {
                ITuiaAdService tuiaAdService = ModuleService.getService(ITuiaAdService.class);
                Object object = tuiaAdService.generateTuiaFoxAdSource();
                if (object instanceof AdSource) {
                    AdSource tuiaSource = (AdSource) object;
                    sources.put(tuiaSource.getSourceType(), tuiaSource);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each call registers one platform only when every credential passed is non-empty; for
        // example, an empty app id skips that platform entirely, leaving no map entry and nothing
        // in loadedPlatforms.
        addSource(StringDecoder.decode(""), this.params.getGdtAppId());
        addSource(StringDecoder.decode(""), this.params.getCsjAppId());
        addSource(StringDecoder.decode(""), this.params.getCsjMediationAppId());
        // With two credentials, both must be non-empty for the platform to be registered.
        addSource(StringDecoder.decode(""), this.params.getMobvistaAppId(), this.params.getMobvistaAppKey());
        addSource(StringDecoder.decode(""), this.params.getTongWanAppKey());
        addSource(StringDecoder.decode(""), this.params.getAdTalkAppKey());
        addSource(StringDecoder.decode(""), this.params.getKuaiShouAppId());
        addSource(StringDecoder.decode(""), this.params.getSigmobAppId(), this.params.getSigmobAppKey());
        addSource(StringDecoder.decode(""), this.params.getPlbAppKey());
        addSource(StringDecoder.decode(""), this.params.getVloveplayerAppId(),this.params.getVloveplayerApiKey());
        addSource(StringDecoder.decode(""), this.params.getHongYiAppId());
        addSource(StringDecoder.decode(""), this.params.getMercuryMediaId(), this.params.getMercuryMediaKey());
        addSource(StringDecoder.decode(""), this.params.getOneWayAppId());
        addSource(StringDecoder.decode(""), this.params.getTuiaAppKey());
        addSource(StringDecoder.decode(""), this.params.getBaiduAppId());
        addSource(StringDecoder.decode(""), this.params.getWangMaiAppKey(), this.params.getWangMaiApptoken());
        addSource(StringDecoder.decode(""), this.params.getKleinAppId());
        addSource(StringDecoder.decode(""), this.params.getMustangAppId());
        addSource(StringDecoder.decode(""), this.params.getInmobiAppId());
        addSource(StringDecoder.decode(""), this.params.getBingomobiAppId());
        addSource(StringDecoder.decode(""), this.params.getIqiyiAppId());
        addSource(StringDecoder.decode(""), StringDecoder.decode(""));
        addSource(StringDecoder.decode(""), this.params.getUmAppKey(), this.params.getUmAppSecret());
        // This platform bypasses the factory: ConfiguredAdSource is instantiated by reflection,
        // stored under its own reported type, and the decoded name is marked loaded; if
        // instantiation throws, nothing is stored.
        String platform = StringDecoder.decode("");
        AdSource source = null;
        try {
            source = ((AdSource) ConfiguredAdSource.class.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (source != null) {
            sources.put(source.getSourceType(), source);
            loadedPlatforms.add(platform.toUpperCase());
        }
        addSource(StringDecoder.decode(""), this.params.getMobTechAppKey(), this.params.getMobTechAppSecret());
        addSource(StringDecoder.decode(""), this.params.getOppoAppId());
        addSource(StringDecoder.decode(""), this.params.getVivoAppId());
        addSource(StringDecoder.decode(""), StringDecoder.decode(""));
        addSource(StringDecoder.decode(""), StringDecoder.decode(""));

        // Initialisation is skipped when the global scene params are null; with inner attribution
        // off it runs unless the nature-user flag is forced; with it on it runs only when the
        // device is not reported as a nature user.
        boolean needInit = true;
        if (AdSdkCore.getSceneParams() == null) {
            needInit = false;
        } else if (!AdSdkCore.getSceneParams().isEnableInnerAttribution()) {
            needInit = !AdSdkCore.getSceneParams().isForceNatureUser();
        } else if (DeviceActivateManager.getInstance().isNatureUser()) {
            // sdk内部归因
            needInit = false;
        }
        if (needInit) {
            // 初始化广告源
            initSources();
        }
    }

    /**
     * Returns true only when a real source, not a placeholder, was created. In debug builds a
     * created source whose configured version code is below the target code from adVersionMap
     * aborts with a RuntimeException; for example version 300 against target 310 throws, while a
     * missing version entry leaves the target at 0 so nothing throws.
     */
    private boolean addSource(String source, String... sourceKeys) {
        boolean isCreate = false;
        if (!hasEmptyKey(sourceKeys)) {
            isCreate = createAndStoreSource(source);
            if (isCreate) {
                if (AdSdkCore.isDebug()) {
                    AdConfigLoader.AdConfig adBean = AdConfigLoader.getAdConfig(source);
                    AdVersion adVersion = AdConfigLoader.adVersionMap.get(source);
                    int legalVersionCode = 0;
                    String legalVersionName = null;
                    if (adVersion != null) {
                        legalVersionCode = adVersion.getTargetCode();
                        legalVersionName = adVersion.getTargetName();

                    }
                    if (adBean != null) {
                        int adVersionCode = adBean.getVersionCode();
                        if (adVersionCode < legalVersionCode) {
                            StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(""));
                            stringBuilder.append(source);
                            stringBuilder.append(StringDecoder.decode(""));
                            stringBuilder.append(legalVersionName);
                            throw new RuntimeException(stringBuilder.toString());
                        }
                    }
                }
                // Stored upper-cased, so membership checks against loadedPlatforms must use upper
                // case.
                loadedPlatforms.add(source.toUpperCase());
            }
        }
        return isCreate;
    }

    /**
     * Returns true when any key is null or empty; a null or zero-length array counts as having no
     * empty key, so a call with no credentials always passes.
     */
    private boolean hasEmptyKey(String... keys) {
        boolean has = false;
        if (keys == null || keys.length == 0) {
            has = false;
        } else {
            for (String key : keys) {
                if (TextUtils.isEmpty(key)) {
                    has = true;
                    break;
                }
            }
        }
        return has;
    }

    /**
     * 获取广告源管理实例
     *
     * @return 广告源管理实例
     */
    public static AdSourceManager getInstance() {
        // Throws rather than creating, so getOrCreate must have run first.
        if (instance == null) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        return instance;
    }

    /**
     * 创建 AdSource, 根据不同平台
     */
    private boolean createAndStoreSource(String platform) {
        // Always stores something under platform, a FallbackAdSource when the factory returns
        // null, so getSource finds an entry either way; the return is false only for that
        // fallback.
        AdSource source;
        source = AdComponentLoaderFactory.tryCreateAdSource(platform);
        if (source != null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            source = new FallbackAdSource(platform);
        }
        sources.put(platform, source);

        return !(source instanceof FallbackAdSource);
    }

    /**
     * Double-checked creation under the class lock; the params are used only on the first call,
     * and later calls return the existing instance and ignore their argument.
     */
    public static AdSourceManager getOrCreate(SceneAdParams params) {
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(params);
                }
            }
        }
        return instance;
    }

    /**
     * Each listed source that exists and is not ready is initialised with the application and the
     * global scene params; readiness is checked again after taking the lock on the key string.
     */
    public void initSources() {
        if (initialized) {
            return;
        }
        for (String sourceKey : sourceKeys) {
            AdSource source = getSource(sourceKey);
            if (source != null && !source.isReady()) {
                synchronized (sourceKey) {
                    if (!source.isReady()) {
                        source.init(AdSdkCore.getApplication(), AdSdkCore.getSceneParams());
                    }
                }
            }
        }
        initialized = true;
    }

    /**
     * Walks the config store's map, skipping ids already loaded and null configs. For the rest,
     * the non-empty values of appId, appKey and appSecret, in that order, form the credential
     * list; for example appId and appSecret set with appKey empty gives two keys.
     */
    public void loadSourceConfigs() {
        // 按配置中心的参数补充广告源
        Map<String, AdSourceIDConfig> map = AdConfigStore.getAdSourceIdConfigs();
        for (String id : map.keySet()) {
            AdSourceIDConfig config = map.get(id);
            if (loadedPlatforms.contains(id) || config == null) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                continue;
            }

            List<String> keyList = new ArrayList<>();
            if (!TextUtils.isEmpty(config.appId)) {
                keyList.add(config.appId);
            }
            if (!TextUtils.isEmpty(config.appKey)) {
                keyList.add(config.appKey);
            }
            if (!TextUtils.isEmpty(config.appSecret)) {
                keyList.add(config.appSecret);
            }
            String[] keys = keyList.toArray(new String[0]);
            if (AdSdkCore.isDebug()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                config.toString();
                StringDecoder.decode("");
                StringDecoder.decode("");
                Arrays.toString(keys);
            }
            // The class is looked up by config.platform, not by id; if none is found an
            // IllegalArgumentException ends the whole loop.
            if (sourceClasses.containsKey(id)) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                String platform = config.platform;
                Class<?> source = sourceClasses.get(platform);
                if (source == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(""));
                }
                if (!hasEmptyKey(keys)) {
                    AdSource tmpSources = null;
                    try {
                        tmpSources = (AdSource) source.newInstance();
                    } catch (Exception e) {
                        e.printStackTrace();
                        StringDecoder.decode("");
                    }
                    // Stored under the instance's reported type, while loadedPlatforms gets the
                    // upper-cased config platform.
                    if (tmpSources != null) {
                        sources.put(tmpSources.getSourceType(), tmpSources);
                        loadedPlatforms.add(platform.toUpperCase());
                        StringDecoder.decode("");
                        tmpSources.getClass().getSimpleName();
                    }
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Otherwise the platform takes the same path as the constructor's registrations,
                // factory or placeholder included.
                addSource(config.platform, keys);
            }
        }
    }

    /**
     * Returns null for a platform never registered, and may return a placeholder for one
     * registered without a loadable SDK.
     */
    public AdSource getSource(String platform) {
        return sources.get(platform);
    }
}
