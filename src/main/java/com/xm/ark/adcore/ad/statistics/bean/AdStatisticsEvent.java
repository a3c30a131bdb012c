package com.xm.ark.adcore.ad.statistics.bean;

/**
 * A failed request of the high-eCPM pool config, uploaded as it is.
 */
public class AdStatisticsEvent extends AdShowBean {
    public String type;
    public String message;
    public String errorMessage;
}
