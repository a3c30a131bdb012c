/*
 * Reads and writes one JSON object as a string under a single key of an SDK preferences file, and
 * falls back to an empty object.
 */
package unnamed;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object kept in the SDK's preferences.
 */
public class JsonCache {
    private final SharePrefenceUtils prefs = new SharePrefenceUtils(ModuleService.getService(IModuleSceneAdService.class).getApplication(), StringDecoder.decode(""));

    public JSONObject getCachedJson() {
        String cached = prefs.getString(StringDecoder.decode(""));
        // A missing value yields a fresh empty object, so callers never receive null.
        if (cached == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(cached);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void setCachedJson(JSONObject json) {
        prefs.putString(StringDecoder.decode(""), json.toString());
    }
}
