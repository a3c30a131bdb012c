/* Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk.api), written from the project's calls. */
package com.baidu.mobads.sdk.api;

public final class RequestParameters {
    final int width;
    final int height;

    RequestParameters(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static final class Builder {
        private int width;
        private int height;

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * Extras are dropped here; the SDK sends them with the ad request.
         */
        public Builder addExtra(String key, String value) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(width, height);
        }
    }
}
