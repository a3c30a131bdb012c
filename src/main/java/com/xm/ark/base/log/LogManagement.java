/*
 * Decides which log tags are suppressed. A fixed default set of LogConfigE entries starts out
 * disabled, and a single lazily created instance copies it. initEnableLog re-enables chosen
 * entries, and isDisEnable checks a tag against whatever remains disabled.
 */
package com.xm.ark.base.log;

import java.util.HashSet;
import java.util.Set;

public class LogManagement {
    /**
     *  以下tag的日志不不会打印
     */
    private static final Set<LogConfigE> DIS_ENABLE_LOG_TAG = new HashSet<>();

    private final Set<LogConfigE> currentDisEnableLogTag = new HashSet<>();

    private LogManagement() {
        currentDisEnableLogTag.addAll(DIS_ENABLE_LOG_TAG);
    }

    /**
     * Holder class: the JVM creates the instance once, on the first getInstance call, through
     * class initialization with no explicit locking.
     */
    private static class InnerLogManagement {
        private static final LogManagement LOG_MANAGEMENT = new LogManagement();
    }

    public static LogManagement getInstance() {
        return InnerLogManagement.LOG_MANAGEMENT;
    }

    /**
     * Each call starts again from the defaults, so tags enabled by an earlier call are disabled
     * again unless listed now. A null or empty array restores exactly the defaults.
     */
    public void initEnableLog(LogConfigE[] enableTags) {
        currentDisEnableLogTag.clear();
        currentDisEnableLogTag.addAll(DIS_ENABLE_LOG_TAG);
        if(enableTags != null) {
            for(LogConfigE logConfigE : enableTags) {
                currentDisEnableLogTag.remove(logConfigE);
            }
        }
    }

    /**
     * Matching is by substring: a tag is suppressed when it contains any disabled entry's
     * getValue() anywhere, not only as an exact match. A null tag is never suppressed.
     */
    public boolean isDisEnable(String tag) {
        if(tag == null) {
            return false;
        }
        for (LogConfigE e : currentDisEnableLogTag) {
            if(tag.contains(e.getValue())) {
               return true;
            }
        }
        return false;
    }

    static {
        DIS_ENABLE_LOG_TAG.add(LogConfigE.USER_TAG);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_LOAD);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.HIGH_ECPM);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_SOURCE);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_STATIST_LOG);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.NET_REQUEST);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.INNER_SENSORS_DATA);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.WIND_CONTROL);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.BEHAVIOR);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.PLUGIN);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.PUSH);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_LOADER_INTERCEPT);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_CACHE_NOTIFY);
    }

}
