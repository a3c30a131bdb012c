/* Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk.api), written from the project's calls. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

public final class BDAdConfig {
    BDAdConfig() {
    }

    /** Nothing to start: the stand-in is ready at once. */
    public void init() {
    }

    public static final class Builder {
        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setAppsid(String appsid) {
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig();
        }
    }
}
