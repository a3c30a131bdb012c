/*
 * Parses a JSON parameter string and, when its source field matches the expected value, calls
 * openSignFuliActivity on the support service. That call gets an intent holding a trace id, a
 * scene path and extras copied from the nested data object. A different or missing source returns
 * false, as does any exception during parsing or launch, and a completed launch returns true.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.launch.LaunchDispatcher;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

public class SignFuliSchemeHandler extends BaseSchemeHandler {

    @Override
    public boolean handle(Context context, String params) {
        try {
            JSONObject paramObj = new JSONObject(params);
            String from = paramObj.optString(StringDecoder.decode(""));
            // isEmpty sends a missing or empty source straight to the false branch.
            if (!TextUtils.isEmpty(from) && from.equals(StringDecoder.decode(""))) {
                JSONObject dataObj = paramObj.optJSONObject(StringDecoder.decode(""));
                String traceId = null;
                SceneAdPath scenePath = new SceneAdPath();
                // Without a data object, traceId stays null and the path has no entrance or
                // source, but the launch still goes ahead.
                if (dataObj != null) {
                    String activityEntrance = dataObj.optString(StringDecoder.decode(""));
                    String activitySource = dataObj.optString(StringDecoder.decode(""));
                    scenePath.setActivityEntrance(activityEntrance);
                    scenePath.setActivitySource(activitySource);
                    // optString returns an empty string, not null, when the key is absent.
                    traceId = dataObj.optString(StringDecoder.decode(""));
                }

                Intent launchIntent = new Intent();
                launchIntent.putExtra(StringDecoder.decode(""), traceId);
                launchIntent.putExtra(StringDecoder.decode(""), scenePath);

                LaunchDispatcher.putJsonExtras(launchIntent, dataObj);

                LaunchDispatcher.putLaunchExtras(launchIntent, StringDecoder.decode(""), null);

                // If no service is returned, the call below throws NullPointerException, which the
                // catch turns into false.
                ISupportService service = ModuleService.getService(ISupportService.class);
                service.openSignFuliActivity(context, launchIntent);
            } else {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return false;
            }
        } catch (Exception e) {
            // Malformed JSON lands here; for example params "abc" fails in the JSONObject
            // constructor and handle returns false.
            e.printStackTrace();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return false;
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }
}
