package com.xm.ark.base.log;

/**
 * The SDK's log channels; a channel's value is the text its log tags carry.
 */
public enum LogConfigE {
    USER_TAG, AD_LOAD, HIGH_ECPM, AD_SOURCE, AD_STATIST_LOG, AD_STAT_UPLOAD_TAG, RECORD_AD_SHOW_COUNT, NET_REQUEST,
    INNER_SENSORS_DATA, WIND_CONTROL, BEHAVIOR, PLUGIN, PUSH, AD_LOADER_INTERCEPT, AD_CACHE_NOTIFY;

    public String getValue() {
        return name();
    }
}
