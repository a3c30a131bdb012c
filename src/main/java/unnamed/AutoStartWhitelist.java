/*
 * Returns at most one model name, decided per device each time it is called.
 */
package unnamed;

import android.os.Build;

import java.util.Collections;
import java.util.List;

/**
 * 使用鸿蒙自启动引导页的机型
 */
public class AutoStartWhitelist {

    public static List<String> getWhitelist() {
        // When HosUtils.isHos is true, the list is [Build.MODEL]; otherwise it is an immutable
        // empty list.
        return HosUtils.isHos() ? Collections.singletonList(Build.MODEL) : Collections.<String>emptyList();
    }
}
