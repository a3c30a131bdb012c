/*
 * Parses a JSON command string and, when its type field matches one expected value and it carries
 * a data object, turns that object into a QzxSignInDialogBean and asks the ISupportService module
 * to show the sign-in dialog. The ad scene is built as a SceneAdPath from two string fields of the
 * same data object.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

/**
 * 显示签到弹窗
 */
public class QzxSignInDialogHandler extends BaseSchemeHandler {


    @Override
    public boolean handle(Context context, String jsonString) {
        try {
            JSONObject mainObject = new JSONObject(jsonString);
            String type = mainObject.optString(StringDecoder.decode(""));
            JSONObject data = mainObject.optJSONObject(StringDecoder.decode(""));
            // The dialog is shown only when all three checks pass: the type is non-empty, it
            // equals the expected value, and the data object is present.
            if (!TextUtils.isEmpty(type) && type.equals(StringDecoder.decode("")) && data != null) {
                QzxSignInDialogBean bean = JSON.parseObject(data.toString(), QzxSignInDialogBean.class);
                String positionId = data.optString(StringDecoder.decode(""));
                String sceneTag = data.optString(StringDecoder.decode(""));
                SceneAdPath path = new SceneAdPath(positionId, sceneTag);
                int sdkMode = AdSdkCore.sdkMode;
                ModuleService.getService(ISupportService.class).showQzxSignInDialog(bean, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns false in every case, including after the dialog was requested; any parse or
        // service error is printed and swallowed.
        return false;
    }
}
