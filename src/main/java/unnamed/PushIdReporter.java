/*
 * Lazily created singleton that posts a push id and its type to the push-service endpoint built by
 * CommonParams.
 */
package unnamed;

import android.content.Context;

import com.obraren.tool.network.CommonParams;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.DebugConfig;

public class PushIdReporter {
    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile PushIdReporter instance;

    private PushIdReporter() {
        DebugConfig.getDebugMode();
    }

    /**
     * Creates the instance at most once; the second check inside the lock makes two racing first
     * calls share one object.
     */
    public static PushIdReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (PushIdReporter.class) {
                if (instance == null) {
                    instance = new PushIdReporter();
                }
            }
        }
        PushIdReporter reporter = instance;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return reporter;
    }

    public void reportPushId(int type, String pushId, IResponse<Object> response) {
        RequestBuilder builder = CommonParams.buildRequest(CommonParams.buildUrl("push-service-api/api/pushId/post"));
        builder.addParam("pushId", pushId);
        builder.addParam("type", type);
        // The outcome reaches the caller only through the response callback.
        builder.execute(response);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
