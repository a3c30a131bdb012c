package com.xm.widget

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

/** Hides a widget from the launcher (its provider is turned off) or shows it again. */
object ReHiUtils {

    @JvmStatic
    fun reflectHi(context: Context, component: ComponentName, hide: Boolean) {
        val state = if (hide) {
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        } else {
            PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
        }
        context.packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP)
    }
}
