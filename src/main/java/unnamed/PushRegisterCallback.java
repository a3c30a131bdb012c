/*
 * Handles result callbacks from the push SDK's ICallBackResultService, and only registration does
 * anything with its arguments. When onRegister reports code 0, the registration ID goes to the
 * PushIdReporter instance for the Context kept at construction, along with the constant 4 and a
 * null third argument. The other callbacks ignore their codes and messages.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.heytap.msp.push.callback.ICallBackResultService;

/**
 * OPPO推送回调，注册成功时上报registerID
 */
class PushRegisterCallback implements ICallBackResultService {
    final Context context;

    PushRegisterCallback(String appId, Context context) {
        this.context = context;
    }

    @Override
    public void onGetPushStatus(int code, int status) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onGetNotificationStatus(int code, int status) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onRegister(int code, String registerID) {
        // Only a zero code reports the ID; any other code leaves it unreported, and nothing here
        // retries.
        if (code == 0) {
            PushIdReporter.getInstance(context).reportPushId(4, registerID, null);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onUnRegister(int code) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onSetPushTime(int code, String content) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
