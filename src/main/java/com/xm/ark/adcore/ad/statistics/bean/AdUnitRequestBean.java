/*
 * Holds what is tracked for one unit's requests in a session: its statistics bean, three request
 * times, fill and request counts, a request type, a product id and two upload flags. It has no
 * logic of its own, so every value is only what a caller last set; until then the numbers are 0,
 * the flags false and the references null.
 */
package com.xm.ark.adcore.ad.statistics.bean;

/**
 * What one worker's loads of a session have done so far, for the position's statistics.
 */
public class AdUnitRequestBean {
    /**
     * The statistics record these numbers belong to. It is null until set, and the getter hands
     * back this same object, so changes made through it show here.
     */
    private StatisticsAdBean statisticsAdBean;
    private long startRequestTime;
    private long firstRequestTime;
    private long lastRequestTime;
    /**
     * These are plain ints: nothing here keeps them non-negative or ties the fill count to the
     * request count.
     */
    private int fillCount;
    private int unitRequestNum;
    private String unitRequestType;
    /**
     * These two flags are independent: setting one leaves the other as it was.
     */
    private boolean uploaded;
    private boolean sourceRequestUpload;
    private String productId;

    public StatisticsAdBean getStatisticsAdBean() {
        return statisticsAdBean;
    }

    public void setStatisticsAdBean(StatisticsAdBean statisticsAdBean) {
        this.statisticsAdBean = statisticsAdBean;
    }

    public long getStartRequestTime() {
        return startRequestTime;
    }

    public void setStartRequestTime(long startRequestTime) {
        this.startRequestTime = startRequestTime;
    }

    public long getFirstRequestTime() {
        return firstRequestTime;
    }

    public void setFirstRequestTime(long firstRequestTime) {
        this.firstRequestTime = firstRequestTime;
    }

    public long getLastRequestTime() {
        return lastRequestTime;
    }

    public void setLastRequestTime(long lastRequestTime) {
        this.lastRequestTime = lastRequestTime;
    }

    public int getFillCount() {
        return fillCount;
    }

    public void setFillCount(int fillCount) {
        this.fillCount = fillCount;
    }

    public int getUnitRequestNum() {
        return unitRequestNum;
    }

    public void setUnitRequestNum(int unitRequestNum) {
        this.unitRequestNum = unitRequestNum;
    }

    public String getUnitRequestType() {
        return unitRequestType;
    }

    public void setUnitRequestType(String unitRequestType) {
        this.unitRequestType = unitRequestType;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public boolean isSourceRequestUpload() {
        return sourceRequestUpload;
    }

    public void setSourceRequestUpload(boolean sourceRequestUpload) {
        this.sourceRequestUpload = sourceRequestUpload;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }
}
