/*
 * A lazily created singleton that looks up ARouter service providers by path and caches each
 * lookup in a map. Every typed getter passes a decoded path to getProvider. The lifecycle and
 * module-initializer getters put a do-nothing implementation in place when the lookup yields null,
 * so those two always return an object; the other getters may return null.
 */
package com.obraren.tool.router;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.callshow.StringDecoder;

import java.util.HashMap;

import unnamed.AppConfigProvider;
import unnamed.AdProviderInfo;
import unnamed.AreaScene;
import unnamed.ConfigProvider;
import unnamed.InterceptorService;
import unnamed.LifecycleProvider;
import unnamed.ModuleInitializer;
import unnamed.NavigationService;
import unnamed.ShowProvider;

public class ModuleRouter {

    /**
     * 单例
     */
    private volatile static ModuleRouter instance = null;

    /*
     * 实现获取路由服务service的方法
     */
    @Nullable
    public ConfigProvider getRouteService() {
        // Resolved through getProvider, so repeated calls return the cached instance.
        return getProvider(StringDecoder.decode(""));
    }

    @Nullable
    public LifecycleProvider getLifecycleProvider() {
        LifecycleProvider provider = getProvider(StringDecoder.decode(""));
        // A null result, from either a missing route or a failed lookup, falls through to an
        // instance whose three methods do nothing. This fallback is built anew on each such call
        // and is never stored in the provider cache.
        if (provider != null) {
            return provider;
        }

        // 避免对象为空的情况，返回占位对象处理
        provider = new LifecycleProvider() {
            @Override
            public void init(Context context) {
            }

            @Override
            public void onTerminate() {
            }

            @Override
            public void onSceneChanged(Context context, AreaScene areaScene) {

            }
        };

        return provider;
    }

    /**
     * 实现获取路由服务service的方法
     */
    @Nullable
    public NavigationService getNavigationService() {
        return getProvider(StringDecoder.decode(""));
    }

    public
    @Nullable
    AdProviderInfo getDataService() {
        return getProvider(StringDecoder.decode(""));
    }

    public
    @Nullable
    InterceptorService getInterceptorService() {
        return getProvider(StringDecoder.decode(""));
    }

    public
    @Nullable
    ShowProvider getCacheService() {
        return getProvider(StringDecoder.decode(""));
    }

    public
    @Nullable
    ModuleInitializer getInitProvider() {
        ModuleInitializer provider = getProvider(StringDecoder.decode(""));
        // Follows the same fallback rule as getLifecycleProvider: when no provider is found, init
        // and initWebView do nothing.
        if (provider != null) {
            return provider;
        }

        provider = new ModuleInitializer() {
            @Override
            public void init(Context context) {
            }

            @Override
            public void initWebView(Context context) {
            }
        };
        return provider;
    }

    public
    @Nullable
    AppConfigProvider getPushService() {
        return getProvider(StringDecoder.decode(""));
    }

    /**
     * 提供一个缓存容器,存储provider对象
     */
    private HashMap<String, IProvider> providers = new HashMap<>();


    /**
     * Double-checked locking on the class object; because the field is volatile, threads that skip
     * the synchronized block still see a fully built instance.
     */
    static public ModuleRouter getInstance() {
        // 双重检查锁
        if (instance == null) {
            synchronized (ModuleRouter.class) {
                if (instance == null) {
                    instance = new ModuleRouter();
                }
            }
        }
        return instance;
    }

    /**
     * 按路径获取Provider对象，获取过的结果会被缓存。
     */
    public <T extends IProvider> T getProvider(String path) {
        // A null or empty path returns null and touches neither ARouter nor the cache.
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        // The check uses containsKey and does not test the value, so a path whose navigation
        // returned null stays cached as null and is not looked up again.
        if (providers.containsKey(path)) {
            return (T) providers.get(path);
        }

        T result = null;
        try {
            // The cast is unchecked, so a provider of the wrong type causes a ClassCastException
            // only where the caller assigns the result.
            result = (T) ARouter.getInstance().build(path).navigation();
            providers.put(path, result);
        } catch (Exception e) {
            // When the lookup throws, the exception is printed, null is returned and nothing is
            // cached, so the next call for that path tries ARouter again.
            e.printStackTrace();
        }
        return result;
    }
}
