package com.obraren.tool.statistics;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.quavafen.callshow.StringDecoder;
import com.obraren.tool.statistics.internal.crashreport.CrashHandler;
import com.obraren.tool.statistics.internal.crashreport.CrashLogger;
import com.obraren.tool.statistics.internal.crashreport.ReportingInteractionMode;

public class CrashReportSetup implements SharedPreferences.OnSharedPreferenceChangeListener {

	/** Log identifier */
	public static final String logTag = StringDecoder.decode("");

	/** Parameter key: Android notification bar icon */
	public static final String keySmallIcon = StringDecoder.decode("");

	/** Parameter key: Android ticker text */
	public static final String keyTickerText = StringDecoder.decode("");

	/** Parameters key: Notification title */
	public static final String keyTitle = StringDecoder.decode("");

	/** Parameter key: Notification text */
	public static final String keyText = StringDecoder.decode("");

	/** Parameter key: Dialog icon */
	public static final String keyLargeIcon = StringDecoder.decode("");

	/** Parameter key: Dialog title */
	public static final String keyDialogTitle = StringDecoder.decode("");

	/** Parameter key: Dialog text */
	public static final String keyDialogText = StringDecoder.decode("");

	/** Preference key: flag indicating whether crash data collection is enabled */
	private static final String keyCollectEnabled;

	/** The registered listener, held here since the preferences hold their listeners only weakly */
	private static CrashReportSetup instance = null;

	private Context context = null;

	/** Shared preferences */
	SharedPreferences preferences = null;

	static {
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		keyCollectEnabled = StringDecoder.decode("");
	}

	/**
	 * Create an instance of {@link CrashReportSetup} and register
	 * it as a listener for {@link SharedPreferences} changes.
	 * @param appContext Application context
	 */
	public static void install(Context appContext) {
		CrashReportSetup setup = new CrashReportSetup();
		setup.context = appContext;
		instance = setup;

		// Register for changes to the preferences
		setup.preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
		setup.preferences.registerOnSharedPreferenceChangeListener(setup);

		// Enable crash reporting as appropriate
		boolean crashReportEnabled = false;
		try {
			crashReportEnabled = setup.preferences.getBoolean(keyCollectEnabled, true);
		} catch (Exception e) {
			// Do nothing
		}
		if (crashReportEnabled) {
			setup.enableCrashReport();
		} else {
			CrashLogger.logDebug(logTag,
					StringDecoder.decode("") //$NON-NLS-1$
					+ setup.context.getPackageName()
					+ StringDecoder.decode(""));  //$NON-NLS-1$
		}
	}

	/**
	 * Enable crash report.
	 */
	private void enableCrashReport() {
		CrashLogger.logDebug(logTag,
				StringDecoder.decode("") //$NON-NLS-1$
				+ context.getPackageName()
				+ StringDecoder.decode(""));  //$NON-NLS-1$

		final CrashHandler initCrash = CrashHandler.getInstance();
		buildReportUri();
		initCrash.setReportingMode(ReportingInteractionMode.NOTIFICATION);

		// Resources for the crash notification and dialog
		Bundle extras = new Bundle();
		extras.putInt(keySmallIcon, android.R.drawable.stat_notify_error);
		extras.putInt(keyTickerText, R.string.crash_notif_ticker_text);
		extras.putInt(keyTitle, R.string.crash_notif_title);
		extras.putInt(keyText, R.string.crash_notif_text);

		extras.putInt(keyLargeIcon, android.R.drawable.ic_dialog_info);
		extras.putInt(keyDialogTitle, R.string.crash_dialog_title);
		extras.putInt(keyDialogText, R.string.crash_dialog_text);

		initCrash.setExtras(extras);
		initCrash.install(context.getApplicationContext());

		initCrash.reportToUser();
	}

	/**
	 * A preference value has been changed.
	 * Change the state of crash reporting to match as appropriate.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		if (keyCollectEnabled.equals(key)) {
			// May need to enable or disable crash reporter - only take action if key matches
			Boolean crashReportEnabled = false;
			try {
				crashReportEnabled = preferences.getBoolean(keyCollectEnabled , true);
			} catch (Exception e) {
				// Do nothing
			}

			if (crashReportEnabled) {
				enableCrashReport();
			} else {
    			// Turn off crash reporting
				CrashHandler.getInstance().restoreDefaultHandler();
			}
		}
	}

	/**
	 * Build the crash report URI.
	 * @return the parsed URI
	 */
	public Uri buildReportUri() {
		Uri uri =  Uri.parse(StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode(""));  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return uri;
	}
}
