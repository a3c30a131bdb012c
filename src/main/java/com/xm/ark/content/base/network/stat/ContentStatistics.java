/*
 * Builds one statistics event: newRequest names it, put and the two config overloads add
 * properties in a chain, and request sends the event name and the collected JSON to the SDK's
 * SensorsTracker for the application held by the scene ad service. Each instance collects into its
 * own JSONObject, so properties added after request are not part of the data already handed to the
 * tracker.
 */
package com.xm.ark.content.base.network.stat;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.model.constants.StatKey;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SensorsTracker;

/**
 * 内容埋点: one event with its properties, sent through the SDK's event tracker.
 */
public final class ContentStatistics {

    private final String event;
    /**
     * Grows with every put; a key put twice keeps its last value.
     */
    private final JSONObject properties = new JSONObject();

    private ContentStatistics(String event) {
        this.event = event;
    }

    public static ContentStatistics newRequest(String event) {
        return new ContentStatistics(event);
    }

    /**
     * A failing put (for example a non-finite number) is only logged, and the chain goes on
     * without that property; returns this so calls can be chained.
     */
    public ContentStatistics put(String key, Object value) {
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            ContentLog.developE(e);
        }
        return this;
    }

    /**
     * Adds the content block's configuration to the event.
     */
    public ContentStatistics config(ContentConfig config) {
        // Adds nine properties read from the content config; the config must not be null.
        return put(StatKey.SESSION_ID, config.getSessionId())
                .put(StatKey.INFO_POSITION_ID, config.contentPosId)
                .put(StatKey.INFO_POSITION_NAME, config.contentPosName)
                .put(StatKey.INFO_TYPE, config.type)
                .put(StatKey.STG_ID, config.stgId)
                .put(StatKey.SOURCE_ID, config.sourceId)
                .put(StatKey.PLATFORM_NAME, config.platform)
                .put(StatKey.CHANNEL_ID, config.getChannelId())
                .put(StatKey.AD_POSITION_ID, config.adPosId);
    }

    /**
     * Adds a scene page's configuration to the event (its id, platform and ad position).
     */
    public ContentStatistics config(com.xm.ark.content.base.model.SceneConfig config) {
        // Adds only three properties, fewer than the content-config overload, so the other keys
        // are absent from scene events.
        return put(StatKey.INFO_POSITION_ID, config.id)
                .put(StatKey.PLATFORM_NAME, config.platformName)
                .put(StatKey.AD_POSITION_ID, config.adId);
    }

    public void request() {
        SensorsTracker.getInstance(ModuleService.getService(IModuleSceneAdService.class).getApplication())
                .track(event, properties);
    }

    /**
     * The content-config request's events: sent the same way.
     */
    public void request23() {
        // Sends in exactly the same way as request.
        request();
    }
}
