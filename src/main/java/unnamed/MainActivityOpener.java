/*
 * Scheme handler that parses schemeData as JSON and, when its module field equals one decoded
 * value, starts the main activity class from AdSdkCore's scene params and returns true. An empty
 * or different module, or any parse error, returns false. FLAG_ACTIVITY_NEW_TASK lets the start
 * work from a context that is not an activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkCore;

import org.json.JSONObject;

public class MainActivityOpener extends BaseSchemeHandler {

    @Override
    public boolean handle(Context context, String schemeData) {
        try {
            JSONObject jsonObject = new JSONObject(schemeData);
            String module = jsonObject.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(module)) {
                if (module.equals(StringDecoder.decode(""))) {
                    // Returns true even when no main activity class is configured, so the scheme
                    // counts as handled without opening anything.
                    if (AdSdkCore.getSceneParams() != null && AdSdkCore.getSceneParams().getMainActivityClass() != null) {
                        Intent intent = new Intent(context, AdSdkCore.getSceneParams().getMainActivityClass());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return true;
                }
            }
        } catch (Exception e) {
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }
}
