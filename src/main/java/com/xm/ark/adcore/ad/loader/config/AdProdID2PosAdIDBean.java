/*
 * Mutable pair of string ids with plain getters and setters; both start null, and nothing checks
 * the values set.
 */
package com.xm.ark.adcore.ad.loader.config;

/**
 * Which ad position a product's ad id stands for.
 */
public class AdProdID2PosAdIDBean {
    private String productId;
    private String positionId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }
}
