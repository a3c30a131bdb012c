/*
 * Reports a shown ad's take on the worker through trackMShow, with no result code set.
 */
package com.xm.ark.adcore.core;

/**
 * 广告展示后在主线程上报本次取用（trackMShow）
 */
final class AdShowedTask implements Runnable {
    private final AdWorker worker;

    AdShowedTask(AdWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        worker.trackMShow();
    }
}
