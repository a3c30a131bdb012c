/*
 * Groups what a page may drive: loading and refresh states, close and reload, and the switches for
 * pull-to-refresh, reload after login, the back key and lifecycle hooks. It also covers loading
 * dialogs, the ad containers, action buttons from a JSON string, and reward views.
 */
package com.xm.ark.base.common;

import android.app.Activity;
import android.view.ViewGroup;

import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * What a page's JS bridge ({@link BaseWebInterface}) may ask of the screen or view that shows the page.
 */
public interface IBaseWebViewContainer {

    void onRefreshComplete();

    void hideLoadingPage();

    void showLoadingPage();

    void close();

    void pullToRefresh();

    void reload();

    void enablePullToRefresh(boolean enable);

    void enableReloadWhenLogin(boolean enable);

    void enableOnBackPressed(boolean enable);

    void enableOnResumeOnPause(boolean enable);

    Activity getActivity();

    void showLoadingDialog();

    void hideLoadingDialog();

    ViewGroup getBannerContainer();

    ViewGroup getNativeAdGroup();

    void setActionButtons(String json);

    void showRewardView(AdModuleExcitationBean bean);

    void showExitRewardView(AdModuleExcitationBean bean);

    void updateTipStatus(int status);
}
