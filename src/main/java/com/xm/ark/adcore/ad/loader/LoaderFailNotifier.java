/*
 * Runnable that hands a loader's result to its group once: it marks the loader's parent as
 * processed and calls onLoaderRemoved.
 */
package com.xm.ark.adcore.ad.loader;

public final class LoaderFailNotifier implements Runnable {

    public final AdLoaderGroup owner;
    public final AdLoader loader;


    public LoaderFailNotifier(AdLoaderGroup owner, AdLoader loader) {
        this.owner = owner;
        this.loader = loader;
    }

    @Override
    public final void run() {
        // 每个加载器的结果只回调一次
        if (!loader.hasCallBackADLoadORADFailed) {
            loader.markParentHasProcess();
            owner.onLoaderRemoved(loader);
            // Set only after onLoaderRemoved returns.
            loader.hasCallBackADLoadORADFailed = true;
        }
    }
}
