/*
 * Stand-in for Shumei anti-fraud (com.ishumei.smantifraud), written from the project's calls. No Shumei server exists
 * here: create() keeps the options, the device id is empty and the server id callback is told of an error.
 */
package com.ishumei.smantifraud;

import android.content.Context;

import java.util.Set;

public class SmAntiFraud {
    /** Error code given to IServerSmidCallback: no server answered. */
    public static final int ERROR_NO_SERVER = -1;

    private static SmOption option;

    public static class SmOption {
        private String organization;
        private String appId;
        private String publicKey;
        private Set<String> notCollect;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public void setNotCollect(Set<String> notCollect) {
            this.notCollect = notCollect;
        }
    }

    public interface IServerSmidCallback {
        void onSuccess(String smDeviceId);

        void onError(int error);
    }

    public static synchronized boolean create(Context context, SmOption smOption) {
        option = smOption;
        return true;
    }

    /** The device id; empty, as no server gave one. */
    public static String getDeviceId() {
        return "";
    }

    public static void registerServerIdCallback(IServerSmidCallback callback) {
        if (callback != null) {
            callback.onError(ERROR_NO_SERVER);
        }
    }
}
