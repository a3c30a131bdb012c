/*
 * Checks whether groups of runtime permissions are granted and, if any is denied, requests them
 * through SimplePermissionManager, reporting the result to a callback. The permission groups,
 * their tip texts and the denial toast all depend on SettingsStore2.isFeatureOn(), which is read
 * again on each call.
 */
package com.quavafen.callmodule.ui.permission

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.quavafen.callmodule.util.ToastUtil
import com.quavafen.callshow.StringDecoder
import unnamed.SettingsStore2

class XiaomiPermissionImpl(val source: String = "") : ISettingPermission {


    /**
     * Stops at the first denied permission in any group. An empty list, or empty groups, yields
     * true.
     */
    private fun checkIsAllNormalPermissionAllow(context: Activity, permissionList: java.util.ArrayList<List<String>>): Boolean {
        permissionList.forEach { list ->
            list.forEach {
                if (ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_DENIED) {
                    return false
                }
            }
        }

        return true
    }


    /**
     * One two-entry group is always present. With the feature on, two more groups follow: one with
     * one entry (two on API 26+), then a one-entry group, giving three groups in total.
     */
    private fun getPermissionList() = arrayListOf<List<String>>(
            listOf(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            )
    ).apply {
        if (SettingsStore2.isFeatureOn()) {
            mutableListOf<String>(StringDecoder.decode("")).apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    add(StringDecoder.decode(""))
                }
            }.let {
                add(it)
            }
            add(listOf(StringDecoder.decode("")))
        }
    }

    /**
     * One tip, or three with the feature on, which matches the one or three permission groups
     * built above.
     */
    private fun getPermissionTipsList() = arrayListOf<String>(
            StringDecoder.decode("")
    ).apply {
        if (SettingsStore2.isFeatureOn()) {
            add(StringDecoder.decode(""))
            add(StringDecoder.decode(""))
        }
    }

    private fun getDeniedTips(): String = if (SettingsStore2.isFeatureOn()) {
        StringDecoder.decode("")
    } else StringDecoder.decode("")

    override fun checkAndRequestPermission(context: FragmentActivity, block: (Boolean) -> Unit) {
        val permissionList = getPermissionList()
        val tips = getPermissionTipsList()
        // When everything is already granted, the callback runs synchronously and no request is
        // shown.
        if (checkIsAllNormalPermissionAllow(context, permissionList)) {
            block.invoke(true)
            return
        }

        SimplePermissionManager().apply {
            listener = (object : SimplePermissionManager.PermissionListener {

                override fun denied(deniedList: List<String>?) {
                    ToastUtil.show(getDeniedTips())
                    block.invoke(false)
                }

                // Both denial paths show the same toast and report false.
                override fun forceDenied() {
                    ToastUtil.show(getDeniedTips())
                    block.invoke(false)
                }

                override fun grated() {
                    block.invoke(true)
                }
            })
        }.show(context, permissionList, tips, source)
    }

}
