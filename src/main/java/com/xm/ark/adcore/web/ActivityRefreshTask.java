/*
 * Runnable that switches a CommonWebViewActivity into its error state. If the activity reports a
 * pending refresh, that refresh is handled first. The task then turns pause/resume handling back
 * on, shows the title, hides the web view and both loading indicators, and shows the error view.
 * It changes views, so it must run on the main thread.
 */
package com.xm.ark.adcore.web;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;

class ActivityRefreshTask implements Runnable {
    final CommonWebViewActivity activity;

    ActivityRefreshTask(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (CommonWebViewActivity.needsRefresh(this.activity)) {
            CommonWebViewActivity.handleRefresh(this.activity);
            String str = "";
            StringDecoder.decode(str);
        }
        CommonWebViewActivity.setPauseResumeEnabled(this.activity, true);
        CommonWebViewActivity.setTitleVisible(this.activity, true);
        CommonWebViewActivity.hideWebView(this.activity);
        this.activity.hideLoadingPage();
        this.activity.hideLoadingDialog();
        CommonWebViewActivity.showErrorView(this.activity);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
