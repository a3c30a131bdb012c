package com.xm.ark.base.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JSONUtils {

    private JSONUtils() {
    }

    /**
     * Indented JSON text for the logs; the text as it is when it is no JSON.
     */
    public static String formatJson(String json) {
        try {
            String trimmed = json.trim();
            return trimmed.startsWith("[") ? new JSONArray(trimmed).toString(4) : new JSONObject(trimmed).toString(4);
        } catch (Exception e) {
            return json;
        }
    }
}
