/*
 * Handles a JSON action by turning it into an Intent for one of two web-view activities and
 * starting it. handle parses the action and requires a class name equal to one decoded value plus
 * a parameter object. It then copies many parameter fields into extras, each with its own default,
 * builds an ad path from the scene code and the source ad path and title, and adds more extras
 * through LaunchDispatcher. It returns true only after startActivity returns; bad input or any
 * exception gives false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.launch.LaunchDispatcher;
import com.xm.ark.adcore.web.CommonWebViewActivity;
import com.xm.ark.adcore.web.CommonWebViewStyle1Activity;
import com.xm.ark.base.common.ad.SceneAdPath;

import org.json.JSONObject;

public class WebPageLauncher extends BaseSchemeHandler {
    @Override
    public boolean handle(Context context, String actionJson) {
        try {
            // Malformed JSON throws here; the catch below logs it and the method returns false.
            JSONObject jsonObject = new JSONObject(actionJson);
            String activityClass = jsonObject.optString(StringDecoder.decode(""));
            JSONObject paramJsonObject = jsonObject.optJSONObject(StringDecoder.decode(""));

            // Rejects the action when the class name is empty or differs from the expected value,
            // or when the parameter object is missing.
            if (TextUtils.isEmpty(activityClass) || !activityClass.equals(StringDecoder.decode("")) || paramJsonObject == null) {
                return false;
            }

            // optInt gives 0 for a missing or non-numeric style, which sends the launch to the
            // common activity.
            int style = paramJsonObject.optInt(StringDecoder.decode(""));
            Intent intent = new Intent();

            intent.putExtra(StringDecoder.decode(""), style);
            intent.putExtra(StringDecoder.decode(""), paramJsonObject.optString(StringDecoder.decode("")));
            String sceneCode = paramJsonObject.optString(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), sceneCode);
            // Each optBoolean default applies when the key is absent: some extras default to true
            // and others to false.
            intent.putExtra(StringDecoder.decode(""), paramJsonObject.optBoolean(StringDecoder.decode(""), true));

            intent.putExtra(StringDecoder.decode(""), paramJsonObject.optBoolean(StringDecoder.decode(""), false));
            intent.putExtra(StringDecoder.decode(""), paramJsonObject.optBoolean(StringDecoder.decode(""), false));

            intent.putExtra(StringDecoder.decode(""), paramJsonObject.optString(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), paramJsonObject.optBoolean(StringDecoder.decode(""), false));
            intent.putExtra(StringDecoder.decode(""), paramJsonObject.optBoolean(StringDecoder.decode(""), false));

            intent.putExtra(StringDecoder.decode(""), paramJsonObject.optBoolean(StringDecoder.decode(""), false));
            intent.putExtra(StringDecoder.decode(""), paramJsonObject.optBoolean(StringDecoder.decode(""), true));

            intent.putExtra(StringDecoder.decode(""), paramJsonObject.optString(StringDecoder.decode("")));

            intent.putExtra(StringDecoder.decode(""), paramJsonObject.optBoolean(StringDecoder.decode(""), false));
            intent.putExtra(StringDecoder.decode(""), paramJsonObject.optString(StringDecoder.decode("")));

            intent.putExtra(StringDecoder.decode(""), paramJsonObject.optString(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), paramJsonObject.optString(StringDecoder.decode("")));

            intent.putExtra(StringDecoder.decode(""), paramJsonObject.optString(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), paramJsonObject.optString(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), paramJsonObject.optString(StringDecoder.decode("")));

            intent.putExtra(StringDecoder.decode(""), paramJsonObject.optBoolean(StringDecoder.decode(""), true));
            intent.putExtra(StringDecoder.decode(""), paramJsonObject.optBoolean(StringDecoder.decode(""), true));

            String mSourceAdPath = paramJsonObject.optString(StringDecoder.decode(""));
            String mSourceAdTitle = paramJsonObject.optString(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), mSourceAdPath);
            intent.putExtra(StringDecoder.decode(""), mSourceAdTitle);

            // The ad path combines the scene code with a SceneAdPath built from the source ad path
            // and title.
            String adPath = AdLoaderFactory.buildAdPath(sceneCode, new SceneAdPath(mSourceAdPath, mSourceAdTitle));
            intent.putExtra(StringDecoder.decode(""), adPath);

            // NEW_TASK is required when starting an activity from a context that is not an
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecoder.decode(""), paramJsonObject.optBoolean(StringDecoder.decode("")));
            // The JSON and launch extras are added after all the fixed extras.
            LaunchDispatcher.putJsonExtras(intent, paramJsonObject);
            LaunchDispatcher.putLaunchExtras(intent, StringDecoder.decode(""), sceneCode);

            // Style 1 picks the style-1 activity and turns off two extra switches; any other style
            // uses the common activity without them.
            if (style == 1) {
                intent.setClass(context, CommonWebViewStyle1Activity.class);
                intent.putExtra(StringDecoder.decode(""), false);
                intent.putExtra(StringDecoder.decode(""), false);
            } else {
                intent.setClass(context, CommonWebViewActivity.class);
            }

            // If no activity can be started, the exception is caught below and the method returns
            // false.
            context.startActivity(intent);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return false;
    }
}
