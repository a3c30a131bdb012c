/*
 * Runs a group's onLoadFinished for one loader as a Runnable, with a flag that lets each loader be
 * reported at most once.
 */
package com.xm.ark.adcore.ad.loader;

import java.util.Objects;

/**
 * description ： 执行 父级onLoadFinished 事件
 */
public final class ParentProcessRunnable implements Runnable {
    public final AdLoaderGroup group;
    public final AdLoader loader;

    public ParentProcessRunnable(AdLoaderGroup group, AdLoader loader) {
        this.group = group;
        this.loader = loader;
    }

    @Override
    public final void run() {
        AdLoaderGroup group = this.group;
        AdLoader loader = this.loader;
        Objects.requireNonNull(group);

        // The parent-processed mark comes before onLoadFinished, so isAllParentProcessed already
        // counts this loader inside that call. The flag is set afterwards, so any repeat run is
        // skipped.
        if (!loader.hasCallBackADLoadORADFailed) {
            loader.markParentHasProcess();
            group.onLoadFinished(loader);

            loader.hasCallBackADLoadORADFailed = true;
        }

    }
}
