/*
 * Handles a JSON scheme that asks to open a Tuia ad page: when the jump type matches, it reads the
 * page URL plus scene and business codes from a nested object and launches the page through
 * ITuiaAdService.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.ITuiaAdService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

public class TuiaSchemeHandler extends BaseSchemeHandler {
    @Override
    public boolean handle(Context context, String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String jumpType = jsonObject.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(jumpType)
                    && jumpType.equals(StringDecoder.decode(""))) {
                JSONObject jsonObject1 = jsonObject.optJSONObject(StringDecoder.decode(""));
                // A matching scheme counts as handled even when it carries no data to launch.
                if (jsonObject1 == null) {
                    return true;
                }
                String tuiaAdPageUrl = jsonObject1.optString(StringDecoder.decode(""));
                String sceneCode = jsonObject1.optString(StringDecoder.decode(""));
                String bussinessCode = jsonObject1.optString(StringDecoder.decode(""));
                if (TextUtils.isEmpty(tuiaAdPageUrl)) {
                    return true;
                }
                SceneAdPath sceneAdPath = new SceneAdPath(sceneCode, bussinessCode);
                ModuleService.getService(ITuiaAdService.class).launchTuia(context, tuiaAdPageUrl, 0, sceneAdPath);
            } else {
                // Other jump types are left for other handlers.
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Unparsable JSON or an error while launching is reported as not handled.
            return false;
        }
        return true;
    }
}
