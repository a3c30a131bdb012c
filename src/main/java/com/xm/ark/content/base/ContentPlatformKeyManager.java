/*
 * Keeps one process-wide table of content platform keys that the server supplies, and answers
 * lookups that fall back to the caller's configured value. update fills the table, and the four
 * getters read one field of an entry. Entries are matched by the platform and platform type joined
 * into one string, so a getter finds an entry only when update stored it under that joined string.
 */
package com.xm.ark.content.base;

import android.text.TextUtils;

import com.xm.ark.content.base.model.ContentPlatformKey;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The content platforms' keys that the server delivers (see ContentNetworkController.update), keyed by platform and
 * platform type. A key the server delivers takes the place of the one the app configured in {@link ContentKeyConfig}.
 */
public final class ContentPlatformKeyManager {

    private static final ContentPlatformKeyManager INSTANCE = new ContentPlatformKeyManager();

    /**
     * Keyed by platform followed by platform type, e.g. "csj" and "novel" give "csjnovel"; a
     * ConcurrentHashMap lets update and the getters run on different threads.
     */
    private final Map<String, ContentPlatformKey> keys = new ConcurrentHashMap<>();

    private ContentPlatformKeyManager() {
    }

    public static ContentPlatformKeyManager getInstance() {
        return INSTANCE;
    }

    /**
     * Entries with the same key replace older ones, and keys not in the new map stay; a null map,
     * or a null key or value inside it, throws.
     */
    public void update(Map<String, ContentPlatformKey> platformKeys) {
        keys.putAll(platformKeys);
    }

    public String getAppId(String platform, String platformType, String defaultValue) {
        ContentPlatformKey key = keys.get(platform + platformType);
        return orDefault(key == null ? null : key.appId, defaultValue);
    }

    public String getAppKey(String platform, String platformType, String defaultValue) {
        ContentPlatformKey key = keys.get(platform + platformType);
        return orDefault(key == null ? null : key.appKey, defaultValue);
    }

    public String getAppSecureKey(String platform, String platformType, String defaultValue) {
        ContentPlatformKey key = keys.get(platform + platformType);
        return orDefault(key == null ? null : key.appSecureKey, defaultValue);
    }

    public String getAppPartner(String platform, String platformType, String defaultValue) {
        ContentPlatformKey key = keys.get(platform + platformType);
        return orDefault(key == null ? null : key.appPartner, defaultValue);
    }

    /**
     * Null and "" both count as missing, so an empty field the server sent still yields the
     * configured default.
     */
    private static String orDefault(String value, String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }
}
