/*
 * A Runnable that starts the logout flow from any Context. It marks logout as pending, runs the
 * host-configured before-logout hint, then opens LogoutHintActivity.
 */
package com.xm.ark.adcore.logout;

import android.content.Context;
import android.content.Intent;

import com.xm.ark.adcore.core.AdSdkCore;

public final class LogoutLauncher implements Runnable {
    public final Context context;

    public LogoutLauncher(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        LogoutHintActivity.markLogoutPending();
        try {
            // The hint class is instantiated by reflection through its no-arg constructor. Any
            // exception, such as a null class, a failed cast or a failed instantiation, is printed
            // and swallowed, so the activity still opens.
            Class<?> hintClass = AdSdkCore.getSceneParams().getBeforeLogoutHint();
            IBeforeLogoutHint beforeLogoutHint = (IBeforeLogoutHint) hintClass.newInstance();
            beforeLogoutHint.run();
        } catch (Exception e) {
            e.printStackTrace();
            String message = e.getMessage();
        }
        Intent intent = new Intent(context, LogoutHintActivity.class);
        // Android requires NEW_TASK when startActivity is called from a Context that is not an
        // Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }
}
