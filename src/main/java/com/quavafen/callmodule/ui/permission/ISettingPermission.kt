package com.quavafen.callmodule.ui.permission

import androidx.fragment.app.FragmentActivity

/**
 * A maker's way to check and ask for the permissions that a call show needs; `block` gets whether all are granted.
 */
interface ISettingPermission {
    fun checkAndRequestPermission(activity: FragmentActivity, block: (granted: Boolean) -> Unit)
}
