/*
 * Carries one ad event for the UROI SDK in nine public final fields, which only its Builder fills.
 * Each setter stores one value and returns the same builder so calls chain, and build copies
 * whatever is set at that moment into a new event. Nothing is checked, so unset references stay
 * null and show stays false.
 */
package unnamed;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;

/**
 * One ad event for the UROI attribution SDK.
 */
public final class UroiAdEvent {

    public final String priceKey;
    public final UROIAdEnum.Operate operate;
    public final UROIAdEnum.ADN adn;
    public final boolean show;
    public final String adZoneId;
    public final String sdkVersion;
    public final String accessTokenMd5;
    public final UROIAdEnum.UnionType unionType;
    public final String price;

    /**
     * Private, so build is the only way in. Values are copied here, so later setter calls on the
     * builder leave this event unchanged.
     */
    private UroiAdEvent(Builder builder) {
        priceKey = builder.priceKey;
        operate = builder.operate;
        adn = builder.adn;
        show = builder.show;
        adZoneId = builder.adZoneId;
        sdkVersion = builder.sdkVersion;
        accessTokenMd5 = builder.accessTokenMd5;
        unionType = builder.unionType;
        price = builder.price;
    }

    public static final class Builder {
        private String priceKey;
        private UROIAdEnum.Operate operate;
        private UROIAdEnum.ADN adn;
        private boolean show;
        private String adZoneId;
        private String sdkVersion;
        private String accessTokenMd5;
        private UROIAdEnum.UnionType unionType;
        private String price;

        public Builder setPriceKey(String priceKey) {
            this.priceKey = priceKey;
            return this;
        }

        public Builder setOperate(UROIAdEnum.Operate operate) {
            this.operate = operate;
            return this;
        }

        public Builder setAdn(UROIAdEnum.ADN adn) {
            this.adn = adn;
            return this;
        }

        public Builder setShow(boolean show) {
            this.show = show;
            return this;
        }

        public Builder setAdZoneId(String adZoneId) {
            this.adZoneId = adZoneId;
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public Builder setAccessTokenMd5(String accessTokenMd5) {
            this.accessTokenMd5 = accessTokenMd5;
            return this;
        }

        public Builder setUnionType(UROIAdEnum.UnionType unionType) {
            this.unionType = unionType;
            return this;
        }

        public Builder setPrice(String price) {
            this.price = price;
            return this;
        }

        /**
         * Can be called more than once; each call makes a separate event from the builder's
         * current values, so one builder can produce a series of events that differ in a few
         * fields.
         */
        public UroiAdEvent build() {
            return new UroiAdEvent(this);
        }
    }
}
