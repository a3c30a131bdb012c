package com.xm.ark.adcore.ad.statistics.bean;

/**
 * An error event that a module hands to the SDK to upload: the event's type, the error's type and its message.
 */
public class StatisticsEventBean extends AdShowBean {
    public String eventType;
    public String errorType;
    public String errorMessage;
}
