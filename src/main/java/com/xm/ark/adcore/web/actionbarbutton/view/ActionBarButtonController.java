/*
 * Builds one TextView per button into the given container, in list order. It remembers the
 * container so the next setButtons or release can empty it.
 */
package com.xm.ark.adcore.web.actionbarbutton.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xm.ark.adcore.web.WebViewUtils;

import wendu.dsbridge.DWebView;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonList;

/**
 * Puts a page's buttons in the action bar's menu; tapping one runs its script in the page.
 */
public class ActionBarButtonController {

    private final Context context;
    private ViewGroup container;

    public ActionBarButtonController(Context context) {
        this.context = context;
    }

    public void setButtons(ActionBarButtonList list, ViewGroup container, DWebView webView) {
        // Empties the previously used container first, so buttons do not pile up across calls;
        // this removes every view in that container.
        release();
        // Stored even when the list is null, so a later release still clears it.
        this.container = container;
        if (list == null || list.getButtons() == null || container == null) {
            return;
        }
        for (ActionBarButtonList.Button button : list.getButtons()) {
            TextView view = new TextView(context);
            view.setText(button.getText());
            // The listener holds the web view and the button's callback script; a tap runs that
            // script through WebViewUtils.evaluateJs.
            view.setOnClickListener(v -> WebViewUtils.evaluateJs(webView, button.getCallback()));
            container.addView(view);
        }
    }

    public void release() {
        if (container != null) {
            container.removeAllViews();
            container = null;
        }
    }
}
