/* Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e), written from the project's calls. */
package com.qq.e.ads.cfg;

/** Video settings; the placeholder plays no sound, so they change nothing. */
public final class VideoOption {
    VideoOption() {
    }

    public static final class Builder {
        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
