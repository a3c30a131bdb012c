package com.obraren.tool.statistics.internal.crashreport;

/**
 * 崩溃报告的提示方式.
 */
public enum ReportingInteractionMode {
    /** 不提示 */
    SILENT,
    /** 状态栏通知 */
    NOTIFICATION,
    /** Toast 提示 */
    TOAST
}
