/*
 * On a click, finishes the screen whose context it holds unless that screen is already finishing,
 * then reports the click to the analytics helper.
 */
package com.obraren.tool.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class CloseOnClickListener implements View.OnClickListener {
    public final View titleBar;
    public final Context context;

    @Override
    public final void onClick(final View view) {
        // The context must be an Activity; any other Context throws ClassCastException here.
        final Activity activity = (Activity) context;
        if (!activity.isFinishing()) {
            activity.finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public CloseOnClickListener(final View titleBar, final Context context) {
        this.titleBar = titleBar;
        this.context = context;
    }
}
