/*
 * Connects a SmartRefresh pull gesture to CommonWebViewActivity by passing the activity stored at
 * construction to the activity's static handleRefresh.
 */
package com.xm.ark.adcore.web;

import android.os.Build;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class RefreshListener implements OnRefreshListener {

   final CommonWebViewActivity activity;


   RefreshListener(CommonWebViewActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onRefresh(@NonNull RefreshLayout event) {
      // The RefreshLayout argument is ignored; only the activity held since construction is handed
      // on.
      CommonWebViewActivity.handleRefresh(this.activity);
      if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
         System.out.println("code to eat roast chicken");
      }

   }
}
