/* Stand-in for HeyTap (OPPO) push (com.heytap.msp.push), written from the project's calls; no push service here. */
package com.heytap.msp.push;

public class HeytapPushManager {
    /** Would show the system's notification prompt; there is no HeyTap push service, so nothing is asked. */
    public static void requestNotificationPermission() {
    }
}
