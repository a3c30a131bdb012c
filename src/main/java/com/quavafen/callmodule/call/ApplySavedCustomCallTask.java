/*
 * Applies the saved custom call style to a CallView when run as a Runnable. It reads one shared
 * saved entity and copies its accept/reject mode and its two button images onto the view.
 */
package com.quavafen.callmodule.call;

import android.os.Build;

import com.quavafen.callmodule.data.model.CustomCallEntity;

class ApplySavedCustomCallTask implements Runnable {

    final CallView view;

    ApplySavedCustomCallTask(CallView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // The saved entity comes from a static accessor, so every task reads the same stored
        // style. This method does not check it for null.
        CustomCallEntity savedCustomCall = CallView.getSavedCustomCall();
        view.setAcceptAndRejectWay(savedCustomCall.getAcceptWay());
        view.setButtonImages(savedCustomCall.getAcceptRes(), savedCustomCall.getRejectRes());
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
