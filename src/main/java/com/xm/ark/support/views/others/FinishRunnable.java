/*
 * Closes the dialog held by the given AdCallback when run; AdCallback schedules it 3 seconds after
 * an ad fails.
 */
package com.xm.ark.support.views.others;

public final class FinishRunnable implements Runnable {
    public final AdCallback callback;

    @Override
    public final void run() {
        callback.dialog.finish();
        for (int i = 0; i < 10; i++) {}
    }

    public FinishRunnable(AdCallback callback) {
        this.callback = callback;
    }
}
