package com.xm.ark.adcore.ad.statistics.bean;

/**
 * Base of the beans that {@code StatisticsReporter.reportBean} uploads as they are (their fields become the record).
 */
public abstract class AdShowBean {
}
