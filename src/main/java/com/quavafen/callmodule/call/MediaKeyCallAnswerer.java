/*
 * Answers a ringing call by finding the active media session whose package name matches a decoded
 * value and sending it a headset-hook press and release. The active-session query is made on
 * behalf of NotificationService, so it depends on that component. isAvailable returns true once
 * the key pair has been dispatched. It returns false when no session matches or when any step
 * throws.
 */
package com.quavafen.callmodule.call;

import android.content.ComponentName;
import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Build;
import android.view.KeyEvent;

import androidx.annotation.RequiresApi;

import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.service.NotificationService;

import java.util.List;

/**
 * use {@link MediaSessionManager} to get the active {@link MediaController}s, then
 * dispatch a headset hook key event to the matching one to answer the incoming call
 */

public class MediaKeyCallAnswerer implements CanShowCheck {

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public boolean isAvailable(Context context) {
        try {
            // The service name comes from StringDecoder. The result is cast without a null check,
            // so a null manager throws inside the try, and that ends in false.
            MediaSessionManager manager =
                    ((MediaSessionManager) context.getApplicationContext()
                            .getSystemService(StringDecoder.decode("")));
            ComponentName componentName =
                    new ComponentName(context.getApplicationContext(), NotificationService.class);
            // getActiveSessions throws SecurityException if the given component is not an enabled
            // notification listener. The catch below turns that into false.
            List<MediaController> controllers = manager.getActiveSessions(componentName);
            for (MediaController controller : controllers) {
                if (StringDecoder.decode("").equals(controller.getPackageName())) {
                    // DOWN followed by UP forms one complete key press. Only the first matching
                    // controller receives it, because the method returns right after.
                    controller.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_HEADSETHOOK));
                    controller.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP,
                            KeyEvent.KEYCODE_HEADSETHOOK));
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            // Any failure is only logged, and control falls through to the false return.
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }
}
