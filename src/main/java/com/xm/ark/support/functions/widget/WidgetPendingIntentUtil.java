/*
 * Builds PendingIntents that open an activity when a widget is tapped: either the app's launch
 * activity or a named component. Both methods follow the same steps. They set
 * FLAG_ACTIVITY_NEW_TASK and pick a request code from the widget type. They then call the Sensors
 * push hooks before and after PendingIntent.getActivity, using FLAG_UPDATE_CURRENT, so a matching
 * PendingIntent is reused with the new intent's extras.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.callshow.StringDecoder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

class WidgetPendingIntentUtil {

	/**
	 * One type value maps to request code 2 and any other value to 3, so the two widget types do
	 * not share one PendingIntent under FLAG_UPDATE_CURRENT.
	 */
	private static int getRequestCode(String type) {
		return StringDecoder.decode("").equals(type) ? 2 : 3;
	}

	static PendingIntent createLaunchPendingIntent(Context context, @IntentType String type) {
		Intent launcherIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		launcherIntent.addCategory(StringDecoder.decode(""));
		int requestCode = getRequestCode(type);
		PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, launcherIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		PendingIntent pi = PendingIntent.getActivity(context, requestCode, launcherIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		PushAutoTrackHelper.hookPendingIntentGetActivity(pi, context, requestCode, launcherIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		return pi;
	}

	/**
	 * The ComponentName takes the context's package, so className must name an activity in this
	 * app.
	 */
	static PendingIntent createComponentPendingIntent(Context context, @IntentType String type, String className) {
		Intent intent = new Intent();
		intent.setComponent(new ComponentName(context, className));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		int requestCode = getRequestCode(type);
		PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		PendingIntent pi = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		PushAutoTrackHelper.hookPendingIntentGetActivity(pi, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		return pi;
	}

	/**
	 * A source-only marker for the accepted type strings; the compiler does not enforce it, and
	 * its two constants supply the values.
	 */
	@Retention(RetentionPolicy.SOURCE)
    public @interface IntentType {
        String type3X1 = StringDecoder.decode("");
        String type1X1 = StringDecoder.decode("");
    }
}
