/*
 * accept posts the stored runnable to whichever Handler it is given, 1000 ms later. It keeps no
 * handler and cancels nothing that was posted before.
 */
package com.quavafen.callmodule.ui.activity;

import android.os.Handler;

import unnamed.ValueConsumer;

/**
 * 通话计时：一秒后再次执行计时任务
 */
class DelayedRunnablePoster implements ValueConsumer<Handler> {

    private final Runnable runnable;

    DelayedRunnablePoster(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void accept(Handler handler) {
        handler.postDelayed(runnable, 1000);
    }
}
