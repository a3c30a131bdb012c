package com.quavafen.callmodule.vm

import android.app.Activity
import android.content.Intent
import android.provider.Settings

/** Opens the system page where the app gets its notification access (which answers and hangs up calls). */
object HangUpSettingUtil {

    fun gotoNotificationIntent(activity: Activity?) {
        activity?.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
    }
}
