/*
 * Handles a JSON message and, when its mapping field equals an expected decoded value, asks
 * ISupportService to show the sign-in dialog. The nested data object is passed on whole as a
 * string. Two of its fields form the SceneAdPath source. Returns true only when the dialog was
 * requested; a mismatch, missing data or any exception gives false.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

public class SignInJsHandler extends BaseSchemeHandler {
    @Override
    public boolean handle(Context context, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String mapping = jsonObject.optString(StringDecoder.decode(""));
            // Proceeds only when mapping is non-empty and equal to the decoded value.
            if (!(TextUtils.isEmpty(mapping) || !mapping.equals(StringDecoder.decode("")))) {
                JSONObject mappingDataObj = jsonObject.optJSONObject(StringDecoder.decode(""));
                if (mappingDataObj == null) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return false;
                }
                String signInJsonStr = mappingDataObj.toString();
                String signInPageArea = mappingDataObj.optString(StringDecoder.decode(""));
                String signInPagePosition = mappingDataObj.optString(StringDecoder.decode(""));
                // optString returns an empty string for absent fields, so a missing area or
                // position still builds a path.
                SceneAdPath signInSource = new SceneAdPath(signInPageArea,
                        signInPagePosition);
                ModuleService.getService(ISupportService.class)
                        .showSignInDialog(signInJsonStr, signInSource);
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return true;
            } else {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return false;
            }
        } catch (Exception e) {
            // Malformed JSON, or a null service when getService finds none, ends here and the
            // handler returns false.
            e.printStackTrace();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }
    }
}
