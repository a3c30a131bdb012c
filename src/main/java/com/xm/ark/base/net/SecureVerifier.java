/*
 * Merges the header fields supplied by the registered IModuleSceneAdService into a given header
 * JSON, never overwriting a field the header already holds.
 */
package com.xm.ark.base.net;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Adds the app's own request header fields (the SDK core's request header) to the phead.
 */
public final class SecureVerifier {

    private SecureVerifier() {
    }

    public static void SecureVerifyAdHead(JSONObject headerJson) throws JSONException {
        IModuleSceneAdService adService = ModuleService.getService(IModuleSceneAdService.class);
        // With no registered service, or a null header from it, the method returns and the given
        // header is left as it is.
        JSONObject extra = adService == null ? null : adService.getRequestHeader();
        if (extra == null) {
            return;
        }
        for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Existing keys win. For example, header {a:1} and extra {a:2, b:3} give {a:1, b:3}.
            if (!headerJson.has(key)) {
                headerJson.put(key, extra.get(key));
            }
        }
    }
}
