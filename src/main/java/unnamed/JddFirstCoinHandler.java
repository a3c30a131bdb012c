/*
 * Handles a scheme payload by parsing the argument as JSON text rather than decoding it. When the
 * action field matches one expected value, it builds a SceneAdPath with an entrance and a source
 * from the nested object and passes it to addJddFirstCoin on the user service.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

public class JddFirstCoinHandler extends BaseSchemeHandler {
    @Override
    public boolean handle(Context context, String jsonStrBase64) {
        try {
            // Malformed JSON throws here and lands in the catch below, so nothing is added.
            JSONObject json = new JSONObject(jsonStrBase64);
            String actionType = json.optString(StringDecoder.decode(""));
            // A missing action field gives an empty string from optString, which fails this check
            // and skips the service call.
            if (!TextUtils.isEmpty(actionType) && actionType.equals(StringDecoder.decode(""))) {
                JSONObject body = json.optJSONObject(StringDecoder.decode(""));
                SceneAdPath scene = new SceneAdPath();
                // Without the nested object the path is still sent, only with entrance and source
                // left unset.
                if (body != null) {
                    scene.setActivityEntrance(body.optString(StringDecoder.decode(""), ""));
                    scene.setActivitySource(body.optString(StringDecoder.decode(""), ""));
                }
                ModuleService.getService(IUserService.class).addJddFirstCoin(scene);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Returns false on every path, including after a successful service call.
        return false;
    }
}
