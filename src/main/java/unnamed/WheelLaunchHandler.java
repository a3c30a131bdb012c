/*
 * Handles a launch action given as JSON text. When a decoded key of the object holds the expected
 * decoded value, it fills an Intent with a wheel configuration and an ad path taken from a child
 * object, passes the intent to LaunchDispatcher and returns true. Any other text, and any
 * exception along the way, returns false so the launch chain can offer the action to its next
 * handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.launch.LaunchDispatcher;
import com.xm.ark.base.beans.wheel.WheelConfigBean;
import com.xm.ark.base.common.ad.SceneAdPath;

import org.json.JSONObject;

/**
 * 处理来自json的参数跳转
 */
public class WheelLaunchHandler extends BaseSchemeHandler {

    /**
     * 处理来自json的参数跳转
     */
    @Override
    public boolean handle(Context context, String jsonText) {
        try {
            // Text that is not a JSON object makes this constructor throw, and the catch below
            // turns that into false.
            JSONObject jsonObject = new JSONObject(jsonText);
            String activityFace = jsonObject.optString(StringDecoder.decode(""));
            //判断是否命中本类处理逻辑
            if (!TextUtils.isEmpty(activityFace) && activityFace.equals(StringDecoder.decode(""))) {
                //读取子对象
                JSONObject childObj = jsonObject.optJSONObject(StringDecoder.decode(""));
                Intent intent = new Intent();
                SceneAdPath adPath = new SceneAdPath();
                // With no child object, the intent still gets an ad path with no entrance or
                // source set, but no configuration and no extra fields.
                if (childObj != null) {
                    //转盘配置
                    WheelConfigBean configBean = JSON.parseObject(childObj.toString(), WheelConfigBean.class);
                    intent.putExtra(StringDecoder.decode(""), configBean);

                    //广告路径
                    String adFace = childObj.optString(StringDecoder.decode(""));
                    String adSource = childObj.optString(StringDecoder.decode(""));
                    adPath.setActivityEntrance(adFace);
                    adPath.setActivitySource(adSource);
                    LaunchDispatcher.putJsonExtras(intent, childObj);
                }
                intent.putExtra(StringDecoder.decode(""), adPath);
                // Called after every extra is in place, so the intent it receives already carries
                // the configuration and the ad path.
                LaunchDispatcher.putLaunchExtras(intent, StringDecoder.decode(""), null);
                if (AdSdkCore.isDebug()) {
                    Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                }
                if (Math.floorDiv(12,10) < 0) {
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
