package com.xm.push

import android.content.Context

/** Turns the app's local notices on or off; a notice shows only while they are on. */
object LocalPushManager {

    private const val PREFS = "local_push"
    private const val KEY_ENABLED = "push_enabled"

    @JvmStatic
    fun setPushEnabled(context: Context, enabled: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_ENABLED, enabled).apply()
    }

    @JvmStatic
    fun isPushEnabled(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_ENABLED, true)
}
