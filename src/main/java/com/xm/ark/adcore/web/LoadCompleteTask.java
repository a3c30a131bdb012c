/*
 * Marks a BaseWebViewFragment's page as finished and switches it from loading to content. It sets
 * both completion flags, ends any pull-to-refresh animation, hides the no-data and loading views,
 * and shows the web container. It changes views, so it has to run on the main thread.
 */
package com.xm.ark.adcore.web;

import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;

class LoadCompleteTask implements Runnable {

   final BaseWebViewFragment fragment;


   LoadCompleteTask(BaseWebViewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void run() {
      this.fragment.loadFinished = true;
      this.fragment.pageLoaded = true;
      CommonPullToRefreshWebView pullToRefreshWebView = this.fragment.pullToRefreshWebView;
      if(pullToRefreshWebView != null) {
         pullToRefreshWebView.onRefreshComplete();
      }

      this.fragment.hideNoDataView();
      this.fragment.hideLoadingPage();
      FrameLayout webContainer = this.fragment.webContainer;
      // The container may be null; visibility is only set when the container exists and is not
      // already VISIBLE.
      if(webContainer != null && webContainer.getVisibility() != View.VISIBLE) {
         this.fragment.webContainer.setVisibility(View.VISIBLE);
      }

      if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
         System.out.println("i am a java");
      }

   }
}
