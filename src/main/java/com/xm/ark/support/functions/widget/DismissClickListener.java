/*
 * Closes the guide dialog when its close icon is tapped and then reports the click to the Sensors
 * auto-track helper; dismissing runs the dialog's onDismiss handling.
 */
package com.xm.ark.support.functions.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class DismissClickListener implements android.view.View.OnClickListener {
	public final WidgetGuideDialog dialog;
	public DismissClickListener(WidgetGuideDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
