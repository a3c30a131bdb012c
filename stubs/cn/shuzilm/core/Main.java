/* Stand-in for the Shuzilm SDK (cn.shuzilm.core), written from the project's calls; no Shuzilm id service here. */
package cn.shuzilm.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Main {
    private static final Map<String, String> config = new HashMap<>();

    public static void init(Context context, String appKey) {
    }

    public static void setConfig(String key, String value) {
        config.put(key, value);
    }

    /** Answers the listener with an empty id: there is no id service to ask. */
    public static void getOpenAnmsID(Context context, Listener listener) {
        if (listener != null) {
            listener.handler("");
        }
    }
}
