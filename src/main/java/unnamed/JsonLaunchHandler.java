/*
 * Scheme handler that parses the incoming string as JSON and returns true only when its action
 * field equals one expected value, after copying a nested object's fields and a launch marker into
 * a new Intent. Any other input returns false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.launch.LaunchDispatcher;

import org.json.JSONObject;

public class JsonLaunchHandler extends BaseSchemeHandler{
    @Override
    public boolean handle(Context context, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String action = jsonObject.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(""))) {
                Intent intent = new Intent();
                LaunchDispatcher.putJsonExtras(intent, jsonObject.optJSONObject(StringDecoder.decode("")));
                LaunchDispatcher.putLaunchExtras(intent, StringDecoder.decode(""), null);
                // The confirmation toast appears only in SDK debug builds; the return value is the
                // same either way.
                if (AdSdkCore.isDebug()) {
                    Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }
}
