package com.xm.ark.adcore.core.bean;

/**
 * A cached high-eCPM ad that a new worker is to fill from: its unit, network (title), price, priority (imageUrl) and expiry.
 */
public class FillHighEcpmBean {
    private String adId;
    private String title;
    private double price;
    private String imageUrl;
    private long expireTime;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
