/*
 * Handles a vivo push state change. Only state 0 reads the push client's registration id, and a
 * non-empty id is passed to PushIdReporter with 6 as the first argument and null as the last; any
 * other state does nothing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

public final class VivoPushStateListener implements IPushActionListener {

    public final Context context;

    public VivoPushStateListener(final Context context) {
        this.context = context;
    }

    @Override
    public final void onStateChanged(final int state) {
        Context context = this.context;
        if (state == 0) {
            String registrationId =
                    PushClient.getInstance(context)
                            .getRegId();

            if (!TextUtils.isEmpty(registrationId)) {
                PushIdReporter.getInstance(context)
                        .reportPushId(6, registrationId, null);
            }
        }

    }
}
