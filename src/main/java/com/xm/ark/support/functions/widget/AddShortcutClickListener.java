/*
 * Handles a tap on the guide dialog's main button. It reports a key/value statistics event, asks
 * AppWidgetUtils to add the widget shortcut using the tapped view's context, closes the dialog and
 * then reports the click to the Sensors tracker.
 */
package com.xm.ark.support.functions.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.statistics.StatisticsManager;

public final class AddShortcutClickListener implements android.view.View.OnClickListener {
	public final WidgetGuideDialog dialog;
	public AddShortcutClickListener(WidgetGuideDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		StatisticsManager.getInstance(dialog.getContext()).reportKeyValue(StringDecoder.decode(""), StringDecoder.decode(""));
		AppWidgetUtils.addAppWidgetShortCuts(v.getContext());
		// Dismissing runs WidgetGuideDialog.onDismiss, which may save the guide-shown flag and
		// calls the caller's listener.
		dialog.dismiss();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
