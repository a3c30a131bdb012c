/*
 * Reads the version code and version name of each ad SDK by reflection, and caches the result. A
 * lookup name is mapped to an AdVersion through adVersionMap. That AdVersion's getBuildConfigName
 * supplies a class name, and getAdConfig reads two static fields of that class, named by
 * VERSION_CODE_FIELD_NAME and VERSION_NAME_FIELD_NAME, into an AdConfig. The first call for a
 * known name stores its AdConfig in configCache whether the read worked or failed, so the
 * reflection runs at most once per name. Every later call returns the cached object, including one
 * written after a failure.
 */
package com.xm.ark.adcore.ad.loader;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * description ：广告SDK的配置信息
 */

public class AdConfigLoader {
    public static final String VERSION_CODE_FIELD_NAME = com.quavafen.callshow.StringDecoder.decode("");
    public static final String VERSION_NAME_FIELD_NAME = com.quavafen.callshow.StringDecoder.decode("");

    /**
     * Keys are the names passed to getAdConfig. A name absent from this map makes getAdConfig
     * return null before the cache is consulted.
     */
    public static final Map<String, AdVersion> adVersionMap = new HashMap<>();

    static {
        // Each entry ties one lookup name to one AdVersion constant. Since put replaces, a
        // repeated key keeps only its last constant.
        adVersionMap.put(com.quavafen.callshow.StringDecoder.decode(""), AdVersion.CSJ);
        adVersionMap.put(com.quavafen.callshow.StringDecoder.decode(""), AdVersion.GDT);
        adVersionMap.put(com.quavafen.callshow.StringDecoder.decode(""), AdVersion.KuaiShou);
        adVersionMap.put(com.quavafen.callshow.StringDecoder.decode(""), AdVersion.MOBVISTA);
        adVersionMap.put(com.quavafen.callshow.StringDecoder.decode(""), AdVersion.AdTalk);
        adVersionMap.put(com.quavafen.callshow.StringDecoder.decode(""), AdVersion.BAIDU);
        adVersionMap.put(com.quavafen.callshow.StringDecoder.decode(""), AdVersion.HongYi);
        adVersionMap.put(com.quavafen.callshow.StringDecoder.decode(""), AdVersion.OneWay);
        adVersionMap.put(com.quavafen.callshow.StringDecoder.decode(""), AdVersion.Plb);
        adVersionMap.put(com.quavafen.callshow.StringDecoder.decode(""), AdVersion.Sigmob);
        adVersionMap.put(com.quavafen.callshow.StringDecoder.decode(""), AdVersion.TongWan);
        adVersionMap.put(com.quavafen.callshow.StringDecoder.decode(""), AdVersion.Tuia);
        adVersionMap.put(com.quavafen.callshow.StringDecoder.decode(""), AdVersion.TuiaFox);
        adVersionMap.put(com.quavafen.callshow.StringDecoder.decode(""), AdVersion.Vloveplay);
        adVersionMap.put(com.quavafen.callshow.StringDecoder.decode(""), AdVersion.WangMai);
        adVersionMap.put(com.quavafen.callshow.StringDecoder.decode(""), AdVersion.YiXuan);
        adVersionMap.put(com.quavafen.callshow.StringDecoder.decode(""), AdVersion.MUSTANG);
        adVersionMap.put(com.quavafen.callshow.StringDecoder.decode(""), AdVersion.CSJMediation);
        adVersionMap.put(com.quavafen.callshow.StringDecoder.decode(""), AdVersion.TopOn);
        adVersionMap.put(com.quavafen.callshow.StringDecoder.decode(""), AdVersion.Bingomobi);
        adVersionMap.put(com.quavafen.callshow.StringDecoder.decode(""), AdVersion.Inmobi);
        adVersionMap.put(com.quavafen.callshow.StringDecoder.decode(""), AdVersion.MobTech);
        adVersionMap.put(com.quavafen.callshow.StringDecoder.decode(""), AdVersion.Qiooh);
        adVersionMap.put(com.quavafen.callshow.StringDecoder.decode(""), AdVersion.OPPO);
        adVersionMap.put(com.quavafen.callshow.StringDecoder.decode(""), AdVersion.VIVO);
    }

    /**
     * Filled only by getAdConfig, under the same names used in adVersionMap. It is consulted
     * before the build-config name check, so a stored entry is returned as is.
     */
    public static final Map<String, AdConfig> configCache = new HashMap<>();

    /**
     * Holds the two reflected values. versionCode is Integer.MAX_VALUE when the read failed.
     */
    public static final class AdConfig {
        public int versionCode;
        public String versionName;

        public int getVersionCode() {
            return versionCode;
        }
    }

    /**
     * @param name 广告SDK的标识
     * @return 读取配置失败时返回null，但仍会缓存版本号为Integer.MAX_VALUE的配置
     */
    public static AdConfig getAdConfig(String name) {
        AdVersion adVersion = adVersionMap.get(name);

        if (adVersion == null) {
            return null;
        }

        // This check runs after the adVersionMap lookup, so unknown names never get a cache entry.
        if (configCache.containsKey(name)) {
            return configCache.get(name);
        }

        String adBuildConfigName = adVersion.getBuildConfigName();
        // An AdVersion without a build-config class name returns null and is not cached, so each
        // call for it repeats this check.
        if (TextUtils.isEmpty(adBuildConfigName)) {
            return null;
        }

        AdConfig adConfig = new AdConfig();

        Exception exception = null;
        try {
            // A missing class, a missing field, a failed access or a value of the wrong type all
            // throw here or below, and each one is caught and recorded in exception.
            Class<?> clz = Class.forName(adBuildConfigName);

            Field versionCodeField = clz.getDeclaredField(VERSION_CODE_FIELD_NAME);
            Field versionNameField = clz.getDeclaredField(VERSION_NAME_FIELD_NAME);

            // setAccessible lets get read non-public fields, and get(null) works because the
            // fields are read as static.
            versionCodeField.setAccessible(true);
            versionNameField.setAccessible(true);

            Object versionCodeValue = versionCodeField.get(null);
            Object versionNameValue = versionNameField.get(null);

            // The cast unboxes an Integer. A field of another type throws ClassCastException, and
            // a null value throws NullPointerException. Both are caught below.
            adConfig.versionCode = (int) versionCodeValue;
            adConfig.versionName = (String) versionNameValue;
        } catch (Exception e) {
            exception = e;
        } finally {
            if (exception != null) {
                // Overwrites any partial result. If the code cast succeeded but the name cast
                // threw, versionCode becomes Integer.MAX_VALUE here and versionName stays null.
                adConfig.versionCode = Integer.MAX_VALUE;
                com.quavafen.callshow.StringDecoder.decode("");
                com.quavafen.callshow.StringDecoder.decode("");
                com.quavafen.callshow.StringDecoder.decode("");
                exception.getMessage();
            }

            // Placed in finally so that both outcomes are cached. A second call with the same name
            // returns this AdConfig, with versionCode Integer.MAX_VALUE, instead of null.
            configCache.put(name, adConfig);
        }

        // Only the first, failing call returns null. Later calls are answered from configCache.
        if (exception != null) {
            return null;
        }
        return adConfig;
    }
}
