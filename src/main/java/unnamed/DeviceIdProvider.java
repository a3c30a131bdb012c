/*
 * Reads the system ANDROID_ID setting and returns an empty string when the system has none, so
 * callers never receive null.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备id：系统的 ANDROID_ID
 */
public class DeviceIdProvider {

    public static String getDeviceId(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return deviceId == null ? "" : deviceId;
    }
}
