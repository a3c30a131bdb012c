/*
 * Relays ad events from an AdWorker to the AddCoinDialog that created it, and closes the dialog
 * when the ad finishes, closes or fails. On load it sets the dialog's adLoaded flag, which the
 * dialog's 5-second timeout checks, and then shows the ad in the dialog.
 */
package com.xm.ark.support.views.others;

import android.os.Build;

import com.xm.ark.adcore.ad.listener.AdInteractionListener;
import com.xm.ark.base.utils.thread.ThreadUtils;

class AdCallback extends AdInteractionListener {

    final AddCoinDialog dialog;

    AdCallback(AddCoinDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdLoaded() {
        // Must be set before the dialog's 5000 ms check runs, or the dialog closes itself even
        // though the ad loaded.
        dialog.adLoaded = true;
        if (null != dialog.adWorker) {
            dialog.adWorker.show(dialog);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onVideoFinish() {
        super.onVideoFinish();
        dialog.finish();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onAdFailed(String errMsg) {
        // A failure closes the dialog 3 seconds later on the UI thread through FinishRunnable.
        ThreadUtils.runInUIThreadDelayed(new FinishRunnable(this), 3000L);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 广告关闭时的回调
     */
    @Override
    public void onAdClosed() {
        dialog.finish();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
