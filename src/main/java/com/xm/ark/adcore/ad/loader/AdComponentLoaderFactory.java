/*
 * Picks the ad network classes for a source type: tryCreateAdSource turns a source name into a
 * class name and builds an AdSource from it by reflection, and createLoader does the same for the
 * loader generator of an AdSource, then asks that generator for the AdLoader. When reflection
 * yields nothing, both fall back on the fixed ADAPTERS table. The source is matched by its
 * reported type and a set app id, the generator by the source's exact class. A missing or
 * unloadable class yields null rather than an exception, so callers must handle a null source or
 * loader.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.baiducore.baiduAdLoaderGenerator;
import com.xm.ark.baiducore.baiduSource;
import com.xm.ark.csjcore.CSJAdLoaderGenerator;
import com.xm.ark.csjcore.CSJSource;
import com.xm.ark.gdtcore.GDTAdLoaderGenerator;
import com.xm.ark.gdtcore.GDTSource;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

public class AdComponentLoaderFactory {
    // The network adapters in the build, each a source and its loader generator. Their reflective class names are
    // hidden strings, so a name that finds no class falls back on these, matched by the source's own type. The
    // networks' names being all "", the adapter taken is the one whose app id the SDK's params hold (AdSourceManager
    // asks for a network only when its keys are set); the first of them when several are set.
    private static final Class<?>[][] ADAPTERS = {{CSJSource.class, CSJAdLoaderGenerator.class},
            {GDTSource.class, GDTAdLoaderGenerator.class}, {baiduSource.class, baiduAdLoaderGenerator.class}};
    /**
     * Read by index together with ADAPTERS: entry i must return the app id of the network at
     * ADAPTERS[i], so both lists change together and keep the same order.
     */
    private static final List<Function<SceneAdParams, String>> APP_IDS = Arrays.asList(SceneAdParams::getCsjAppId,
            SceneAdParams::getGdtAppId, SceneAdParams::getBaiduAppId);

    /**
     * Tries the generator whose class name is built from the source's type first, and uses the
     * ADAPTERS table only when that lookup fails.
     */
    static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                                 IAdListener adListener, AdWorkerParams adWorkerParams, String userId) {
        // A null source is looked up under an empty type name, and since the fallback below needs
        // the source's class, only a reflectively found generator can serve it.
        String targetLoaderTypeFullName = getTargetTypeNameBySourceType(adSource != null ? adSource.getSourceType() : "");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        IAdComponentLoaderGenerator iAdComponentLoaderGenerator = reflectGenerateInterface(targetLoaderTypeFullName);
        if (iAdComponentLoaderGenerator == null && adSource != null) {
            // Matches column 0 (the source class) to take column 1 (its generator); for example a
            // GDTSource yields a new GDTAdLoaderGenerator.
            iAdComponentLoaderGenerator = (IAdComponentLoaderGenerator) adapterOf(adSource.getClass(), 0, 1);
        }
        if (iAdComponentLoaderGenerator != null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            iAdComponentLoaderGenerator.getClass().getSimpleName();
            AdLoader adLoader = iAdComponentLoaderGenerator.createLoader(context, adSource, item, adListener, adWorkerParams, userId);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return adLoader;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Reached when neither reflection nor the table gave a generator, so callers get null
        // instead of a loader.
        return null;
    }
    /**
     * Lower-cases the name between two fixed parts, so types that differ only in case share a
     * package; a null name throws NullPointerException.
     */
    private static String getCommonComponentPackage(String name) {
        String packageName = StringDecoder.decode("")
                + name.toLowerCase() + StringDecoder.decode("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return packageName;
    }
    private static String getTargetAdSourceFullName(String sourceName) {
        String fullName = getCommonComponentPackage(sourceName) + StringDecoder.decode("") + sourceName + StringDecoder.decode("");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return fullName;
    }
    /**
     * Joins the package, a fixed middle part, the unchanged source name and a fixed suffix;
     * getTargetAdSourceFullName has the same shape for the source class.
     */
    private static String getTargetTypeNameBySourceType(String sourceName) {
        String fullName = getCommonComponentPackage(sourceName) + StringDecoder.decode("") + sourceName + StringDecoder.decode("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return fullName;
    }
    /**
     * The name must not be null, as it is lower-cased and compared with equals; the result is null
     * when neither the reflected class nor any adapter fits.
     */
    public static AdSource tryCreateAdSource(String sourceName) {
        String className = getTargetAdSourceFullName(sourceName);
        AdSource adSource = reflectAdSource(className);
        // Stops at the first accepted adapter because the condition checks adSource; each pass
        // builds a fresh candidate, and one that cannot be built is skipped.
        for (int i = 0; adSource == null && i < ADAPTERS.length; i++) {
            AdSource candidate = (AdSource) newInstance(ADAPTERS[i][0]);
            SceneAdParams params = AdSdkCore.getSceneParams();
            // Without scene params every adapter of the right type is accepted; with them, a null
            // or empty app id rejects it, e.g. an empty GDT id skips index 1 and moves on to
            // Baidu.
            if (candidate != null && sourceName.equals(candidate.getSourceType())
                    && (params == null || !TextUtils.isEmpty(APP_IDS.get(i).apply(params)))) {
                adSource = candidate;
            }
        }
        for (int i = 0; i < 10; i++) {}
        return adSource;
    }
    /**
     * Any failure, from a missing class, no public no-argument constructor or a class that is not
     * an AdSource, is caught and gives null.
     */
    private static AdSource reflectAdSource(String className) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        int k = 0;
        AdSource o;
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
            o = (AdSource) clazz.newInstance();
        } catch (Exception e) {
            while (k < 10) {
                k++;
            }
            return null;
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return o;
    }
    /**
     * Same contract as reflectAdSource for IAdComponentLoaderGenerator: null on any exception,
     * including a failed cast.
     */
    private static IAdComponentLoaderGenerator reflectGenerateInterface(String className) {
        Class<?> clazz;
        IAdComponentLoaderGenerator o;
        try {
            clazz = Class.forName(className);
            o = (IAdComponentLoaderGenerator) clazz.newInstance();
        } catch (Exception e) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return null;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return o;
    }

    /** A new instance of the adapter part {@code want} of the adapter whose part {@code by} is {@code type}. */
    private static Object adapterOf(Class<?> type, int by, int want) {
        for (Class<?>[] adapter : ADAPTERS) {
            // Compares classes by identity, so a subclass of a listed source finds no generator
            // here.
            if (adapter[by] == type) {
                return newInstance(adapter[want]);
            }
        }
        return null;
    }

    /**
     * Needs an accessible no-argument constructor; any exception gives null, which both callers
     * check before use.
     */
    private static Object newInstance(Class<?> type) {
        try {
            return type.newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
