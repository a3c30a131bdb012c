/* Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk.api), written from the project's calls. */
package com.baidu.mobads.sdk.api;

/** The stand-in reads no device data, so the permissions it is given change nothing. */
public final class MobadsPermissionSettings {
    private MobadsPermissionSettings() {
    }

    public static void setPermissionReadDeviceID(boolean allowed) {
    }

    public static void setPermissionStorage(boolean allowed) {
    }

    public static void setPermissionLocation(boolean allowed) {
    }

    public static void setPermissionAppList(boolean allowed) {
    }
}
