/*
 * Stores a custom base URL in KvStore under one fixed key; getNetworkUrl reads the same value,
 * with the empty string passed as the default.
 */
package unnamed;

import com.obraren.tool.utils.KvStore;

/**
 * 调试设置：自定义的服务地址，设置后调试模式下的请求都发往该地址
 */
public class SystemInfo {

    private static final String CUSTOM_BASE_URL = "debug_custom_base_url";

    public static String getCustomBaseUrl() {
        return KvStore.getString(CUSTOM_BASE_URL, "");
    }

    public static void setCustomBaseUrl(String baseUrl) {
        KvStore.putString(CUSTOM_BASE_URL, baseUrl);
    }

    public static String getNetworkUrl() {
        return getCustomBaseUrl();
    }
}
