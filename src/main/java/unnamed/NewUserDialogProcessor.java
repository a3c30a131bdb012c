/*
 * Handles a scheme action whose value is a JSON string. If the type field matches the expected
 * type and a nested parameters object is present, it asks the support service, looked up through
 * ModuleService, to show the new-user gift dialog using one string from that object, and reports
 * the action as handled.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

/**
 * 展示新人大礼弹窗，用于触发 scheme 协议中的动作
 *
 */
public class NewUserDialogProcessor extends BaseSchemeHandler {
    @Override
    public boolean handle(Context context, String value) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            String type = jsonObject.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(type) && type.equals(StringDecoder.decode(""))) {
                JSONObject rewardParams = jsonObject.optJSONObject(StringDecoder.decode(""));
                // A matching type without the nested object falls through and returns false.
                if (rewardParams != null) {
                    ModuleService.getService(ISupportService.class).showZjtxNewUserDialog(rewardParams.optString(StringDecoder.decode("")));
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            // Malformed JSON is caught and logged, and the method then reports the action as not
            // handled.
            e.printStackTrace();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return false;
    }
}
