/*
 * Runnable that marks an ad worker's listener as successful and then destroys the worker on the UI
 * thread; nothing happens when the listener has no callback.
 */
package com.xm.ark.adcore.core;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 成功的工作
 */
public final class AdWorkerSuccessTask implements Runnable {
    public final AdWorker.AdWorkerHandle handle;

    @Override
    public final void run() {
        AdWorker.AdWorkerHandle handle = this.handle;
        if (handle.worker.listener.getCallback() != null) {
            AdLoader succeedLoader = handle.worker.getSucceedLoader();
            // The eCPM values are copied only when a succeeded loader exists; otherwise the
            // listener keeps whatever it held before.
            if (succeedLoader != null) {
                handle.worker.listener.setAdEcpm(succeedLoader.getStatisticsAdBean().getAdEcpm());
                handle.worker.listener.setAdEcpmReveal(succeedLoader.getStatisticsAdBean().getAdEcpmReveal());
            }
            handle.worker.listener.setSuccess(true);
            // Success is reported as code 200 with an empty message.
            handle.worker.listener.setResultCode(200);
            handle.worker.listener.setResultMessage("");
            handle.worker.destroyOnUiThread();
        }
    }

    public AdWorkerSuccessTask(AdWorker.AdWorkerHandle handle) {
        this.handle = handle;
    }
}
