package com.quavafen.callmodule.ringtone.permission

import com.quavafen.callmodule.ui.permission.SimplePermissionManager

/** Hands the answer to a repeated permission request on to [block]: true once every permission is granted. */
class PermissionResultListener(private val block: (Boolean) -> Unit) : SimplePermissionManager.PermissionListener {
    override fun grated() = block(true)

    override fun denied(deniedList: List<String>?) = block(false)

    override fun forceDenied() = block(false)
}
