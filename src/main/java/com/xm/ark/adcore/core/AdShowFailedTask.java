/*
 * Records a failed ad show on the worker: it copies the error's code into the worker's statistics
 * bean, then reports the take through trackMShow.
 */
package com.xm.ark.adcore.core;

import com.xm.ark.adcore.core.bean.ErrorInfo;

/**
 * 广告展示失败后在主线程上报本次取用，带失败码
 */
final class AdShowFailedTask implements Runnable {
    private final AdWorker worker;
    private final ErrorInfo errorInfo;

    AdShowFailedTask(AdWorker worker, ErrorInfo errorInfo) {
        this.worker = worker;
        this.errorInfo = errorInfo;
    }

    @Override
    public void run() {
        // A null error leaves the bean's earlier result code in place, and the take is still
        // reported.
        if (errorInfo != null) {
            worker.adPrepareGetStatisticsBean.setResultCode(errorInfo.getCode());
        }
        worker.trackMShow();
    }
}
