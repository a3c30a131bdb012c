/*
 * Parses the scheme parameters as JSON and, only when the package field is present and equals an
 * expected decoded value, starts one fixed activity, returning true once the launch has been
 * handed off.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.device.AppUtils;

import org.json.JSONObject;

/**
 *跳转插件
 */
public class ActivityLaunchHandler extends BaseSchemeHandler {

    @Override
    public boolean handle(Context context, String params) {
        try {
            JSONObject o = new JSONObject(params);
            String pkg = o.optString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(pkg)) {
                return false;
            }

            // A non-empty but different package is rejected the same way as a missing one, so only
            // one caller value can trigger the launch.
            if (!pkg.equals(StringDecoder.decode(""))) {
                return false;
            }

            Intent intent = new Intent();
            intent.setClassName(context, StringDecoder.decode(""));
            // The new-task flag is needed because the context passed in may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppUtils.startActivitySafely(context, intent);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
