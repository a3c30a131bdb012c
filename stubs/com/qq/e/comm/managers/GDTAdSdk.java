/* Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e), written from the project's calls. */
package com.qq.e.comm.managers;

import android.content.Context;

import java.util.Map;

public final class GDTAdSdk {
    private static final Manager MANAGER = new Manager();

    private GDTAdSdk() {
    }

    /** Nothing to start: the stand-in is ready at once. */
    public static void init(Context context, String appId) {
    }

    public static Manager getGDTAdManger() {
        return MANAGER;
    }

    public static final class Manager {
        Manager() {
        }

        /** No server bidding here: the buyer id is empty. */
        public String getBuyerId(Map<String, Object> extra) {
            return "";
        }
    }
}
