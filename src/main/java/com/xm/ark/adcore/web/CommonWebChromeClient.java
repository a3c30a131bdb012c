/*
 * Tracks page load progress for a CommonWebViewActivity and, the first time progress reaches 100,
 * either reveals the loaded page with its title and guide bars or shows the error view. All state
 * is kept on the activity and read or written through its static accessors: pending reload, load
 * finished, error shown, web load failed and the reload timeout task. CommonWebViewClient resets
 * these flags when a page starts, so the completion handling here runs once per load. Page titles
 * are shown only when the activity was given no title of its own.
 */
package com.xm.ark.adcore.web;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.xm.ark.R;
import com.xm.ark.base.utils.device.Machine;

/**
 * Web 容器 WebChromeClient 实现
 */
class CommonWebChromeClient extends FileChooserHost {
    
    /**
     * Owning activity; every flag this client reads or writes lives there.
     */
    final CommonWebViewActivity activity;
    
    CommonWebChromeClient(CommonWebViewActivity activity, FileChooserHost.FileChooser fileChooser) {
        super(fileChooser);
        this.activity = activity;
    }
    
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // While a reload is pending, any progress event cancels the load timeout.
        if (CommonWebViewActivity.isPendingReload(activity)) {
            CommonWebViewActivity.clearLoadTimeout(activity);
            com.quavafen.callshow.StringDecoder.decode("");
        }
        // Progress is forwarded on every call, before the completion checks.
        CommonWebViewActivity.updateProgress(activity, newProgress);
        // The load-finished flag limits completion handling to one run per load. For example,
        // progress 80, 100, 100 handles only the first 100.
        if (!CommonWebViewActivity.isLoadFinished(activity) && newProgress >= 100) {
            // 页面显示了错误页时，重置标记后返回
            if (CommonWebViewActivity.isErrorShown(activity)) {
                // Only the error flag is cleared and load-finished stays false, so a later 100 for
                // this load is handled again.
                CommonWebViewActivity.setErrorShown(activity, false);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return;
            }
            // Set before branching so that repeated 100 events skip this block.
            CommonWebViewActivity.setLoadFinished(activity, true);
            // The success path runs only when this activity flag is false.
            if (!CommonWebViewActivity.isWebVisible(activity)) {
                CommonWebViewActivity.setPageLoaded(activity, true);
                activity.hideLoadingPage();
                CommonWebViewActivity.resetPageState(activity);
                // Full screen hides both bars and the fade status view.
                if (activity.fullScreen) {
                    CommonWebViewActivity.hideTitleBar(activity);
                    activity.hideGuideBar();
                    activity.findViewById(R.id.common_webview_fade_status).setVisibility(View.GONE);
                } else {
                    // The guide bar takes precedence: the title bar is shown only when the guide
                    // bar is not requested.
                    if (activity.showTitleBar && !activity.showGuideBar) {
                        CommonWebViewActivity.showTitleBarView(activity);
                    } else {
                        CommonWebViewActivity.hideTitleBar(activity);
                    }
                    if (activity.showGuideBar) {
                        CommonWebViewActivity.showGuideBarView(activity);
                    } else {
                        activity.hideGuideBar();
                    }
                }
                CommonWebViewActivity.showWebView(activity);
                CommonWebViewActivity.onLoadComplete(activity);
            } else {
                // The error path hides the loading page, the loading dialog and the WebView, then
                // clears the failure flag so the next load starts clean.
                CommonWebViewActivity.showErrorView(activity);
                activity.hideLoadingPage();
                activity.hideLoadingDialog();
                CommonWebViewActivity.hideWebView(activity);
                CommonWebViewActivity.setWebLoadFailed(activity, false);
            }
            
            // Both the handler and the task are null-checked before the pending reload timeout is
            // removed.
            if (CommonWebViewActivity.getMainHandler(activity) != null && CommonWebViewActivity.getReloadTimeoutTask(activity) != null) {
                CommonWebViewActivity.getMainHandler(activity).removeCallbacks(CommonWebViewActivity.getReloadTimeoutTask(activity));
            }
        } else if (!Machine.isNetworkOK(activity.getApplicationContext())) {// 网络无效，设置 webview 加载失败
            // Runs for progress below 100, and also for any update after the load was already
            // finished.
            CommonWebViewActivity.setWebLoadFailed(activity, true);
        }
        for (int i = 0; i < 10; i++) {
        }
    }
    
    /**
     * 获取H5的标题，如果传了值，不取h5标题传的标题
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A null or empty pageTitle means the page title is used; a null page title becomes "" in
        // both the title view and the action bar.
        if (TextUtils.isEmpty(activity.pageTitle)) {
            CommonWebViewActivity.getTitleView(activity).setText(title != null ? title : "");
            activity.actionBar.setTitle(title == null ? "" : title);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        } else if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    
}
