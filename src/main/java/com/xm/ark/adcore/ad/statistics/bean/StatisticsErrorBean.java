package com.xm.ark.adcore.ad.statistics.bean;

/**
 * An SDK error to upload: which stored item failed, the error's message and the content that failed.
 */
public class StatisticsErrorBean extends AdShowBean {
    public String key;
    public String message;
    public String content;
}
