/*
 * Parses a JSON payload and, when it names the one accepted scene and carries a params object,
 * opens a general dialog through the support module service. The params give the dialog type both
 * as an int and as a string, plus an ad place and an ad scene that are combined into a
 * SceneAdPath.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

public class DialogSceneHandler extends BaseSchemeHandler {

    @Override
    public boolean handle(Context activity, String data) {
        // Each rejected field breaks out of this labeled block to the false return below, so only
        // a completed service call reaches return true.
        launch:
        {
            try {
                JSONObject jsonObject = new JSONObject(data);

                String sceneName = jsonObject.optString(com.quavafen.callshow.StringDecoder.decode(""));
                if (TextUtils.isEmpty(sceneName)) {
                    break launch;
                }

                if (!sceneName.equals(com.quavafen.callshow.StringDecoder.decode(""))) {
                    break launch;
                }

                JSONObject jsonParams = jsonObject.optJSONObject(com.quavafen.callshow.StringDecoder.decode(""));
                if (jsonParams == null) {
                    break launch;
                }

                // optInt yields 0 and optString an empty string for missing keys, so absent dialog
                // or ad fields are passed on rather than rejected.
                int dialogType = jsonParams.optInt(com.quavafen.callshow.StringDecoder.decode(""));
                String jsonDialogType = jsonParams.optString(com.quavafen.callshow.StringDecoder.decode(""));
                String adPlace = jsonParams.optString(com.quavafen.callshow.StringDecoder.decode(""));
                String adScene = jsonParams.optString(com.quavafen.callshow.StringDecoder.decode(""));
                SceneAdPath adPath = new SceneAdPath(adPlace, adScene);
                ModuleService.getService(ISupportService.class).LaunchGeneralDialog(activity, dialogType, jsonDialogType, adPath);
            } catch (Exception e) {
                e.printStackTrace();
                break launch;
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return true;
        }
        for (int i = 0; i < 10; i++) {
        }
        return false;
    }
}
