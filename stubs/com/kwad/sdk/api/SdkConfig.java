/* Stand-in for the Kuaishou ad SDK (com.kwad), written from the project's calls. */
package com.kwad.sdk.api;

public final class SdkConfig {
    SdkConfig() {
    }

    /**
     * Every setting is ignored here; build() returns an empty config.
     */
    public static final class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder appWebKey(String appWebKey) {
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig();
        }
    }
}
