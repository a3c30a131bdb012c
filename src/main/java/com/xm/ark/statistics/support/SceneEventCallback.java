/*
 * Callback given an event name and JSON attributes, returning a boolean.
 */
package com.xm.ark.statistics.support;

import org.json.JSONObject;

public interface SceneEventCallback {

    boolean onSceneEvent(String eventName, JSONObject attributes);
}
