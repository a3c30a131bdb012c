package com.xm.ark.adcore.web;

/** Runs when the storage permission for picking a file is refused: the page's file request ends with no file. */
class WebTimeoutRunnable implements Runnable {

    final CommonWebViewActivity activity;

    WebTimeoutRunnable(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CommonWebViewActivity.cancelFileChooser(activity);
    }
}
