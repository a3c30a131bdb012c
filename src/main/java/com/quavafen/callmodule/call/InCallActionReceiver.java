/*
 * Reads an action name from a decoded extra and compares it with decoded names: one match hangs
 * up, the other flips the speaker and refreshes the notification's voice state. Any other value,
 * null included, does nothing.
 */
package com.quavafen.callmodule.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.quavafen.callmodule.ui.view.InCallNotifyViewAgent;
import com.quavafen.callshow.StringDecoder;

/**
 * 通话通知栏的按钮（InCallNotifyViewAgent）：挂断、免提切换。
 * CallService 在来电加入和移除时也发到这里，它们的内容（布尔值）没有对应的操作。
 */
public class InCallActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra(StringDecoder.decode(""));
        if (StringDecoder.decode("").equals(action)) {
            CallManager.getInstance().hangUp();
        } else if (StringDecoder.decode("").equals(action)) {
            // The speaker flips only on API 23 and later; the notification refresh runs either
            // way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                CallManager.getInstance().setSpeakerOn(!CallManager.getInstance().isSpeakerOn());
            }
            if (InCallNotifyViewAgent.getInstance() != null) {
                InCallNotifyViewAgent.getInstance().updateVoiceState();
            }
        }
    }
}
