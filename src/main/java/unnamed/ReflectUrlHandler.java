/*
 * Treats the incoming url as JSON text and acts only when one string field equals a fixed decoded
 * value. With an Activity context, it reads two strings from a nested object and passes them,
 * along with the Activity, to a static method found by reflection. With any other context, it logs
 * a statistics event instead. Returns true once the field matches and that branch finishes, and
 * false on no match or on any exception.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.statistics.StatisticsManager;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class ReflectUrlHandler extends BaseSchemeHandler {

    @Override
    public boolean handle(Context context, String url) {
        try {
            // Input that is not JSON throws JSONException here, and the outer catch turns that
            // into a false result.
            JSONObject jUrl = new JSONObject(url);
            String life = jUrl.optString(StringDecoder.decode(""));
            JSONObject lifeOc = jUrl.optJSONObject(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(life) && life.equals(StringDecoder.decode(""))) {
                if (context instanceof Activity) {
                    String firstArg = lifeOc.optString(StringDecoder.decode(""));
                    String secondArg = lifeOc.optString(StringDecoder.decode(""));
                    // 通过反射调用目标静态方法
                    Class<?> clazz = Class.forName(StringDecoder.decode(""));
                    // The lookup needs the exact signature (Activity, String, String); any
                    // mismatch throws NoSuchMethodException and the method ends with false.
                    Method method = clazz.getDeclaredMethod(StringDecoder.decode(""), Activity.class, String.class, String.class);
                    method.setAccessible(true);
                    method.invoke(null, (Activity)context, firstArg, secondArg);
                } else {
                    String eventValue = StringDecoder.decode("");
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        jsonObject.put(StringDecoder.decode(""), eventValue);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    StatisticsManager.getInstance(context).logEvent(StringDecoder.decode(""), jsonObject);

                }
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof ClassNotFoundException) {
                StringDecoder.decode("");
            }

        }
        return false;
    }
}
