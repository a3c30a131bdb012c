/*
 * Keeps the widget feature's flags and day stamps in one preferences file through
 * SharePrefenceUtils, using a lazily created singleton. Day checks compare a saved
 * Calendar.DAY_OF_YEAR with today's value. Because the year is not stored, a value saved on day 45
 * also matches day 45 of the next year. Boolean flags default to false except the notify setting,
 * which defaults to true.
 */
package com.xm.ark.support.functions.widget;

import android.content.Context;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import java.util.Calendar;

class WidgetSpUtil {

	private SharePrefenceUtils sp;
	private static WidgetSpUtil instance;

	/**
	 * This is not synchronized. The first caller's context builds the instance, and later contexts
	 * are ignored.
	 */
	public static WidgetSpUtil getInstance(Context context) {
		if (instance == null)
			instance = new WidgetSpUtil(context);
		return instance;
	}

	private WidgetSpUtil(Context context) {
		sp = new SharePrefenceUtils(context, StringDecoder.decode(""));
	}

	void setGuideShown() {
		sp.putBoolean(StringDecoder.decode(""), true);
	}

	void saveCurrentDay() {
		int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
		sp.putInt(StringDecoder.decode(""), day);
	}

	boolean isRecordedToday() {
		int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
		return sp.getInt(StringDecoder.decode("")) == day;
	}

	boolean isGuideDismissed() {
		return sp.getBoolean(StringDecoder.decode(""), false);
	}

	void saveShowDay() {
		int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
		sp.putInt(StringDecoder.decode(""), day);
	}

	boolean isNotifyEnabled() {
		return sp.getBoolean(StringDecoder.decode(""), true);
	}

	boolean isNeverShowAgain() {
		return sp.getBoolean(StringDecoder.decode(""), false);
	}

	boolean isDialogShown() {
		return sp.getBoolean(StringDecoder.decode(""), false);
	}

	void setNotifyEnabled(boolean b) {
		sp.putBoolean(StringDecoder.decode(""), b);
	}

	void setNeverShowAgain(boolean b) {
		sp.putBoolean(StringDecoder.decode(""), b);
	}

	void resetDialogShown() {
		sp.putBoolean(StringDecoder.decode(""), false);
	}

	boolean isShownToday() {
		// With a stored day of 100, this returns true on day 100 and false on day 101.
		int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
		return sp.getInt(StringDecoder.decode("")) == day;
	}

	void setDialogShown() {
		sp.putBoolean(StringDecoder.decode(""), true);
	}
}
