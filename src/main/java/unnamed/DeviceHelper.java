/*
 * Reports whether the device's model name equals one fixed model string from StringDecoder.
 */
package unnamed;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;

/**
 * 不使用 vivo 引导页的机型
 */
public class DeviceHelper {

    public static boolean isBlockedDevice() {
        return StringDecoder.decode("").equals(Build.MODEL);
    }
}
